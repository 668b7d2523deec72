/*
 * Asks the DetailFeedTipController's PagingLoaderV2 for the next page when the list nears its end.
 * The controller's loading flag is set before the request and cleared by the CompletionActionV2 or
 * LoadCompletionCallbackV2 wrapped around it, so scroll events while a load is pending do nothing.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreScrollListenerV2 extends ScrollListenerBase {

    public final DetailFeedTipController controller;

    public LoadMoreScrollListenerV2(DetailFeedTipController detailFeedTipController) {
        this.controller = detailFeedTipController;
    }

    @Override
    public final void doOnScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalCount = layoutManager.getItemCount();
        int lastVisibleIndex = layoutManager.findLastVisibleItemPosition();
        // Request the next page once the list is within five items of its end.
        if (totalCount <= lastVisibleIndex + 5) {
            // Example: 30 items with last visible position 25 gives 30 <= 30, so a load is
            // considered; at position 24 it is not.
            DetailFeedTipController detailFeedTipController = this.controller;
            NoOpActionAlt completionAction = new NoOpActionAlt();
            LoadErrorHandlerV2 loadErrorHandlerV2 = new LoadErrorHandlerV2(recyclerView);
            if (detailFeedTipController.loading) {
                return;
            }
            PagingLoaderV2 loader = detailFeedTipController.loader;
            // To go on, a non-null loader must report isLoading() as true.
            if (loader != null && LiveUtilsKt.isNotTrue(loader.isLoading())) {
                return;
            }
            detailFeedTipController.loading = true;
            PagingLoaderV2 loader2 = detailFeedTipController.loader;
            if (loader2 != null) {
                loader2.loadNextPage(new CompletionActionV2(completionAction, detailFeedTipController), new LoadCompletionCallbackV2(loadErrorHandlerV2, detailFeedTipController));
            }
        }
    }
}
