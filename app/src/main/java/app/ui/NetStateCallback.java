/*
 * Single-method callback interface; implementers receive a boolean through onNetStateChanged.
 */
package app.ui;

public interface NetStateCallback {
    void onNetStateChanged(boolean z);
}
