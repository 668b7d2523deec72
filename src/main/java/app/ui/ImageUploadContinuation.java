/*
 * Holds the resume state of a suspended uploadImage call. Each invokeSuspend stores the incoming
 * result and flags label. It then calls DiyPropUploader.uploadImage again with this object,
 * between trace begin and end markers.
 */
package app.ui;

@ContinuationDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.upload.ImageXUploaderExtKt", f = "ImageXUploaderExt.kt", l = {75}, m = "uploadImage")
public final class ImageUploadContinuation extends SuspendContinuationImpl {

    // Receives the value handed to invokeSuspend, before uploadImage is called again.
    public Object result;

    public int label;

    public ImageUploadContinuation(CoroutineContinuation<? super ImageUploadContinuation> continuation) {

        super((CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        TraceLogger.begin("ImageXUploaderExtKt@d298.uploadImage$1");

        this.result = obj;

        // Only the sign bit is set, so label turns negative while its lower bits are kept.
        this.label |= Integer.MIN_VALUE;

        Object objUploadImage = DiyPropUploader.uploadImage(null, null, this);

        TraceLogger.end("ImageXUploaderExtKt@d298.uploadImage$1");

        return objUploadImage;
    }

}
