package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 reference to TextImageEntryComponent.goToTextToImageEditScene.
 */
public final class GoToTextToImageEditAction extends FunctionReferenceBase implements Function0 {
    public GoToTextToImageEditAction(TextImageEntryComponent component) {
        // Arity 0 matches Function0. invoke calls goToTextToImageEditScene on the bound
        // component.
        super(0, component, TextImageEntryComponent.class,
                "goToTextToImageEditScene", "goToTextToImageEditScene()V", 0);
    }

    @Override
    public Object invoke() {
        ((TextImageEntryComponent) receiver).goToTextToImageEditScene();
        return Unit.INSTANCE;
    }
}
