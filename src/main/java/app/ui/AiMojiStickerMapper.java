/*
 * Builds a StickerItem for an AI-moji sticker sent by the user whose id string is given. The
 * sticker's id and its mid- and low-resolution URLs go into a StickerBase typed as a static
 * AI-moji sticker. The parsed sender id feeds both the user info and the social-avatar entry, and
 * the sticker's set id passes through unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.SocialAvatarStickerItem;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.StickerUserInfo;
import com.ss.android.ugc.aweme.model.IMAIMojiSticker;

public final class AiMojiStickerMapper {

    /**
     * sticker must be non-null because its fields are read directly; senderId goes through
     * LongParser.parseLongOrNull and whatever that returns, null included, is passed on as is.
     */
    public static final StickerItem toStickerItem(IMAIMojiSticker sticker, String senderId) {

        // Each image slot is filled only when stickerUrl and that resolution's url are both
        // non-null, else it is null; the mid-resolution image takes the earlier slot.
        StickerBase sticker_base = new StickerBase(
                sticker.id,
                sticker.stickerUrl != null && sticker.stickerUrl.getMidResolutionUrl() != null
                        ? StickerTypeChecker3.toStickerImage(sticker.stickerUrl.getMidResolutionUrl()) : null,
                sticker.stickerUrl != null && sticker.stickerUrl.getLowResolutionUrl() != null
                        ? StickerTypeChecker3.toStickerImage(sticker.stickerUrl.getLowResolutionUrl()) : null,
                StickerType5.AIMOJI_STICKER_STATIC.getType(),
                null,
                null,
                null
        );

        StickerUserInfo user_info = new StickerUserInfo(
                LongParser.parseLongOrNull(senderId),
                null,
                null
        );

        Long setId = sticker.setId;

        // A null expressions set gives null here; otherwise the value ListUtils17.firstOrNull
        // returns for it is cast to String.
        SocialAvatarStickerItem social_avatar_sticker_item = new SocialAvatarStickerItem(
                LongParser.parseLongOrNull(senderId),
                sticker.expressions != null ? (String) ListUtils17.firstOrNull(sticker.expressions) : null,
                null,
                null,
                null,
                null
        );

        // Only the base, user info, set id, social-avatar entry and the constant 4185852 are
        // supplied and every other slot is null; SimilarStickerMapper passes the same constant.
        return new StickerItem(
                sticker_base,
                user_info,
                null,
                null,
                null,
                null,
                null,
                null,
                setId,
                null,
                null,
                null,
                null,
                social_avatar_sticker_item,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                4185852,
                null
        );
    }
}
