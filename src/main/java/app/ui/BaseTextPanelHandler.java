/*
 * Abstract handler whose presenter also serves as its owner registry.
 */
package app.ui;

public abstract class BaseTextPanelHandler extends BaseTextHandler {
    public BaseTextPanelHandler(TextStickerEditPresenter2 presenter) {
        super(presenter);
    }
}
