/*
 * Page events that PipoFragmentLifecycleTracker delivers to fragments implementing this interface.
 */
package app.ui;

public interface PipoPageVisibilityListener {
    void onPageStopped();

    void onPageDestroyed();
    void onPageCreated();

    void onPageCovered();

}
