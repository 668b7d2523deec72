/*
 * Contract for running a Runnable; timing and thread are left to each implementer.
 */
package app.ui;

public interface TaskExecutor5 {
    void execute(Runnable runnable);
}
