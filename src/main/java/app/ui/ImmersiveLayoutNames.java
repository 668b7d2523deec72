/*
 * Builds the layout name list for the immersive story item. A fixed core set is always added, and
 * optional groups are switched on by experiment and setting checks read when populate runs. Names
 * land in the list in exactly the order written here. A failing check leaves its whole group out
 * without changing the order of the rest.
 */
package app.ui;

public final class ImmersiveLayoutNames extends LayoutNameProvider {
    public static final ImmersiveLayoutNames INSTANCE = new ImmersiveLayoutNames();

    @Override // app.ui.LayoutNameProvider
    public final void populate() {
        getList().add("story_item_immersive_collection");
        getList().add("story_quick_dm_bottom_bar_dark_mode");
        getList().add("story_layout_self_bottom_bar");
        getList().add("story_layout_over_length_sliding_progress_bar");
        getList().add("story_layout_live_photo_label");
        if (ExperimentChecker.isEnabled()) {
            getList().add("story_relation_label_info");
        }
        getList().add("common_feed_layout_prohibited_tip");
        getList().add("story_layout_user_avatar");
        getList().add("common_feed_layout_video_title");
        getList().add("story_layout_camera_entrance");
        getList().add("story_music_cover");
        getList().add("story_ab_roll_button");
        getList().add("story_layout_immersive_quit");
        getList().add("story_layout_loading");
        getList().add("common_feed_layout_add_to_story_button_immersive_feed");
        getList().add("story_layout_viewer_entrance");
        getList().add("story_layout_standard_button");
        getList().add("story_video_digg");
        getList().add("story_ad_setting");
        getList().add("story_aigc_label");
        // The configured value is numeric; any positive value adds the two-button bottom bar,
        // while zero or a negative value leaves it out.
        if (((Number) TwoButtonBottomConfig.lazyValue.getValue()).intValue() > 0) {
            getList().add("story_layout_two_btn_bottom");
        }
        if (AITheaterUtils.isAITheaterEnabled()) {
            getList().add("story_ai_theater_bottom_button");
        }
        if (HighlightsThemeTagSetting.isEnabled()) {
            getList().add("story_highlights_theme_tag");
        }
        if (MusicCoverConfig.isEnabled()) {
            getList().add("story_layout_use_sound_component");
        }
        // One setting controls four names together: dislike, follow, the undo toast and the
        // unfollow bottom bar.
        if (StoryDislikeSetting.isEnabled()) {
            getList().add("story_video_dislike");
            getList().add("story_video_follow");
            getList().add("story_video_dislike_undo_toast");
            getList().add("story_layout_unfollow_other_bottom_bar");
        }
        getList().add("story_layout_share");
        getList().add("story_layout_other_bottom_bar");
        getList().add("story_layout_ab_roll_try_it_view");
        getList().add("story_layout_audience_tag_view");
        getList().add("story_layout_external_link_view");
        getList().add("story_layout_secret_reply_tag_view");
        getList().add("common_feed_emoji_anim_layout");
        getList().add("story_layout_immersive_relation_button");
        getList().add("story_layout_immersive_bottom_info");
        getList().add("layout_video_multi_tag");
        // Creation and display of highlights use separate gates, so the highlights layout can
        // appear without the cover, anchor, overlay and share layouts, or the reverse.
        if (StoryHighlightCreationGate.INSTANCE.isCreationEnabled()) {
            getList().add("story_layout_highlights");
        }
        if (StoryHighlightSwitch.isStoryHighlightEnabled()) {
            getList().add("story_layout_highlights_cover");
            getList().add("story_immersive_feed_highlights_anchor");
            getList().add("story_layout_highlights_overlay");
            getList().add("story_layout_highlights_share");
        }
        // The three reveal names are added last, so when the promo check passes they end the list.
        if (PromoEnabledConfig.isPromoEnabled()) {
            getList().add("story_reveal_tag");
            getList().add("story_layout_reveal_opt_out");
            getList().add("story_reveal_unlock_button");
        }
    }
}
