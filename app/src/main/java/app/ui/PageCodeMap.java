/*
 * Maps a feedback page path and two policy page keys to fixed page code strings, built once when
 * the class loads.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class PageCodeMap {
    public static final Map<String, String> PAGE_IDS = MapUtilsKt.mapOfPairs(
            new Pair<>("falcon/tiktok/feedback/main/index.html", "b0601"),
            new Pair<>("terms-of-use", "b8167"),
            new Pair<>("privacy-policy", "b8752"));
}
