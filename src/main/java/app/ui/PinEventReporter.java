/*
 * Builds and reports BNPL popup and PIN analytics events. Each method fills an insertion-ordered
 * map with fixed keys, and the fp_sdk events add end_type "native", fields parsed from a JSON
 * string and, for some, block data. The map then goes to the event logger along with enter-from
 * and page type. trackPinChange goes through trackPinManageStep, which sends a flat map with
 * enter_from inside it. Because putAll overwrites, a later merge replaces an earlier key of the
 * same name.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PinEventReporter {
    public static final int DEFAULT_CODE = 0;

    /**
     * Same fields as trackPopupShow; only the event name differs.
     */
    public static void trackPopupClick(String busiType, String enterFrom, String pageType, String objId, String popupId, String extParams, String merchantId, String merchantUserId, String sourceId) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("obj_id", objId);
        linkedHashMap.put("end_type", "native");
        linkedHashMap.put("popup_id", popupId);
        linkedHashMap.put("merchant_id", merchantId);
        linkedHashMap.put("merchant_user_id", merchantUserId);
        linkedHashMap.put("source_id", sourceId);
        linkedHashMap.put("busi_type", busiType);
        // Merged last, so a key in extParams such as obj_id replaces the value set above.
        linkedHashMap.putAll(BnplEventLogger.parseJsonParams(extParams));
        BnplEventLogger.reportEvent("fp_sdk_bnpl_popup_click", enterFrom, pageType, linkedHashMap);
    }

    /**
     * Reports a popup impression with the same keys as the click event.
     */
    public static void trackPopupShow(String busiType, String enterFrom, String pageType, String objId, String popupId, String extParams, String merchantId, String merchantUserId, String sourceId) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("obj_id", objId);
        linkedHashMap.put("end_type", "native");
        linkedHashMap.put("popup_id", popupId);
        linkedHashMap.put("merchant_id", merchantId);
        linkedHashMap.put("merchant_user_id", merchantUserId);
        linkedHashMap.put("source_id", sourceId);
        linkedHashMap.put("busi_type", busiType);
        linkedHashMap.putAll(BnplEventLogger.parseJsonParams(extParams));
        BnplEventLogger.reportEvent("fp_sdk_bnpl_popup_show", enterFrom, pageType, linkedHashMap);
    }

    public static void trackPinChange(String busiType, String enterFrom, String authType, String stepName, String actionName, String actionResult, String errorMsg, String merchantId, String merchantUserId) {
        // Fixes manage_type to "change" and passes the other arguments on in order.
        trackPinManageStep(busiType, enterFrom, "change", authType, stepName, actionName, actionResult, errorMsg, merchantId, merchantUserId);
    }

    /**
     * costTime is stored as text under interface_return_cost, so 350 becomes "350".
     */
    public static void trackPinShow(String busiType, String enterFrom, String merchantId, String merchantUserId, String pageType, long costTime, String setPinStep, String extParams, String sourceId, Map blockData) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("interface_return_cost", String.valueOf(costTime));
        linkedHashMap.put("end_type", "native");
        linkedHashMap.put("merchant_id", merchantId);
        linkedHashMap.put("merchant_user_id", merchantUserId);
        linkedHashMap.put("source_id", sourceId);
        linkedHashMap.put("busi_type", busiType);
        // set_pin_step is added only when the step is non-empty, so the key is left out otherwise.
        if (TextChecks.isNotEmpty(setPinStep)) {
            linkedHashMap.put("set_pin_step", setPinStep);
        }
        // Block data goes in before extParams, so extParams wins on a shared key; a null blockData
        // makes putAll throw NullPointerException.
        linkedHashMap.putAll(blockData);
        linkedHashMap.putAll(BnplEventLogger.parseJsonParams(extParams));
        BnplEventLogger.reportEvent("fp_sdk_bnpl_pin_show", enterFrom, pageType, linkedHashMap);
    }

    /**
     * All ten values go into the map as given, nulls included, and the map is reported without
     * separate enter-from or page-type arguments.
     */
    public static void trackPinManageStep(String busiType, String enterFrom, String manageType, String authType, String stepName, String actionName, String actionResult, String errorMsg, String merchantId, String merchantUserId) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("busi_type", busiType);
        linkedHashMap.put("enter_from", enterFrom);
        linkedHashMap.put("manage_type", manageType);
        linkedHashMap.put("auth_type", authType);
        linkedHashMap.put("step_name", stepName);
        linkedHashMap.put("action_name", actionName);
        linkedHashMap.put("action_result", actionResult);
        linkedHashMap.put("error_msg", errorMsg);
        linkedHashMap.put("merchant_id", merchantId);
        linkedHashMap.put("merchant_user_id", merchantUserId);
        BnplEventLogger.reportEventMap("rd_pipo_pin_manage_step", linkedHashMap);
    }

    /**
     * Reports a PIN screen click; costTime becomes click_use_time as text.
     */
    public static void trackPinClick(String busiType, String enterFrom, String pageType, String objId, long costTime, String extParams, String merchantId, String merchantUserId, String sourceId, String setPinStep, Map blockData) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("obj_id", objId);
        linkedHashMap.put("end_type", "native");
        linkedHashMap.put("merchant_id", merchantId);
        linkedHashMap.put("merchant_user_id", merchantUserId);
        linkedHashMap.put("source_id", sourceId);
        linkedHashMap.put("busi_type", busiType);
        linkedHashMap.put("click_use_time", String.valueOf(costTime));
        if (TextChecks.isNotEmpty(setPinStep)) {
            linkedHashMap.put("set_pin_step", setPinStep);
        }
        // Same merge order as trackPinShow: block data first, then extParams overrides it.
        linkedHashMap.putAll(blockData);
        linkedHashMap.putAll(BnplEventLogger.parseJsonParams(extParams));
        BnplEventLogger.reportEvent("fp_sdk_bnpl_pin_click", enterFrom, pageType, linkedHashMap);
    }

    /**
     * Takes no enter-from argument; the event always reports "bnpl_pin_set" instead.
     */
    public static void trackPinFillin(String busiType, String pageType, String objId, long finishTime, long inputDuration, String extParams, String pinErrCode, String verificationErrMsg, String merchantId, String merchantUserId, String sourceId, Map blockData) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("obj_id", objId);
        linkedHashMap.put("end_type", "native");
        linkedHashMap.put("merchant_id", merchantId);
        linkedHashMap.put("merchant_user_id", merchantUserId);
        linkedHashMap.put("source_id", sourceId);
        linkedHashMap.put("busi_type", busiType);
        // Both times are stored as decimal strings, such as 1200 becoming "1200".
        linkedHashMap.put("finish_timestamp", String.valueOf(finishTime));
        linkedHashMap.put("duration", String.valueOf(inputDuration));
        if (TextChecks.isNotEmpty(pinErrCode)) {
            linkedHashMap.put("pin_err_code", pinErrCode);
        }
        if (TextChecks.isNotEmpty(verificationErrMsg)) {
            linkedHashMap.put("verification_err_msg", verificationErrMsg);
        }
        linkedHashMap.putAll(BnplEventLogger.parseJsonParams(extParams));
        // Unlike the show and click events, block data is merged after extParams here, so block
        // data wins on a shared key.
        linkedHashMap.putAll(blockData);
        BnplEventLogger.reportEvent("fp_sdk_bnpl_pin_fillin", "bnpl_pin_set", pageType, linkedHashMap);
    }
}
