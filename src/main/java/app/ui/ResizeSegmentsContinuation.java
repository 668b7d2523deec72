/*
 * Continuation frame for the suspending resizeSegments method of the host. Fields L$0–L$2 and
 * I$0–I$2 hold saved locals across suspension points, and label records where to resume.
 * invokeSuspend stores the resumed value and re-enters resizeSegments with this frame.
 */
package app.ui;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.VideoChosenResultFromAddSceneImpl",
        f = "VideoChosenResultFromAddSceneImpl.kt",
        l = {223, 231},
        m = "compressVideoIfNeeded"
)
public final class ResizeSegmentsContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final AddSceneMediaChooser host;

    @Override
    public final Object invokeSuspend(Object p1) {
        TraceSection.begin("VideoChosenResultFromAddSceneImpl@77d1.compressVideoIfNeeded$1");
        this.result = p1;
        // Setting the sign bit on label marks the frame as resumed, following the Kotlin
        // continuation convention, so resizeSegments continues from its saved point instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on resume because resizeSegments takes its state from the
        // fields saved in this frame.
        Object outcome = this.host.resizeSegments(null, this);
        TraceSection.end("VideoChosenResultFromAddSceneImpl@77d1.compressVideoIfNeeded$1");
        return outcome;
    }

    public ResizeSegmentsContinuation(AddSceneMediaChooser host, Continuation<? super ResizeSegmentsContinuation> continuation) {
        super((Continuation) continuation);
        this.host = host;
    }
}
