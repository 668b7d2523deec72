/*
 * Panel contract: query visibility, hide normally, or hide immediately.
 */
package app.ui;

public interface PanelLifecycle {
    boolean isShowing3();
    void hide();
    void hideImmediately();
}
