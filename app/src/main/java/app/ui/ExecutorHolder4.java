/*
 * Gives each holder instance one ExecutorService, created by ExecutorHolder11 when the holder is
 * constructed.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder4 {
    public final ExecutorService executor = ExecutorHolder11.createExecutor();
}
