/*
 * Continuation for the loader's suspending downloadRes: on resume it stores the result, marks
 * itself as resumed and calls downloadRes again with itself, returning whatever that call returns,
 * either a suspension marker or the final value.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.comment.image.brush.utils.CommentImageBrushResLoader", f = "CommentImageBrushResLoader.kt", l = 113, m = "downloadRes")
public final class CommentBrushResDownloadContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final CommentImageBrushResLoader loader;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommentImageBrushResLoader@43fd.downloadRes$1");
        // Stored first so downloadRes can read what it was resumed with.
        this.result = obj;
        // Sign bit marks this continuation as being resumed
        this.label |= 0x80000000;
        Object downloadRes = this.loader.downloadRes(this);
        TraceLogger.end("CommentImageBrushResLoader@43fd.downloadRes$1");
        return downloadRes;
    }

    public CommentBrushResDownloadContinuation(CommentImageBrushResLoader loader, Continuation<? super CommentBrushResDownloadContinuation> continuation) {
        super((Continuation) continuation);
        this.loader = loader;
    }
}
