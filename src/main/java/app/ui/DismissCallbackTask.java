/*
 * DeferredTask wrapper that invokes a stored Kotlin Function0 each time run is called.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallbackTask extends DeferredTask {
    public final Function0<Unit> action;

    @Override
    public final void run() {
        action.invoke();
    }

    public DismissCallbackTask(Function0<Unit> function0) {
        this.action = function0;
    }
}
