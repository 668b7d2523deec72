/*
 * Builds a global hashtag sticker model from an interact sticker description and supplies the view
 * that renders it. The view reads the factory's params through getParams. The model pairs a base
 * model of fixed defaults with the hashtag name from the struct.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.HashtagStruct;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.global.GlobalHashTagStickerModel;

public final class GlobalHashTagStickerHandler extends StickerFactory {

    @Override
    public StickerViewHandler createRenderer() {
        // The view gets the context from the params, and the same params object is passed too.
        return new GlobalHashTagStickerView(6, super.getParams().context, super.getParams());
    }

    @Override
    public StickerModel createStickerModel(InteractStickerStruct interactStruct) {
        HashtagStruct hashtagInfo = interactStruct.getHashtagInfo();
        String name;
        // A missing struct and a null name both become "", so the model is never built with a null
        // name.
        if (hashtagInfo == null || (name = hashtagInfo.getHashtagName()) == null) {
            name = "";
        }
        // Every base value is a constant; nothing here is read from interactStruct.
        BaseStickerModel model = new BaseStickerModel(0, 0, null, 0, 0,
                0.0f, 0.0f, 0, 0, 0, 0, 0, 0, 0, 0, false, null, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false,
                0.0f, 0.0f, false, 0.0f, null, null, null, false, -1, 15, null);
        return new GlobalHashTagStickerModel(model, 0, name, false,
                false, true);
    }
}
