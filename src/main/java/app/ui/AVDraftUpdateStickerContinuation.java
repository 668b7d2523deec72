/*
 * Continuation object for the suspending updateDraftSticker call on an AVDraftService; resuming it
 * stores the result and calls back into that method.
 */
package app.ui;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.external.AVDraftServiceImpl",
        f = "AVDraftServiceImpl.kt",
        l = {175},
        m = "updateDraftSticker")
public final class AVDraftUpdateStickerContinuation extends ContinuationImpl {
    public LoadingDialog3 loadingDialog;
    public Object result;
    public int label;
    public final AVDraftService service;

    public AVDraftUpdateStickerContinuation(
            AVDraftService AVDraftService, Continuation<? super AVDraftUpdateStickerContinuation> continuation) {
        super((Continuation) continuation);
        this.service = AVDraftService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AVDraftServiceImpl@86a4.updateDraftSticker$1");
        result = obj;
        // Setting the top bit of label marks this call as a resumption rather than a first entry,
        // so the service continues with this same continuation.
        label |= 0x80000000;
        Object updateResult = this.service.updateDraftSticker(null, null, this);
        TraceLogger.end("AVDraftServiceImpl@86a4.updateDraftSticker$1");
        return updateResult;
    }
}
