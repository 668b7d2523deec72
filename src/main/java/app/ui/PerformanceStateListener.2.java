/*
 * Callback for a boolean state; LinkModeChangeObserver calls it only when the enabled mode flips.
 */
package app.ui;

public interface PerformanceStateListener {
    void onStateChanged(boolean value);
}
