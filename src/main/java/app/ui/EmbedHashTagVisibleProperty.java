/*
 * Read-only property object for the visible flag of an EmbedHashTagStickerModel. The descriptor
 * declares a boolean getter, and the result is returned as Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel;

public final class EmbedHashTagVisibleProperty extends PropertyReference3 {

    public static final EmbedHashTagVisibleProperty INSTANCE = new EmbedHashTagVisibleProperty();

    public EmbedHashTagVisibleProperty() {
        super(EmbedHashTagStickerModel.class, "visible", "getVisible()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((EmbedHashTagStickerModel) receiver).getVisible();
    }
}
