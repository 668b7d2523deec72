/*
 * Single-method listener; PipoCashierCloseCallback implements it by restoring a fragment's peek
 * state.
 */
package app.ui;

public interface PipoCashierCloseListener {
    void onClose();
}
