/*
 * Callback invoked with the new flag each time FreeDataMode changes state.
 */
package app.ui;

public interface ModeChangeListener {
    void onModeChanged(boolean z);
}
