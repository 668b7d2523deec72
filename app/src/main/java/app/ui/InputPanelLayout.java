/*
 * Contract for an input panel reporting its paddings, maximum height and type, with show and hide
 * hooks.
 */
package app.ui;

public interface InputPanelLayout {
    Integer getBottomPadding();

    Integer getMaxHeight();

    Integer getTopPadding();

    void hide();

    void onShow();

    int getType();
}
