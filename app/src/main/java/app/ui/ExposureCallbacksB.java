/*
 * Callback set for attach, detach and visibility-change notifications on exposure.
 */
package app.ui;

public interface ExposureCallbacksB {
    void onAttach();

    void onDetach();

    void onVisibilityChanged(boolean visible);
}
