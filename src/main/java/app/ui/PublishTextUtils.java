/*
 * Static helpers over publish-edit data. One flattens the text wraps of every text sticker in an
 * edit model into a single list. The other checks whether a short video context's commerce data
 * parses into a usable anchor model.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.text.bean.TempPublishAnchorModel;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextWrap;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.List;

public final class PublishTextUtils {
    public static final List<TextStickerTextWrap> collectTextWraps(VideoPublishEditModel videoPublishEditModel) {
        if (videoPublishEditModel == null) {
            // A null model yields a new empty list rather than null.
            return new ArrayList();
        }
        List<TextStickerData> extractTextStickers = StickerDataConverter.extractTextStickers(videoPublishEditModel);
        ArrayList arrayList = new ArrayList();
        for (TextStickerData textStickerData : extractTextStickers) {
            // Each sticker's wrap list is added, in sticker order, into the shared result list.
            CollectionUtils.addAll(textStickerData.getTextWrapList(), arrayList);
        }
        return arrayList;
    }

    public static final boolean hasValidAnchor(BaseShortVideoContext baseShortVideoContext) {
        TempPublishAnchorModel tempPublishAnchorModel;
        if (baseShortVideoContext == null) {
            return false;
        }
        CharSequence charSequence = baseShortVideoContext.commerceData;
        if (charSequence == null || charSequence.length() == 0) {
            return false;
        }
        // A parse exception is treated as having no anchor instead of being propagated.
        try {
            tempPublishAnchorModel = (TempPublishAnchorModel) ServiceLocator.get().getGson().LJI(baseShortVideoContext.commerceData, TempPublishAnchorModel.class);
        } catch (Exception unused) {
            tempPublishAnchorModel = null;
        }
        if (tempPublishAnchorModel == null) {
            return false;
        }
        // The anchor is valid only when the business type is 0 and both id and content are
        // non-null; for example, type 0 with null content returns false.
        if (tempPublishAnchorModel.anchorBusinessType != 0 || tempPublishAnchorModel.anchorId == null || tempPublishAnchorModel.anchorContent == null) {
            return false;
        }
        return true;
    }
}
