/*
 * Adapts a Kotlin no-argument function to CompletionCallback8 and runs that function each time
 * onComplete is called.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable2 implements CompletionCallback8 {

    public final Function0<Unit> action;

    public ActionRunnable2(Function0<Unit> function0) {
        this.action = function0;
    }

    @Override
    public final void onComplete() {
        this.action.invoke();
    }
}
