/*
 * Continuation that resumes EditPanelPanelFavoriteComponent.getPanelFavoriteResourceItems. It
 * keeps the resume value in result and re-enters the method with itself as the continuation. A
 * finished value is boxed as a Result, while a fresh suspension marker is returned as is.
 */
package app.ui;

@CoroutineDebugInfo(f = "EditPanelPanelFavoriteComponent.kt", m = "getPanelFavoriteResourceItems-gIAlu-s", c = "com.ss.android.ugc.gamora.editorpro.bottom.panel.favorite.EditPanelPanelFavoriteComponent", l = {144})
public final class GetPanelFavoriteResourceItemsContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final EditPanelPanelFavoriteComponent scene;

    public GetPanelFavoriteResourceItemsContinuation(EditPanelPanelFavoriteComponent component, Continuation<? super GetPanelFavoriteResourceItemsContinuation> continuation) {
        super((Continuation) continuation);
        this.scene = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object resourceItems;
        TraceLogger.begin("EditPanelPanelFavoriteComponent@548a.getPanelFavoriteResourceItems$1");
        result = obj;
        // Sets the top bit of label so the re-entered method can recognize this as a resume.
        label |= Integer.MIN_VALUE;
        resourceItems = scene.getPanelFavoriteResourceItems(null, this);
        // When the call suspends again, the marker must reach the caller unboxed, or the caller
        // would not suspend.
        if (resourceItems == CoroutineSingletons.getCoroutineSuspended()) {
            TraceLogger.end("EditPanelPanelFavoriteComponent@548a.getPanelFavoriteResourceItems$1");
            return resourceItems;
        }
        // Only a finished value is wrapped, through BoxedResult.box_impl.
        obj = BoxedResult.box_impl(resourceItems);
        TraceLogger.end("EditPanelPanelFavoriteComponent@548a.getPanelFavoriteResourceItems$1");
        return obj;
    }
}
