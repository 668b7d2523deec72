/*
 * Single-method callback interface invoked through onStartLive.
 */
package app.ui;

public interface BroadcastStartAction {
    void onStartLive();
}
