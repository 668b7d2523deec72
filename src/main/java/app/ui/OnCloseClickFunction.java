/*
 * No-argument Kotlin function bound to one ImageInspirationSlidePanelUIComponent; each invoke
 * calls onCloseClick on it and returns Unit, so the handler fits wherever a Function0 is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnCloseClickFunction extends FunctionReferenceBase implements Function0<Unit> {

    public OnCloseClickFunction(ImageInspirationSlidePanelUIComponent p1) {
        super(0, p1, ImageInspirationSlidePanelUIComponent.class, "onCloseClick", "onCloseClick()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((ImageInspirationSlidePanelUIComponent) receiver).onCloseClick();
        return Unit.INSTANCE;
    }
}
