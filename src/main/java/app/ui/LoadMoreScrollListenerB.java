/*
 * Scroll listener that asks the PanelState4's LoadMoreDataSource for the next page as the list
 * nears its end. The state's loaded flag is set before loadMore runs and is reset by the wrappers
 * passed in, so requests do not overlap.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreScrollListenerB extends RecyclerScrollListener3 {
    public final PanelState4 loadMoreStateB;

    public LoadMoreScrollListenerB(PanelState4 state) {
        this.loadMoreStateB = state;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Works only with a LinearLayoutManager; any other layout manager makes this cast throw
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int total = layoutManager.getItemCount();
        // Example: with 30 items, a last visible position of 25 gives 30 <= 30 and loads, while 24
        // gives 30 <= 29 and waits.
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // Request the next page once the last visible item is within five of the end.
        if (total <= lastVisible + 5) {
            PanelState4 state = this.loadMoreStateB;
            UnitCallbackB onSuccess = new UnitCallbackB();
            RecyclerErrorHandlerB onError = new RecyclerErrorHandlerB(recyclerView);
            // Despite its name, loaded is true while a request is pending; this check skips the
            // scroll events that arrive during that time.
            if (state.loaded) {
                return;
            }
            LoadMoreDataSource dataSource = state.dataSource;
            if (dataSource == null || !LiveUtilsKt.isNotTrue(dataSource.hasMore())) {
                state.loaded = true;
                LoadMoreDataSource dataSource2 = state.dataSource;
                if (dataSource2 != null) {
                    LoadMoreSuccessWrapperB successWrapper = new LoadMoreSuccessWrapperB(onSuccess, state);
                    LoadMoreErrorWrapperB errorWrapper = new LoadMoreErrorWrapperB(onError, state);
                    dataSource2.loadMore(successWrapper, errorWrapper);
                }
            }
        }
    }
}
