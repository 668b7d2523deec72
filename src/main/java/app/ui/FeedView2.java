/*
 * Display callbacks for search feed results: items with a has-more flag and load type, refreshed
 * lists, the empty state and a load-more error.
 */
package app.ui;

import java.util.List;

public interface FeedView2<T> {
    void showItems(
            List<? extends T> items,
            boolean hasMore,
            FeedLoadType3 loadType
    );

    void showLoadMoreError();

    void showEmpty();

    void hideLoading();

    void showRefreshedItems(
            List refreshedItems,
            FeedLoadType3 loadType
    );
}
