/*
 * List-view callback that records each load lifecycle step as a FeedEvent on its owner's LiveData,
 * so an observer such as FeedEventObserver can replay it. Stateless steps post shared singletons,
 * and steps that carry an exception or a list wrap it in a new event.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class LiveDataFeedCallback implements AwemeListView<Aweme> {
    public final FeedViewModel owner;

    @Override // app.ui.AwemeListView
    public final void onUnhandledEvent() {
        throw null;
    }

    /**
     * Keeps the view model whose liveData field receives every event posted here.
     */
    public LiveDataFeedCallback(FeedViewModel feedViewModel) {
        this.owner = feedViewModel;
    }

    @Override // app.ui.AwemeListView
    public final void onLoadStart() {
        // setValue is LiveData's main-thread setter, so these callbacks must run on the main
        // thread. Each call replaces the previous value, and observers see only the latest one.
        this.owner.liveData.setValue(LoadStartEvent.INSTANCE);
    }

    @Override // app.ui.AwemeListView
    public final void onLoadComplete() {
        this.owner.liveData.setValue(LoadCompleteEvent.INSTANCE);
    }

    @Override // app.ui.AwemeListView
    public final void onIdle() {
        this.owner.liveData.setValue(IdleEvent.INSTANCE);
    }

    @Override // app.ui.AwemeListView
    public final void showLoadMoreLoading() {
        this.owner.liveData.setValue(LoadMoreLoadingEvent.INSTANCE);
    }

    @Override // app.ui.AwemeListView
    public final void onError(Exception exc) {
        this.owner.liveData.setValue(new ErrorEvent(exc));
    }

    @Override // app.ui.AwemeListView
    public final void onLoadMoreError(Exception exc) {
        this.owner.liveData.setValue(new LoadMoreErrorEvent(exc));
    }

    @Override // app.ui.AwemeListView
    public final void onReloadError(Exception exc) {
        this.owner.liveData.setValue(new ReloadErrorEvent(exc));
    }

    @Override // app.ui.AwemeListView
    public final void onListLoaded(List<Aweme> list, boolean z) {
        this.owner.liveData.setValue(new ListLoadedEvent(list, z));
    }

    @Override // app.ui.AwemeListView
    public final void onListAppend(List<Aweme> list, boolean z) {
        this.owner.liveData.setValue(new ListAppendEvent(list, z));
    }

    @Override // app.ui.AwemeListView
    public final void onListUpdate(List<Aweme> list, boolean z) {
        this.owner.liveData.setValue(new ListUpdateEvent(list, z));
    }

    /**
     * Ignored events post nothing and leave the current LiveData value unchanged.
     */
    @Override // app.ui.AwemeListView
    public final void onIgnoredEvent() {
    }
}
