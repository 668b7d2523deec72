/*
 * A single-method callback that receives an integer status and a boolean flag.
 */
package app.ui;

public interface MixStatusCallback {
    void onStatusChanged(int i, boolean z);
}
