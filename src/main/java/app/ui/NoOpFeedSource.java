/*
 * Feed source that loads nothing: loadItems returns null, canLoadMore always answers true and
 * isRefreshing always answers false.
 */
package app.ui;

import java.util.List;

public final class NoOpFeedSource implements SkylightDataSource {
    @Override
    public final SkylightLoadResult<? extends List<DiffItem2>> loadItems(boolean refresh, boolean loadMore) {
        // Callers get null here rather than an empty result.
        return null;
    }

    @Override
    public final boolean canLoadMore() {
        return true;
    }

    @Override
    public final boolean isRefreshing() {
        return false;
    }
}
