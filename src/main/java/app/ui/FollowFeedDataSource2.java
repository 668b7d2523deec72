/*
 * Adapts the follow feed held in mData to the presenter base. It keys list items by their aweme id
 * and exposes the loaded items either as raw FollowFeed entries or as extracted Aweme objects.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.follow.presenter.FollowFeed;

import java.util.List;

public final class FollowFeedDataSource2 extends AwemeListPresenterBase {

    @Override
    public final String getItemKey(Object item) {
        SearchFeedItem feedItem = (SearchFeedItem)item;
        String key = "";
        if(feedItem != null) {
            Aweme aweme = feedItem.getAweme();
            key = AwemeIdUtils.getAwemeId(aweme);
        }
        return key;
    }

    @Override
    public final List<Aweme>  getAwemeList() {
        BaseListModel listModel = (BaseListModel) mData;
        List items = listModel.getItems();
        return FollowFeedModel.extractAwemes(items);
    }

    @Override
    public final List<FollowFeed> getFollowFeedList() {
        BaseModel data = mData;
        List<FollowFeed> items = null;
        if (data == null) {
            return items;
        }
        return ((BaseListModel)data).getItems();
    }
}
