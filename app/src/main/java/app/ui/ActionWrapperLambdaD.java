/*
 * Runs a captured Unit-returning Function0 and reports Unit.INSTANCE, presenting it as a
 * zero-arity Kotlin Lambda.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionWrapperLambdaD extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public ActionWrapperLambdaD(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Anything the action throws propagates to the caller.
        action.invoke();
        return Unit.INSTANCE;
    }
}
