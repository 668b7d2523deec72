/*
 * Contract for a template slot. It covers queries for enabled, showing and interactive state, mode
 * changes keyed by StickerType and index, counts against a maximum, and show, hide, reset and
 * confirm callbacks.
 */
package app.ui;

public interface TemplateSlotAbility {

    boolean isEnabled();

    void onConfirm();

    void setMode(StickerType type, int index);

    boolean hasContent();

    int getCurrentIndex();

    void updateMode(StickerType type, boolean show, boolean animate, int index);

    void resetState();

    void onReset();

    void onHide();

    void onModeSelected(StickerType type);

    void onModeChanged(StickerType type);

    boolean isShowing();

    int getCount();

    void onShow();

    int getMaxCount();

    boolean isInteractive();
}
