/*
 * Fetches the offline feed list for a FetchCacheRequest and turns it into a FeedCacheResult. It
 * makes a blocking request for the requested number of items, parses the response, stamps each
 * aweme with the response's request id and, when an experiment flag is on, attaches each aweme's
 * raw protobuf struct to it. The items are also recorded with Feed0VVManager before the result is
 * built.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.proto.ComposePbAndJson;
import com.ss.android.ugc.aweme.feed.Feed0VVManager;
import com.ss.android.ugc.aweme.feed.api.FeedCacheForLoadMoreApi;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;

import java.util.LinkedHashMap;
import java.util.List;

public final class OfflineFeedFetcher implements Fetcher2 {
    @Override
    public final Object fetch(Object request, CoroutineContinuation continuation) {
        String str;
        int i = ((FetchCacheRequest) request).count;
        // A blocking Retrofit call; the item count comes from the request and the first argument
        // is a fixed feed type.
        ComposePbAndJson composePbAndJson = (ComposePbAndJson) ((FeedCacheForLoadMoreApi.FeedCacheForLoadMoreService) FeedCacheForLoadMoreApi.service.getValue()).offlineFeedList(11, i).execute().body;
        Integer feedType = 11;
        FeedItemList feedItemList = (FeedItemList) composePbAndJson.parse(new PbJsonParser(composePbAndJson, feedType));
        Integer num = null;
        List<Aweme> list = null;
        if (feedItemList != null) {
            list = feedItemList.getItems();
        }
        // A null or empty request id becomes null, so awemes are never stamped with "".
        if (feedItemList == null || (str = feedItemList.getRequestId()) == null || str.length() <= 0) {
            str = null;
        }
        ProtoFeedResponse pbData;
        List<AwemeStructV2> awemeList;
        LinkedHashMap<Object, Object> map;
        // The id-to-struct map is built only when the flag is on and the parsed response has a
        // protobuf aweme list; otherwise it stays null.
        if (((Boolean) ExperimentSetting3215.enabled.getValue()).booleanValue() && feedItemList != null
                && (pbData = feedItemList.pbData) != null && (awemeList = pbData.aweme_list) != null) {
            int capacity = MapUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(awemeList, 10));
            // The capacity is never below 16.
            map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (AwemeStructV2 item : awemeList) {
                // A null struct is stored under a null key; when ids repeat, the later struct
                // replaces the earlier one.
                map.put(item != null ? item.aweme_id : null, item);
            }
        } else {
            map = null;
        }
        if (list != null) {
            for (Aweme aweme : list) {
                if (!(str == null || aweme == null)) {
                    aweme.setRequestId(str);
                }
                if (((Boolean) ExperimentSetting3215.enabled.getValue()).booleanValue() && aweme != null) {
                    String aid = aweme.getAid();
                    // Awemes with a null or empty aid get no extra; an aid missing from the map
                    // stores null under g_cache_pb.
                    if (!(aid == null || aid.length() == 0)) {
                        AwemeExtraStore.setExtra(aweme, "g_cache_pb", map != null ? map.get(aweme.getAid()) : null);
                    }
                }
            }
        }
        Feed0VVManager.recordItems(0, feedItemList == null ? null : feedItemList.getRequestId(), list, false);
        String statusMsg;
        if (feedItemList != null) {
            statusMsg = feedItemList.status_msg;
            // The error code is boxed here; without a parsed response both it and statusMsg stay
            // null.
            num = BoxingUtils.boxInt(feedItemList.error_code);
        } else {
            statusMsg = null;
        }
        return new FeedCacheResult(list, statusMsg, num);
    }
}
