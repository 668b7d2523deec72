/*
 * Event object that hands the name "search_cancel_click" to its base event class.
 */
package app.ui;

public final class SearchCancelClickEvent extends BaseEventObject<SearchCancelClickEvent> {

    public SearchCancelClickEvent() {
        super("search_cancel_click");
    }
}
