/*
 * Abstract base that fixes a sticker's id, display text and int type once, at construction.
 */
package app.ui;

public abstract class StickerInfo {

    public final long id;
    public final int type;
    public final String text;

    public StickerInfo(long id, String text, int type) {
        this.id = id;
        this.type = type;
        this.text = text;
    }
}
