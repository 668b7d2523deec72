/*
 * Single-method callback interface that runs an action with no arguments.
 */
package app.ui;

public interface ActionCallbackB {
    void run();
}
