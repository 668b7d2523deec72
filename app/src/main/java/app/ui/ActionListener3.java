/*
 * Declares a one-method callback that takes no arguments and returns nothing.
 */
package app.ui;

public interface ActionListener3 {
    void onTrigger();
}
