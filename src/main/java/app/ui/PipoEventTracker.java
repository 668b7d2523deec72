/*
 * Static event logger whose common parameters name the giftcard busi_line and the
 * giftcard-send/checkout page. trackEvent merges the caller's map with common parameters, converts
 * the result to a JSONObject and hands it to EventTracker43. The common parameters are built fresh
 * on each call from the static context fields, fixed page values and device services. Any
 * Throwable is caught and wrapped in a RunResult, so a logging failure does not reach the caller.
 * The static context fields must be assigned before events fire, or their entries carry null
 * values.
 */
package app.ui;

import android.os.Build;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONObject;

public final class PipoEventTracker {
    public static String enterFrom;
    public static String previousPageId;
    public static String traceId;
    public static String bizMerchantId;
    public static String merchantUserId;
    public static long enterTime;
    public static long loadTime;
    public static final PipoEventTracker INSTANCE = new PipoEventTracker();

    public static Map buildCommonParams() {
        // Every value is read on each call, so a change to a static field applies to the next
        // event, and timestamp_collect holds the current epoch milliseconds.
        return MapUtilsKt.mapOfPairs(new Pair("enter_from", enterFrom), new Pair("previous_page_id", previousPageId), new Pair("trace_id", traceId), new Pair("merchant_user_id", merchantUserId), new Pair("biz_merchant_id", bizMerchantId), new Pair("page_id", "giftcard-send/checkout"), new Pair("busi_line", "giftcard"), new Pair("country_code", PipoServices.getRegionService().getPriorityRegion()), new Pair("device_source", "Android"), new Pair("os_version", Build.VERSION.RELEASE), new Pair("app_version", PipoServices.getDeviceInfoService().getVersionInfo().version), new Pair("device_id", PipoServices.getDeviceInfoService().getDeviceId()), new Pair("timestamp_collect", String.valueOf(System.currentTimeMillis())));
    }

    public static void logButtonShow(String buttonId) {
        trackEvent("pipo_button_show", MapUtilsKt.mutableMapOf(new Pair("event_type", "show"), new Pair("button_id", buttonId)));
    }

    public static void trackEvent(String str, Map map) {
        try {
            // The caller's map and the common parameters are combined before the JSON conversion,
            // so each event carries device, region and context keys.
            EventTracker43.trackText2ImageJson(str, new JSONObject(MapUtilsKt.plus(map, buildCommonParams())));
            RunResult.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            RunResult.constructor_impl(new RunFailure(th));
        }
    }

    public static void logButtonClick(String buttonId, String popupId) {
        trackEvent("pipo_button_click", MapUtilsKt.mutableMapOf(new Pair("event_type", "click"), new Pair("button_id", buttonId), new Pair("popup_id", popupId)));
    }

    public static void logPageStay(long stayTime, String quitType, boolean isLoadData) {
        // is_load_data is sent as 1 or 0 instead of a boolean, and stay_time as a boxed Long.
        Integer loadData = isLoadData ? 1 : 0;
        Long stay = stayTime;
        trackEvent("pipo_page_stay", MapUtilsKt.mutableMapOf(new Pair("event_type", "leave"), new Pair("is_load_data", loadData), new Pair("quit_type", quitType), new Pair("stay_time", stay)));
    }
}
