/*
 * Singleton provider whose populate fills the inherited list with the three layout names used by
 * the main feed item, in fixed order.
 */
package app.ui;

public final class FeedLayoutNames extends LayoutNameProvider {
    public static final FeedLayoutNames INSTANCE = new FeedLayoutNames();

    @Override // app.ui.LayoutNameProvider
    public final void populate() {
        getList().add("common_feed_item_feed");
        getList().add("story_layout_feed_list_player_view");
        getList().add("story_layout_over_length_sliding_progress_bar");
    }
}
