/*
 * Task5 adapter that invokes a SetCacheListAction when run() is called and discards its Unit
 * result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InvokeFunctionRunnable implements Task5 {
    public final Function0 action;

    public InvokeFunctionRunnable(SetCacheListAction setCacheListAction) {
        this.action = setCacheListAction;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
