/*
 * Immutable pair of a bottom bar item list and a hasMore flag, with both stored exactly as passed
 * in.
 */
package app.ui;

import java.util.List;

public final class ItemListResult {
    public final boolean hasMore;
    public final List<BottomBarItem> items;

    public ItemListResult(List<BottomBarItem> items, boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
    }
}
