/*
 * Pre-lays out search list cards just below the visible area. preLayout takes the window from the
 * last visible position up to preOffset items further, skips positions already covered by the
 * static lastPreLayoutEnd, and passes the rest to preLayoutRange, either inline or on a background
 * executor. preLayoutRange picks each eligible card's schema and hands it, with optional common
 * parameters and the host fragment, to SearchPreLayoutManager.
 */
package app.ui;

import Y.ARunnableS6S0500000_9;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;
import com.ss.android.ugc.aweme.search.lynx.core.config.LynxNonFirstScreenPreLayoutConfig;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.List;
import java.util.Map;

public final class PreLayoutManager {
    public static int lastPreLayoutEnd = 0;
    public static final PreLayoutManager INSTANCE = new PreLayoutManager();
    /**
     * Read once when the class loads, so later settings changes do not affect the window size.
     */
    public static final int preOffset = PreLayoutSettings.config.preOffset;

    /**
     * Walks start..end inclusive; indexes at or past the list size are skipped, so an end beyond
     * the list is harmless.
     */
    public static void preLayoutRange(final int start, final int end, final List list, final Context context, final BaseListAdapter3 adapter) {
        if (start <= end) {
            int index = start;
            while (true) {
                if (index < list.size()) {
                    SearchMixFeed feed = (SearchMixFeed) ListProtector.get(list, index);
                    // only cards carrying a dynamic patch are pre-laid out
                    if (feed.getFeedType() == 65514) {
                        DynamicPatch patch = feed.getDynamicPatch();
                        // Prefers the patch's bullet schema when it is non-empty and otherwise
                        // falls back to the patch's schema field; either may be null.
                        String schema = TextUtils.isEmpty(patch != null ? patch.getBulletSchema() : null) ? (feed.getDynamicPatch() != null ? feed.getDynamicPatch().schema : null) : (feed.getDynamicPatch() != null ? feed.getDynamicPatch().getBulletSchema() : null);
                        SearchPreLayoutManager spm = SearchPreLayoutManager.INSTANCE;
                        String schemaOrEmpty = schema != null ? schema : "";
                        if (SearchPreLayoutManager.canPreLayout(schemaOrEmpty)) {
                            LazyValue configLazy = LynxPreLayoutSettings.configLazy;
                            // Common parameters are sent only when the config flag equals 1 and
                            // the adapter is a SearchMixFeedAdapter; otherwise the map is null.
                            Map m = ((LynxNonFirstScreenPreLayoutConfig) configLazy.getValue()).enablePraLayoutWithCommonParams == 1 && (adapter instanceof SearchMixFeedAdapter) ? ((SearchMixFeedAdapter) adapter).getCommonParams(index, feed) : null;
                            Fragment searchFragment = (adapter instanceof SearchMixFeedAdapter) ? ((SearchMixFeedAdapter) adapter).hostFragment : null;
                            String safeSchema = schema != null ? schema : "";
                            String rawData = feed.getDynamicPatch() != null ?
                                    feed.getDynamicPatch().getRawData() : null;
                            SearchPreLayoutManager.preLayoutWithDefaults(spm, context, searchFragment, safeSchema,
                                    rawData, m, true,
                                    DataSource10.FINAL_RAW_DATA,
                                    PreLayoutScene.NON_FIRST_SCREEN,
                                    null,
                                    ((LynxNonFirstScreenPreLayoutConfig) configLazy.getValue())
                                            .enablePraLayoutWithoutParallelFetchResource == 1, 256);
                        }
                    }
                }
                // Checking against end before incrementing stops the loop right after end is
                // processed, even when end is Integer.MAX_VALUE.
                if (index != end) {
                index++;
                } else {
                    break;
                }
            }
        }
    }

    public static void preLayout(final Context context, final BaseListAdapter3 adapter,
                                 final RecyclerView recyclerView, final boolean fromScroll) {
        if (fromScroll) {
            // Within this class, only a call with fromScroll true resets the mark to 0, and it
            // does so before the null checks, so the reset holds even when no layout follows.
            lastPreLayoutEnd = 0;
        }
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        if (adapter == null) return;
        List list = adapter.getData();
        if (list == null) return;
        IntHolder start = new IntHolder();
        start.element = lastVisible;
        if (start.element < 0) {
            start.element = 0;
        }
        int size = list.size();
        IntHolder end = new IntHolder();
        // With preOffset 3, last visible position 2 and 10 items, the window is 2..5; an empty
        // list gives an end of -1, which returns below.
        end.element = start.element + preOffset;
        if (end.element >= size) {
            end.element = size - 1;
        }
        if (end.element <= lastPreLayoutEnd) {
            return;
        }
        // Skips positions already covered: after window 2..5, last visible position 4 gives 4..7,
        // trimmed to 6..7. With the initial mark of 0, a window starting at 0 begins at 1.
        if (start.element <= lastPreLayoutEnd) {
            start.element = lastPreLayoutEnd + 1;
        }
        lastPreLayoutEnd = end.element;
        boolean enableSingleThread = PreLayoutSettings.config.enableSingleThread;
        // With single-thread mode off, the range runs synchronously on the caller's thread;
        // otherwise the IntHolders go to a background executor task.
        if (!enableSingleThread) {
            preLayoutRange(start.element, end.element, list, context, adapter);
            return;
        } else {
            ARunnableS6S0500000_9 task = new ARunnableS6S0500000_9(start, end, list, context, adapter, 2);
            ExecutorHolder11.getBackgroundExecutor().execute(task);
        }
    }

    public static final DisposableBag disposables = new DisposableBag();
}
