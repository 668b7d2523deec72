/*
 * Returns the shared executor held in the static DefaultExecutor.executor field.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class ExecutorProvider7 implements ExecutorProvider8 {
    @Override
    public ExecutorService getExecutor() {
        return DefaultExecutor.executor;
    }
}
