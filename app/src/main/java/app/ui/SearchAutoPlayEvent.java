/*
 * Event named search_to_auto_play holding a search start time and an auto-play start time, both -1
 * until set.
 */
package app.ui;

// Search to Auto Play Time
public final class SearchAutoPlayEvent extends BaseEventObject<SearchAutoPlayEvent> {

    public long searchStartTime = -1L;

    public long autoPlayStartTime = -1L;

    public SearchAutoPlayEvent() {
        super("search_to_auto_play");
    }
}
