/*
 * Adapts a Unit-returning Function0 to Startable2, so that start() runs that function on the main
 * thread through MainThreadRunner10.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompletionRunnable implements Startable2 {
    public final Function0<Unit> action;

    public CompletionRunnable(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void start() {
        MainThreadRunner10.runOnMainThread(this.action);
    }
}
