/*
 * Declares the Throwable callback type that ExceptionForwarder reads from the runtime.
 */
package app.ui;

public interface ExceptionMonitorListener {
    void onException(Throwable throwable);
}
