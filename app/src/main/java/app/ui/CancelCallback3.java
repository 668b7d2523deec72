/*
 * Callback notified when a cancel operation succeeds.
 */
package app.ui;

public interface CancelCallback3 extends TemplateCallbackBase2 {
    void onCancelSuccess();
}
