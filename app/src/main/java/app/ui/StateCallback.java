/*
 * Receives one state string, such as a broadcast action or a phone state.
 */
package app.ui;

public interface StateCallback {
    void onStateChanged(String state);
}
