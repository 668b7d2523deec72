/*
 * Immutable state for one search list page: a load state, title and subtitle, an item list, a list
 * of string maps, a message and a more-pages flag.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class PageData4 implements LiveMessageMarker {
    public final SearchListItemState loadState;
    public final String title;
    public final String subtitle;
    public final List<String> items;
    public final List<Map<String, String>> extras;
    public final String message;
    public final boolean hasMore;

    public PageData4(SearchListItemState state, String title, String subtitle, List<String> cardTypes, List<? extends Map<String, String>> cards, String message, boolean hasMore) {
        this.loadState = state;
        this.title = title;
        this.subtitle = subtitle;
        this.items = cardTypes;
        this.extras = (List<Map<String, String>>) (List) cards;
        this.message = message;
        this.hasMore = hasMore;
    }

    /**
     * Mask 127 sets every bit from 1 to 64, giving LOADING, all-null fields and hasMore false.
     */
    public PageData4() {
        this(null, null, null, null, null, null, 127);
    }

    /**
     * Each set mask bit replaces one argument with its default: 1 makes the state LOADING, and 2,
     * 4, 8, 16 and 32 null out title, subtitle, items, extras and message. hasMore is always false
     * here. For example, mask 6 keeps state, lists and message but drops title and subtitle.
     */
    public PageData4(SearchListItemState state, String title, String subtitle, List cards, List extras, String message, int mask) {
        this((mask & 1) != 0
                ? SearchListItemState.LOADING
                : state,
                (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : subtitle, (mask & 8) != 0 ? null : cards, (mask & 16) != 0 ? null : extras,
                (mask & 32) != 0 ? null : message, false);
    }
}
