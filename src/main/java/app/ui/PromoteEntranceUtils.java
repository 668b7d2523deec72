/*
 * Reports promote entrance impressions or clicks, and opens the configured promote URL with the
 * caller's entry source appended.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.common.setting.MessagingToolsOptionURL;

import java.util.Map;

import kotlin.Pair;

public final class PromoteEntranceUtils {
    public static void reportPromoteEntrance(String str, boolean z) {
        // z selects the event: true gives "Promote_entrance_click" and false gives
        // "Promote_entrance_show".
        String eventName = z ? "Promote_entrance_click" : "Promote_entrance_show";
        // str is sent as both enter_from and attribution_L3, while attribution_L2 is always
        // "business_account".
        Map map = MapUtilsKt.mapOfPairs(new Pair<>("enter_from", str), new Pair<>("attribution_L2", "business_account"), new Pair<>("attribution_L3", str));
        ServiceLocator.INSTANCE.ensureInit();
        EventTracker43.trackEventAll(eventName, map);
    }

    public static void openPromoteUrl(Context context, String str) {
        MessagingToolsOptionURL optionUrl = (MessagingToolsOptionURL) MessagingToolsConfig.optionUrlLazy.getValue();
        // The "&" assumes promoteUrl already has a query. For example, "base?x=1" with str "inbox"
        // becomes "base?x=1&enter_from=inbox".
        SmartRouter.buildRoute(context, StringBuilderCache.release(StringBuilderCache.obtain().append(optionUrl.promoteUrl).append("&enter_from=").append(str))).open();
    }
}
