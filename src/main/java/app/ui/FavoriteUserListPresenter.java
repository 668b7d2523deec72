/*
 * Presents a paged list of DiggInfo entries on an AwemeListView, backed by FavoriteUserListModel
 * whose data is a FavoriteListResponse. refresh and loadMore forward to the model and then call
 * onRequestStarted to show the matching spinner. onSuccess and onFailed use the model's isLoadMore
 * flag to choose append or replace view calls. Each callback returns early when model or view is
 * null.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.bean.DiggInfo;
import com.ss.android.ugc.aweme.notification.bean.FavoriteListResponse;
import com.ss.android.ugc.aweme.notification.model.FavoriteUserListModel;

import java.util.List;

public final class FavoriteUserListPresenter extends EventSender<FavoriteUserListModel, AwemeListView<DiggInfo>> implements NotificationListPresenter {
    @Override
    public int getItemCount() {
        // Counts diggInfos in the current response; the count is zero if the model, the response
        // or the list is missing.
        if (this.model != null) {
            FavoriteListResponse data = (FavoriteListResponse) ((FavoriteUserListModel) this.model).getData();
            if (data != null) {
                return data.diggInfos != null ? data.diggInfos.size() : 0;
            }
            return 0;
        }
        return 0;
    }

    @Override
    public void onRequestStarted() {
        if (this.model == null || this.view == null) {
            return;
        }
        if (((FavoriteUserListModel) this.model).isLoadMore) {
            ((AwemeListView) this.view).showLoadMoreLoading();
        } else {
            ((AwemeListView) this.view).showLoading();
        }
    }

    @Override
    public void loadMore() {
        if (this.model != null) {
            ((FavoriteUserListModel) this.model).loadMore();
        }
        // Runs after the model call, so the spinner reflects the model's isLoadMore flag at that
        // point.
        onRequestStarted();
    }

    @Override
    public void onSuccess() {
        if (this.model == null || this.view == null) {
            return;
        }
        // During load-more, the response's diggInfos are appended. Otherwise, a null or empty list
        // shows the empty state and a non-empty list replaces the shown one.
        if (((FavoriteUserListModel) this.model).isLoadMore) {
            AwemeListView<DiggInfo> awemeListView = (AwemeListView) this.view;
            List<DiggInfo> list = ((FavoriteListResponse) ((FavoriteUserListModel) this.model).getData()).diggInfos;
            boolean z = true;
            // hasMore is an int here and counts as true only when it equals 1 and diggInfos is
            // non-empty. For example, hasMore 2, or hasMore 1 with zero items, both stop paging.
            if (this.model == null || ((FavoriteListResponse) this.model.getData()) == null || ((FavoriteListResponse) this.model.getData()).hasMore != 1 || this.model.getData().diggInfos == null || this.model.getData().diggInfos.isEmpty()) {
                z = false;
            }
            awemeListView.onLoadMoreResult(list, z);
        } else if (((FavoriteListResponse) ((FavoriteUserListModel) this.model).getData()).diggInfos == null || ((FavoriteListResponse) ((FavoriteUserListModel) this.model).getData()).diggInfos.isEmpty()) {
            ((AwemeListView) this.view).showLoadEmpty();
        } else {
            ((AwemeListView) this.view).onRefreshResult(this.model.getData().diggInfos, this.model != null && ((FavoriteListResponse) this.model.getData()) != null && ((FavoriteListResponse) this.model.getData()).hasMore == 1);
        }
    }

    @Override
    public void refresh() {
        if (this.model != null) {
            ((FavoriteUserListModel) this.model).refresh();
        }
        onRequestStarted();
    }

    @Override
    public void onFailed(Exception exc) {
        if (this.model == null || this.view == null) {
            return;
        }
        if (((FavoriteUserListModel) this.model).isLoadMore) {
            ((AwemeListView) this.view).showLoadMoreError(exc);
        } else {
            ((AwemeListView) this.view).showLoadError(exc);
        }
    }
}
