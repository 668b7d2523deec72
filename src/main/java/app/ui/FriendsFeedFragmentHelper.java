/*
 * Wraps a FriendsFeedPresenter built for the given fragment and adds two operations: requesting
 * the next page and inserting a single aweme into the presenter's list.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.friends.FriendsFeed;

public final class FriendsFeedFragmentHelper {
    public boolean insertFlag;
    public final Fragment fragment;
    public final FriendsFeedPresenter presenter;
    public boolean removeFlag;

    public FriendsFeedFragmentHelper(Fragment fragment) {
        this.fragment = fragment;
        this.presenter = new FriendsFeedPresenter(fragment);
    }

    /**
     * Requests only when the presenter's model exists and reports more data, using page type 4,
     * the LOADMORE type, and the load tag and page token stored under "feed". Otherwise it returns
     * false; the model must be a BaseListModel or the cast throws.
     */
    public final boolean loadMore() {
        BaseModel baseModel = this.presenter.model;
        if (baseModel != null) {
            if (((BaseListModel) baseModel).isHasMore()) {
                int type = FeedLoadType2.LOADMORE.getType();
                String loadTag = FeedParamStore.get("feed").getLoadTag();
                FriendsFeedRequest friendsFeedRequest = new FriendsFeedRequest(4, type, loadTag);
                friendsFeedRequest.pageToken = FeedParamStore.get("feed").getPageToken();
                FeedLoadParams params = friendsFeedRequest.build();
                return this.presenter.request(4, params);
            }
        }
        return false;
    }

    /**
     * Non-Aweme data is ignored; an aweme is wrapped in a FriendsFeed tagged with the
     * HISTORY_VIEWED data level before it is inserted at the position.
     */
    public final void insertAweme(Object data, int position) {
        if (data instanceof Aweme) {
            FriendsFeedPresenter friendsFeedPresenter = this.presenter;
            FriendsFeed friendsFeed = new FriendsFeed(null, 0, "", 1, null);
            friendsFeed.setSource(FeedSource2.HISTORY_VIEWED.getDataLevel());
            friendsFeed.setAweme((Aweme) data);
            friendsFeedPresenter.insertItem(friendsFeed, position);
        }
    }
}
