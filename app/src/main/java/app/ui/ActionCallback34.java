/*
 * Single-method callback interface that runs an action with no arguments.
 */
package app.ui;

public interface ActionCallback34 {
    void run();
}
