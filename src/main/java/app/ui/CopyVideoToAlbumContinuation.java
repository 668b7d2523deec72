/*
 * Resumes VideoSaveKt.copyVideoToAlbum. The delivered value is stored in rawResult, and the top
 * bit of suspendFlags is set to mark a resumption. The function is then re-entered with this
 * continuation, and its return value, whether a result or the suspension marker, is passed back
 * unchanged without boxing.
 */
package app.ui;

@CoroutineMeta(c = "com.ss.android.ugc.aweme.tako.video.VideoSaveKt", f = "VideoSave.kt", l = 208, m = "copyVideoToAlbum")
public final class CopyVideoToAlbumContinuation extends SuspendContinuationImpl {
    public Object destFile;
    public Object sourceFile;
    public CopyResult copyResult;
    public Object rawResult;
    public int suspendFlags;

    public CopyVideoToAlbumContinuation(Continuation<? super CopyVideoToAlbumContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VideoSaveKt@32a8.copyVideoToAlbum$1");
        this.rawResult = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        Object result = VideoSaveKt.copyVideoToAlbum(null, null, this);
        TraceLogger.end("VideoSaveKt@32a8.copyVideoToAlbum$1");
        return result;
    }
}
