/*
 * Collects feed-video event values in public mutable fields and turns them into a name-to-value
 * map for logging. Callers set whichever fields apply, then read keyParams or filteredParams,
 * which give the same freshly built map; getExtraParam is always empty and checkExtraParamKey
 * always false. Fields are read at call time, so values set after a map is built do not appear in
 * that map.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FeedEventParams3 implements EventParam3 {
    public String autoPlay;
    public Integer enterFullscreen;
    /**
     * Primitive int flags and counts default to 0 and are always emitted, so an unset flag cannot
     * be told apart from an explicit 0 in the output.
     */
    public int hasRemixButton;
    public int hasSocialAvatarSticker;
    public int hasStudioSticker;
    public String index;
    public int invalidCount;
    public String isReposted;
    public int likePlayZero;
    public String noticeType;
    public String recType;
    public String relationType;
    public String repostFromGroupId;
    public String repostFromUserId;
    public Integer showCount;
    public String socialAvatarStickerType;
    /**
     * The four engagement counts start at -1, so a count never assigned is reported as -1 rather
     * than 0; a fresh instance gives like_count -1 but lose_count 0.
     */
    public long likeCount = -1;
    public long playCount = -1;
    public long commentCount = -1;
    public long collectCount = -1;
    public String videoType;
    public String yellowDotLogid;
    public String recUid;
    public String followStatus;
    public String textEmpty;
    public Integer followStatusRelation;
    public Integer friendTag;
    public String followingTag;
    public String friendsHistorical;
    public Integer unreadShare;
    public String itemPosition;
    public String profileSearchId;
    public String profileEntranceId;
    public String enterMethodProfile;
    public String playOrderProfile;
    public String postUnreadEnter;
    public String storyUnreadEnter;
    public String redEnter;
    public String friendsEnterMethod;
    public String shareLinkId;
    public String linkSharerUid;
    public String sharerInfoReqId;
    public String queryId;
    public String recalledQuery;
    public String recalledQuerySearchTs;
    public int loseCount;
    public String schoolInnerfeedEntranceGroupId;
    public Integer schoolIsInner;

    @Override
    public boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public Map<String, Object> keyParams() {
        // A LinkedHashMap keeps keys in the order they are put below, so anything iterating the
        // result sees is_auto_play first and school_innerfeed_entrance_group_id last.
        Map hashMap = new LinkedHashMap();
        // Every key is always present; String and boxed Integer fields that were never set go in
        // with a null value instead of being left out.
        hashMap.put("is_auto_play", this.autoPlay);
        hashMap.put("enter_fullscreen", this.enterFullscreen);
        hashMap.put("notice_type", this.noticeType);
        hashMap.put("show_cnt", this.showCount);
        hashMap.put("yellow_dot_logid", this.yellowDotLogid);
        hashMap.put("is_reposted", this.isReposted);
        hashMap.put("repost_from_group_id", this.repostFromGroupId);
        hashMap.put("repost_from_user_id", this.repostFromUserId);
        hashMap.put("relation_type", this.relationType);
        hashMap.put("rec_type", this.recType);
        hashMap.put("video_type", this.videoType);
        hashMap.put("rec_uid", this.recUid);
        hashMap.put("follow_status", this.followStatus);
        hashMap.put("is_text_empty", this.textEmpty);
        hashMap.put("is_friends_historical", this.friendsHistorical);
        hashMap.put("index", this.index);
        hashMap.put("follow_status_relation", this.followStatusRelation);
        hashMap.put("is_friend_tag", this.friendTag);
        hashMap.put("is_following_tag ", this.followingTag);
        hashMap.put("is_unread_share", this.unreadShare);
        hashMap.put("item_position", this.itemPosition);
        hashMap.put("profile_search_id", this.profileSearchId);
        hashMap.put("profile_entrance_id", this.profileEntranceId);
        hashMap.put("enter_method_profile", this.enterMethodProfile);
        hashMap.put("play_order_profile", this.playOrderProfile);
        hashMap.put("is_post_unread_enter", this.postUnreadEnter);
        hashMap.put("is_story_unread_enter", this.storyUnreadEnter);
        hashMap.put("is_red_enter", this.redEnter);
        hashMap.put("friends_enter_method", this.friendsEnterMethod);
        hashMap.put("share_link_id", this.shareLinkId);
        hashMap.put("link_sharer_uid", this.linkSharerUid);
        hashMap.put("sharer_info_req_id", this.sharerInfoReqId);
        hashMap.put("query_id", this.queryId);
        hashMap.put("recalled_query", this.recalledQuery);
        hashMap.put("recalled_query_search_ts", this.recalledQuerySearchTs);
        // long and int fields are autoboxed here, so these entries hold Long or Integer objects; a
        // likeCount of 12 becomes the Long 12.
        hashMap.put("like_count", this.likeCount);
        hashMap.put("play_count", this.playCount);
        hashMap.put("comment_count", this.commentCount);
        hashMap.put("collect_count", this.collectCount);
        hashMap.put("lose_count", this.loseCount);
        hashMap.put("like_play_zero", this.likePlayZero);
        hashMap.put("invalid_count", this.invalidCount);
        hashMap.put("has_social_avatar_sticker", this.hasSocialAvatarSticker);
        hashMap.put("social_avatar_sticker_type", this.socialAvatarStickerType);
        hashMap.put("has_studio_sticker", this.hasStudioSticker);
        hashMap.put("has_remix_button", this.hasRemixButton);
        hashMap.put("school_is_inner", this.schoolIsInner);
        hashMap.put("school_innerfeed_entrance_group_id", this.schoolInnerfeedEntranceGroupId);
        // The raw map is cast to the generic type; each call builds a new map, so changing the
        // result does not touch the fields.
        return (Map<String, Object>) hashMap;
    }

    @Override
    public Map<String, Object> getExtraParam() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public Map<String, Object> filteredParams() {
        return keyParams();
    }
}
