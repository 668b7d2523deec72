/*
 * Each invoke builds a new EmojiListReader; the holder passed to the constructor is not stored.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewInstanceFactory implements Function0 {
    public NewInstanceFactory(StickerLoadableHolder holder) {
    }

    @Override

    public final Object invoke() {
        EmojiListReader emojiListReader = new EmojiListReader();
        return emojiListReader;
    }
}
