/*
 * Records a shopping-ad key for a feed item into one of two shared sets held by
 * FeedAdShoppingService, chosen by whether the item came from the feed. The key is the item's
 * request id, a hyphen, then the creative id from its common ad data.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.ad.feed.shopping.FeedAdShoppingService;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashSet;

public final class AdShoppingRecorder {
    public static void recordShoppingAd(Aweme item, boolean fromFeed) {
        // A null item records nothing.
        if (item == null) {
            return;
        }
        if (fromFeed) {
            HashSet<String> value = FeedAdShoppingService.requestIds.getValue();
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append(item.getRequestId());
            newBuilder.append('-');
            CommonAdData commonAdData = AdUtils2.getCommonAdData(item);
            // Without common ad data StringBuilder appends the text "null", so the key becomes,
            // for example, "req1-null".
            newBuilder.append(commonAdData != null ? commonAdData.getCreativeId() : null);
            // HashSet ignores a key that is already present, so recording the same request and
            // creative twice adds nothing.
            value.add(StringBuilderUtils.build(newBuilder));
        } else {
            HashSet<String> value2 = FeedAdShoppingService.nonFeedRequestIds.getValue();
            StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
            newBuilder2.append(item.getRequestId());
            newBuilder2.append('-');
            CommonAdData commonAdData2 = AdUtils2.getCommonAdData(item);
            newBuilder2.append(commonAdData2 != null ? commonAdData2.getCreativeId() : null);
            value2.add(StringBuilderUtils.build(newBuilder2));
        }
    }
}
