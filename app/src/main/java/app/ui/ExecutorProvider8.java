/*
 * Supplies an ExecutorService; ExecutorProvider7 returns the shared DefaultExecutor one.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public interface ExecutorProvider8 {
    public ExecutorService getExecutor();
}
