/*
 * Single-method listener: OnThisDayPageChangeListener passes true when dragging starts and false
 * when idle.
 */
package app.ui;

public interface OnStateChangedListener {
    void onStateChanged(boolean enabled);
}
