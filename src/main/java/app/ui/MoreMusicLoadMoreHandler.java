/*
 * Load-more callback for an AiMusicPresenter. It checks whether another page may be requested,
 * shows the loading footer, and requests the next page of AI panel music on the IO scheduler, with
 * results observed on the main scheduler. The page size comes from PreEmbTaskManager for the
 * presenter's context and unlimited-only flag. Success and error go to two ConsumerDispatcher4
 * consumers tied to the presenter. The subscription is added to the panel's view model.
 */
package app.ui;

import Y.ConsumerDispatcher4;

import android.content.Context;

import com.ss.android.ugc.aweme.music.model.IMusicRequestParam;

public final class MoreMusicLoadMoreHandler implements LoadMoreCallback {
    public final AiMusicPresenter state;

    public MoreMusicLoadMoreHandler(AiMusicPresenter aiMusicPresenter) {
        this.state = aiMusicPresenter;
    }

    @Override
    public final void onLoadMore() {
        PreEmbTaskManager taskManager = PreEmbTaskManager.INSTANCE;
        boolean unlimitedOnly = this.state.getParams().unlimitedOnly;
        Context context = this.state.context;
        taskManager.getClass();
        int requestMusicCount = PreEmbTaskManager.getRequestMusicCount(context, unlimitedOnly);
        // With the global recommend tab on, the hasMore flag alone decides.
        if (GlobalMusicRecommendTab.isGlobalMusicRecommendTabEnabled()) {
            if (!this.state.state.hasMore) {
                return;
            }
        } else {
            CollectState2 listState = this.state.state;
            // Otherwise the offset must also reach half a page, using integer division: with a
            // count of 31 the threshold is 15, so an offset of 14 stops the request.
            if (!listState.hasMore || listState.offset < requestMusicCount / 2) {
                return;
            }
        }
        LoadMoreController2 loadMoreController2 = this.state.loadMoreController;
        if (loadMoreController2 != null) {
            loadMoreController2.showLoadMoreLoading();
        }
        AiMusicManager musicManager = AiMusicManager.INSTANCE;
        int page = this.state.state.page;
        long currentTimeMillis = System.currentTimeMillis();
        IMusicRequestParam requestParam = this.state.getRequestParam();
        musicManager.getClass();
        AiMusicPresenter presenter;
        // The current time goes in as the request timestamp, and the two numbers passed to the
        // consumers choose success handling or error handling.
        Disposable disposable = AiMusicManager.requestAiPanelMusicList(page, requestMusicCount, currentTimeMillis, requestParam, false).subscribeOn(IoScheduler2.getScheduler()).observeOn(MainScheduler.getScheduler())
                .subscribe(new ConsumerDispatcher4(presenter = this.state, 191), new ConsumerDispatcher4(presenter, 192));
        // Adding the Disposable to the view model lets it be disposed together with the other
        // subscriptions there.
        this.state.getPanel().getViewModel().add(disposable);
    }
}
