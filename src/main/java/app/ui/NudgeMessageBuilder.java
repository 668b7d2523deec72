/*
 * Builds the pieces of nudge and sticker messages: preview text keys, attachment components and
 * reference-video payloads, exposed as one shared instance. Attachments come from a feed item,
 * from a stored reference video or from raw sticker fields, and reference videos are built from a
 * feed item or raw fields, so data can move from a feed item to a reference video and back into an
 * attachment. Preview maps and hints depend on the streak service's renewal check and on the
 * attachment type, with null types treated as the default. Missing numeric ids fall back to -1 or
 * 0 and missing lists to an empty list.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.story.Story;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent;
import com.ss.android.ugc.aweme.im.message.template.component.FallbackStatusComponent;
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent;
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent;
import com.ss.android.ugc.aweme.im.message.template.component.UrlStructComponent;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.nudge.IMNudgeAndStreakService;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class NudgeMessageBuilder implements NudgeSparkApi {

    /**
     * Has no fields of its own, so one instance serves all callers.
     */
    public static final NudgeMessageBuilder INSTANCE = new NudgeMessageBuilder();

    @Override
    public Map<String, String> buildNudgePreviews(Long stickerId, Long setId, AttachmentComponent attachmentComponent, String nickname) {
        // When the streak is not renewed for this sticker and set, the map holds three fixed keys
        // and the nickname and attachment are not used.
        if (!IMNudgeAndStreakService.instance.isStreakRenewed(stickerId, setId)) {
            return MapUtilsKt.mapOfPairs(
                    new Pair<>("sender_preview", "avatars_in_dm_notif_sender_side"),
                    new Pair<>("receiver_preview", "avatars_in_dm_notif_recipient_side"),
                    new Pair<>("quote_preview", "im_big_emoji_msg_hint")
            );
        }
        AvatarQueryProvider senderPreviewMap = new AvatarQueryProvider();
        // A null attachment or null type becomes the default type, because switching on a null
        // enum would throw NullPointerException.
        AttachmentTypeComponent attachmentTypeComponent = attachmentComponent != null ? attachmentComponent.type : null;
        if (attachmentTypeComponent == null) {
            attachmentTypeComponent = AttachmentTypeComponent.ATTACHMENT_TYPE_DEFAULT;
        }
        switch (attachmentTypeComponent) {
            case ATTACHMENT_TYPE_NUDGE_LIKE:
                // The nickname is the single argument for the sender preview; the provider's map
                // is then copied into a LinkedHashMap so the receiver and quote keys can be added
                // in order without changing it. For example, a like by nickname Ann yields the
                // entries the provider builds from the like key with argument Ann, then
                // receiver_preview dm_activity_nudge_chatPage_receiver_like and quote_preview
                // dm_nudge_quoted_sticker_status.
                senderPreviewMap.putArgs("dm_activity_nudge_chatPage_like", Collections.singletonList(nickname));
                Map<String, String> map = senderPreviewMap.build();
                map = new LinkedHashMap<String, String>(map);
                map.put("receiver_preview", "dm_activity_nudge_chatPage_receiver_like");
                map.put("quote_preview", "dm_nudge_quoted_sticker_status");
                return map;

            case ATTACHMENT_TYPE_NUDGE_FAVOURITE:
                senderPreviewMap.putArgs("dm_activity_nudge_chatPage_favorite", Collections.singletonList(nickname));
                map = senderPreviewMap.build();
                map = new LinkedHashMap<String, String>(map);
                map.put("receiver_preview", "dm_activity_nudge_chatPage_receiver_favorite");
                map.put("quote_preview", "dm_nudge_quoted_sticker_status");
                return map;

            case ATTACHMENT_TYPE_NUDGE_REPOST:
                senderPreviewMap.putArgs("dm_activity_nudge_chatPage_repost", Collections.singletonList(nickname));
                map = senderPreviewMap.build();
                map = new LinkedHashMap<String, String>(map);
                map.put("receiver_preview", "dm_activity_nudge_chatPage_receiver_repost");
                map.put("quote_preview", "dm_nudge_quoted_sticker_status");
                return map;

            default:
                // Any other type, including ATTACHMENT_TYPE_DEFAULT, uses the plain nudge keys;
                // every branch shares the same quote_preview key.
                senderPreviewMap.putArgs("dm_you_nudge_nickname", Collections.singletonList(nickname));
                map = senderPreviewMap.build();
                map = new LinkedHashMap<String, String>(map);
                map.put("receiver_preview", "dm_nudge_inapp_banner");
                map.put("quote_preview", "dm_nudge_quoted_sticker_status");
                return map;
        }
    }

    @Override
    public BaseContent.ReferenceVideo toReferenceVideo(Aweme item) {
        // A null item gives null; otherwise the item's video must be present because its cover is
        // read without a check.
        if (item == null) {
            return null;
        }
        BaseContent.ReferenceVideo referenceVideo = new BaseContent.ReferenceVideo();
        referenceVideo.setRefVideoId(item.getAid());
        referenceVideo.setRefVideoAuthorUid(AwemeExtKt.getAuthorUid(item));
        referenceVideo.setRefVideoAuthorSecUid(AwemeExtKt.getSecAuthorUid(item));
        referenceVideo.setRefVideoAwemeType(item.getAwemeType());
        referenceVideo.setRefVideoCoverUrl(item.getVideo().getCover());
        referenceVideo.setRefVideoIsStory(item.getIsTikTokStory());
        Story extStory = item.getStory();
        // Items without a story store 0 as the expiry.
        referenceVideo.setExpireAt(extStory != null ? extStory.getExpiredAt() : 0L);
        // The author uid is stored both as text and, when it parses as a long, as the origin
        // author id; an unparseable uid stores -1.
        Long originAuthorId = NumberParsingJvm.parseLongOrNull(AwemeExtKt.getAuthorUid(item));
        referenceVideo.setOriginAuthorId(originAuthorId != null ? originAuthorId : -1);
        return referenceVideo;
    }

    @Override
    public Map<String, String> buildStickerPreviews(SetSticker setSticker, AttachmentComponent attachmentComponent, String nickname) {
        // Either id being null returns an empty map instead of previews; setSticker itself must
        // not be null.
        Long stickerId = setSticker.getStickerId();
        if (stickerId == null) {
            return MapUtilsKt.emptyMap();
        }
        long setStickerId = stickerId;
        Long setId = setSticker.getSetId();
        if (setId == null) {
            return MapUtilsKt.emptyMap();
        }
        // Both ids are non-null here, so the renewal check in buildNudgePreviews always receives
        // real values.
        return buildNudgePreviews(setStickerId, setId, attachmentComponent, nickname);
    }

    @Override
    public AttachmentComponent buildAwemeAttachment(Aweme aweme, User targetUserInfo, ActivityActionType type) {
        if (aweme == null) {
            return null;
        }
        // The streak service turns the action type into the attachment type.
        AttachmentTypeComponent attachmentTypeComponent = IMNudgeAndStreakService.instance.buildTypeComponent(type);
        String awemeId = aweme.getAid();
        Long originAuthorId = NumberParsingJvm.parseLongOrNull(AwemeExtKt.getAuthorUid(aweme));
        // Origin author id falls back to -1 when the item's author uid does not parse.
        long id = originAuthorId != null ? originAuthorId : -1;
        String uid = targetUserInfo != null ? targetUserInfo.getUid() : null;
        // The target user's uid becomes the attachment's uid, or -1 when there is no user or no
        // uid.
        long uidLong = uid != null ? CastLongProtector.parseLong(uid) : -1;
        Video video = aweme.getVideo();
        UrlModel cover = video != null ? video.getCover() : null;
        List urlList = cover != null ? cover.getUrlList() : null;
        // A missing video, cover or url list leaves an empty cover list rather than null.
        if (urlList == null) {
            urlList = EmptyItemList.INSTANCE;
        }
        List coverUrls = urlList;
        UrlStructComponent coverUrl = new UrlStructComponent(coverUrls);
        int awemeType = aweme.getAwemeType();
        boolean isStory = aweme.getIsTikTokStory();
        // Attachments built from a feed item always start with UNKNOWN fallback status; only the
        // reference-video and sticker paths carry a given status.
        FallbackStatusComponent fallbackStatusComponent = FallbackStatusComponent.UNKNOWN;
        Story story = aweme.getStory();
        long expiredAt = story != null ? story.getExpiredAt() : 0L;
        return new AttachmentComponent(attachmentTypeComponent, awemeId, uidLong, id, coverUrl, awemeType, isStory, fallbackStatusComponent, expiredAt);
    }

    @Override
    public AttachmentComponent fromReferenceVideo(Serializable serializable, ActivityActionType type) {
        // Null or anything other than a ReferenceVideo returns null, since instanceof is false for
        // both.
        BaseContent.ReferenceVideo refVideo = serializable instanceof BaseContent.ReferenceVideo ? (BaseContent.ReferenceVideo) serializable : null;
        if (refVideo == null) {
            return null;
        }
        AttachmentTypeComponent attachmentTypeComponent = IMNudgeAndStreakService.instance.buildTypeComponent(type);
        String refVideoId = refVideo.getRefVideoId();
        if (refVideoId == null) {
            refVideoId = "";
        }
        String refVideoAuthorUid = refVideo.getRefVideoAuthorUid();
        // Unlike the -1 fallbacks elsewhere, an absent or unparseable author uid leaves 0 here.
        // For example, a reference video built with owner uid "abc" stores origin id -1 and comes
        // back with uid 0 and origin id -1.
        long uid = 0L;
        if (refVideoAuthorUid != null) {
            String uidStr = refVideoAuthorUid;
            Long uidLong = NumberParsingJvm.parseLongOrNull(uidStr);
            if (uidLong != null) {
                uid = uidLong.longValue();
            }
        }
        // The origin author id is taken as stored, not reparsed from the uid text.
        long originAuthorId = refVideo.getOriginAuthorId();
        UrlModel refVideoCoverUrl = refVideo.getRefVideoCoverUrl();
        List urlList = refVideoCoverUrl != null ? refVideoCoverUrl.getUrlList() : null;
        if (urlList == null) {
            urlList = EmptyItemList.INSTANCE;
        }
        List coverUrls = urlList;
        UrlStructComponent coverUrl = new UrlStructComponent(coverUrls);
        int refVideoAwemeType = refVideo.getRefVideoAwemeType();
        boolean refVideoIsStory = refVideo.getRefVideoIsStory();
        // The stored fallback status and expiry pass through unchanged.
        FallbackStatusComponent fallbackStatusComponent = refVideo.getFallbackStatusComponent();
        long expireAt = refVideo.getExpireAt();
        return new AttachmentComponent(attachmentTypeComponent, refVideoId, uid, originAuthorId, coverUrl, refVideoAwemeType, refVideoIsStory, fallbackStatusComponent, expireAt);
    }

    @Override
    public AttachmentComponent buildStickerAttachment(String coverUrl, Integer awemeType, String authorUid, String refAwemeId, AttachmentTypeComponent attachmentTypeComponent, boolean isStory, FallbackStatusComponent fallbackStatusComponent, Long expireAt) {
        String str = refAwemeId;
        // Returns null as soon as any required input is missing: the type, the referenced item id,
        // a parseable author uid, the cover url or the item type, checked in that order.
        if (attachmentTypeComponent == null || str == null) {
            return null;
        }
        Long authorUidLong = authorUid != null ? NumberParsingJvm.parseLongOrNull(authorUid) : null;
        if (authorUidLong == null) {
            return null;
        }
        // The same parsed author uid fills both the share author id and the origin author id; for
        // authorUid "42" both are 42.
        long shareAuthorId = authorUidLong.longValue();
        Long originAuthorId = NumberParsingJvm.parseLongOrNull(authorUid);
        if (originAuthorId == null) {
            return null;
        }
        long originAuthorIdLong = originAuthorId.longValue();
        if (coverUrl == null) {
            return null;
        }
        String coverList = coverUrl;
        // The single cover url becomes a one-element list.
        List coverUrls = Collections.singletonList(coverList);
        UrlStructComponent coverUrl2 = new UrlStructComponent(coverUrls);
        if (awemeType == null) {
            return null;
        }
        int awemeTypeNonNull = awemeType.intValue();
        // Null status becomes UNKNOWN and null expiry becomes 0, so these two never cause a null
        // result.
        FallbackStatusComponent fallbackStatusComponent2 = fallbackStatusComponent == null ? FallbackStatusComponent.UNKNOWN : fallbackStatusComponent;
        long expireAtLong = expireAt != null ? expireAt.longValue() : 0L;
        return new AttachmentComponent(attachmentTypeComponent, str, shareAuthorId, originAuthorIdLong, coverUrl2, awemeTypeNonNull, isStory, fallbackStatusComponent2, expireAtLong);
    }

    @Override
    public BaseContent.ReferenceVideo buildReferenceVideo(boolean isTikTokStory, Integer awemeType, String coverUrl, String shareAuthorOwnerUid, String refVideoId, FallbackStatusComponent fallbackStatus, Long expireAt) {
        // Never returns null; each missing input gets a default instead.
        BaseContent.ReferenceVideo referenceVideo = new BaseContent.ReferenceVideo();
        referenceVideo.setRefVideoId(refVideoId);
        referenceVideo.setRefVideoAuthorUid(shareAuthorOwnerUid);
        UrlModel coverUrlModel = new UrlModel();
        // A null or empty cover url stores an empty list, any other value a one-element list.
        List list = coverUrl == null || coverUrl.length() == 0 ? EmptyItemList.INSTANCE : Collections.singletonList(coverUrl);
        coverUrlModel.setUrlList(list);
        referenceVideo.setRefVideoCoverUrl(coverUrlModel);
        // A null item type is stored as -1.
        referenceVideo.setRefVideoAwemeType(awemeType != null ? awemeType.intValue() : -1);
        referenceVideo.setRefVideoIsStory(isTikTokStory);
        referenceVideo.setFallbackStatusComponent(fallbackStatus == null ? FallbackStatusComponent.UNKNOWN : fallbackStatus);
        referenceVideo.setExpireAt(expireAt != null ? expireAt.longValue() : 0L);
        long originAuthorIdLong = -1L;
        // The owner uid is kept as text even when it does not parse; only the origin id falls back
        // to -1.
        Long originAuthorId = shareAuthorOwnerUid != null ? NumberParsingJvm.parseLongOrNull(shareAuthorOwnerUid) : null;
        if (originAuthorId != null) {
            originAuthorIdLong = originAuthorId.longValue();
        }
        referenceVideo.setOriginAuthorId(originAuthorIdLong);
        return referenceVideo;
    }

    @Override
    public PreviewHintComponent buildPreviewHint(long actionId, long messageId, AttachmentTypeComponent attachmentTypeComponent, String nickname, boolean isStreak, Context context) {
        // No hint is built unless the streak service reports the streak as renewed for these two
        // ids.
        if (!IMNudgeAndStreakService.instance.isStreakRenewed(actionId, messageId)) {
            return null;
        }
        // Null type is treated as default, as in buildNudgePreviews, to avoid switching on null.
        AttachmentTypeComponent type = attachmentTypeComponent == null ? AttachmentTypeComponent.ATTACHMENT_TYPE_DEFAULT : attachmentTypeComponent;
        switch (type) {
            case ATTACHMENT_TYPE_NUDGE_LIKE:
                // Each hint holds three texts: a first line formatted with the nickname, a second
                // chosen by type, and a third that is the same string for every type.
                return new PreviewHintComponent(
                        new TextComponent(context.getString(R.string.gd3, nickname), null, null),
                        new TextComponent(context.getString(R.string.gd5), null, null),
                        new TextComponent(context.getString(R.string.gz7), null, null),
                        null, null, null, 56);
            case ATTACHMENT_TYPE_NUDGE_FAVOURITE:
                return new PreviewHintComponent(
                        new TextComponent(context.getString(R.string.gd2, nickname), null, null),
                        new TextComponent(context.getString(R.string.gd4), null, null),
                        new TextComponent(context.getString(R.string.gz7), null, null),
                        null, null, null, 56);
            case ATTACHMENT_TYPE_NUDGE_REPOST:
                return new PreviewHintComponent(
                        new TextComponent(context.getString(R.string.gd7, nickname), null, null),
                        new TextComponent(context.getString(R.string.gd6), null, null),
                        new TextComponent(context.getString(R.string.gz7), null, null),
                        null, null, null, 56);
            default:
                return new PreviewHintComponent(
                        new TextComponent(context.getString(R.string.hd0, nickname), null, null),
                        new TextComponent(context.getString(R.string.gz6), null, null),
                        new TextComponent(context.getString(R.string.gz7), null, null),
                        null, null, null, 56);
        }
    }

    @Override
    public AttachmentTypeComponent toAttachmentType(ActivityActionType actionType) {
        // Like, favourite and repost map to their nudge attachment types and every other action to
        // the default; a null action throws NullPointerException from the switch.
        switch (actionType) {
            case LIKE:
                return AttachmentTypeComponent.ATTACHMENT_TYPE_NUDGE_LIKE;
            case FAVOURITE:
                return AttachmentTypeComponent.ATTACHMENT_TYPE_NUDGE_FAVOURITE;
            case REPOST:
                return AttachmentTypeComponent.ATTACHMENT_TYPE_NUDGE_REPOST;
            default:
                return AttachmentTypeComponent.ATTACHMENT_TYPE_DEFAULT;
        }
    }
}
