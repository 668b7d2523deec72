/*
 * Continuation for the suspending handleTakePhotoFailed of ImageEditItemScene; it holds the resume
 * result and the state label between suspensions.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.image.preview.ImageEditItemScene", f = "ImageEditItemScene.kt", l = 1210, m = "handleTakePhotoFailed")
public final class HandleTakePhotoFailedContinuation extends ContinuationImpl2 {
    public Object data;
    public Object result;
    public int label;
    public final ImageEditItemScene scene;

    public HandleTakePhotoFailedContinuation(ImageEditItemScene imageEditItemScene, SuspendContinuation<? super HandleTakePhotoFailedContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.scene = imageEditItemScene;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ImageEditItemScene@e4f8.handleTakePhotoFailed$1");
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption, so handleTakePhotoFailed
        // reuses this object instead of making a new one; the trace section wraps only that
        // re-entry.
        this.label |= Integer.MIN_VALUE;
        Object handleTakePhotoFailed = this.scene.handleTakePhotoFailed(this);
        TraceSection.end("ImageEditItemScene@e4f8.handleTakePhotoFailed$1");
        return handleTakePhotoFailed;
    }
}
