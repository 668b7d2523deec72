/*
 * Read-only property object for the editable flag of an EmbedHashTagStickerModel. The descriptor
 * declares a boolean getter, and the result is returned as Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel;

public final class EmbedHashTagEditableProperty extends PropertyReference3 {

    public static final EmbedHashTagEditableProperty INSTANCE = new EmbedHashTagEditableProperty();

    public EmbedHashTagEditableProperty() {
        super(EmbedHashTagStickerModel.class, "editable", "getEditable()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((EmbedHashTagStickerModel) receiver).getEditable();
    }
}
