/*
 * Requests the next comment page through the view model's list operator.
 */
package app.ui;

import com.ss.android.ugc.aweme.lemon.comment.viewmodel.CommentListAssemVM;

public final class CommentListLoadMore implements FeedPrefetchConfig {
    public final CommentListAssemVM viewModel;

    public CommentListLoadMore(CommentListAssemVM commentListAssemVM) {
        this.viewModel = commentListAssemVM;
    }

    @Override
    public final void requestNextPage() {
        // Loads the next page rather than refreshing.
        this.viewModel.powerListModel.getOperator().loadPage(LoadType.Next);
    }
}
