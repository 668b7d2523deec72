/*
 * Continuation that resumes EditPanelPanelFavoriteComponent.getPanelFavorites. It stores the
 * resume value in result and re-enters the method with itself. The outcome is then split: the
 * suspension marker passes through untouched, and any finished value is boxed as a Result.
 */
package app.ui;

@CoroutineDebugInfo(f = "EditPanelPanelFavoriteComponent.kt", m = "getPanelFavorites-0E7RQCE", c = "com.ss.android.ugc.gamora.editorpro.bottom.panel.favorite.EditPanelPanelFavoriteComponent", l = {84, 86})
public final class GetPanelFavoritesContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final EditPanelPanelFavoriteComponent scene;

    public GetPanelFavoritesContinuation(EditPanelPanelFavoriteComponent component, Continuation<? super GetPanelFavoritesContinuation> continuation) {
        super((Continuation) continuation);
        this.scene = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object panelFavorites;
        TraceLogger.begin("EditPanelPanelFavoriteComponent@548a.getPanelFavorites$1");
        result = obj;
        // The top bit of label flags the re-entry as a resume.
        label |= Integer.MIN_VALUE;
        // The first two arguments are fixed at null and false here; this continuation is passed
        // last.
        panelFavorites = scene.getPanelFavorites(null, false, this);
        // If the call suspended again, skip the boxing and hand the marker up.
        if (panelFavorites == CoroutineSingletons.getCoroutineSuspended()) {
            TraceLogger.end("EditPanelPanelFavoriteComponent@548a.getPanelFavorites$1");
            return panelFavorites;
        }
        obj = BoxedResult.box_impl(panelFavorites);
        TraceLogger.end("EditPanelPanelFavoriteComponent@548a.getPanelFavorites$1");
        return obj;
    }
}
