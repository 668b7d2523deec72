/*
 * Read-only singleton property reference to InteractiveEmojiStickerModel's visible flag. get casts
 * the receiver and returns the boolean boxed as an Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.interactiveemoji.InteractiveEmojiStickerModel;

public final class InteractiveEmojiVisibleProperty extends PropertyReference3 {
    public static final InteractiveEmojiVisibleProperty INSTANCE = new InteractiveEmojiVisibleProperty();

    public InteractiveEmojiVisibleProperty() {
        super(InteractiveEmojiStickerModel.class, "visible", "getVisible()Z", 0);
    }

    @Override
    public final Object get(Object _this) {
        return ((InteractiveEmojiStickerModel) _this).getVisible();
    }
}
