/*
 * Extends AdComponentInitializer with resume, pause and destroy callbacks.
 */
package app.ui;

public interface PageLifecycle2 extends AdComponentInitializer {
    void onDestroy();

    void onPause();

    void onResume();
}
