/*
 * Defines an event type that passes one string to its BaseEventObject parent.
 */
package app.ui;

public final class SearchKeywordEvent extends BaseEventObject<SearchKeywordEvent> {
    public SearchKeywordEvent(String str) {
        super(str);
    }
}
