/*
 * Receives the new-user-journey flag and the restart flag that NewUserUiRunnable derives from the
 * host activity's intent.
 */
package app.ui;

public interface NewUserUiCallbacks {
    void setFromNewUserJourney(boolean z);

    void setRestartFlag(boolean z);
}
