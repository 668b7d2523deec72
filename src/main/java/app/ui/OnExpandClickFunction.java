/*
 * No-argument Kotlin function bound to one ImageInspirationSlidePanelUIComponent; each invoke
 * calls onExpandClick on it and returns Unit, so the handler fits wherever a Function0 is
 * expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnExpandClickFunction extends FunctionReferenceBase implements Function0<Unit> {

    public OnExpandClickFunction(ImageInspirationSlidePanelUIComponent p1) {
        super(0, p1, ImageInspirationSlidePanelUIComponent.class, "onExpandClick", "onExpandClick()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((ImageInspirationSlidePanelUIComponent) receiver).onExpandClick();
        return Unit.INSTANCE;
    }
}
