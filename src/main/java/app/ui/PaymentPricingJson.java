/*
 * Serializes checkout payment-method data into JSON strings and reports it as debug tracking
 * events. toPaymentDataJson and toIndependentDataJson choose between a full data object and a
 * plain method list, then call toPaymentMethodsJson or toIndependentMethodsJson, which recurse
 * into sub-methods and installment plans. logPriceInfo$default, trackDebug and trackDebugJson
 * build ordered parameter maps and pass them to reportEvent, which adds fixed page keys and sends
 * each event to two loggers. Each builder catches any Throwable, so a serialization or logging
 * failure ends in null or a silent return instead of propagating.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceDefaultConfig;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Availability;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CombinePaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CreditInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.IndependentCombinePaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.IndependentCreditInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.IndependentPaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.IndependentPricingPaymentMethodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentPromotion;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentServiceFeeInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PaymentPricingJson {
    public static final PaymentPricingJson INSTANCE = new PaymentPricingJson();

    /**
     * Builds one JSON object per independent-pricing method and returns the array as a string. It
     * returns null when the list is null or the build fails. Because a null list gives null rather
     * than "[]", a method without sub-methods gets sub_pm as JSON null.
     */
    public static String toIndependentMethodsJson(List<IndependentPricingPaymentMethodInfo> list) {
        Object result;
        if (list == null) {
            return null;
        }
        Object obj = null;
        try {
            JSONArray jSONArray = new JSONArray();
            for (IndependentPricingPaymentMethodInfo independentPricingPaymentMethodInfo : list) {
                JSONObject jSONObject = new JSONObject();
                JsonPutHelper.putNullable(jSONObject, "pm_id", independentPricingPaymentMethodInfo.id);
                JsonPutHelper.putNullable(jSONObject, "token", independentPricingPaymentMethodInfo.token);
                // sub_pm holds the recursive result as a string, so nested methods appear as
                // escaped JSON text inside this object rather than as a nested array.
                JsonPutHelper.putNullable(jSONObject, "sub_pm", toIndependentMethodsJson(independentPricingPaymentMethodInfo.subPaymentMethods));
                List<PaymentPromotion> list2 = independentPricingPaymentMethodInfo.promotionInfo;
                // Only the one promotion chosen by PaymentPromotionListExt.firstPromotionOrNull is
                // reported. When the list, that choice or its description is null, the key holds
                // JSON null.
                PaymentPromotion paymentPromotion = list2 != null ? PaymentPromotionListExt.firstPromotionOrNull(list2) : null;
                JsonPutHelper.putNullable(jSONObject, "promotion_info", paymentPromotion != null ? paymentPromotion.getDesc() : null);
                PaymentServiceFeeInfo paymentServiceFeeInfo = independentPricingPaymentMethodInfo.paymentServiceFeeInfo;
                PaymentPromotion servicePromotion = paymentServiceFeeInfo != null ? paymentServiceFeeInfo.getPaymentPromotionInfo() : null;
                JsonPutHelper.putNullable(jSONObject, "payment_service_promotion", servicePromotion != null ? servicePromotion.getDesc() : null);
                JsonPutHelper.putNullable(jSONObject, "unit_id", independentPricingPaymentMethodInfo.paymentUnitId);
                JsonPutHelper.putNullable(jSONObject, "is_installment", independentPricingPaymentMethodInfo.isInstallment);
                // A directly set installmentInfo takes priority, and installmentInfoList is
                // consulted only when it is null, so an object that carries both reports only the
                // direct entry's plans.
                InstallmentInfo installmentInfo = independentPricingPaymentMethodInfo.installmentInfo;
                if (installmentInfo == null) {
                    List<InstallmentInfo> list3 = independentPricingPaymentMethodInfo.installmentInfoList;
                    installmentInfo = list3 != null ? PaymentPromotionListExt.firstInstallmentInfoOrNull(list3) : null;
                }
                List<InstallmentPlan> list4 = installmentInfo != null ? installmentInfo.installmentPlans : null;
                // The size is 0 when there is no installment info or no plan list. For example,
                // three plans give 3, and installment_plans below then gets three objects.
                JsonPutHelper.putNullable(jSONObject, "installment_plan_size", Integer.valueOf(list4 != null ? list4.size() : 0));
                JsonPutHelper.putNullable(jSONObject, "card_bin", independentPricingPaymentMethodInfo.cardBin);
                JsonPutHelper.putNullable(jSONObject, "last_four", independentPricingPaymentMethodInfo.lastFour);
                JsonPutHelper.putNullable(jSONObject, "is_client_bind", independentPricingPaymentMethodInfo.isClientBind);
                // The plan array is written even when list4 is null, in which case it is empty, so
                // the installment_plans key is present for every method.
                JSONArray jSONArray2 = new JSONArray();
                if (list4 != null) {
                    for (InstallmentPlan installmentPlan : list4) {
                        JSONObject jSONObject2 = new JSONObject();
                        JsonPutHelper.putNullable(jSONObject2, "tenure", installmentPlan.tenure);
                        JsonPutHelper.putNullable(jSONObject2, "id", installmentPlan.id);
                        JsonPutHelper.putNullable(jSONObject2, "unit_id", installmentPlan.paymentUnitId);
                        JsonPutHelper.putNullable(jSONObject2, "price_version_id", installmentPlan.paymentPriceVersionId);
                        PaymentServiceFeeInfo paymentServiceFeeInfo2 = installmentPlan.paymentServiceFeeInfo;
                        PaymentPromotion servicePromotion2 = paymentServiceFeeInfo2 != null ? paymentServiceFeeInfo2.getPaymentPromotionInfo() : null;
                        JsonPutHelper.putNullable(jSONObject2, "payment_service_promotion", servicePromotion2 != null ? servicePromotion2.getDesc() : null);
                        PaymentPromotion planPromotion = installmentPlan.promotionInfo;
                        JsonPutHelper.putNullable(jSONObject2, "promotion_info", planPromotion != null ? planPromotion.getDesc() : null);
                        jSONArray2.put(jSONObject2);
                    }
                }
                JsonPutHelper.putNullable(jSONObject, "installment_plans", jSONArray2);
                jSONArray.put(jSONObject);
            }
            result = jSONArray.toString();
            Result.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result.constructor_impl(result);
        }
        // The catch wraps the Throwable in ResultFailure, and the string is kept only when
        // Result.isFailure_impl does not flag the result. Any exception therefore discards the
        // whole array, not just the failing element, and the method returns null.
        if (!Result.isFailure_impl(result)) {
            obj = result;
        }
        return (String) obj;
    }

    /**
     * Produces the same shape as toIndependentMethodsJson for standard PaymentMethod objects,
     * adding price_version_id and status_code for each method and status_code and plan_methods for
     * each plan. The null check sits inside the try, so a null list yields "[]", and leaf sub_pm
     * and plan_methods values are "[]" rather than JSON null.
     */
    public static String toPaymentMethodsJson(List<PaymentMethod> list) {
        Object result;
        Object obj = null;
        try {
            JSONArray jSONArray = new JSONArray();
            if (list != null) {
                for (PaymentMethod paymentMethod : list) {
                    JSONObject jSONObject = new JSONObject();
                    JsonPutHelper.putNullable(jSONObject, "pm_id", paymentMethod.id);
                    JsonPutHelper.putNullable(jSONObject, "token", paymentMethod.token);
                    JsonPutHelper.putNullable(jSONObject, "sub_pm", toPaymentMethodsJson(paymentMethod.subPaymentMethods));
                    List<PaymentPromotion> list2 = paymentMethod.promotionInfo;
                    PaymentPromotion paymentPromotion = list2 != null ? PaymentPromotionListExt.firstPromotionOrNull(list2) : null;
                    JsonPutHelper.putNullable(jSONObject, "promotion_info", paymentPromotion != null ? paymentPromotion.getDesc() : null);
                    PaymentServiceFeeInfo paymentServiceFeeInfo = paymentMethod.paymentServiceFeeInfo;
                    PaymentPromotion servicePromotion = paymentServiceFeeInfo != null ? paymentServiceFeeInfo.getPaymentPromotionInfo() : null;
                    JsonPutHelper.putNullable(jSONObject, "payment_service_promotion", servicePromotion != null ? servicePromotion.getDesc() : null);
                    JsonPutHelper.putNullable(jSONObject, "unit_id", paymentMethod.paymentUnitId);
                    JsonPutHelper.putNullable(jSONObject, "price_version_id", paymentMethod.paymentPriceVersionId);
                    Availability availability = paymentMethod.availability;
                    JsonPutHelper.putNullable(jSONObject, "status_code", availability != null ? availability.getStatusCode() : null);
                    InstallmentInfo installmentInfo = paymentMethod.installmentInfo;
                    if (installmentInfo == null) {
                        List<InstallmentInfo> list3 = paymentMethod.installmentInfoList;
                        installmentInfo = list3 != null ? PaymentPromotionListExt.firstInstallmentInfoOrNull(list3) : null;
                    }
                    List<InstallmentPlan> list4 = installmentInfo != null ? installmentInfo.installmentPlans : null;
                    JsonPutHelper.putNullable(jSONObject, "installment_plan_size", Integer.valueOf(list4 != null ? list4.size() : 0));
                    // card_bin goes through JSONObject.put directly, so a null card bin leaves the
                    // key out, whereas the other keys get JSON null.
                    jSONObject.put("card_bin", paymentMethod.cardBin);
                    JsonPutHelper.putNullable(jSONObject, "last_four", paymentMethod.lastFour);
                    JsonPutHelper.putNullable(jSONObject, "is_client_bind", paymentMethod.isClientBind);
                    JSONArray jSONArray2 = new JSONArray();
                    if (list4 != null) {
                        for (InstallmentPlan installmentPlan : list4) {
                            JSONObject jSONObject2 = new JSONObject();
                            JsonPutHelper.putNullable(jSONObject2, "tenure", installmentPlan.tenure);
                            JsonPutHelper.putNullable(jSONObject2, "id", installmentPlan.id);
                            JsonPutHelper.putNullable(jSONObject2, "unit_id", installmentPlan.paymentUnitId);
                            JsonPutHelper.putNullable(jSONObject2, "price_version_id", installmentPlan.paymentPriceVersionId);
                            PaymentServiceFeeInfo paymentServiceFeeInfo2 = installmentPlan.paymentServiceFeeInfo;
                            PaymentPromotion servicePromotion2 = paymentServiceFeeInfo2 != null ? paymentServiceFeeInfo2.getPaymentPromotionInfo() : null;
                            JsonPutHelper.putNullable(jSONObject2, "payment_service_promotion", servicePromotion2 != null ? servicePromotion2.getDesc() : null);
                            PaymentPromotion planPromotion = installmentPlan.promotionInfo;
                            JsonPutHelper.putNullable(jSONObject2, "promotion_info", planPromotion != null ? planPromotion.getDesc() : null);
                            Availability availability2 = installmentPlan.availability;
                            JsonPutHelper.putNullable(jSONObject2, "status_code", availability2 != null ? availability2.getStatusCode() : null);
                            // plan_methods recurses into the plan's own method list and nests that
                            // structure again as a string.
                            JsonPutHelper.putNullable(jSONObject2, "plan_methods", toPaymentMethodsJson(installmentPlan.paymentMethods));
                            jSONArray2.put(jSONObject2);
                        }
                    }
                    JsonPutHelper.putNullable(jSONObject, "installment_plans", jSONArray2);
                    jSONArray.put(jSONObject);
                }
            }
            result = jSONArray.toString();
            Result.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result.constructor_impl(result);
        }
        if (!Result.isFailure_impl(result)) {
            obj = result;
        }
        return (String) obj;
    }

    /**
     * Returns null at once when the independent-price config is off. With
     * independentPaymentMethodsData present, it builds an object holding consultation_id, out_pm
     * and one credit_info_<id> entry per credit method. Otherwise it falls back to serializing the
     * plain list.
     */
    public static String toIndependentDataJson(PaymentMethodsData paymentMethodsData, List<IndependentPricingPaymentMethodInfo> list, IndependentPaymentMethodsData independentPaymentMethodsData) {
        if (!EcPaymentIndependentPriceDefaultConfig.isEnabled()) {
            return null;
        }
        Object result;
        try {
            if (independentPaymentMethodsData != null) {
                JSONObject jSONObject = new JSONObject();
                // consultation_id is read from paymentMethodsData even in this branch. If that
                // argument is null, the exception is caught and the method takes the failure path.
                JsonPutHelper.putNullable(jSONObject, "consultation_id", paymentMethodsData.consultationId);
                // out_pm uses plain put, so when serialization returns null the key is absent.
                jSONObject.put("out_pm", toIndependentMethodsJson(independentPaymentMethodsData.paymentMethods));
                IndependentCombinePaymentInfo independentCombinePaymentInfo2 = independentPaymentMethodsData.combinePaymentInfo;
                List<IndependentCreditInfo> list2;
                if (independentCombinePaymentInfo2 != null && (list2 = independentCombinePaymentInfo2.creditInfoList) != null) {
                    for (IndependentCreditInfo independentCreditInfo : list2) {
                        JSONObject jSONObject2 = new JSONObject();
                        IndependentPricingPaymentMethodInfo independentPricingPaymentMethodInfo = independentCreditInfo.creditPaymentMethod;
                        // A credit entry without a credit method is skipped entirely, including
                        // its own payment methods.
                        if (independentPricingPaymentMethodInfo != null) {
                            // The credit method is wrapped in a one-element list, so credit_method
                            // has the same array-string format as out_pm.
                            jSONObject2.put("credit_method", toIndependentMethodsJson(Collections.singletonList(independentPricingPaymentMethodInfo)));
                            jSONObject2.put("credit_pm", toIndependentMethodsJson(independentCreditInfo.paymentMethods));
                            // The key is credit_info_ followed by the credit method id; for
                            // example, id 7 gives credit_info_7. Two entries with the same id
                            // share one key, and the later one replaces the earlier.
                            jSONObject.put(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("credit_info_").append(independentCreditInfo.creditPaymentMethod.id)), jSONObject2);
                        }
                    }
                }
                result = ViewUtils2.toJsonString(jSONObject);
            } else {
                // In the fallback the result is the plain array string or null, with no
                // consultation_id or credit keys.
                result = toIndependentMethodsJson(list);
            }
            Result.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result.constructor_impl(result);
        }
        return (String) (!Result.isFailure_impl(result) ? result : null);
    }

    /**
     * Standard-data counterpart of toIndependentDataJson, gated by the same config. It builds
     * out_pm and the credit_info_<id> entries from paymentMethodsData. When paymentMethodsData is
     * null, it serializes the list argument instead.
     */
    public static String toPaymentDataJson(List<PaymentMethod> list, PaymentMethodsData paymentMethodsData) {
        if (!EcPaymentIndependentPriceDefaultConfig.isEnabled()) {
            return null;
        }
        Object result;
        try {
            if (paymentMethodsData != null) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("out_pm", toPaymentMethodsJson(paymentMethodsData.paymentMethods));
                CombinePaymentInfo combinePaymentInfo = paymentMethodsData.combinePaymentInfo;
                List<CreditInfo> list2;
                if (combinePaymentInfo != null && (list2 = combinePaymentInfo.creditInfoList) != null) {
                    for (CreditInfo creditInfo : list2) {
                        JSONObject jSONObject2 = new JSONObject();
                        PaymentMethod paymentMethod = creditInfo.creditPaymentMethod;
                        if (paymentMethod != null) {
                            jSONObject2.put("credit_method", toPaymentMethodsJson(Collections.singletonList(paymentMethod)));
                            jSONObject2.put("credit_pm", toPaymentMethodsJson(creditInfo.paymentMethods));
                            jSONObject.put(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("credit_info_").append(creditInfo.creditPaymentMethod.id)), jSONObject2);
                        }
                    }
                }
                // consultation_id is added after the credit entries and only inside the null
                // check. putNullable keeps the key as JSON null when the id is null.
                JsonPutHelper.putNullable(jSONObject, "consultation_id", paymentMethodsData.consultationId);
                result = ViewUtils2.toJsonString(jSONObject);
            } else {
                result = toPaymentMethodsJson(list);
            }
            Result.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result.constructor_impl(result);
        }
        return (String) (!Result.isFailure_impl(result) ? result : null);
    }

    /**
     * Builds and reports one rd_pipo_payment_price_info_debug event. For example, a mask of 1032
     * (8 + 1024) drops the duration and the request id, which then report as 0 and an empty
     * string. Bits 1 and 2 are never tested, so scene and step are always used as passed.
     */
    public static void logPriceInfo$default(PaymentPricingJson paymentPricingJson, String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, String str8, String str9, String str10, int i) {
        // Each set bit in the mask resets the matching optional argument to null
        if ((i & 4) != 0) {
            str3 = null;
        }
        if ((i & 8) != 0) {
            l = null;
        }
        if ((i & 16) != 0) {
            str4 = null;
        }
        if ((i & 32) != 0) {
            str5 = null;
        }
        if ((i & 64) != 0) {
            str6 = null;
        }
        if ((i & 128) != 0) {
            str7 = null;
        }
        if ((i & 256) != 0) {
            str8 = null;
        }
        if ((i & 512) != 0) {
            str9 = null;
        }
        if ((i & 1024) != 0) {
            str10 = null;
        }
        // This check runs after the mask is applied, so nothing is built when the config is off,
        // and reportEvent checks the same flag again.
        if (!EcPaymentIndependentPriceDefaultConfig.isEnabled()) {
            return;
        }
        try {
            // LinkedHashMap keeps insertion order, so the parameters reach the loggers in the
            // order they are written below.
            HashMap hashMap = new LinkedHashMap<>();
            String str11 = "";
            // Each nullable string becomes an empty string and a null duration becomes 0, so all
            // eleven keys are always present. Only step is stored exactly as given, possibly null.
            if (str == null) {
                str = "";
            }
            hashMap.put("scene", str);
            hashMap.put("step", str2);
            if (str3 == null) {
                str3 = "";
            }
            hashMap.put("path", str3);
            hashMap.put("api_duration", Long.valueOf(l != null ? l.longValue() : 0L));
            if (str4 == null) {
                str4 = "";
            }
            hashMap.put("code", str4);
            if (str5 == null) {
                str5 = "";
            }
            hashMap.put("message", str5);
            if (str6 == null) {
                str6 = "";
            }
            hashMap.put("request_payment_info", str6);
            if (str7 == null) {
                str7 = "";
            }
            hashMap.put("response_payment_info", str7);
            if (str8 == null) {
                str8 = "";
            }
            hashMap.put("response_price_info", str8);
            if (str9 == null) {
                str9 = "";
            }
            hashMap.put("service_fee_token", str9);
            if (str10 != null) {
                str11 = str10;
            }
            hashMap.put("request_id", str11);
            reportEvent("rd_pipo_payment_price_info_debug", hashMap);
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            // Failures while building or reporting are swallowed; nothing is returned or rethrown.
            Result.constructor_impl(new ResultFailure(th));
        }
    }

    /**
     * Reports the scene and the debug text as rd_pipo_payment_price_info_track_debug. It runs when
     * enableDebugTrack is null or true, so only an explicit false turns it off, and reportEvent
     * still requires the main config to be enabled.
     */
    public static void trackDebug(String str, String str2) {
        Boolean bool = EcPaymentIndependentPriceDefaultConfig.getConfig().enableDebugTrack;
        if (bool == null || bool.booleanValue()) {
            try {
                HashMap hashMap = new LinkedHashMap<>();
                hashMap.put("scene", str);
                hashMap.put("debug_info", str2);
                reportEvent("rd_pipo_payment_price_info_track_debug", hashMap);
                Result.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                Result.constructor_impl(new ResultFailure(th));
            }
        }
    }

    /**
     * Works like trackDebug, sending the same event with the same gating, but first turns the JSON
     * object into a string with ViewUtils2.toJsonString.
     */
    public static void trackDebugJson(String str, JSONObject jSONObject) {
        Boolean bool = EcPaymentIndependentPriceDefaultConfig.getConfig().enableDebugTrack;
        if (bool == null || bool.booleanValue()) {
            try {
                HashMap hashMap = new LinkedHashMap<>();
                hashMap.put("scene", str);
                hashMap.put("debug_info", ViewUtils2.toJsonString(jSONObject));
                reportEvent("rd_pipo_payment_price_info_track_debug", hashMap);
                Result.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                Result.constructor_impl(new ResultFailure(th));
            }
        }
    }

    /**
     * Common sink for every event in this class. It copies the caller's map before adding
     * EVENT_ORIGIN_FEATURE and page_name, so the caller's map is left unchanged and these two
     * fixed values replace any keys of the same name. The same map then goes to
     * EventLogger.trackEvent and EcPaymentLogger.logEvent. If the first call throws, the exception
     * is caught and the second call is not reached.
     */
    public static void reportEvent(String str, Map<String, Object> map) {
        if (!EcPaymentIndependentPriceDefaultConfig.isEnabled()) {
            return;
        }
        try {
            HashMap hashMap = new LinkedHashMap<>(map);
            hashMap.put("EVENT_ORIGIN_FEATURE", "TEMAI");
            hashMap.put("page_name", "Payment_Pricing_Page");
            EventLogger.trackEvent(str, hashMap);
            EcPaymentLogger.logEvent(4, str, hashMap);
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.constructor_impl(new ResultFailure(th));
        }
    }
}
