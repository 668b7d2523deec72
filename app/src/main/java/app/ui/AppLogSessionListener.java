/*
 * Three separate notifications: new id pair, registration state, and ready state.
 */
package app.ui;

public interface AppLogSessionListener {
    void onIdsUpdated(String deviceId, String installId);
    void onStateChanged(boolean registered);
    void onReadyChanged(boolean ready);
}
