/*
 * Builds an embedded hashtag sticker model from an interact sticker description and supplies the
 * edit view that renders it. The view reads the factory's params through getParams. The model
 * pairs a base model of fixed defaults with the hashtag name taken from the struct.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.HashtagStruct;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel;

public final class EmbedHashTagStickerHandler extends StickerFactory {

    @Override
    public StickerViewHandler createRenderer() {
        // The view gets the context from the params, and the same params object is passed too.
        return new EmbedHashTagEditView(6, super.getParams().context, super.getParams());
    }

    @Override
    public StickerModel createStickerModel(InteractStickerStruct interactStruct) {
        HashtagStruct hashtagInfo = interactStruct.getHashtagInfo();
        String name;
        // A missing hashtag struct and a null name both yield "", so the model never receives a
        // null name.
        if (hashtagInfo == null || (name = hashtagInfo.getHashtagName()) == null) {
            name = "";
        }

        // No value from interactStruct goes into the base model; only the name below comes from
        // the struct.
        BaseStickerModel model = new BaseStickerModel(0, 0, null, 0, 0,
                0.0f, 0.0f, 0, 0, 0, 0, 0, 0, 0, 0, false, null, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false,
                0.0f, 0.0f, false, 0.0f, null, null, null, false, -1, 15, null);
        return new EmbedHashTagStickerModel(
                model, 0, name,
                false, false, true);
    }
}
