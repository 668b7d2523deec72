/*
 * Single-method callback interface whose one method takes no arguments and returns nothing.
 */
package app.ui;

public interface ProgressDismissListener {
    void onDismiss();
}
