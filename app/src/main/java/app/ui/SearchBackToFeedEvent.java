/*
 * Event object whose base class receives one fixed name string.
 */
package app.ui;

public final class SearchBackToFeedEvent extends BaseEventObject<SearchBackToFeedEvent> {

    public SearchBackToFeedEvent() {
        super("search_back_to_feed");
    }
}
