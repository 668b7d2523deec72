/*
 * Page lifecycle callbacks; onResume also reports whether this is the first resume.
 */
package app.ui;

public interface PageLifecycleCallbacks {
    void onCreate();

    void onDestroy();

    void onPause();

    void onResume(boolean firstResume);

    void onStart();

    void onStop();
}
