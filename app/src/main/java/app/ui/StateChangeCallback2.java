/*
 * A callback interface with one method, which receives the new connected flag when the network
 * state changes.
 */
package app.ui;

public interface StateChangeCallback2 {
    void onNetworkChanged(boolean connected);
}
