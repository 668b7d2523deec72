package app.ui;

/** A sticker placed on the edit page, holding its model. */
public interface StickerItem2<T> {
    int getStickerId();
}
