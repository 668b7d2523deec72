/*
 * One-argument function that ignores its argument, calls collapse on the held ExpandModeController
 * and returns Unit. It passes 1 to LambdaBase, matching Function1.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountdownStopAction extends LambdaBase implements Function1<Object, Unit> {
    public final ExpandModeController owner;

    public CountdownStopAction(ExpandModeController expandModeController) {
        super(1);
        this.owner = expandModeController;
    }

    @Override
    public final Unit invoke(Object arg) {
        this.owner.collapse();
        return Unit.INSTANCE;
    }
}
