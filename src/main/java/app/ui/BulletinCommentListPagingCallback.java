/*
 * Connects a paging source to the comment list view model. Refresh and load-more each start a
 * coroutine on the IO dispatcher in the view model's scope and pass it the paging continuation.
 * Load-more uses the request's isFold flag to choose between the folded-comment loader and the
 * first-level comment loader. Refresh always runs the first-level refresh coroutine. Every request
 * goes through the single view model held in the final field.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel;

public final class BulletinCommentListPagingCallback extends BasePageSource {
    public final BulletinCommentListViewModel viewModel;

    public BulletinCommentListPagingCallback(BulletinCommentListViewModel viewModel, ListConfig config) {
        super(config);
        this.viewModel = viewModel;
    }

    @Override
    public final void onLoadMore(Continuation continuation, Object value) {
        // The page key must be a BulletinCommentListRequestParam; any other type throws
        // ClassCastException before a coroutine is launched.
        BulletinCommentListRequestParam param = (BulletinCommentListRequestParam) value;
        if (param.isFold) {
            BulletinCommentListViewModel bulletinCommentListViewModel = this.viewModel;
            // Calling getClass() throws NullPointerException when the view model is null, so a
            // missing view model fails here rather than inside the launch.
            bulletinCommentListViewModel.getClass();
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(bulletinCommentListViewModel), CoroutineDispatchers.IO, null, new FoldCommentLoadMoreContinuation(bulletinCommentListViewModel, param, continuation, null), 2);
            return;
        }
        // When isFold is false, the request falls through to the first-level loader, which
        // receives the same param and continuation.
        BulletinCommentListViewModel bulletinCommentListViewModel2 = this.viewModel;
        bulletinCommentListViewModel2.getClass();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(bulletinCommentListViewModel2), CoroutineDispatchers.IO, null, new FirstlyCommentLoadMoreContinuation(bulletinCommentListViewModel2, param, continuation, null), 2);
    }

    @Override
    public final void onRefresh(Continuation continuation) {
        BulletinCommentListViewModel bulletinCommentListViewModel = this.viewModel;
        bulletinCommentListViewModel.getClass();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(bulletinCommentListViewModel), CoroutineDispatchers.IO, null, new FirstlyCommentListRefreshCoroutine(bulletinCommentListViewModel, continuation, null), 2);
    }
}
