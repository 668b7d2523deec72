package app.ui;

/**
 * Gives access to the current tab-bar state and a switch for locking focus.
 */
public interface FocusStateHolder {
    PdpTabBarState getCurrentState();

    void setFocusLocked(boolean z);
}
