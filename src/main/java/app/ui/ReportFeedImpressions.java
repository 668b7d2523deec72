/*
 * Turns a feed page's videos into one parameter map per non-ad video and hands the list to a
 * background coroutine for reporting.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Reports the received non-ad videos of a feed page.
public final class ReportFeedImpressions {
    public static void report(int feedPageType, List items) {
        Collection arrayList = new ArrayList();
        for (Object obj : items) {
            // Every element must be an Aweme, or the cast throws ClassCastException.
            if (!((Aweme) obj).isAd()) {
                arrayList.add(obj);
            }
        }
        Iterable<Aweme> iterable = (List) arrayList;
        ArrayList arrayList2 = new ArrayList(CollectionUtils2.sizeOrDefault(iterable, 10));
        for (Aweme aweme : iterable) {
            Map<String, String> hashMap = new HashMap<>();
            String aid = aweme.getAid();
            if (aid == null) {
                // A missing id is sent as an empty string so the map never holds null.
                aid = "";
            }
            hashMap.put("aweme_id", aid);
            hashMap.put("aweme_type", String.valueOf(aweme.getAwemeType()));
            int distributeType = aweme.getDistributeType();
            // Distribute type 1 maps to short, 2 to long_direct and 3 to long_with_short; anything
            // else, e.g. 0, maps to an empty string.
            String imprType = distributeType != 1 ? distributeType != 2 ? distributeType != 3 ? "" : "long_with_short" : "long_direct" : "short";
            hashMap.put("impr_type", imprType);
            hashMap.put("feed_page_type", String.valueOf(feedPageType));
            arrayList2.add(hashMap);
        }
        CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.BACKGROUND, null, new VideosReceiveMob(arrayList2, null), 2);
    }
}
