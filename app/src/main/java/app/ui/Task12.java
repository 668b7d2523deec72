/*
 * Declares a single action that takes no arguments and returns nothing.
 */
package app.ui;

public interface Task12 {
    void run();
}
