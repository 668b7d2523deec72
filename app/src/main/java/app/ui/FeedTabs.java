/*
 * Holds the ordered, fixed list of three feed tab names as one shared constant.
 */
package app.ui;

public final class FeedTabs {
    public static final java.util.List<String> TABS = kotlin.collections.CollectionsKt.listOf(new String[]{"For You", "Following", "FRIENDS_FEED"});
}
