/*
 * Zero-argument function that adapts an action by running it and returning Unit, so it fits
 * wherever a Function0 of Unit is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreregisterLambda extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public PreregisterLambda(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
