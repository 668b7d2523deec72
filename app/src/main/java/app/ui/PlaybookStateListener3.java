/*
 * Listener contract for a state change carrying a boolean flag, and for a reset.
 */
package app.ui;

public interface PlaybookStateListener3 {
    void onStateChanged(boolean z);

    void onStateReset();
}
