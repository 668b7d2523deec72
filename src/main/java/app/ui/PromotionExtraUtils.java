/*
 * Builds a comma-separated string of one log field, taken from the leading promotion items of a
 * view.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ext.PromotionItem;
import com.bytedance.android.livesdk.model.message.ext.PromotionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PromotionExtraUtils {

    public static final String collectPromotionLogValues(PromotionView view, String key, int limit) {
        List items = view.getPromotion_items();
        if (items == null) {
            return "";
        }

        // The item list is narrowed with take using limit; a null result from take or from the
        // item getter gives an empty string.
        List limited = CollectionUtils.take(items, limit);
        if (limited == null) {
            return "";
        }

        List results = new ArrayList();
        for (Object item : limited) {
            PromotionItem promotionItem = (PromotionItem) item;
            HashMap logMap = JsonMapUtils.parseMap(promotionItem.getLog_extra());
            // An item whose log_extra does not parse to a map, or whose map lacks the key, adds
            // nothing; for example, values a and b from two items give "a,b".
            if (logMap == null) {
                continue;
            }
            Object value = logMap.get(key);
            if (value != null) {
                results.add(value);
            }
        }

        String result = CollectionUtils.joinToString(results, ",", null, null, StateFactory.get$arr$(163), 30);
        return result != null ? result : "";
    }
}
