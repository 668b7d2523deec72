/*
 * Read-only property object for the clickable flag of an EmbedHashTagStickerModel. The descriptor
 * declares a boolean getter, and the result is returned as Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel;

public final class EmbedHashTagClickableProperty extends PropertyReference3 {

    public static final EmbedHashTagClickableProperty INSTANCE = new EmbedHashTagClickableProperty();

    public EmbedHashTagClickableProperty() {
        super(EmbedHashTagStickerModel.class, "clickable", "getClickable()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((EmbedHashTagStickerModel) receiver).getClickable();
    }
}
