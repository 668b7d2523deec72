/*
 * Callback with a single no-argument action to run.
 */
package app.ui;

public interface ActionCallback42 extends TemplateCallbackBase2 {
    void run();
}
