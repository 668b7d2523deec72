/*
 * Callback with two events that take no arguments: cancel and complete.
 */
package app.ui;

public interface BoardActionListener {
    void onCancel();

    void onComplete();
}
