/*
 * Receives a single boolean saying whether a state is now active.
 */
package app.ui;

public interface StateListener17 {
    void onStateChanged(boolean isActive);
}
