/*
 * Continuation that resumes EditPanelPanelFavoriteComponent.getPanelFavoritesFromLocal. It stores
 * the resume value in rawResult and re-enters the method with itself as the continuation.
 */
package app.ui;

@CoroutineDebugInfo(f = "EditPanelPanelFavoriteComponent.kt", m = "getPanelFavoritesFromLocal", c = "com.ss.android.ugc.gamora.editorpro.bottom.panel.favorite.EditPanelPanelFavoriteComponent", l = {245, 248})
public final class GetPanelFavoritesFromLocalContinuation extends SuspendContinuationImpl {
    public Object result;
    public Object favorites;
    public Object rawResult;
    public int label;
    public final EditPanelPanelFavoriteComponent component;

    public GetPanelFavoritesFromLocalContinuation(EditPanelPanelFavoriteComponent component, Continuation<? super GetPanelFavoritesFromLocalContinuation> continuation) {
        super((Continuation) continuation);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object localFavorites;
        TraceLogger.begin("EditPanelPanelFavoriteComponent@548a.getPanelFavoritesFromLocal$1");
        rawResult = obj;
        // The top bit of label marks the re-entry as a resume.
        label |= Integer.MIN_VALUE;
        localFavorites = component.getPanelFavoritesFromLocal(null, this);
        TraceLogger.end("EditPanelPanelFavoriteComponent@548a.getPanelFavoritesFromLocal$1");
        // Unlike the favorites continuations, this one returns the method's value unboxed, whether
        // it is a finished value or the suspension marker.
        return localFavorites;
    }
}
