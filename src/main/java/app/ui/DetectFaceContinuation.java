/*
 * Continuation state for the component's suspending detectFace. When resumed, it stores the
 * incoming result, sets the resumed flag and calls detectFace again with itself, so the call
 * continues from its saved state inside trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.album.facedetection.AlbumFaceDetectionComponent", f = "AlbumFaceDetectionComponent.kt", l = {37}, m = "detectFace")
public final class DetectFaceContinuation extends ContinuationImpl {
    // This holds the value or failure that the coroutine was resumed with, for detectFace to read.
    public Object result;
    // This holds the current suspension point; the sign bit is added on resume.
    public int label;
    public final AppApplication component;

    public DetectFaceContinuation(AppApplication appApplication, Continuation<? super DetectFaceContinuation> continuation) {
        super((Continuation) continuation);
        this.component = appApplication;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AlbumFaceDetectionComponent@a025.detectFace$1");
        this.result = obj;
        // Marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // The result may be the suspended marker if detectFace suspends again.
        Object detected = this.component.detectFace(null, this);
        TraceLogger.end("AlbumFaceDetectionComponent@a025.detectFace$1");
        return detected;
    }
}
