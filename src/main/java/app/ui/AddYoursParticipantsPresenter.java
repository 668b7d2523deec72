/*
 * Presents a paged list of DiggInfo entries backed by AddYoursParticipantsModel and drives an
 * AwemeListView. refresh and loadMore ask the model for data, then onRequestStarted shows a
 * spinner. onSuccess and onFailed route results to the view. In every callback, the model's
 * isLoadMore flag decides whether the append variant or the whole-list variant of each view method
 * is used. Each callback returns early when model or view is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.bean.DiggInfo;
import com.ss.android.ugc.aweme.notification.model.AddYoursParticipantsModel;

import java.util.List;

public final class AddYoursParticipantsPresenter extends EventSender<AddYoursParticipantsModel, AwemeListView<DiggInfo>> implements NotificationListPresenter {
    @Override
    public void onRequestStarted() {
        if (this.model == null || this.view == null) {
            return;
        }
        if (((AddYoursParticipantsModel) this.model).isLoadMore) {
            ((AwemeListView) this.view).showLoadMoreLoading();
        } else {
            ((AwemeListView) this.view).showLoading();
        }
    }

    @Override
    public void loadMore() {
        if (this.model != null) {
            ((AddYoursParticipantsModel) this.model).loadMore();
        }
        // Called after the model request so that the spinner choice reads the model's isLoadMore
        // flag as it stands now.
        onRequestStarted();
    }

    @Override
    public void onSuccess() {
        if (this.model == null || this.view == null) {
            return;
        }
        if (((AddYoursParticipantsModel) this.model).isLoadMore) {
            AwemeListView<DiggInfo> awemeListView = (AwemeListView) this.view;
            List list = ((AddYoursParticipantsModel) this.model).newList;
            boolean hasMore = true;
            // More pages are reported only if the model says hasMore and the full diggInfos list
            // is non-empty, while the appended items come from newList. For example, hasMore true
            // with an empty diggInfos list passes false to the view.
            if (!((AddYoursParticipantsModel) this.model).hasMore || ((AddYoursParticipantsModel) this.model).diggInfos == null || ((AddYoursParticipantsModel) this.model).diggInfos.isEmpty()) {
                hasMore = false;
            }
            awemeListView.onLoadMoreResult(list, hasMore);
        } else if (((AddYoursParticipantsModel) this.model).diggInfos == null || ((AddYoursParticipantsModel) this.model).diggInfos.isEmpty()) {
            ((AwemeListView) this.view).showLoadEmpty();
        } else {
            ((AwemeListView) this.view).onRefreshResult(((AddYoursParticipantsModel) this.model).diggInfos, ((AddYoursParticipantsModel) this.model).hasMore);
        }
    }

    @Override
    public void refresh() {
        if (this.model != null) {
            ((AddYoursParticipantsModel) this.model).refresh();
        }
        onRequestStarted();
    }

    @Override
    public void onFailed(Exception exc) {
        if (this.model == null || this.view == null) {
            return;
        }
        if (((AddYoursParticipantsModel) this.model).isLoadMore) {
            ((AwemeListView) this.view).showLoadMoreError(exc);
        } else {
            ((AwemeListView) this.view).showLoadError(exc);
        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
