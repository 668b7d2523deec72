/*
 * Exposes setMaterialSelectVisibility of the receiving AigcPanelPresenter as a one-argument Kotlin
 * function taking a boxed Boolean visibility flag.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MaterialSelectVisibilityFunction extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object visible) {
        // A null argument throws NullPointerException on unboxing, so callers must pass a Boolean.
        boolean visibleBool = ((Boolean) visible).booleanValue();
        AigcPanelPresenter aigcPanelPresenter = (AigcPanelPresenter) receiver;
        aigcPanelPresenter.setMaterialSelectVisibility(visibleBool);
        return Unit.INSTANCE;
    }

    public MaterialSelectVisibilityFunction(AigcPanelPresenter p1) {
        super(1, p1, AigcPanelPresenter.class, "setMaterialSelectVisibility", "setMaterialSelectVisibility(Z)V", 0);
    }
}
