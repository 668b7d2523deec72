/*
 * Callback pair marking the start and end of a dispatch; MessageInterceptorRegistry keeps one per
 * thread.
 */
package app.ui;

public interface DispatchCallback {
    void onEnd();

    void onStart();
}
