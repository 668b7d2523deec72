/*
 * Continuation state for a suspending doFavorite call. On resume it saves the incoming result and
 * calls doFavorite again with itself, so that call can continue from the point recorded in label.
 * Trace markers wrap each resume.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.template.net.TemplateFavoriteService", f = "TemplateFavoriteApi.kt", l = {50, 52}, m = "doFavorite")
public final class FavoriteDoContinuation extends SuspendContinuationImpl {
    public final FavoriteEvents favoriteEvents;
    public int label;
    public Object result;

    public FavoriteDoContinuation(FavoriteEvents favoriteEvents, _03KS<? super FavoriteDoContinuation> continuation) {
        super((_03KS) continuation);
        this.favoriteEvents = favoriteEvents;
    }

    @Override // X.SuspendContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TemplateFavoriteService@928e.doFavorite$1");
        this.result = obj;
        // Setting the sign bit marks this call as a resume of this continuation rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        Object objDoFavorite = this.favoriteEvents.doFavorite(null, false, this);
        TraceLogger.end("TemplateFavoriteService@928e.doFavorite$1");
        return objDoFavorite;
    }
}
