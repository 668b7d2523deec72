/*
 * Adapts a Kotlin Function0 to Task5: run invokes the stored action and discards whatever it
 * returns.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnableAdapter implements Task5 {
    public final Function0 action;

    @Override
    public final void run() {
        action.invoke();
    }

    public FunctionRunnableAdapter(UnitAction action) {
        super();
        this.action = action;
    }
}
