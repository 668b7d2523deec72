/*
 * Single-method callback for a boolean state; LinkModeLiveDataObserver drives it with the
 * link-mode flag.
 */
package app.ui;

public interface BooleanListener {
    void onStateChanged(boolean value);
}
