/*
 * Turns an integer scene code into a readable scene name, reading any code above 100 as a
 * post-block-idle form of the code 100 below it.
 */
package app.ui;

public final class SceneNameResolver {
    public static final SceneNameResolver INSTANCE = new SceneNameResolver();

    public static String sceneName(int i) {
        // Recurses on i - 100, so 106 gives POST_BLOCK_IDLE_FOR_FEED_SCROLL and 205 nests twice,
        // ending in PREVIEW_CARD_PULL_STREAM.
        if (i > 100) {
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("POST_BLOCK_IDLE_FOR_").append(sceneName(i - 100)));
        } else if (i == 8) {
            return "ENTER_INNER_FLOW_INIT";
        } else {
            if (i == 0) {
                return "NONE_LIVE";
            }
            if (i == 1) {
                return "INNER_WATCH_LIVE";
            }
            if (i == 2) {
                return "PREVIEW_CARD_WATCH_LIVE";
            }
            if (i == 3) {
                return "INNER_FLOW_PULL_STREAM";
            }
            if (i == 5) {
                return "PREVIEW_CARD_PULL_STREAM";
            }
            if (i == 6) {
                return "FEED_SCROLL";
            }
            if (i == 7) {
                return "INNER_FLOW_SCROLL";
            }
            // Codes with no branch, such as 4, 100 or any negative value, fall through to here.
            return "UNKNOWN";
        }
    }
}
