/*
 * Runnable task that passes the int value of an ItemInspectTask to a Kotlin callback when run.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntCallbackRunnable implements Task5 {
    public final Function1<Integer, Unit> callback;
    public final ItemInspectTask item;

    public IntCallbackRunnable(final Function1<? super Integer, Unit> function1, final ItemInspectTask b) {
        super();
        this.callback = (Function1)function1;
        this.item = b;
    }

    @Override
    public void run() {
        // The value is read when run executes, not when the object is built, so later changes to
        // item.value are seen.
        this.callback.invoke(this.item.value);
    }
}
