/*
 * Builds request fields for ecommerce search: a session id and a JSON string of extra parameters.
 * buildSessionId returns null when the session-reset switch is on. Otherwise it concatenates the
 * device id, a random UUID and the current millis with no separators. buildExtraParams is gated by
 * its own switch. It merges promotion params from the result param and then from the front-end
 * session params into one JSONObject, adds is_first_request and source, and then chooses
 * banner_voucher_type_ids by priority. Any throwable from the build is rethrown unchecked.
 */
package app.ui;

import com.ss.android.deviceregister.DeviceRegisterManager;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;

import org.json.JSONObject;

public final class EcomSearchSessionUtils {

    public static final String buildSessionId() {
        if (!((Boolean) ConfigSessionReset.lazyValue.getValue()).booleanValue()) {
            // The builder comes from StringBuilderPool, and release turns the finished builder
            // into the returned string; for example, device id "abc" yields "abc", then the UUID
            // text, then the millis digits.
            StringBuilder sb = StringBuilderPool.acquire();
            String deviceId = DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId();
            // A missing device id becomes empty, so the id is then just the UUID followed by the
            // millis.
            if (deviceId == null) {
                deviceId = "";
            }
            return StringBuilderPool.release(sb.append(deviceId).append(UUID.randomUUID()).append(System.currentTimeMillis()));
        }
        return null;
    }

    public static final String buildExtraParams(SearchEcommerceModel searchEcommerceModel, String str, SearchResultParam searchResultParam) {
        try {
            // With the switch off, the result is an empty string rather than null.
            if (!((Boolean) EcomExtraParamsSwitch.lazyValue.getValue()).booleanValue()) {
                return "";
            }
            JSONObject jSONObject = new JSONObject();
            boolean streamEnabled = ((Boolean) ConfigStream.lazyValue.getValue()).booleanValue();
            String bannerVoucherTypeIds = null;
            // Promotion params from the result param are read only when streaming is off and a
            // result param was given.
            if (!streamEnabled && searchResultParam != null) {
                Map<String, Object> ecomRecomSearchParamMap = searchResultParam.getEcomRecomSearchParamMap();
                Object promotionValue;
                if (ecomRecomSearchParamMap != null) {
                    promotionValue = ecomRecomSearchParamMap.get("search_promotion_params");
                } else {
                    promotionValue = null;
                }
                String str3;
                // Only a String value is accepted under this key; a map or any other type is
                // ignored on this path.
                if (promotionValue instanceof String) {
                    str3 = (String) promotionValue;
                } else {
                    str3 = null;
                }
                if (str3 != null) {
                    if (!StringChecks.isNotEmpty(str3)) {
                        str3 = null;
                    }
                    if (str3 != null) {
                        Object result;
                        try {
                            // The string is read through the shared Gson holder using the
                            // Map<String, String> type token, and each pair is copied into the
                            // JSON.
                            Map promotionParams = (Map) GsonProviderHolder.getGson().getGson().LJII(str3, new PromotionParamsTypeToken().getType());
                            if (promotionParams != null) {
                                for (Map.Entry entry : (Set<Map.Entry>) promotionParams.entrySet()) {
                                    jSONObject.put((String) entry.getKey(), entry.getValue());
                                }
                                result = Unit.INSTANCE;
                            } else {
                                result = null;
                            }
                            Result2.constructor_impl(result);
                        } catch (Throwable th) {
                            result = new ResultFailure(th);
                            Result2.constructor_impl(result);
                        }
                        Result2.box_impl(result);
                    }
                }
            }
            Map<String, Object> mapObject = searchEcommerceModel.getSessionParamsFromFE();
            Object sessionPromotion;
            if (mapObject != null) {
                sessionPromotion = mapObject.get("search_promotion_params");
            } else {
                sessionPromotion = null;
            }
            Map promotionParams2;
            // Here the front-end value must be a Map, unlike the String form above; its entries
            // are put second, so for equal keys the result param's {"a":"1"} is overwritten by the
            // session's {"a":"2"}.
            if (sessionPromotion instanceof Map) {
                promotionParams2 = (Map) sessionPromotion;
            } else {
                promotionParams2 = null;
            }
            if (promotionParams2 != null) {
                for (Map.Entry entry : (Set<Map.Entry>) promotionParams2.entrySet()) {
                    jSONObject.put((String) entry.getKey(), entry.getValue());
                }
            }
            // These two keys are put after both merges, so they override any same-named promotion
            // keys.
            jSONObject.put("is_first_request", true);
            if (str == null) {
                str = "";
            }
            jSONObject.put("source", str);
            Map<String, Object> sessionParams = searchEcommerceModel.getSessionParamsFromFE();
            String voucherId;
            if (sessionParams != null) {
                // Priority for banner_voucher_type_ids: a session task_coupon_banner_voucher_id
                // that passes isNotEmpty wins and returns at once; otherwise the model's voucher
                // type id is used, then its banner voucher type ids.
                Object couponBannerVoucherId = sessionParams.get("task_coupon_banner_voucher_id");
                if (couponBannerVoucherId != null) {
                    // Any object is accepted through toString, so a numeric id such as 42 becomes
                    // "42".
                    voucherId = couponBannerVoucherId.toString();
                    if (voucherId != null) {
                        if (!StringChecks.isNotEmpty(voucherId)) {
                            voucherId = null;
                        }
                        if (voucherId != null) {
                            bannerVoucherTypeIds = voucherId;
                            jSONObject.put("banner_voucher_type_ids", bannerVoucherTypeIds);
                            return ViewUtils5.toJsonString(jSONObject);
                        }
                    }
                }
            }
            voucherId = searchEcommerceModel.getVoucherTypeId();
            if (voucherId == null || !StringChecks.isNotEmpty(voucherId)) {
                voucherId = null;
            }
            if (voucherId == null) {
                String modelBannerVoucherTypeIds = searchEcommerceModel.getBannerVoucherTypeIds();
                if (modelBannerVoucherTypeIds != null && StringChecks.isNotEmpty(modelBannerVoucherTypeIds)) {
                    bannerVoucherTypeIds = modelBannerVoucherTypeIds;
                }
            } else {
                bannerVoucherTypeIds = voucherId;
            }
            // If no candidate qualified, the value is null, and JSONObject.put with null removes
            // the key, so it is absent from the output.
            jSONObject.put("banner_voucher_type_ids", bannerVoucherTypeIds);
            return ViewUtils5.toJsonString(jSONObject);
        } catch (Throwable th) {
            // Failures anywhere else, including from the model getters, propagate to the caller;
            // the promotion parse above is the only part that absorbs errors.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
