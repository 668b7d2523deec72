/*
 * Declares a single no-argument callback; BlankClickHandler implements it to save the preview
 * scene.
 */
package app.ui;

public interface ClickBlankListener {
    void onClickBlank();
}
