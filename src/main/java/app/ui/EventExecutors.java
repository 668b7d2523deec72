/*
 * Holds one shared executor whose threads come from EventThreadFactory.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class EventExecutors {
    public static final Executor executor = ExecutorsHook.newExecutorWithFactory(new EventThreadFactory());
}
