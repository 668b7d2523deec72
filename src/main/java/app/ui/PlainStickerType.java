/*
 * BaseEmojiType with type id 0; every other behaviour is inherited.
 */
package app.ui;

public final class PlainStickerType extends BaseEmojiType {

    @Override
    public final int getTypeId() {
        return 0;
    }
}
