/*
 * Callback that reports either success or a failure with its Throwable.
 */
package app.ui;

public interface TemplateCallback3 extends TemplateCallbackBase2 {
    void onError(Throwable th);

    void onSuccess();
}
