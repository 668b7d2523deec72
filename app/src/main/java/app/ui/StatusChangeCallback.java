/*
 * Receives a user's new link status together with that user's id.
 */
package app.ui;

public interface StatusChangeCallback {
   void onStatusChanged(int status, long userId);
}
