/*
 * One-argument Kotlin function bound to one ImageInspirationSlidePanelUIComponent; each invoke
 * passes its Integer straight to onItemClick and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnItemClickFunction extends FunctionReferenceBase implements Function1<Integer, Unit> {

    public OnItemClickFunction(ImageInspirationSlidePanelUIComponent p1) {
        // The leading 1 is the arity and matches Function1.
        super(1, p1, ImageInspirationSlidePanelUIComponent.class, "onItemClick", "onItemClick(I)V", 0);
    }

    @Override
    public final Unit invoke(Integer p1) {
        ((ImageInspirationSlidePanelUIComponent) receiver).onItemClick(p1);
        return Unit.INSTANCE;
    }
}
