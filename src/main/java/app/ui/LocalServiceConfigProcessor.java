/*
 * Response handler of type 1 that pushes a key-value config map to the POI service, built from one
 * item's local service extras.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.poi.LocalServiceConfig;
import com.ss.android.ugc.aweme.poi.LocalServiceInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

// 本地服务配置：取第一个带配置的 Aweme 的 extra 写入，找不到则清空
public final class LocalServiceConfigProcessor implements FeedHandler<FeedItemList> {
    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final String getTag() {
        return "ResponseLsConfigProcessor";
    }

    @Override
    public final void process(FillContext<FeedItemList> context) {
        FeedItemList feedItemList = context.feedList;
        // A null page, a null item list, or no item with non-empty extras all fall through to the
        // null reset at the end.
        if (feedItemList != null) {
            List<Aweme> items = feedItemList.getItems();
            if (items != null) {
                for (Aweme a : items) {
                    LocalServiceInfo localServiceInfo = a.getLocalServiceInfo();
                    if (localServiceInfo != null) {
                        List<LocalServiceConfig> extra = localServiceInfo.getExtra();
                        if (extra != null && !extra.isEmpty()) {
                            // The LinkedHashMap keeps the extras in order, and a repeated key
                            // keeps its last value at its first position. Example: extras a=1,
                            // b=2, a=3 give {a=3, b=2}.
                            HashMap<String, String> map = new LinkedHashMap<>();
                            for (LocalServiceConfig c : extra) {
                                map.put(c.getKey(), c.getValue());
                            }
                            PoiServiceHolder.INSTANCE.getClass();
                            PoiServiceHolder.getService().setConfigMap(map);
                            // Returning here stops at the first qualifying item, so the configs of
                            // later items are ignored and the reset below is skipped.
                            return;
                        }
                    }
                }
            }
        }
        PoiServiceHolder.INSTANCE.getClass();
        PoiServiceHolder.getService().setConfigMap(null);
    }
}
