/*
 * Sticker recommendation of the PHOTO_COMMENT_STICKER_RECOMMENDATION_BANNER type that also carries
 * a sticker id, which ReplyToStickerPresenter reads when the panel shows.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import java.util.List;

public final class ReplyStickerMessage extends StickerRecommendation {
    public final String stickerId;

    public ReplyStickerMessage(String str, List<StickerItem> list) {
        super(list, ChatNoticeType.PHOTO_COMMENT_STICKER_RECOMMENDATION_BANNER);
        this.stickerId = str;
    }
}
