/*
 * Callback interface with a single onSuccess notification, implemented by LogoutCallback.
 */
package app.ui;

public interface LogoutListener2 {
    void onSuccess();
}
