/*
 * Callbacks that AfterLoginHookDispatcher fires on every active listener when the chain starts and
 * when it ends.
 */
package app.ui;

public interface LoginLifecycleListener {
    void onFinish();

    void onStart();
}
