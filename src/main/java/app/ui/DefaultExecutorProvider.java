/*
 * Singleton provider that hands out ExecutorHolder11's default executor each time one is
 * requested.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class DefaultExecutorProvider implements ExecutorProvider3 {
    public static final DefaultExecutorProvider instance = new DefaultExecutorProvider();

    @Override
    public final Executor getExecutor() {
        return ExecutorHolder11.getDefaultExecutor();
    }
}
