/*
 * Single-method query that reports whether something is currently running.
 */
package app.ui;

public interface RunningCheck {
    boolean isRunning();
}
