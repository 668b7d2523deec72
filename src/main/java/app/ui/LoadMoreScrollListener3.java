/*
 * Asks the SubSpaceFeedTipController's PagingLoader for the next page when the list nears its end.
 * The controller's loading flag is set before the request and cleared by the CompletionAction or
 * LoadCompletionCallback wrapped around it, so scrolls during a pending load do nothing.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreScrollListener3 extends ScrollListenerBase {

    public final SubSpaceFeedTipController controller;

    public LoadMoreScrollListener3(SubSpaceFeedTipController subSpaceFeedTipController) {
        this.controller = subSpaceFeedTipController;
    }

    @Override
    public final void doOnScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalCount = lm.getItemCount();
        int lastVisibleIndex = lm.findLastVisibleItemPosition();
        // Request the next page once the list is within five items of its end.
        if (totalCount <= lastVisibleIndex + 5) {
            // Example: 20 items with last visible position 15 gives 20 <= 20, so a load is
            // considered; at position 14 it is not.
            SubSpaceFeedTipController subSpaceFeedTipController = this.controller;
            NoOpAction4 completionAction = new NoOpAction4();
            LoadErrorHandler2 errorHandler = new LoadErrorHandler2(recyclerView);
            if (subSpaceFeedTipController.loading) {
                return;
            }
            PagingLoader loader = subSpaceFeedTipController.loader;
            // To go on, a non-null loader must report isLoading() as true.
            if (loader != null && LiveUtilsKt.isNotTrue(loader.isLoading())) {
                return;
            }
            subSpaceFeedTipController.loading = true;
            PagingLoader loader2 = subSpaceFeedTipController.loader;
            if (loader2 != null) {
                loader2.loadNextPage(new CompletionAction(completionAction, subSpaceFeedTipController), new LoadCompletionCallback(errorHandler, subSpaceFeedTipController));
            }
        }
    }
}
