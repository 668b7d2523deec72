/*
 * Contract for a refreshable, releasable paged source of history list items.
 */
package app.ui;

import java.util.List;

public interface CoHostHistoryDataSource {
    List<BaseListItem> getItems();
    boolean hasMore();
    void release();

    void refresh();
}
