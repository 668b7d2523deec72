/*
 * Start, resume, pause and exit callbacks; only onStart may throw any Throwable.
 */
package app.ui;

// 应用生命周期钩子
public interface LifecycleHook {
    void onStart() throws Throwable;

    void onResume();

    void onPause();

    void onExit();
}
