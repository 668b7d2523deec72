/*
 * Callback interface with a single no-argument, no-result action, run through execute.
 */
package app.ui;

public interface ActionCallback31 {
    void execute();
}
