/*
 * Single-method callback with no arguments, used to signal readiness.
 */
package app.ui;

public interface ReadyCallback3 {
    void onReady();
}
