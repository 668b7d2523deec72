/*
 * Mutable paging holder that pairs a load-more item and scroll listener with a loading flag, a
 * data source and an option adapter.
 */
package app.ui;

public final class EmotePollEditHolder {
    public final LoadMoreItem2 loadingItem = new LoadMoreItem2();
    public boolean loading;
    public LoadMoreDataSource dataSource;
    public EmotePollOptionAdapterBase optionAdapter;
    /**
     * Java runs field initializers in order, so loadingItem already exists when the listener
     * receives this holder.
     */
    public final LoadMoreScrollListener5 adapter = new LoadMoreScrollListener5(this);
}
