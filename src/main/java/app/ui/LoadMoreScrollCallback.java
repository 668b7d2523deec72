/*
 * Passes each onLoadMore call from the scroll listener to the wrapper's triggerLoadMore, which
 * applies the state and once-only checks.
 */
package app.ui;

public final class LoadMoreScrollCallback implements LoadMoreListener {
    public final LoadMoreAdapterWrapper wrapper;

    public LoadMoreScrollCallback(LoadMoreAdapterWrapper loadMoreAdapterWrapper) {
        this.wrapper = loadMoreAdapterWrapper;
    }

    @Override
    public final void onLoadMore() {
        this.wrapper.triggerLoadMore();
    }
}
