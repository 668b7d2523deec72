/*
 * Callback contract that receives PlayEvent notifications from a player view.
 */
package app.ui;

public interface PlayStatusCallback {
    void onStatusChanged(PlayEvent playEvent);
}
