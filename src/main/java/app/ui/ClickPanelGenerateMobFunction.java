/*
 * Wraps clickPanelGenerateMob of the receiving AigcPanelPresenter as a one-argument Kotlin
 * function, turning the boxed Boolean argument into the primitive flag.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickPanelGenerateMobFunction extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object isVip) {
        // Unboxing makes a null argument throw NullPointerException.
        boolean isVipBool = ((Boolean) isVip).booleanValue();
        AigcPanelPresenter aigcPanelPresenter = (AigcPanelPresenter) receiver;
        aigcPanelPresenter.clickPanelGenerateMob(isVipBool);
        return Unit.INSTANCE;
    }

    public ClickPanelGenerateMobFunction(AigcPanelPresenter p1) {
        super(1, p1, AigcPanelPresenter.class, "clickPanelGenerateMob", "clickPanelGenerateMob(Z)V", 0);
    }
}
