/*
 * Declares three no-argument page hooks for destroy, pause and resume.
 */
package app.ui;

public interface PageLifecycleCallback {
    void onDestroy();

    void onPause();

    void onResume();
}
