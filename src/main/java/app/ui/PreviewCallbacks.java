/*
 * Preview component callbacks: re-declares state update, attach and detach, and adds a three-flag
 * toggle change.
 */
package app.ui;

public interface PreviewCallbacks extends ComponentMarker, ChooseSceneCallbacks {
    @Override
    void updateState(String key, int first, int second, int third, boolean flag);

    @Override
    void onAttached();

    @Override
    void onDetached();

    void onTogglesChanged(boolean flagA, boolean flagB, boolean flagC);
}
