/*
 * Adapts a Kotlin function to TriggerListener: each onTriggered call passes 0 to it and skips the
 * call when it is null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackTrigger implements TriggerListener {

    public final Function1<Integer, Unit> callback;

    @Override
    public final void onTriggered() {
        Function1<Integer, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(0));
        }
    }

    public CallbackTrigger(Function1<? super Integer, Unit> function1) {
        // Unchecked cast; passing Integer stays valid for any accepted function.
        this.callback = (Function1<Integer, Unit>) function1;
    }
}
