/*
 * Maps two old story panel event names to their relation content names.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class StoryPanelRenameMap {

    public static final Map<String, String> storyPanelRenames;


    static {
        // Each pair maps an old name to its new one; the map is built once during class
        // initialization.
        Pair[] pairs = new Pair[]{new Pair("close_story_views_list_panel", "close_relation_content_views_list_panel"), new Pair("enter_story_views_list_panel", "enter_relation_content_views_list_panel")};
        storyPanelRenames = MapUtilsKt.mutableMapOf(pairs);
    }
}
