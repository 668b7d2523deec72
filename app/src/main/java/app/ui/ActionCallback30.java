/*
 * Callback type with one method, run, that takes nothing and returns nothing.
 */
package app.ui;

public interface ActionCallback30 {
    void run();
}
