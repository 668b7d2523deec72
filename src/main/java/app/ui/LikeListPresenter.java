/*
 * Presents liked entries as a paged DiggInfo list on an AwemeListView, backed by LikeListModel
 * whose data is a LikeListResponse. Requests go to the model first, and onRequestStarted then
 * picks the normal or load-more spinner from isLoadMore. Results and errors come back through
 * onSuccess and onFailed, which branch on the same flag. Each callback returns early when model or
 * view is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.bean.DiggInfo;
import com.ss.android.ugc.aweme.notification.bean.LikeListResponse;
import com.ss.android.ugc.aweme.notification.model.LikeListModel;

import java.util.List;

public final class LikeListPresenter extends EventSender<LikeListModel, AwemeListView<DiggInfo>> implements NotificationListPresenter {
    @Override
    public int getItemCount() {
        // Returns the size of the response's diggInfos, or zero when the model, the response or
        // the list is absent.
        if (this.model != null) {
            LikeListResponse data = (LikeListResponse) ((LikeListModel) this.model).getData();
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
        if (((LikeListModel) this.model).isLoadMore) {
            ((AwemeListView) this.view).showLoadMoreLoading();
        } else {
            ((AwemeListView) this.view).showLoading();
        }
    }

    @Override
    public void loadMore() {
        if (this.model != null) {
            ((LikeListModel) this.model).loadMore();
        }
        onRequestStarted();
    }

    @Override
    public void onSuccess() {
        if (this.model == null || this.view == null) {
            return;
        }
        // A load-more result is appended as-is. A full result shows the empty state when diggInfos
        // is null or empty, and otherwise replaces the list.
        if (((LikeListModel) this.model).isLoadMore) {
            AwemeListView<DiggInfo> awemeListView = (AwemeListView) this.view;
            List<DiggInfo> list = ((LikeListResponse) ((LikeListModel) this.model).getData()).diggInfos;
            boolean z = true;
            // The int hasMore must equal exactly 1 and the page must hold items. For example,
            // hasMore 1 with an empty list gives false, so the view stops asking for more.
            if (this.model == null || ((LikeListResponse) this.model.getData()) == null || ((LikeListResponse) this.model.getData()).hasMore != 1 || this.model.getData().diggInfos == null || this.model.getData().diggInfos.isEmpty()) {
                z = false;
            }
            awemeListView.onLoadMoreResult(list, z);
        } else if (((LikeListResponse) ((LikeListModel) this.model).getData()).diggInfos == null || ((LikeListResponse) ((LikeListModel) this.model).getData()).diggInfos.isEmpty()) {
            ((AwemeListView) this.view).showLoadEmpty();
        } else {
            ((AwemeListView) this.view).onRefreshResult(this.model.getData().diggInfos, this.model != null && ((LikeListResponse) this.model.getData()) != null && ((LikeListResponse) this.model.getData()).hasMore == 1);
        }
    }

    @Override
    public void refresh() {
        if (this.model != null) {
            ((LikeListModel) this.model).refresh();
        }
        // Placed after the model call so the spinner matches the isLoadMore value the model now
        // holds.
        onRequestStarted();
    }

    @Override
    public void onFailed(Exception exc) {
        if (this.model == null || this.view == null) {
            return;
        }
        if (((LikeListModel) this.model).isLoadMore) {
            ((AwemeListView) this.view).showLoadMoreError(exc);
        } else {
            ((AwemeListView) this.view).showLoadError(exc);
        }
    }
}
