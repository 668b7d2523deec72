/*
 * Builds a hashtag sticker model from an interact struct. The base model comes from
 * StickerModelBuilder, and the name comes from the struct's hashtag info.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.HashtagStruct;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.social.hashtag.HashTagStickerModel;

public final class HashTagStickerFactory {

    public static final HashTagStickerModel createModel(InteractStickerStruct interactStruct, int i, int i2) {
        // The base model is built as StickerType.MENTION, and i and i2 are forwarded unchanged.
        BaseStickerModel base = StickerModelBuilder.createStickerModel(interactStruct, StickerType.MENTION, i, i2);
        HashtagStruct hashtagInfo = interactStruct.getHashtagInfo();
        // Unlike the other hashtag handlers, a missing hashtag struct leaves the name null here,
        // with no fallback to "".
        return new HashTagStickerModel(base, hashtagInfo != null ? hashtagInfo.getHashtagName() : null, false, true, false);
    }
}
