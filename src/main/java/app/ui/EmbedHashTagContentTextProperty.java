/*
 * Read-only property object for the content text of an EmbedHashTagStickerModel. get casts its
 * receiver, so any other receiver type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel;

public final class EmbedHashTagContentTextProperty extends PropertyReference3 {

    public static final EmbedHashTagContentTextProperty INSTANCE = new EmbedHashTagContentTextProperty();

    public EmbedHashTagContentTextProperty() {
        super(EmbedHashTagStickerModel.class, "contentText", "getContentText()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((EmbedHashTagStickerModel) receiver).getContentText();
    }
}
