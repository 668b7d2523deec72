/*
 * Contract for a sticker panel that exposes a visibility stream, takes a visibility flag and can
 * be dismissed.
 */
package app.ui;

public interface StickerPanelView8 {

    ObservableWrapper4 getVisibilityStream();

    void dismiss();

    void setVisibility(boolean visible);
}
