/*
 * Event object for search_card_click, adding no parameters of its own.
 */
package app.ui;

/**
 * MOB event: search_card_click.
 */
public final class SearchCardClickEvent extends BaseEventObject<SearchCardClickEvent> {
    public SearchCardClickEvent() {
        super("search_card_click");
    }
}
