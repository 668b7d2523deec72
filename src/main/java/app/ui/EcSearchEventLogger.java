/*
 * Builds parameter maps for search and e-commerce analytics events and hands each one to
 * JsonEventParams.logEvent under a fixed event name. Each method starts from fixed or required
 * keys, then adds optional keys only when their argument is non-null. The first three methods
 * catch any Throwable and wrap it in a ResultFailure, so logging failures do not reach the caller;
 * the other five have no such guard and let exceptions propagate. Where a caller's extra map is
 * merged, the order of the puts decides which value wins for a duplicate key.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

public final class EcSearchEventLogger {
    public static final EcSearchEventLogger INSTANCE = new EcSearchEventLogger();

    /**
     * totalCount is sent under the key "length" and costTime under "duration".
     */
    public static void logDecodeSuccessRate(int successCount, int totalCount, long costTime) {
        try {
            Map map = MapUtilsKt.mutableMapOf(new Pair[]{
                    new Pair<>("success", Integer.valueOf(successCount)),
                    new Pair<>("duration", Long.valueOf(costTime)),
                    new Pair<>("length", Integer.valueOf(totalCount))});
            JsonEventParams.logEvent("rd_tiktokec_search_base64_decoded_success_rate", map);
            ResultBox.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            ResultBox.constructor_impl(new ResultFailure(th));
        }
    }

    public static void logDiversionTrace(Aweme aweme, Boolean pass, Integer num, String stage, String str) {
        // A null aweme throws when its id is read; the catch below absorbs that, so no event is
        // sent.
        try {
            Map map = MapUtilsKt.mutableMapOf(new Pair[]{
                    new Pair<>("scene", Integer.valueOf(2)),
                    new Pair<>("stage", stage),
                    new Pair<>("aweme_id", aweme.getAid()),
                    new Pair<>("relation_type", aweme.getProductRecallType()),
                    new Pair<>("sale_intent", SaleIntentResolver.getSaleIntent(SaleIntentResolver.INSTANCE, aweme))});
            if (num != null) {
                map.put("interest_type", Integer.valueOf(num.intValue()));
            }
            if (pass != null) {
                // pass is sent as 1 for true and 0 for false; a null Boolean omits the key.
                map.put("pass", Integer.valueOf(pass.booleanValue() ? 1 : 0));
            }
            if (str != null) {
                map.put("enter_from", str);
            }
            // Configuration is fetched again through getConfig() for each of the five keys;
            // enter_from_filter is sent as the filter's toString() text.
            map.put("enable", Boolean.valueOf(DiversionSaleIntentConfig.getConfig().enable));
            map.put("enter_from_filter", DiversionSaleIntentConfig.getConfig().enterFromFilter.toString());
            map.put("disable_ttt_filter", Boolean.valueOf(DiversionSaleIntentConfig.getConfig().disableTttFilter));
            map.put("sale_intent_filter", DiversionSaleIntentConfig.getConfig().saleIntentFilter);
            map.put("enable_dev_sale_intent", Boolean.valueOf(DiversionSaleIntentConfig.getConfig().enableDevSaleIntent));
            JsonEventParams.logEvent("tiktokec_rd_search_diversion_trace", map);
            ResultBox.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            ResultBox.constructor_impl(new ResultFailure(th));
        }
    }

    public static void logGuideNotShown(GuideReason reason, Map extraParams, Integer num, Integer num2) {
        try {
            // Copying into a LinkedHashMap leaves the caller's map unchanged and keeps its order;
            // reason is put afterwards, so it replaces any "reason" already in extraParams.
            HashMap hashMap = new LinkedHashMap(extraParams);
            hashMap.put("reason", reason.getValue());
            if (num != null) {
                hashMap.put("interest_type", Integer.valueOf(num.intValue()));
            }
            if (num2 != null) {
                hashMap.put("play_duration", Integer.valueOf(num2.intValue()));
            }
            JsonEventParams.logEvent("tiktokec_rd_search_feed_guide_entrance_not_show", hashMap);
            ResultBox.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            ResultBox.constructor_impl(new ResultFailure(th));
        }
    }

    public static void logTrendingWordsClick(Map extraParams, Integer position, Boolean bool, String barType, String searchEntrance) {
        // Fixed keys go in first, so extraParams can override any of them, such as words_source;
        // group_position and is_full_word are put last and override extraParams in turn.
        // searchEntrance fills both search_position and search_entrance.
        Map map = MapUtilsKt.mutableMapOf(new Pair[]{
                new Pair<>("words_source", "feed_mall_search_button"),
                new Pair<>("words_position", Integer.valueOf(0)),
                new Pair<>("search_position", searchEntrance),
                new Pair<>("search_entrance", searchEntrance),
                new Pair<>("bar_type", barType)});
        map.putAll(extraParams);
        if (position != null) {
            map.put("group_position", Integer.valueOf(position.intValue()));
        }
        if (bool != null) {
            // is_full_word is inverted: true gives 0, false gives 1.
            map.put("is_full_word", Integer.valueOf(!bool.booleanValue() ? 1 : 0));
        }
        JsonEventParams.logEvent("trending_words_click", map);
    }

    public static void logTrendingWordsShow(Map extraParams, Integer position, Boolean bool, String barType, String searchEntrance) {
        // Builds the same map as logTrendingWordsClick; only the event name differs.
        Map map = MapUtilsKt.mutableMapOf(new Pair[]{
                new Pair<>("words_source", "feed_mall_search_button"),
                new Pair<>("words_position", Integer.valueOf(0)),
                new Pair<>("search_position", searchEntrance),
                new Pair<>("search_entrance", searchEntrance),
                new Pair<>("bar_type", barType)});
        map.putAll(extraParams);
        if (position != null) {
            map.put("group_position", Integer.valueOf(position.intValue()));
        }
        if (bool != null) {
            map.put("is_full_word", Integer.valueOf(!bool.booleanValue() ? 1 : 0));
        }
        JsonEventParams.logEvent("trending_words_show", map);
    }

    public static void logVideoAction(Aweme aweme, int actionType, Integer num, Float f, String str) {
        // str fills enter_from without a null check, while play_duration and duration_rate are
        // added only when their arguments are non-null.
        Map mutableMapOf = MapUtilsKt.mutableMapOf(new Pair[]{
                new Pair<>("item_id", aweme.getAid()),
                new Pair<>("enter_from", str),
                new Pair<>("action_type", Integer.valueOf(actionType)),
                new Pair<>("is_cart", Integer.valueOf(0))});
        if (num != null) {
            mutableMapOf.put("play_duration", Integer.valueOf(num.intValue()));
        }
        if (f != null) {
            // duration_rate is truncated, not rounded, to two decimals: 0.4567 becomes 45.67, then
            // 45, then 0.45; negative values truncate toward zero.
            mutableMapOf.put("duration_rate", Float.valueOf(((int) (f.floatValue() * 100)) / 100.0f));
        }
        JsonEventParams.logEvent("tiktokec_ecom_video_action", mutableMapOf);
    }

    public static void logMallEntranceClick(String directText, String mallExtraInfo, String diversionParams, String enterFrom, Map extraParams) {
        Map map = MapUtilsKt.mutableMapOf(new Pair[]{
                new Pair<>("enter_from", enterFrom),
                new Pair<>("enter_method", "click_no_anchor_video_button"),
                new Pair<>("mall_entrance", "homepage_hot_no_anchor_video"),
                new Pair<>("tab_name", "shop_now"),
                new Pair<>("mall_extra_info", mallExtraInfo),
                new Pair<>("diversion_params", diversionParams),
                new Pair<>("direct_text", directText),
                new Pair<>("is_login", Integer.valueOf(ServiceManager.get().getService(IUserService.class).isLogin() ? 1 : 0))});
        // extraParams is merged after the fixed keys, so a duplicate key from the caller replaces
        // the default, including enter_method or is_login.
        map.putAll(extraParams);
        JsonEventParams.logEvent("tiktokec_mall_entrance_click", map);
    }

    public static void logMallEntranceShow(String directText, String mallExtraInfo, String diversionParams, String enterFrom, Map extraParams) {
        // Same keys and merge order as logMallEntranceClick; only the event name differs.
        Map map = MapUtilsKt.mutableMapOf(new Pair[]{
                new Pair<>("enter_from", enterFrom),
                new Pair<>("enter_method", "click_no_anchor_video_button"),
                new Pair<>("mall_entrance", "homepage_hot_no_anchor_video"),
                new Pair<>("tab_name", "shop_now"),
                new Pair<>("mall_extra_info", mallExtraInfo),
                new Pair<>("diversion_params", diversionParams),
                new Pair<>("direct_text", directText),
                new Pair<>("is_login", Integer.valueOf(ServiceManager.get().getService(IUserService.class).isLogin() ? 1 : 0))});
        map.putAll(extraParams);
        JsonEventParams.logEvent("tiktokec_mall_entrance_show", map);
    }
}
