/*
 * Contract for building explore feed requests. It has three loaders for first entry, refresh and
 * paging, a hook that may append an end marker to a loaded page, and getters for the last key used
 * in each phase.
 */
package app.ui;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.model.FeedItem;

import java.util.List;
import java.util.Map;

public interface ExploreFeedRequestProvider {

        Observable4<BaseListResponse<FeedItem, FeedExtra>> loadFirstEnter(long roomId, long hostUserId, Map<String, String> feedParams);

        Observable4<BaseListResponse<FeedItem, FeedExtra>> loadRefresh(long roomId, long hostUserId, Map<String, String> feedParams);

        /**
         * The argument order differs from the other loaders: the map comes first, and the room and
         * user ids follow the cursor.
         */
        Observable4 loadMore(Map feedParams, long cursor, long dataType, long param);

        void appendEndMarker(List<FeedItem> feedItems, FeedExtra feedExtra);

        void release();

        String getUrl();

        String getFirstEnterKey();

        String getRefreshKey();

        String getLoadMoreKey();
    }
