/*
 * Resumes EoyResourceDownloader.downloadFile after a suspension. It stores the incoming result,
 * flags the label and calls downloadFile again with null arguments and itself as the continuation.
 * It returns the value from _07td.LJFF() unchanged, or else the result boxed by _01ih.box_impl.
 */
package app.ui;

import X._01ih;
import X._03KS;
import X._07td;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.EoyResourceDownloader",
        f = "CelebrationRepo.kt",
        l = 812,
        m = "downloadFile-hUnOzRk"
)
public final class DownloadFileContinuation extends SuspendContinuationImpl {
    public Object savedState0;
    public Object savedState1;
    public Object savedState2;
    public Object savedState3;
    public Object savedState4;
    public int label;
    public Object savedState5;

    public final EoyResourceDownloader resourceDownloader;

    public DownloadFileContinuation(EoyResourceDownloader eoyResourceDownloader, _03KS<? super DownloadFileContinuation> continuation) {
        super((_03KS) continuation);
        resourceDownloader = eoyResourceDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object boxedResult;
        // Every return path closes this trace section with the same tag, so begin and end stay
        // paired.
        TraceLogger.begin("EoyResourceDownloader@603b.downloadFile$1");
        this.savedState5 = obj;
        // Sets the sign bit of label while keeping its other bits, before handing this object back
        // to downloadFile.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.resourceDownloader.downloadFile(null, null, null, null, false, this);
        if (outcome == _07td.LJFF()) {
            TraceLogger.end("EoyResourceDownloader@603b.downloadFile$1");
            return outcome;
        }
        boxedResult = _01ih.box_impl(outcome);
        TraceLogger.end("EoyResourceDownloader@603b.downloadFile$1");
        return boxedResult;
    }
}
