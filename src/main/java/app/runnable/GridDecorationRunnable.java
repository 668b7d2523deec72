/*
 * Runs one of four unrelated main-thread jobs chosen by taskId, and three loosely typed fields
 * change meaning from job to job. Jobs 0 and 1 attach a GridSpacingDecoration8 to an emoji grid
 * RecyclerView. Job 2 hands a feed list to a FeedCacheWriter, and job 3 opens a long-press popup
 * and reports the joined items. Every job sits between TraceLogger begin and end markers, and
 * ExceptionFilter decides whether a throwable is swallowed or rethrown.
 */
package app.runnable;

import app.ui.ExceptionFilter;
import app.ui.FeedCacheWriter;
import app.ui.GridPageParams;
import app.ui.GridSpacingDecoration8;
import app.ui.LongPressController;
import app.ui.LongPressPopupListener;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ScreenUtils;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.emoji.common.emojipagev2.optimizeemojirebinding.SystemSmallEmojiGridAdapterWithoutViewPager;
import com.ss.android.ugc.aweme.emoji.common.sysemoji.SystemSmallEmojiGridAdapter;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.LongPressConfig;

import kotlin.Unit;

public class GridDecorationRunnable implements Runnable {
    /**
     * Holds a different type per job: the emoji adapter for job 0, the RecyclerView for job 1, a
     * FeedItemList for job 2 and a LongPressConfig for job 3. The casts in run only work if the
     * caller follows this layout.
     */
    public Object adapter;
    public final int taskId;
    /**
     * Counterpart of adapter: the RecyclerView for job 0, the emoji adapter for job 1, a
     * FeedCacheWriter for job 2 and a LongPressController for job 3.
     */
    public Object target;
    /**
     * Column count for jobs 0 and 1, the int passed to FeedCacheWriter.write in job 2, and for job
     * 3 one less than the value given to showPopup.
     */
    public int spanCount;

    public GridDecorationRunnable(Object obj, Object obj2, int i, int i2) {
        this.taskId = i2;
        this.target = obj;
        this.adapter = obj2;
        this.spanCount = i;
    }

