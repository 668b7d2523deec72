/*
 * Single-method callback interface that receives a boolean visibility flag when notified.
 */
package app.ui;

public interface RingVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
