/*
 * Presenter that forwards feed load results to a FeedItemsListener only when the model's
 * mListQueryType is 1. On success it passes the model's items, and on failure it passes null. The
 * superclass handler runs first in both cases, and any other query type, such as 2, produces no
 * callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;

public final class FeedListCallback2 extends FeedPresenter2<BaseListModel<Aweme, FeedItemList>> {
    public final FeedItemsListener listener;

    public FeedListCallback2(FeedItemsListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailed(Exception e) {
        super.onFailed(e);
        if (((BaseListModel) this.model).mListQueryType == 1) {
            this.listener.onFeedItemsLoaded(null);
        }
    }

    @Override
    public final void onSuccess() {
        super.onSuccess();
        BaseModel baseModel = this.model;
        if (((BaseListModel) baseModel).mListQueryType == 1) {
            FeedItemsListener feedItemsListener = this.listener;
            feedItemsListener.onFeedItemsLoaded(((BaseListModel) baseModel).getItems());
        }
    }
}
