/*
 * History list item holding the primary and extra match-group entries, plus a mutable flag for
 * whether more entries exist.
 */
package app.ui;

import java.util.List;

public final class CoHostHistorySection extends BaseListItem {
    public boolean hasMore;
    public final List<MatchGroupEntry> items;
    public final List<MatchGroupEntry> extraItems;

    public CoHostHistorySection(List<MatchGroupEntry> items, List<? extends MatchGroupEntry> extraItems, boolean hasMore) {
        this.items = items;
        this.extraItems = (List<MatchGroupEntry>) extraItems;
        this.hasMore = hasMore;
    }
}
