/*
 * Zero-argument callable reference that calls createAction on the bound FreeLayerPanelComponent
 * receiver and returns its scene action as is.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreateActionReference extends FunctionReferenceBase implements Function0 {
    public CreateActionReference(Object owner) {
        super(0, owner, FreeLayerPanelComponent.class, "createAction", "createAction()Lcom/ss/android/ugc/gamora/editorpro/bottom/panel/layer/FreeLayerPanelSceneAction;", 0);
    }

    @Override
    public final Object invoke() {
        return ((FreeLayerPanelComponent) receiver).createAction();
    }
}
