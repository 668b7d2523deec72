/*
 * Listener for an action, plus a method that receives its result as a string.
 */
package app.ui;

public interface PayActionListener {
    void onAction();

    void onActionResult(String str);
}
