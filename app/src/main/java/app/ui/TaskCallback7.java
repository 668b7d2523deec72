/*
 * Callback fired by a trigger, with no arguments or result.
 */
package app.ui;

public interface TaskCallback7 extends TemplateCallbackBase2 {
    void onTrigger();
}
