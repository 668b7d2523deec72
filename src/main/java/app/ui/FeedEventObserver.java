/*
 * Observer that turns each FeedEvent value from LiveData back into the matching call on a list
 * view, the reverse of what the LiveData feed callback posts. Events that carry data pass their
 * exception, list or append flag through unchanged.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FeedEventObserver<T> implements Observer {
    public final AwemeListView<Aweme> listener;

    /**
     * The constructor requires the concrete FeedListView, but every dispatched call goes through
     * its AwemeListView interface.
     */
    public FeedEventObserver(FeedListView feedListView) {
        this.listener = feedListView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast is unchecked, so a value that is not a FeedEvent throws ClassCastException,
        // while null fails every instanceof and reaches the final branch.
        FeedEvent event = (FeedEvent) obj;
        if (event instanceof LoadStartEvent) {
            this.listener.onLoadStart();
        } else if (event instanceof ErrorEvent) {
            this.listener.onError(((ErrorEvent) event).exception);
        } else if (event instanceof LoadCompleteEvent) {
            this.listener.onLoadComplete();
        } else if (event instanceof ListLoadedEvent) {
            AwemeListView<Aweme> awemeListView = this.listener;
            ListLoadedEvent listLoadedEvent = (ListLoadedEvent) event;
            awemeListView.onListLoaded(listLoadedEvent.list, listLoadedEvent.append);
        } else if (event instanceof LoadMoreLoadingEvent) {
            this.listener.showLoadMoreLoading();
        } else if (event instanceof LoadMoreErrorEvent) {
            this.listener.onLoadMoreError(((LoadMoreErrorEvent) event).exception);
        } else if (event instanceof ListUpdateEvent) {
            AwemeListView<Aweme> awemeListView2 = this.listener;
            ListUpdateEvent listUpdateEvent = (ListUpdateEvent) event;
            awemeListView2.onListUpdate(listUpdateEvent.list, listUpdateEvent.append);
        } else if (event instanceof IdleEvent) {
            this.listener.onIdle();
        } else if (event instanceof ReloadErrorEvent) {
            this.listener.onReloadError(((ReloadErrorEvent) event).exception);
        } else if (event instanceof ListAppendEvent) {
            AwemeListView<Aweme> awemeListView3 = this.listener;
            ListAppendEvent listAppendEvent = (ListAppendEvent) event;
            awemeListView3.onListAppend(listAppendEvent.list, listAppendEvent.append);
        } else {
            // Reached for null or for any event subtype not listed above, so a new FeedEvent type
            // needs its own branch here.
            throw new NoWhenBranchException();
        }
    }
}
