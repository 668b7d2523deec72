/*
 * Suspended state for the download task's process method. invokeSuspend stores the resumed result,
 * marks the label, and re-enters task.execute with this object as the continuation, between trace
 * begin and end markers.
 */
package app.ui;

@DebugInfo(c = "com.bytedance.android.livesdk.gift.base.platform.business.effect.render.node.LynxCrossScreenGiftDownloadAssetTask", f = "LynxCrossScreenGiftDownloadAssetTask.kt", l = {80}, m = "process")
public final class LynxCrossScreenDownloadContinuation extends SuspendContinuationImpl {
    public int labelState;
    public Object result;
    public GiftRenderContext renderContext;
    public final LynxCrossScreenGiftDownloadAssetTask task;

    public LynxCrossScreenDownloadContinuation(LynxCrossScreenGiftDownloadAssetTask lynxCrossScreenGiftDownloadAssetTask, Continuation<? super LynxCrossScreenDownloadContinuation> continuation) {
        super(continuation);
        this.task = lynxCrossScreenGiftDownloadAssetTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LynxCrossScreenGiftDownloadAssetTask@de17.process$1");
        this.result = obj;
        // Sets the sign bit of labelState, the marker this state object carries into the
        // re-entered execute call.
        this.labelState |= Integer.MIN_VALUE;
        // The input is null because the saved renderContext field, not the argument, holds the
        // context on re-entry.
        Object execute = this.task.execute(null, this);
        TraceLogger.end("LynxCrossScreenGiftDownloadAssetTask@de17.process$1");
        return execute;
    }
}
