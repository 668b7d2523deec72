/*
 * Continuation object for PhotoModeImageLoader.downloadImagesWithFilePaths. When it is resumed, it
 * stores the incoming result, flags itself and calls the loader method again, passing itself. It
 * returns that call's value unchanged. The spilledState field is public for the loader method's
 * use; this class never touches it.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.utils.PhotoModeImageLoader", f = "PhotoModeImageLoader.kt", l = 42, m = "downloadImagesWithFilePaths")
public final class PhotoModeImageDownloadContinuation extends ContinuationImpl {
    public Object spilledState;
    public Object result;
    public int label;
    public final PhotoModeImageLoader loader;

    public PhotoModeImageDownloadContinuation(PhotoModeImageLoader photoModeImageLoader, Continuation<? super PhotoModeImageDownloadContinuation> continuation) {
        super((Continuation) continuation);
        this.loader = photoModeImageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PhotoModeImageLoader@d16a.downloadImagesWithFilePaths$1");
        // The result is stored before re-entry, so the loader, which receives this object, can
        // read it.
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // On resume the loader gets null as its first argument plus this continuation. Whatever it
        // returns, including a suspension marker, passes straight back.
        Object downloaded = this.loader.downloadImagesWithFilePaths(null, this);
        TraceLogger.end("PhotoModeImageLoader@d16a.downloadImagesWithFilePaths$1");
        return downloaded;
    }
}
