/*
 * Presenter for ProfileListModel that maps the model's query type to view calls: type 1 is the
 * first page and type 4 is load more, and any other type is ignored. Before reporting success, it
 * copies the feed's maxCursor into the view when the view is an ad profile fragment or a detail
 * panel. A first-page success with no data shows the empty state instead of a list.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.profile.AdFakeUserProfileAwemeListFragment;
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;

public final class FeedListPresenter extends FeedPresenter2<ProfileListModel> {
    @Override
    public final void onRequestStarted() {
        if (this.model != null && this.view != null) {
            int i = ((BaseListModel) this.model).mListQueryType;
            if (i != 1) {
                if (i == 4) {
                    ((AwemeDataView) this.view).showLoadMoreLoading();
                }
            } else {
                ((AwemeDataView) this.view).showFirstPageLoading();
            }
        }
    }

    @Override
    public final void onFailed(Exception exc) {
        if (this.model != null && this.view != null) {
            int i = ((BaseListModel) this.model).mListQueryType;
            if (i != 1) {
                if (i == 4) {
                    ((AwemeDataView) this.view).onLoadMoreError(exc);
                }
            } else {
                ((AwemeDataView) this.view).onRefreshError(exc);
            }
        }
    }

    @Override
    public final void onSuccess() {
        if (this.model != null && this.view != null) {
            // The cursor comes from the model's data cast to FeedItemList, so for these two view
            // types getData must return a non-null FeedItemList.
            if (this.view instanceof AdFakeUserProfileAwemeListFragment) {
                ((AdFakeUserProfileAwemeListFragment) this.view).dataChannel = ((FeedItemList) ((ProfileListModel) this.model).getData()).maxCursor;
            } else if (this.view instanceof DetailFragmentPanel) {
                ((BaseListFragmentPanel) ((DetailFragmentPanel) this.view)).abnormalDetector.setMaxCursor(((FeedItemList) ((ProfileListModel) this.model).getData()).maxCursor);
            }
            int i = ((BaseListModel) this.model).mListQueryType;
            // Only type 1 can show the empty state; an empty load-more page still goes to
            // onLoadMoreResult with the model's hasMore.
            if (i != 1) {
                if (i == 4) {
                    ((AwemeDataView) this.view).onLoadMoreResult(((BaseListModel) this.model).getItems(), ((BaseListModel) this.model).isHasMore());
                }
            } else if (((BaseListModel) this.model).isDataEmpty()) {
                ((AwemeDataView) this.view).showEmptyState();
            } else {
                ((AwemeDataView) this.view).onRefreshResult(((BaseListModel) this.model).getItems(), ((BaseListModel) this.model).isHasMore());
            }
        }
    }
}
