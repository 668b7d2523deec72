/*
 * Serves an AI video list fragment where taps are not acted on; only retry reaches the fragment.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.asset.BaseAIVideoListFragment;

/**
 * ItemActionListener4 for the AI video list that ignores item events and only handles retry.
 */
public final class NoOpCameoListListener implements ItemActionListener4 {

    /**
     * The presenter is read from this fragment at retry time, not at construction, so a presenter
     * attached later is still used.
     */
    public final BaseAIVideoListFragment<Object, CameoListItem, BaseListModel<Object, ?>, FeedPresenter2<Object>> fragment;

    public NoOpCameoListListener(BaseAIVideoListFragment<Object, CameoListItem, BaseListModel<Object, ?>, FeedPresenter2<Object>> fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(CameoListItem item, int position) {
    }

    @Override
    public final void onDraftClick(CameoListItem item, int position) {
    }

    @Override
    public final void onRetry() {
        // Retry refreshes with argument 4, the same call the cloud draft listener makes; nothing
        // happens while the fragment has no presenter.
        BasePresenter4 presenter = fragment.presenter;
        if (presenter != null) {
            presenter.refresh(4);
        }
    }
}
