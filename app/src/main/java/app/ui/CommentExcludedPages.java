/*
 * Holds a read-only list of six page identifiers behind static fields; "notification_page" is also
 * the page name that CommentPreloadListener sends.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CommentExcludedPages {

    public static final CommentExcludedPages instance = new CommentExcludedPages();

    public static final List<String> excludedPages = CollectionsKt.listOf(
            "personal_homepage",
            "live_take_page",
            "creator_tools_page",
            "inner_push",
            "notification_page",
            "message"
    );
}
