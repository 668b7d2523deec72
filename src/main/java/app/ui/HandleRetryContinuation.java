/*
 * Resumes the static EoyResourceDownloader.retryDownload after a suspension. It saves the incoming
 * result, sets the sign bit of label and calls retryDownload with null arguments and itself. The
 * value from _07td.LJFF() is passed through unchanged; anything else is boxed with _01ih.box_impl.
 */
package app.ui;

import X._01ih;
import X._03KS;
import X._07td;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.EoyResourceDownloader",
        f = "CelebrationRepo.kt",
        l = 946,
        m = "createDownloadListener$susHandleRetry"
)
public final class HandleRetryContinuation extends SuspendContinuationImpl {
    public Object savedState;
    public int label;

    public HandleRetryContinuation(_03KS<? super HandleRetryContinuation> continuation) {
        super((_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object boxedResult;
        // Begin and end use one tag and are paired on both return paths.
        TraceLogger.begin("EoyResourceDownloader@603b.createDownloadListener$susHandleRetry$1");
        this.savedState = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = EoyResourceDownloader.retryDownload(null, null, null, null, this);
        if (outcome == _07td.LJFF()) {
            TraceLogger.end("EoyResourceDownloader@603b.createDownloadListener$susHandleRetry$1");
            return outcome;
        }
        boxedResult = _01ih.box_impl(outcome);
        TraceLogger.end("EoyResourceDownloader@603b.createDownloadListener$susHandleRetry$1");
        return boxedResult;
    }
}
