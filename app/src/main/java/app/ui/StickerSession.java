package app.ui;

/**
 * The sticker editor's session as its stickers see it: whether it is on or read-only, the play
 * position and length, its layers, and the steps of its life.
 */
public interface StickerSession {
    boolean isEnabled();

    boolean isReadOnly();

    void onDestroy();

    void onShow();

    void setEditable(boolean editable);

    float getCurrentPosition();

    int getLayerCount();

    float getDuration();

    void onRefresh(int i);

    void onPreviewReady();

    void onAddYoursChanged(int i);

    void onDismiss();
}