    public final void run() {
        // taskId selects which of the merged tasks this instance runs
        switch (this.taskId) {
            case 0:
                TraceLogger.begin("SystemSmallEmojiGridAdapterWithoutViewPager@dc39.setup$3");
                try {
                    setupDecorationWithoutViewPager();
                } catch (Throwable th) {
                    // A throwable the filter does not swallow is rethrown here and leaves before
                    // the end marker; a swallowed one still reaches it.
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("SystemSmallEmojiGridAdapterWithoutViewPager@dc39.setup$3");
                return;
            case 1:
                TraceLogger.begin("SystemSmallEmojiGridAdapter@742d.setup$3");
                try {
                    setupDecoration();
                } catch (Throwable th2) {
                    if (!ExceptionFilter.shouldSwallow(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.end("SystemSmallEmojiGridAdapter@742d.setup$3");
                return;
            case 2:
                TraceLogger.begin("FypFeedFetchOpt@ccf9.handleData$2");
                try {
                    FeedCacheWriter feedCacheWriter = (FeedCacheWriter) this.target;
                    int i5 = this.spanCount;
                    FeedItemList feedItemList = (FeedItemList) this.adapter;
                    try {
                        // A failing write is wrapped in a ResultFailure instead of propagating, so
                        // only a failed cast reaches the outer filter.
                        feedCacheWriter.write(i5, feedItemList);
                        Result2.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable th3) {
                        Result2.constructor_impl(new ResultFailure(th3));
                    }
                } catch (Throwable th4) {
                    if (!ExceptionFilter.shouldSwallow(th4)) {
                        throw th4;
                    }
                }
                TraceLogger.end("FypFeedFetchOpt@ccf9.handleData$2");
                return;
            case 3:
                TraceLogger.begin("IMBaseLongPressPopupHelper@9681.show$runnable$1");
                // showPopup receives spanCount plus one, and only after it returns is the optional
                // provider notified with LongPressController.joinItems of the same controller.
                try {
                    ((LongPressController) this.target).showPopup((LongPressConfig) this.adapter, this.spanCount + 1);
                    LongPressPopupListener onLongPressPopupProvider = ((LongPressConfig) this.adapter).getOnLongPressPopupProvider();
                    if (onLongPressPopupProvider != null) {
                        onLongPressPopupProvider.onTextSelected(LongPressController.joinItems((LongPressController) this.target));
                    }
                } catch (Throwable th5) {
                    if (!ExceptionFilter.shouldSwallow(th5)) {
                        throw th5;
                    }
                }
                TraceLogger.end("IMBaseLongPressPopupHelper@9681.show$runnable$1");
                return;
            default:
                return;
        }
    }

    public final void setupDecorationWithoutViewPager() {
        // Does nothing while the RecyclerView has no parent, so a grid that is not in a layout
        // gets no decoration.
        if (((RecyclerView) this.target).getParent() != null) {
            SystemSmallEmojiGridAdapterWithoutViewPager systemSmallEmojiGridAdapterWithoutViewPager = (SystemSmallEmojiGridAdapterWithoutViewPager) this.adapter;
            RecyclerView recyclerView = (RecyclerView) this.target;
            int i = this.spanCount;
            GridPageParams gridPageParams = systemSmallEmojiGridAdapterWithoutViewPager.gridPageParams;
            // With autoMatchWidth, spanCount is the column count and the gap comes from the screen
            // width. Otherwise the adapter's own columnCount and getItemSpacing are used as they
            // are.
            if (gridPageParams != null && gridPageParams.autoMatchWidth) {
                // Worked example: screen width 1080, horizontalMargin 16, itemWidth 120 and
                // spanCount 8 give (1080 - 32 - 960) / 7 = 12.57, which the int cast truncates to
                // 12.
                int itemWidth = systemSmallEmojiGridAdapterWithoutViewPager.itemWidth;
                // spread the space left beside the fixed-width items evenly between the columns
                int spacing = (int) ((ScreenUtils.getScreenWidth(systemSmallEmojiGridAdapterWithoutViewPager.context) - systemSmallEmojiGridAdapterWithoutViewPager.horizontalMargin * 2.0 - itemWidth * i) / (i - 1));
                recyclerView.addItemDecoration(new GridSpacingDecoration8(i, spacing));
            } else {
                int columnCount = systemSmallEmojiGridAdapterWithoutViewPager.columnCount;
                int spacing = systemSmallEmojiGridAdapterWithoutViewPager.getItemSpacing();
                recyclerView.addItemDecoration(new GridSpacingDecoration8(columnCount, spacing));
            }
            ViewUtils5.configureRecyclerView((RecyclerView) this.target, 0);
        }
    }

    public final void setupDecoration() {
        // Same computation as setupDecorationWithoutViewPager, with the two object fields in
        // swapped roles and no parent check, so the decoration is added even to a detached
        // RecyclerView.
        SystemSmallEmojiGridAdapter systemSmallEmojiGridAdapter = (SystemSmallEmojiGridAdapter) this.target;
        RecyclerView recyclerView = (RecyclerView) this.adapter;
        int i = this.spanCount;
        GridPageParams gridPageParams = systemSmallEmojiGridAdapter.gridPageParams;
        if (gridPageParams != null && gridPageParams.autoMatchWidth) {
            int itemWidth = systemSmallEmojiGridAdapter.itemWidth;
            // spread the space left beside the fixed-width items evenly between the columns
            int spacing = (int) ((ScreenUtils.getScreenWidth(systemSmallEmojiGridAdapter.context) - systemSmallEmojiGridAdapter.horizontalMargin * 2.0 - itemWidth * i) / (i - 1));
            recyclerView.addItemDecoration(new GridSpacingDecoration8(i, spacing));
        } else {
            int columnCount = systemSmallEmojiGridAdapter.columnCount;
            int spacing = systemSmallEmojiGridAdapter.getItemSpacing();
            recyclerView.addItemDecoration(new GridSpacingDecoration8(columnCount, spacing));
        }
        ViewUtils5.configureRecyclerView((RecyclerView) this.adapter, 0);
    }

    public String toString() {
        // Puts the job number before Object's identity string, as in 2_ followed by class name and
        // hash, so logs show which job this instance runs.
        return this.taskId + "_" + super.toString();
    }
}
