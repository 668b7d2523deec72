package app.ui;

/**
 * Continuation that resumes EditPanelPanelFavoriteComponent.getPanelFavoritesFromCache. Its resume
 * value goes into rawResult, while result, panelFavorites, favoriteIds and owner are not written
 * here. After re-entering the method with itself, it returns the suspension marker unchanged or
 * boxes a finished value as a Result.
 */
@CoroutineDebugInfo(f = "EditPanelPanelFavoriteComponent.kt", m = "getPanelFavoritesFromCache-gIAlu-s", c = "com.ss.android.ugc.gamora.editorpro.bottom.panel.favorite.EditPanelPanelFavoriteComponent", l = {134})
public final class GetPanelFavoritesFromCacheContinuation extends SuspendContinuationImpl {
    public Object result;
    public Object panelFavorites;
    public Object favoriteIds;
    public EditPanelPanelFavoriteComponent owner;
    public Object rawResult;
    public int label;
    public final EditPanelPanelFavoriteComponent scene;

    public GetPanelFavoritesFromCacheContinuation(EditPanelPanelFavoriteComponent component, Continuation<? super GetPanelFavoritesFromCacheContinuation> continuation) {
        super((Continuation) continuation);
        scene = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object panelFavoritesFromCache;
        TraceLogger.begin("EditPanelPanelFavoriteComponent@548a.getPanelFavoritesFromCache$1");
        rawResult = obj;
        // Sets label's top bit before the re-entry, marking this call as a resume.
        label |= Integer.MIN_VALUE;
        panelFavoritesFromCache = scene.getPanelFavoritesFromCache(null, this);
        // On a repeated suspension the marker must stay unboxed so that the caller suspends as
        // well.
        if (panelFavoritesFromCache == CoroutineSingletons.getCoroutineSuspended()) {
            // Each exit ends the trace section opened above.
            TraceLogger.end("EditPanelPanelFavoriteComponent@548a.getPanelFavoritesFromCache$1");
            return panelFavoritesFromCache;
        }
        obj = BoxedResult.box_impl(panelFavoritesFromCache);
        TraceLogger.end("EditPanelPanelFavoriteComponent@548a.getPanelFavoritesFromCache$1");
        return obj;
    }
}
