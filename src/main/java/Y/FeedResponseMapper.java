/*
 * Turns a list response from the network into a wrapped feed result. The item list is copied, run
 * through a list-level pass and then a per-item pass, and packed with the response's extra data,
 * status code, error info and request id. Both variants do the same work and tag the result with
 * "click" plus the stored source.
 */
package Y;

import X.CollectionUtils3;
import X.ConfigSource3;
import X.FeedItemUtils;
import X.ResultMapper4;
import X.ResultWrapper2;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.model.FeedItem;

import java.util.ArrayList;
import java.util.Iterator;

public class FeedResponseMapper implements ResultMapper4 {
    // Selects which of the merged functions apply() runs.
    public final int variant;
    public String source;

    public FeedResponseMapper(String str, int i) {
        this.variant = i;
        this.source = str;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                BaseListResponse baseListResponse = (BaseListResponse) obj;
                // Copying into a fresh list keeps the list-level pass from changing the response's
                // own data list; a null data field throws here.
                ArrayList arrayList = new ArrayList(baseListResponse.data);
                FeedItemUtils.processList(arrayList);
                // The per-item pass runs only when the list is still non-empty after the
                // list-level pass.
                if (!CollectionUtils3.isEmpty(arrayList)) {
                    for (FeedItem feedItem : (ArrayList<FeedItem>) arrayList) {
                        FeedItemUtils.processItem(feedItem);
                    }
                }
                // The status code, error info and request id are carried over unchanged from the
                // response, next to the processed items.
                return new ResultWrapper2(new ConfigSource3(arrayList, (FeedExtra) baseListResponse.extra), baseListResponse.statusCode, baseListResponse.errorInfo, baseListResponse.requestId, "click", this.source);
            case 1:
                BaseListResponse baseListResponse2 = (BaseListResponse) obj;
                ArrayList arrayList2 = new ArrayList(baseListResponse2.data);
                FeedItemUtils.processList(arrayList2);
                if (!CollectionUtils3.isEmpty(arrayList2)) {
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        FeedItemUtils.processItem((FeedItem) it.next());
                    }
                }
                return new ResultWrapper2(new ConfigSource3(arrayList2, (FeedExtra) baseListResponse2.extra), baseListResponse2.statusCode, baseListResponse2.errorInfo, baseListResponse2.requestId, "click", this.source);
            default:
                return null;
        }
    }
}
