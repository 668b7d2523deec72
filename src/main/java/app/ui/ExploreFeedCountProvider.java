/*
 * Returns the column count that the configured grid layout info resolves from
 * ExploreFeedListViewModel.DEFAULT_COLUMN_COUNT.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel;

public final class ExploreFeedCountProvider {
    public static int getFeedCount() {
        return AppConfigHolder5.INSTANCE.getSettings().getGridLayoutInfo().resolveColumnCount(ExploreFeedListViewModel.DEFAULT_COLUMN_COUNT);
    }
}
