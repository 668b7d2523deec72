/*
 * Mutable holder for a list page: a count, text, a hasMore flag, story guide card items and an
 * optional error message.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public final class ListPageState {
    public int count;
    public String text;
    public boolean hasMore;
    public List<StoryGuideCardSkylightItem> items;
    public String errorMessage;

    public ListPageState() {
        this(null);
    }

    // Starts empty: zero count, empty text, no more pages, a new empty list and no error.
    public ListPageState(Object marker) {
        ArrayList<StoryGuideCardSkylightItem> list = new ArrayList<>();
        this.count = 0;
        this.text = "";
        this.hasMore = false;
        this.items = list;
        this.errorMessage = null;
    }
}
