/*
 * Event object that hands the name "hot_search_keyword" to its base event class.
 */
package app.ui;

public final class HotSearchKeywordEvent extends BaseEventObject<HotSearchKeywordEvent> {

    public HotSearchKeywordEvent() {
        super("hot_search_keyword");
    }
}
