/*
 * Continuation object for ArticleImageLoader.downloadImagesWithFilePaths. When it is resumed, it
 * stores the incoming result, flags itself and calls the loader method again, passing itself. It
 * then hands back whatever that call returns, unchanged. The spilledState field is public so the
 * loader method can keep a value there between resumptions; this class never touches it.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.rss.components.ArticleImageLoader", f = "ArticleImageLoader.kt", l = 45, m = "downloadImagesWithFilePaths")
public final class ArticleImageDownloadContinuation extends ContinuationImpl {
    public Object spilledState;
    public Object result;
    public int label;
    public final ArticleImageLoader loader;

    public ArticleImageDownloadContinuation(ArticleImageLoader articleImageLoader, Continuation<? super ArticleImageDownloadContinuation> continuation) {
        super((Continuation) continuation);
        this.loader = articleImageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ArticleImageLoader@71b3.downloadImagesWithFilePaths$1");
        // The result is stored before re-entry, so the loader, which receives this object, can
        // read it.
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // On resume the loader gets null as its first argument together with this continuation.
        // Its return value, including any suspension marker, passes straight back to the caller.
        Object downloaded = this.loader.downloadImagesWithFilePaths(null, this);
        TraceLogger.end("ArticleImageLoader@71b3.downloadImagesWithFilePaths$1");
        return downloaded;
    }
}
