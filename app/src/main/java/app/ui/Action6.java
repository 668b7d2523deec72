/*
 * Callback contract with a single call method that takes no arguments and returns nothing.
 */
package app.ui;

public interface Action6 {
    void call();
}
