/*
 * Reacts to a series-load notification by moving the history page's TabPager to the reported
 * position, and only when switchPage is true.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.feed.mylist.assme.opt.SeriesHistoryMainPageAssem;

/**
 * 标签切换回调：需要切换时将分页控件切到对应位置。
 */
public final class HistoryTabSwitchListener implements SeriesLoadCallback {
    public final SeriesHistoryMainPageAssem assem;

    public HistoryTabSwitchListener(SeriesHistoryMainPageAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onLoad(int position, boolean switchPage, ChipSelectionCallback callback) {
        // When switchPage is false, or the assem has no pager yet, nothing happens; the callback
        // argument is ignored either way.
        if (switchPage) {
            TabPager pager2 = assem.pager;
            if (pager2 != null) {
                pager2.setCurrentPage(position, true);
            }
        }
    }
}
