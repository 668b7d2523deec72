/*
 * Declares a runnable action together with a shared default dispatcher constant.
 */
package app.ui;

public interface Dispatchable {
    CallbackDispatcher DEFAULT_ACTION = CallbackDispatcher.instance;

    void run();
}
