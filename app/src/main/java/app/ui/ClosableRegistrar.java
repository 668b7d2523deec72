/*
 * Adds two lifecycle calls, destroy and release, to string-keyed callback registration.
 */
package app.ui;

public interface ClosableRegistrar extends EventCallbackRegistrar {
    void destroy();
    void release();
}
