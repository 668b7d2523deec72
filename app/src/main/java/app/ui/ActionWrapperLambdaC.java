/*
 * Wraps an action as a zero-argument Lambda; ReusedUISlotRemoveLambda uses it to hand its after
 * step to ReusedUISlotAssem.scheduleAction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionWrapperLambdaC extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public ActionWrapperLambdaC(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
