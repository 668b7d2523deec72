/*
 * Declares a callback with no arguments and no result, invoked through run().
 */
package app.ui;

public interface Action11 {
    void run();
}
