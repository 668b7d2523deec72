/*
 * Collects shared parameters for guide-page events in a static map and sends click events that
 * carry them. buildGuideParams has to run before reportGuideClick for a click to include the
 * merchant, region, source and page fields. reportGuideClick copies the map, so a report leaves
 * the stored parameters unchanged.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.pipo.member.guide.InfoCollectGuideModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public final class InfoCollectGuideTracker {
    /**
     * Start of the interval reported as click_use_time. It is not assigned in this class; left at
     * its default of 0, the reported value is the whole current epoch time in milliseconds.
     */
    public static long startTimeMillis;
    public static final Map<String, String> commonParams = new LinkedHashMap();

    /**
     * Each call overwrites the listed keys in commonParams but removes none. A source_id from an
     * earlier call therefore stays when this call's action URL is empty or not hierarchical. A
     * null merchant id or merchant user id becomes an empty string, and a null source becomes TTS.
     */
    public static void buildGuideParams(InfoCollectGuideModel infoCollectGuideModel, Map map) {
        Object obj;
        Map map2 = commonParams;
        String str = "";
        String str2 = infoCollectGuideModel.merchantId;
        if (str2 == null) {
            str2 = str;
        }
        map2.put("merchant_id", str2);
        String str3 = infoCollectGuideModel.merchantUserId;
        if (str3 == null) {
            str3 = str;
        }
        map2.put("merchant_user_id", str3);
        map2.put("priority_region", PipoServices.getRegionService().getCurrentRegionCode());
        String str4 = infoCollectGuideModel.source;
        if (str4 == null) {
            str4 = "TTS";
        }
        map2.put("busi_type", str4);
        map2.put("enter_type", "normal");
        map2.put("page_id", "ordersubmit");
        // previous_page_id prefers the extra map's page_id, then its previous_page_id, else an
        // empty string. For example, {page_id: cart, previous_page_id: home} yields cart.
        if (map != null) {
            Object obj2 = map.get("page_id");
            if (obj2 != null) {
                obj = obj2;
            } else {
                Object obj3 = map.get("previous_page_id");
                obj = obj3 == null ? str : obj3;
            }
        } else {
            obj = str;
        }
        map2.put("previous_page_id", obj);
        Unit unit = null;
        try {
            String actionUrl;
            // A non-String action_url throws ClassCastException, which the catch below absorbs,
            // leaving source_id unchanged.
            if (map == null || (actionUrl = (String) map.get("action_url")) == null) {
                actionUrl = str;
            }
            // source_id is taken from the enter_from query parameter of the action URL
            if (actionUrl.length() > 0) {
                Uri uri = UriProtector.parse(actionUrl);
                if (uri != null && uri.isHierarchical()) {
                    String enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from");
                    map2.put("source_id", enterFrom != null ? enterFrom : str);
                }
                unit = Unit.INSTANCE;
            }
            ResultCompat.constructor_impl(unit);
        } catch (Throwable th) {
            ResultCompat.constructor_impl(new ResultFailure(th));
        }
    }

    public static void reportGuideClick(String objId, boolean isPhoneCollect) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.putAll(commonParams);
        // With startTimeMillis at 1000 and the current time at 3500, click_use_time is "2500". The
        // event name is the phone variant when isPhoneCollect is true, otherwise the pin variant.
        linkedHashMap.put("click_use_time", String.valueOf(System.currentTimeMillis() - startTimeMillis));
        linkedHashMap.put("obj_id", objId);
        String str = "fp_sdk_pin_info_collect_guide_click";
        if (isPhoneCollect) {
            str = "fp_sdk_phone_info_collect_guide_click";
        }
        BnplEventLogger.INSTANCE.getClass();
        BnplEventLogger.trackEvent(str, linkedHashMap);
    }
}
