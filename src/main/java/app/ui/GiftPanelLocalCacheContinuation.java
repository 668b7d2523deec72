/*
 * Continuation state for the suspending showLocalGlobalCache method of a GiftPanelLeaf. When
 * resumed, invokeSuspend records the incoming result and flags label, then calls back into that
 * method with itself so it can continue from the stored state.
 */
package app.ui;

@DebugMetadata(
        f = "GiftPanelLeafV2.kt",
        l = {1477},
        m = "showLocalGlobalCache",
        c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafV2"
)
public final class GiftPanelLocalCacheContinuation extends SuspendContinuationImpl {
    public final GiftPanelLeaf giftPanelLeaf;

    // Holds the value the coroutine was resumed with, for showLocalGlobalCache to read after
    // re-entry.
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GiftPanelLeafV2@f893.showLocalGlobalCache$1");
        this.result = result;
        // Sets the sign bit to mark the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // The return value is whatever showLocalGlobalCache returns, including the suspension
        // marker if it suspends again.
        Object outcome = giftPanelLeaf.showLocalGlobalCache(this);
        TraceLogger.end("GiftPanelLeafV2@f893.showLocalGlobalCache$1");
        return outcome;
    }

    public GiftPanelLocalCacheContinuation(GiftPanelLeaf panelLeaf, Continuation<? super GiftPanelLocalCacheContinuation> completion) {
        super((Continuation)completion);
        this.giftPanelLeaf = panelLeaf;
    }
}
