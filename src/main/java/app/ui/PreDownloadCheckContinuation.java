/*
 * Continuation that keeps the label and last result of a suspended isPreDownloadAtLoadingSituation
 * check on a cut video chosen handler. Resuming it calls that method again with null and false
 * arguments plus itself, so the check can read its saved state.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler", f = "CutOptimizedVideoChosenHandler.kt", l = {1374, 1384}, m = "isPreDownloadAtLoadingSituation")
public final class PreDownloadCheckContinuation extends ContinuationImpl {

    // The handler whose check is re-entered each time this continuation resumes.
    public final CutOptimizedVideoChosenHandler handler;
    public int label;
    public Object result;
    public PreDownloadCheckContinuation(CutOptimizedVideoChosenHandler chosenHandler, Continuation<? super PreDownloadCheckContinuation> continuation) {
        this.handler = chosenHandler;
        super((Continuation)continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("CutOptimizedVideoChosenHandler@f6e3.isPreDownloadAtLoadingSituation$1");
        // Stored before re-entry so the resumed check can read the awaited value.
        this.result = object;
        // the sign bit marks this call as a resumption of the suspended function
        this.label = this.label | 0x80000000;
        Object value = this.handler.isPreDownloadAtLoadingSituation(null, null, null, false, null, this);
        TraceLogger.end("CutOptimizedVideoChosenHandler@f6e3.isPreDownloadAtLoadingSituation$1");
        return value;
    }
}
