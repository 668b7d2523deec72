/*
 * Watches a RecyclerView's last visible position and, each time it passes the previous high mark,
 * hands the next window of items to a background executor. prefetchItems keeps
 * lastVisiblePosition, prefetchStart and lastPrefetchEnd so that successive windows do not
 * overlap. SearchMixFeedType gets a PrefetchTask, AwemeType gets a runnable, and any other type
 * only advances the state.
 */
package app.ui;

import Y.ARunnableS49S0300000_9;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ListPrefetcher<T> {
    public final FeedType3<T> feedType;
    public final BaseListAdapter3<T> adapter;
    public final RecyclerView recyclerView;
    public int lastVisiblePosition;
    public int prefetchStart;
    public int lastPrefetchEnd;
    public boolean isPrefetching;
    public final ScrollListenerDispatcher scrollRunnable;
    public int lastListSize;

    public ListPrefetcher(FeedType3<T> feedType, BaseListAdapter3<T> adapter, RecyclerView recyclerView) {
        this.feedType = feedType;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.scrollRunnable = new ScrollListenerDispatcher(this, 18);
    }

    public final void onScrolled(RecyclerView view) {
        List<T> data = null;
        try {
            RecyclerView.LayoutManager layoutManager = view != null ? view.getLayoutManager() : null;
            // Only linear layouts on an attached view are handled. A position of -1 means nothing
            // is laid out, and any exception aborts this pass silently.
            if (layoutManager instanceof LinearLayoutManager && view.isAttachedToWindow()) {
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                if (lastVisibleItemPosition >= 0) {
                    BaseListAdapter3<T> adapter = this.adapter;
                    if (adapter != null) {
                        data = adapter.getData();
                    }
                    prefetchItems(lastVisibleItemPosition, data);
                }
            }
        } catch (Exception e) {
        }
    }

    public final void prefetchItems(final int lastVisiblePosition, List<T> data) {
        int lastIdx;
        if (data == null) return;
        if (lastVisiblePosition <= this.lastVisiblePosition) return;
        if (lastVisiblePosition >= 0) {
            lastIdx = lastVisiblePosition;
        } else {
            lastIdx = 0;
        }
        IntHolder holder = new IntHolder();
        int prefetchTotal = PrefetchCountConfig.getConfig().prefetchCount + lastIdx;
        holder.element = prefetchTotal;
        // The window end is the last visible index plus the configured count, clamped to size - 1;
        // with count 5, size 10 and position 7, the end is 9.
        if (prefetchTotal >= data.size()) {
            holder.element = data.size() - 1;
        }
        int adjustedLast = lastIdx;
        // When a previously recorded size has grown, the new size is stored and the end extends by
        // one item.
        if (lastListSize != 0 && lastListSize < data.size()) {
            lastListSize = data.size();
            holder.element += 1;
        }
        if (holder.element <= lastPrefetchEnd) return;
        this.lastVisiblePosition = lastVisiblePosition;
        if (lastPrefetchEnd != 0) {
            adjustedLast = lastPrefetchEnd;
        }
        // The new window starts right after the previous end. With count 5, visible position 3
        // gives 4..8, and visible position 6 then gives 9..11.
        prefetchStart = adjustedLast;
        lastPrefetchEnd = holder.element;
        if (feedType instanceof SearchMixFeedType) {
            PrefetchTask task = new PrefetchTask(adjustedLast + 1, data, holder.element, 0L);
            ExecutorHolder11.getBackgroundExecutor().execute(task);
        } else if (feedType instanceof AwemeType) {
            ARunnableS49S0300000_9 runnable = new ARunnableS49S0300000_9(data, holder, this, 20);
            ExecutorHolder11.getBackgroundExecutor().execute(runnable);
        }
    }
}
