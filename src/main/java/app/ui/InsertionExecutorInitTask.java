/*
 * Callable singleton whose call only opens and closes a named trace section and returns Unit. It
 * produces no result beyond completing.
 */
package app.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertionExecutorInitTask<V> implements Callable {
    public static final InsertionExecutorInitTask INSTANCE = new InsertionExecutorInitTask<>();

    @Override
    public final Object call() {
        Unit unit;
        TraceTest.beginSection("InsertionDataRepository@5e2f.initExecutor$1");
        unit = Unit.INSTANCE;
        TraceTest.endSection("InsertionDataRepository@5e2f.initExecutor$1");
        return unit;
    }
}
