/*
 * Holds one shared static list of source identifiers. Most are page names ending in "_web",
 * alongside push, deeplink, widget and search entries.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SearchSourceWhitelist {
    /**
     * "push" appears twice, so size() counts both copies, but contains() and indexOf() behave as
     * if it appeared once. listOf returns a read-only List, so callers must not add or remove
     * entries.
     */
    public static final List<String> whitelist = CollectionsKt.listOf(new String[]{
            "search_engine",
            "push",
            "search_widget",
            "push",
            "outside_link",
            "keyword_expansion_page",
            "homepage_hot_web",
            "undefined_web",
            "web",
            "homepage_follow_web",
            "login_web",
            "personal_homepage_web",
            "deeplink",
            "time_sensitive_push",
            "widget_extension",
            "discover_kw_web",
            "out_push",
            "homepage_message_web",
            "reflow_video_web",
            "discovery_web",
            "page_404_web",
            "upload_web",
            "search_user_web",
            "general_search_web",
            "others_homepage_web",
            "challenge_web",
            "explore_page_web",
            "video_detail_web",
            "live_discover_web",
            "search_video_web",
            "reflow_user_web",
            "live_recharge_web",
            "reflow_music_web",
            "setting_web",
            "messages_web",
            "live_detail_web",
            "studio_download_web",
            "story_widget_extension_small",
            "single_song_web",
            "upload_unavailable_web",
            "reflow_live_web",
            "collections_detail_web",
            "channel_web",
            "search_live_web",
            "poi_detail_web",
            "follow_widget_temai_homepage_follow",
    });
}
