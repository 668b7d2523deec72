/*
 * Callable reference to FreeLayerPanelComponent.adjustCanvasHeight: invoking it with one number
 * narrows it to an int, forwards it to the bound receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdjustCanvasHeightReference extends FunctionReferenceBase implements Function1 {
    public AdjustCanvasHeightReference(Object owner) {
        super(1, owner, FreeLayerPanelComponent.class, "adjustCanvasHeight", "adjustCanvasHeight(I)V", 0);
    }

    @Override
    public final Object invoke(Object heightArg) {
        int height = ((Number) heightArg).intValue();
        ((FreeLayerPanelComponent) receiver).adjustCanvasHeight(height);
        return Unit.INSTANCE;
    }
}
