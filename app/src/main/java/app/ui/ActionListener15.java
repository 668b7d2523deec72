/*
 * Single-method callback whose run takes no arguments and returns nothing.
 */
package app.ui;

public interface ActionListener15 {
    void run();
}
