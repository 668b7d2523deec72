/*
 * Single-method executor taking a Runnable; ExecutorWrapper adapts it to TaskExecutor5.
 */
package app.ui;

public interface TaskExecutor8 {
    void execute(Runnable runnable);
}
