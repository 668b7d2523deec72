/*
 * Holds two fixed panel ids and a mutable current tab name, null until assigned.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CommentPanelConstants {
    public static final List<String> panelIds = CollectionsKt.listOf(new String[]{"title_panel", "comment_card"});
    public static String currentTab;

}
