/*
 * Listener interface with a cancel callback and a request callback, each given a user ID string.
 */
package app.ui;

public interface LinkInviteCallback {
    void onCancel(String userId);
    void onRequest(String userId);
}
