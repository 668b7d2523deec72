/*
 * Saves the state of a suspended doFavorite call and, on resumption, calls
 * TemplateFavoriteService.doFavorite again with itself as the continuation inside a named trace
 * section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.mvtemplate.favorite.TemplateFavoriteService", f = "TemplateFavoriteService.kt", l = {112, 114}, m = "doFavorite")
public final class DoFavoriteContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final TemplateFavoriteService service;
    public DoFavoriteContinuation(TemplateFavoriteService templateFavoriteService, Continuation<? super DoFavoriteContinuation> continuation) {
        super(continuation);
        this.service = templateFavoriteService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TemplateFavoriteService@db.doFavorite$1");
        this.result = result;
        // The sign bit of label marks this continuation as resumed, so the callee continues from
        // its saved step instead of beginning a new call.
        this.label |= Integer.MIN_VALUE;
        Object doFavorite = this.service.doFavorite(null, false, this);
        TraceLogger.end("TemplateFavoriteService@db.doFavorite$1");
        return doFavorite;
    }
}
