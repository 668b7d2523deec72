/*
 * Holds the built-in event black list of component keys and a holder whose value comes from
 * EventBlackListLoader. That loader returns this default set when settings are missing or
 * unreadable.
 */
package app.ui;

import java.util.Set;

public final class FeedEventBlackListHolder {
    public static final LazyValue blackListHolder;
    public static final Set<String> defaultBlackList;

    static {
        String[] elements = {"left_container_author", "left_container_description", "left_container_social_repost", "right_container_report", "left_container_social_bubble", "right_container_avatar", "right_container_digg", "right_container_comment", "right_container_favorite", "right_container_share", "right_container_music_cover", "bottom_container_story_progress_bar", "bottom_container_story_uploading_bar", "bottom_container_download_progress_bar", "bottom_container_plugin_download_progress_bar", "bottom_container_photomode_page_control", "bottom_container_photomode_dot_page_control", "bottom_container_video_progress_bar", "right_container_clear_mode", "top_bottom_container_landscape_entrance", "top_bottom_container_photomode_indicator", "title_container_author", "right_container_autoscroll"};
        Set<String> set = SetUtils.toSet(elements);
        defaultBlackList = set;
        // defaultBlackList is assigned first because the loader reads it as its fallback.
        blackListHolder = LazyFactory.create(new EventBlackListLoader());
    }
}
