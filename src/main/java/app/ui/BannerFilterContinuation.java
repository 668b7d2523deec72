/*
 * Resumable state holder for a suspended emit call on an EmitSwitchCollector. When resumed, it
 * stores the outcome and calls emit again with itself, so the collector can continue from where it
 * stopped. Trace markers bracket that re-entry.
 */
package app.ui;

import Y.EmitSwitchCollector;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssemComposeKt$LoadActivityBanner$1$1$invokeSuspend$$inlined$filter$1$2", f = "GiftAnchorPanelGiftPageCenterAssemCompose.kt", l = 223, m = "emit")
public final class BannerFilterContinuation extends ContinuationImpl2 {
    public final EmitSwitchCollector collector;
    public int label;
    public Object result;

    public BannerFilterContinuation(EmitSwitchCollector emitSwitchCollector, SuspendContinuation continuation) {
        super(continuation);
        this.collector = emitSwitchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.LoadActivityBanner$1$1$invokeSuspend$$inlined$filter$1$2$1");
        // result keeps the value this step resumes with. The top bit of label marks the
        // continuation as being resumed rather than entering emit for the first time.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.LoadActivityBanner$1$1$invokeSuspend$$inlined$filter$1$2$1");
        return emit;
    }
}
