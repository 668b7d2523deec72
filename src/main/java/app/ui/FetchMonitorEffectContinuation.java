/*
 * This continuation holds the state of the suspending fetchMonitorEffect of StickerMonitorHelper:
 * the resumed result, a label and the saved locals. On resume it calls back into that method with
 * itself, so the method can continue from where it stopped.
 */
package app.ui;

@CoroutineDebugInfo
(c = "com.bytedance.android.livesdk.sticker.StickerMonitorEffectHelper"
 // com.bytedance.android.livesdk.sticker.StickerMonitorEffectHelper#fetchMonitorEffect
        , f = "StickerMonitorEffectHelper.kt"
        ,l = {122, 124}
        ,m = "fetchMonitorEffect"
)
public final class FetchMonitorEffectContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public IntHolder L$3;
    public final StickerMonitorHelper helper;
    public FetchMonitorEffectContinuation(StickerMonitorHelper stickerMonitorHelper, Continuation<? super FetchMonitorEffectContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = stickerMonitorHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerMonitorEffectHelper@a9e4.fetchMonitorEffect$1");
        // The resumed value is stored first, so the helper method can read it from this object
        // when it re-enters.
        this.result = obj;
        // This sets the sign bit of label before re-entering; the helper method reads the flag
        // together with the saved label to resume rather than start a new call.
        this.label |= Integer.MIN_VALUE;
        Object fetchMonitorEffect = this.helper.fetchMonitorEffect(null, null, this);

        TraceLogger.end("StickerMonitorEffectHelper@a9e4.fetchMonitorEffect$1");
        // Whatever the helper returns, including a suspension marker, is passed straight back to
        // the caller.
        return fetchMonitorEffect;
    }
}
