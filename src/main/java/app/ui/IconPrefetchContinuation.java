/*
 * Continuation state for a suspending awaitResult call on FullWidthEffectCarouselComponent. On
 * resumption, it records the resume value, sets the sign bit of labelBits, and calls awaitResult
 * again with a null first argument and itself. It returns that call's result.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.slideslip.fullwidthhorizontal.IconPrefetchManager", f = "IconPrefetchManager.kt", l = {93}, m = "prefetchOne")
public final class IconPrefetchContinuation extends SuspendContinuationImpl {
    public PrefetchItem pendingItem;
    public Object value;
    public int labelBits;
    public final FullWidthEffectCarouselComponent component;

    public IconPrefetchContinuation(FullWidthEffectCarouselComponent fullWidthEffectCarouselComponent, Continuation<? super IconPrefetchContinuation> continuation) {
        super((Continuation) continuation);
        this.component = fullWidthEffectCarouselComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IconPrefetchManager@1448.prefetchOne$1");
        this.value = obj;
        // OR with Integer.MIN_VALUE sets bit 31 and leaves the lower bits unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        Object objAwaitResult = this.component.awaitResult(null, this);
        TraceLogger.end("IconPrefetchManager@1448.prefetchOne$1");
        return objAwaitResult;
    }
}
