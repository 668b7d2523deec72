/*
 * Holds continuation state for the manager's cropBitmap suspend function: the last resume value
 * and a label that records which step to continue from.
 */
package app.ui;

@CoroutineMetadata(className = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.FaceDetectionManagerImpl", fileName = "FaceDetectionManager.kt", lines = 429, method = "cropBitmap")
public final class CropBitmapContinuation extends SuspendContinuationImpl {
    public final FaceDetectionManagerImpl manager;
    public Object result;
    public int label;

    public CropBitmapContinuation(FaceDetectionManagerImpl manager, Continuation<? super CropBitmapContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("FaceDetectionManagerImpl@fed.cropBitmap$1");
        this.result = object;
        // set the sign bit of label to mark this call as a resumption
        this.label |= 0x80000000;
        // Passing itself lets cropBitmap read result and label and pick up at the saved step. Its
        // return, either a value or the suspension marker, goes straight back to the caller.
        Object ret = this.manager.cropBitmap(null, null, this);
        TraceSection.end("FaceDetectionManagerImpl@fed.cropBitmap$1");
        return ret;
    }
}
