/*
 * Groups typed preference handles for live replay, highlight subtitle and auto-post living guides,
 * bubbles and red dots. Each static Preference pairs a storage key string with the reflected Type
 * read from a Gson TypeToken subclass, so the declared value type (Boolean, Integer, Long or
 * Map<Long, Long>) is known at runtime. All handles are static fields created when the class
 * loads, and the instance itself holds no state.
 */
package app.ui;

import java.util.Map;

public final class ReplayPrefs {

    /**
     * Shared instance; every member is static, so this gives callers only an object reference.
     */
    public static final ReplayPrefs instance = new ReplayPrefs();

    /**
     * Each token is created only to read its getType(); when adding an entry, keep the token's
     * type argument equal to the Preference's type parameter.
     */
    public static final Preference<Boolean> reviveGuideRedDotShown =
            new Preference<>("live_replay_setting_revive_guide_red_dot_shown", new ReviveGuideRedDotToken().getType());
    public static final Preference<Boolean> reviveBubbleShown =
            new Preference<>("live_replay_revive_bubble_shown", new ReviveBubbleToken().getType());

    public static final Preference<Boolean> highlightTooltipBubbleShown =
            new Preference<>("live_highlight_subtitle_tooltip_bubble_shown", new HighlightTooltipBubbleToken().getType());

    public static final Preference<Boolean> highlightAddedBubbleShown =
            new Preference<>("live_highlight_subtitle_added_bubble_shown", new HighlightAddedBubbleToken().getType());

    public static final Preference<Boolean> reviveGuideShown =
            new Preference<>("live_replay_setting_revive_guide_shown", new ReviveGuideShownToken().getType());

    public static final Preference<Boolean> highlightFromInboxShown =
            new Preference<>("live_replay_high_light_from_inbox_shown", new HighlightFromInboxToken().getType());

    public static final Preference<Integer> revertStatus =
            new Preference<>("live_replay_revert_status", new RevertStatusToken().getType());

    /**
     * A generic map type cannot be written as a plain class literal, so a dedicated token supplies
     * the full Map<Long, Long> type, with Long keys and Long values.
     */
    public static final Preference<Map<Long, Long>> videoReviveStartTime =
            new Preference<>("live_replay_video_revive_start_time", new LongMapTypeToken().getType());

    public static final Preference<Boolean> shareToViewerGuide =
            new Preference<>("live_replay_share_to_viewer_guide", new ShareToViewerGuideToken().getType());

    public static final Preference<Boolean> shareToViewerRedDot =
            new Preference<>("live_replay_share_to_viewer_red_dot", new ShareToViewerRedDotToken().getType());

    public static final Preference<Boolean> fansHighlightGuide =
            new Preference<>("live_replay_fans_highlight_guide", new FansHighlightGuideToken().getType());

    public static final Preference<Boolean> fansHighlightRedDot =
            new Preference<>("live_replay_fans_highlight_red_dot", new FansHighlightRedDotToken().getType());

    /**
     * Stored as an Integer rather than a Boolean, so it can hold more than two states.
     */
    public static final Preference<Integer> viewerGuideShownStatus =
            new Preference<>("live_replay_setting_viewer_guide_shown_status", new ViewerGuideStatusToken().getType());

    // auto post
    public static final Preference<Boolean> replayListLivingGuide =
            new Preference<>("live_auto_post_living_guide_in_replay_list", new ReplayListGuideToken().getType());

    /**
     * Long companion to the replay-list living guide flag above, stored under a related key.
     */
    public static final Preference<Long> replayListLivingGuideTimestamp =
            new Preference<>("live_auto_post_living_guide_in_replay_list_timestamp", new ReplayListTimestampToken().getType());

    public static final Preference<Boolean> livingRedDot =
            new Preference<>("live_auto_post_living_red_dot", new LivingRedDotToken().getType());

    /**
     * Integer and Long pair for the after-publish living guide: a counter and a timestamp-named
     * value under matching keys.
     */
    public static final Preference<Integer> afterPublishCount =
            new Preference<>("live_auto_post_living_guide_after_publish_count", new AfterPublishCountToken().getType());

    public static final Preference<Long> afterPublishTimestamp =
            new Preference<>("live_auto_post_living_guide_after_publish_timestamp", new AfterPublishTimestampToken().getType());

    /**
     * Separate shown flags for the settings placement and the room placement of the living guide.
     */
    public static final Preference<Boolean> settingGuideShown =
            new Preference<>("live_auto_post_living_guide_in_setting_shown", new SettingGuideShownToken().getType());

    public static final Preference<Boolean> roomGuideShown =
            new Preference<>("live_auto_post_living_guide_in_room_shown", new RoomGuideShownToken().getType());
}
