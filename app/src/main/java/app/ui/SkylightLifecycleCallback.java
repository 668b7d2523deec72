/*
 * Callbacks for the show, hide and release phases.
 */
package app.ui;

public interface SkylightLifecycleCallback {
    void onHide();

    void onRelease();

    void onShow();
}
