/*
 * Maps a page scene name to a latency metric key. Six known scenes get fixed keys, and every other
 * scene gets a prefixed fallback key.
 */
package app.ui;

public final class LatencySceneMapper implements SceneNameMapper {
    @Override
    public final String mapScene(String scene) {
        // A switch on a String throws NullPointerException when the value is null, so scene must
        // be non-null.
        switch (scene) {
            case "detail_page":
                return "latency_feed_detail";
            case "my_profile":
                return "latency_personal_profile";
            case "single_song":
                return "latency_music_detail";
            case "homepage_follow":
                return "latency_follow";
            case "comment":
                return "latency_comment";
            case "user_profile":
                return "latency_other_profile";
            default:
                break;
        }
        // An unknown scene keeps its own name after the prefix. For example, "search" becomes
        // "latency_others_search".
        return StringBuilderPool.release(StringBuilderPool.acquire().append("latency_others_").append(scene));
    }
}
