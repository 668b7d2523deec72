/*
 * Continuation that resumes EditPanelPanelFavoriteComponent.fetchPanelFavorites. On resume it
 * keeps the incoming value in value, not result, and re-enters the method with itself as the
 * continuation. It then returns either the suspension marker unchanged or the finished value boxed
 * as a Result.
 */
package app.ui;

@CoroutineDebugInfo(f = "EditPanelPanelFavoriteComponent.kt", m = "fetchPanelFavorites-gIAlu-s", c = "com.ss.android.ugc.gamora.editorpro.bottom.panel.favorite.EditPanelPanelFavoriteComponent", l = {94, 95})
public final class FetchPanelFavoritesContinuation extends SuspendContinuationImpl {
    public Object result;
    public Object favorites;
    public Object panelFavorites;
    public Object value;
    public int label;
    public final EditPanelPanelFavoriteComponent scene;

    public FetchPanelFavoritesContinuation(EditPanelPanelFavoriteComponent component, Continuation<? super FetchPanelFavoritesContinuation> continuation) {
        super((Continuation) continuation);
        this.scene = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object fetchedFavorites;
        TraceLogger.begin("EditPanelPanelFavoriteComponent@548a.fetchPanelFavorites$1");
        value = obj;
        // Marks label with its top bit so the re-entered method treats this call as a resume.
        label |= Integer.MIN_VALUE;
        fetchedFavorites = scene.fetchPanelFavorites(null, this);
        // If the call suspended again, the marker is passed up unboxed so that the caller suspends
        // too.
        if (fetchedFavorites == CoroutineSingletons.getCoroutineSuspended()) {
            // The trace end is called on both exits, so begin and end stay paired.
            TraceLogger.end("EditPanelPanelFavoriteComponent@548a.fetchPanelFavorites$1");
            return fetchedFavorites;
        }
        obj = BoxedResult.box_impl(fetchedFavorites);
        TraceLogger.end("EditPanelPanelFavoriteComponent@548a.fetchPanelFavorites$1");
        return obj;
    }
}
