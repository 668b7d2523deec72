/*
 * Scroll listener that asks the holder's LoadMoreDataSource for the next page as the list nears
 * its end. It uses the holder's isLoading flag to keep at most one request pending. The flag is
 * set before loadMore runs and is cleared by the success and error wrappers passed into it.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreScrollListener5 extends RecyclerScrollListener3 {
    public final EmotePollEditHolder loadMoreState;

    public LoadMoreScrollListener5(EmotePollEditHolder state) {
        this.loadMoreState = state;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast requires the RecyclerView to use a LinearLayoutManager; any other manager
        // throws ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int total = layoutManager.getItemCount();
        // Example: with 20 items, a last visible position of 15 gives 20 <= 20 and triggers a
        // load, while 14 gives 20 <= 19 and does not.
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // Request the next page once the last visible item is within five of the end.
        if (total <= lastVisible + 5) {
            EmotePollEditHolder state = this.loadMoreState;
            UnitCallbackA onSuccess = new UnitCallbackA();
            RecyclerErrorHandler onError = new RecyclerErrorHandler(recyclerView);
            // onScrolled fires many times during a single gesture, so this guard stops repeat
            // requests while one is pending.
            if (state.isLoading) {
                return;
            }
            LoadMoreDataSource dataSource = state.dataSource;
            if (dataSource == null || !LiveUtilsKt.isNotTrue(dataSource.hasMore())) {
                state.isLoading = true;
                LoadMoreDataSource dataSource2 = state.dataSource;
                if (dataSource2 != null) {
                    LoadMoreSuccessWrapper successWrapper = new LoadMoreSuccessWrapper(onSuccess, state);
                    LoadMoreErrorWrapper errorWrapper = new LoadMoreErrorWrapper(onError, state);
                    dataSource2.loadMore(successWrapper, errorWrapper);
                }
            }
        }
    }
}
