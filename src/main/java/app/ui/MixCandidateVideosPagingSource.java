/*
 * Paging source that loads candidate videos for a mix from one of two backends, chosen by
 * viewModel.useLiveSource on each call. Refresh always starts from cursor 0, and load more
 * continues from the max cursor of the previous response. Results reach either a live-service
 * callback or, on the feed-API path, DispatchingConsumer instances that share the view model and
 * continuation.
 */
package app.ui;

import Y.DispatchingConsumer;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.mix.api.MixFeedApi;
import com.ss.android.ugc.aweme.mix.model.MixCandidateVideosResponse;
import com.ss.android.ugc.aweme.mix.pickcandidate.MultiVideoViewModel;

public final class MixCandidateVideosPagingSource extends BasePageSource {
    public final MultiVideoViewModel viewModel;

    public MixCandidateVideosPagingSource(MultiVideoViewModel multiVideoViewModel, ListConfig3 listConfig) {
        super(listConfig);
        this.viewModel = multiVideoViewModel;
    }

    @Override
    public final void onRefresh(ResumeCallback continuation) {
        if (this.viewModel.useLiveSource) {
            ServiceManager.get().getService(ILiveOuterService.class).fetchMixCandidates(0L, new MixCandidateStatusCallback(this.viewModel, continuation));
        } else {
            MixFeedApi.HOLDER.getClass();
            // The request runs on the IO scheduler and its outcome is delivered on the main
            // thread; the first subscribe argument handles success and the second handles errors.
            MixFeedApiHolder.get()
                    .getMixCandidateFeeds(0L)
                    .subscribeOn(IoScheduler2.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new DispatchingConsumer(this.viewModel, continuation, 8), new DispatchingConsumer(this.viewModel, continuation, 9));
        }
    }

    @Override
    public final void onLoadMore(ResumeCallback continuation, Object obj) {
        // obj must be the previous MixCandidateVideosResponse, since its max cursor is where the
        // next page starts.
        MixCandidateVideosResponse response = (MixCandidateVideosResponse) obj;
        if (this.viewModel.useLiveSource) {
            ServiceManager.get().getService(ILiveOuterService.class).fetchMixCandidates(response.getMaxCursor(), new MixCandidateSuccessCallback(this.viewModel, continuation));
        } else {
            MixFeedApi.HOLDER.getClass();
            MixFeedApiHolder.get()
                    .getMixCandidateFeeds(response.getMaxCursor())
                    .subscribeOn(IoScheduler2.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new DispatchingConsumer(this.viewModel, continuation, 6), new DispatchingConsumer(this.viewModel, continuation, 7));
        }
    }
}
