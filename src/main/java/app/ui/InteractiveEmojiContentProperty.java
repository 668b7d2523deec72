/*
 * Singleton property reference to InteractiveEmojiStickerModel's emojiContent. get and set cast
 * the receiver and call the model's getter and setter, so any other receiver type throws
 * ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.interactiveemoji.InteractiveEmojiStickerModel;

public final class InteractiveEmojiContentProperty extends MutablePropertyRef {
    public static final InteractiveEmojiContentProperty INSTANCE = new InteractiveEmojiContentProperty();

    public InteractiveEmojiContentProperty() {
        super(InteractiveEmojiStickerModel.class, "emojiContent", "getEmojiContent()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object _this) {
        return ((InteractiveEmojiStickerModel) _this).getEmojiContent();
    }

    @Override
    public final void set(Object _this, Object value) {
        ((InteractiveEmojiStickerModel) _this).setEmojiContent((String) value);
    }
}
