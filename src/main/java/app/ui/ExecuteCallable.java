/*
 * Shared stateless Callable that opens and closes a trace section around returning Kotlin's Unit,
 * doing no other work.
 */
package app.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ExecuteCallable<V> implements Callable {
    public static final ExecuteCallable INSTANCE = new ExecuteCallable<>();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Begin and end use the same label, so the section is paired.
        AppTrace.beginSection("AssemViewModel@239f.execute$2");
        Unit unit = Unit.INSTANCE;
        AppTrace.endSection("AssemViewModel@239f.execute$2");
        return unit;
    }
}
