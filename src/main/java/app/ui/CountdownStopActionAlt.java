/*
 * Function1 whose invoke discards its argument, calls collapse on the stored ExpandModeController
 * and returns Unit.INSTANCE, just as CountdownStopAction does.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountdownStopActionAlt extends LambdaBase implements Function1<Object, Unit> {
    public final ExpandModeController owner;

    public CountdownStopActionAlt(ExpandModeController expandModeController) {
        super(1);
        this.owner = expandModeController;
    }

    @Override
    public final Unit invoke(Object arg) {
        this.owner.collapse();
        return Unit.INSTANCE;
    }
}
