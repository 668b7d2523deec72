/*
 * Carries story-sharing analytics fields as nullable strings and turns them into an ordered key
 * map. keyParams builds a new LinkedHashMap on each call and puts each of the 38 fields under its
 * snake_case key in a fixed order. filteredParams returns that same map unchanged, getExtraParam
 * returns an empty map, and checkExtraParamKey returns false, so no extra keys are ever merged in.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StoryShareParams implements EventParam3 {
    /**
     * Every field starts as null and is copied into keyParams under its snake_case key; map order
     * follows the put sequence in keyParams, not this declaration order.
     */
    public String isAddStoryHighlight;
    public String isAvatarThought;
    public String isCentralizedAvatar;
    public String isHighlightImmersiveFlow;
    public String isMention;
    public String isNote;
    public String isOwnVideo;
    public String isPreviewDuringPublishing;
    public String isSecretReplyInitiator;
    public String isShareToStory;
    public String isStoryToNormal;
    public String isStreaksStory;
    public String itemCnt;
    public String lastSeenGroupId;
    public String emojiData;
    public String emojiDisplay;
    public String emojiMatchRate;
    public String enterMethod;
    public String enterPlayMethod;
    public String enterPosition;
    public String fromStoryArchiveTabName;
    public String hasFriendsTag;
    public String hasSecretReplySticker;
    public String mentionNums;
    public String requestId;
    public String shareToStoryMediaType;
    public String shareToStoryType;
    public String storyCollectionId;
    public String storyCurrentNum;
    public String storyEnterFirstFeedMethod;
    public String storyEnterMethod;
    public String storyHighlightId;
    public String storyMusicWithMute;
    public String storyRevealStatus;
    public String storyStartNum;
    public String storyStyleVersion;
    public String storyTheme;
    public String storyType;

    @Override
    public final boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public final Map<String, Object> filteredParams() {
        // No filtering happens, so entries whose field is null stay in the result.
        return keyParams();
    }

    @Override
    public final Map<String, Object> getExtraParam() {
        // The extra parameters are always empty; every value travels through keyParams.
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final Map<String, Object> keyParams() {
        // LinkedHashMap keeps insertion order, so consumers see keys in exactly the put order
        // below, and it accepts null values, so unset fields appear as null entries instead of
        // being skipped.
        Map<String, Object> linkedHashMap = new LinkedHashMap<>();
        // Example: with only storyType set to "x", the map still holds all 38 keys, story_type
        // mapped to "x" and the other 37 mapped to null.
        linkedHashMap.put("is_share_to_story", this.isShareToStory);
        linkedHashMap.put("story_type", this.storyType);
        linkedHashMap.put("story_start_num", this.storyStartNum);
        linkedHashMap.put("story_current_num", this.storyCurrentNum);
        linkedHashMap.put("story_collection_id", this.storyCollectionId);
        linkedHashMap.put("item_cnt", this.itemCnt);
        linkedHashMap.put("enter_position", this.enterPosition);
        linkedHashMap.put("enter_play_method", this.enterPlayMethod);
        linkedHashMap.put("enter_method", this.enterMethod);
        linkedHashMap.put("is_story_to_normal", this.isStoryToNormal);
        linkedHashMap.put("story_music_with_mute", this.storyMusicWithMute);
        linkedHashMap.put("story_style_version", this.storyStyleVersion);
        linkedHashMap.put("story_enter_method", this.storyEnterMethod);
        linkedHashMap.put("story_enter_first_feed_method", this.storyEnterFirstFeedMethod);
        linkedHashMap.put("is_preview_during_publishing", this.isPreviewDuringPublishing);
        linkedHashMap.put("is_streaks_story", this.isStreaksStory);
        linkedHashMap.put("story_theme", this.storyTheme);
        linkedHashMap.put("is_note", this.isNote);
        linkedHashMap.put("emoji_data", this.emojiData);
        linkedHashMap.put("emoji_display", this.emojiDisplay);
        linkedHashMap.put("emoji_match_rate", this.emojiMatchRate);
        linkedHashMap.put("has_friends_tag", this.hasFriendsTag);
        linkedHashMap.put("request_id", this.requestId);
        linkedHashMap.put("has_secret_reply_sticker", this.hasSecretReplySticker);
        linkedHashMap.put("is_secret_reply_initiator", this.isSecretReplyInitiator);
        linkedHashMap.put("is_avatar_thought", this.isAvatarThought);
        linkedHashMap.put("from_story_archive_tab_name", this.fromStoryArchiveTabName);
        linkedHashMap.put("last_seen_group_id", this.lastSeenGroupId);
        linkedHashMap.put("is_add_story_highlight", this.isAddStoryHighlight);
        linkedHashMap.put("story_highlight_id", this.storyHighlightId);
        linkedHashMap.put("is_highlight_immersive_flow", this.isHighlightImmersiveFlow);
        linkedHashMap.put("mention_nums", this.mentionNums);
        linkedHashMap.put("share_to_story_type", this.shareToStoryType);
        linkedHashMap.put("share_to_story_media_type", this.shareToStoryMediaType);
        linkedHashMap.put("is_mention", this.isMention);
        linkedHashMap.put("is_own_video", this.isOwnVideo);
        linkedHashMap.put("story_reveal_status", this.storyRevealStatus);
        linkedHashMap.put("is_centralized_avatar", this.isCentralizedAvatar);
        // A fresh map is built per call, so a caller changing it leaves this object's fields
        // untouched.
        return linkedHashMap;
    }
}
