/*
 * Supplies payment SDK inputs as org.json values. Each getter prefers the list or object passed to
 * the constructor. Where a getter has a fallback, it reads a key of the JSONObject held in
 * jsonData, which is built from paymentMethodsData. getCardRules logs nothing; the other getters
 * log an rd_pipo_sdk_init_debug event describing what they found. Parse failures are rethrown
 * unwrapped through sneakyThrow.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BankCardRule;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.UnavailableCardBin;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// 基于 PaymentMethodsData 的数据源实现。
public final class PaymentMethodsData2 implements PaymentMethodsSource {
    public final PaymentMethodsData paymentMethodsData;
    public final List<BankCardRule> bankCardRules;
    public final JSONObject payCardRules;
    public final List<UnavailableCardBin> unavailableCardBins;
    public final LazyValue jsonData;

    public PaymentMethodsData2(
        PaymentMethodsData paymentMethodsData,
        List<BankCardRule> bankCardRules,
        JSONObject payCardRules,
        List<UnavailableCardBin> unavailableCardBins
    ) {
        this.paymentMethodsData = paymentMethodsData;
        this.bankCardRules = bankCardRules;
        this.payCardRules = payCardRules;
        this.unavailableCardBins = unavailableCardBins;
        // jsonData is created once per instance from paymentMethodsData; getJsonData reads it
        // through getValue.
        this.jsonData = LazyFactory2.create(new CallbackWrapper(paymentMethodsData, 32));
    }

    @Override
    public JSONArray getBankCardRules() {
        try {
            List<BankCardRule> list = this.bankCardRules;
            // A non-empty bankCardRules list is serialized and returned directly, skipping both
            // the debug event and jsonData.
            if (list != null && !list.isEmpty()) {
                return new JSONArray(JsonMapUtils6.toJson(this.bankCardRules));
            }
            HashMap<String, Object> map = new LinkedHashMap<>();
            // The event records whether jsonData has bank_card_rules, for example
            // "getBankCardRules: {ccdcRules: true}".
            boolean hasCard = getJsonData().has("bank_card_rules");
            map.put("payment_sdk_init_debug_info", StringBuilderBackedString.build(StringBuilderBackedString.newStringBuilder()
                    .append("getBankCardRules: {ccdcRules: ").append(hasCard).append('}')));
            EventLogger.logEvent("rd_pipo_sdk_init_debug", map);
            if (getJsonData().has("bank_card_rules")) {
                return getJsonData().optJSONArray("bank_card_rules");
            }
            return new JSONArray();
        } catch (Throwable e) {
            // Any failure, such as a JSONException from parsing, is rethrown as is rather than
            // wrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public JSONArray getPaymentMethods() {
        try {
            HashMap<String, Object> map = new LinkedHashMap<>();
            map.put("payment_sdk_init_debug_info", "getMethods");
            EventLogger.logEvent("rd_pipo_sdk_init_debug", map);
            List<PaymentMethod> list = this.paymentMethodsData.paymentMethods;
            String json = list == null ? null : JsonMapUtils6.toJson(list);
            // A null payment method list becomes an empty array through the "[]" text.
            return new JSONArray(json == null ? "[]" : json);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public JSONObject getCardRules() {
        // A non-null but empty payCardRules counts as absent and falls through to the derived
        // rules.
        JSONObject jSONObject = this.payCardRules;
        if (jSONObject != null) {
            if (!(jSONObject.length() > 0)) {
                jSONObject = null;
            }
            if (jSONObject != null) {
                return jSONObject;
            }
        }
        JSONArray cardRules = getJsonData().optJSONArray("payment_card_rules");
        JSONObject jSONObject2 = null;
        // 按 payment_method_id 归集子卡规则
        if (cardRules != null && cardRules.length() != 0) {
            try {
                JSONObject rulesById = new JSONObject();
                int length = cardRules.length();
                for (int i = 0; i < length; i++) {
                    try {
                        JSONObject rule = cardRules.optJSONObject(i);
                        if (rule != null) {
                            String paymentMethodId = rule.optString("payment_method_id");
                            JSONArray subRules = rule.optJSONArray("sub_payment_card_rules");
                            if (paymentMethodId.length() > 0 && subRules != null && subRules.length() > 0) {
                                rulesById.put(paymentMethodId, subRules);
                            }
                        }
                    } catch (Throwable e) {
                        // A failure on one entry is reported and skipped, so the remaining entries
                        // are still collected.
                        ExceptionReporter.report(e);
                    }
                }
                if (rulesById.length() > 0) {
                    jSONObject2 = rulesById;
                }
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        // Never returns null; when no entry is usable, the result is an empty JSONObject.
        return jSONObject2 == null ? new JSONObject() : jSONObject2;
    }

    @Override
    public JSONArray getStoredMethods() {
        HashMap<String, Object> map = new LinkedHashMap<>();
        // This getter has no constructor-supplied list and reads only the stored_methods key of
        // jsonData.
        boolean hasMethods = getJsonData().has("stored_methods");
        map.put("payment_sdk_init_debug_info", StringBuilderBackedString.build(StringBuilderBackedString.newStringBuilder()
                .append("getStoredMethods: ").append(hasMethods)));
        EventLogger.logEvent("rd_pipo_sdk_init_debug", map);
        if (getJsonData().has("stored_methods")) {
            // optJSONArray returns null when stored_methods holds a value that is not an array.
            return getJsonData().optJSONArray("stored_methods");
        }
        return new JSONArray();
    }

    @Override
    public JSONArray getUnavailableCardBins() {
        try {
            HashMap<String, Object> map = new LinkedHashMap<>();
            List<UnavailableCardBin> list = this.unavailableCardBins;
            // z is true only for a non-empty list, and the same test chooses between an empty
            // array and the serialized bins.
            boolean z = (list == null || list.isEmpty()) ? false : true;
            map.put("payment_sdk_init_debug_info", StringBuilderBackedString.build(StringBuilderBackedString.newStringBuilder()
                    .append("unavailableCardBin: ").append(z)));
            EventLogger.logEvent("rd_pipo_sdk_init_debug", map);
            List<UnavailableCardBin> list2 = this.unavailableCardBins;
            return (list2 == null || list2.isEmpty()) ? new JSONArray() : new JSONArray(JsonMapUtils6.toJson(this.unavailableCardBins));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The value held by jsonData is cast, so it must be a JSONObject.
     */
    public final JSONObject getJsonData() {
        return (JSONObject) this.jsonData.getValue();
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // sees the path end; the call itself never returns.
        throw (T) thrown;
    }
}
