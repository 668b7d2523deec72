/*
 * Maps a page scene name to a jank metric key. It splits the hot homepage by new versus old user
 * and prefixes unknown scenes.
 */
package app.ui;

public final class JankSceneMapper implements SceneNameMapper {

    @Override
    public final String mapScene(String scene) {
        // A null scene throws NullPointerException. The input names differ from
        // LatencySceneMapper's, for example comment_list here versus comment there.
        switch (scene) {
            case "detail_page":
                return "jank_feed_detail";
            case "my_profile":
                return "jank_personal_profile";
            case "single_song":
                return "jank_music_detail";
            case "video_play":
                return "jank_video_play";
            case "message_list":
                return "jank_message";
            case "homepage_follow":
                return "jank_follow";
            case "profile_output":
                return "jank_other_profile";
            case "homepage_friends":
                return "jank_friends";
            case "search_mix_feed_list":
                return "jank_search_mix_feed_list";
            case "comment_list":
                return "jank_comment";
            case "homepage_hot":
                // The key depends on FeatureFlags at call time, so the same scene can map to
                // different keys across calls.
                if (FeatureFlags.isNewUser()) {
                    return "jank_homepage_hot_newuser";
                }
                return "jank_homepage_hot_olduser";
            case "inbox_page":
                return "jank_inbox";
            case "system_launch":
                return "jank_system_launch";
            default:
                break;
        }
        // For example, "settings" becomes "jank_others_settings".
        return StringBuilderPool.release(StringBuilderPool.acquire().append("jank_others_").append(scene));
    }
}
