/*
 * Adapts a Kotlin one-argument function to TooltipDismissCallback2 by passing the ActionContext6
 * received on dismiss straight to that function.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionCallback implements TooltipDismissCallback2 {
    public final Function1<ActionContext6, Unit> action;

    public FunctionCallback(Function1<? super ActionContext6, Unit> function1) {
        this.action = (Function1<ActionContext6, Unit>) function1;
    }

    @Override
    public final void onDismiss(ActionContext6 actionContext6) {
        this.action.invoke(actionContext6);
    }
}
