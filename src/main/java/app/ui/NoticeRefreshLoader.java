/*
 * ListStateProvider that turns refresh and load-more callbacks into NoticeViewModel requests,
 * looking the view model up from the presenter on each call. Both callbacks do nothing when that
 * view model is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.open.component.viewmodel.NoticeViewModel;

import X._03KS;

public final class NoticeRefreshLoader extends ListStateProvider {
    public final NoticeListPresenter presenter;

    public NoticeRefreshLoader(NoticeListPresenter noticeListPresenter, ListConfig config) {
        super(config);
        this.presenter = noticeListPresenter;
    }

    @Override
    public final void onRefresh(_03KS continuation) {
        NoticeViewModel viewModel = (NoticeViewModel) presenter.noticeViewModel.getValue();
        if (viewModel != null) {
            // The Loaded state is posted before the refresh load starts, and both use the same
            // RefreshNoticeTrigger.
            RefreshNoticeTrigger request = RefreshNoticeTrigger.INSTANCE;
            viewModel.postNotice(request, LoadedNoticeState.INSTANCE);
            viewModel.loadNotices(request, continuation, null);
        }
    }

    @Override
    public final void onLoadMore(_03KS continuation, Object flag) {
        NoticeViewModel viewModel = (NoticeViewModel) presenter.noticeViewModel.getValue();
        if (viewModel != null) {
            LoadMoreRequestParam param = viewModel.pendingRequest;
            // Loads more only while a pending request exists and reports hasMore; the stored
            // request is passed back with AllFilter, and the flag argument is not read.
            if (param != null && param.hasMore) {
                viewModel.loadNotices(AllFilter.INSTANCE, continuation, param);
            }
        }
    }
}
