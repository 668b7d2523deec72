/*
 * Provides a one-argument function that writes shipping-option fields into a caller's map. The
 * constructor captures the values, and invoke writes them in a fixed order: base params, then
 * fixed keys, then the optional keys that are non-null, then extra string params, then extra
 * objects turned into strings. Each step writes after the one before, so a later source overwrites
 * an earlier one on the same key.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShippingOptionParamsAction extends Lambda implements Function1 {
    public final Map<String, Object> extraParams;
    public final String optionName;
    public final String optionType;
    public final int rank;
    public final String subPageName;
    public final Float shippingPrice;
    public final String shippingCurrency;
    public final String freeShippingCondition;
    public final String isNextDayDelivery;
    public final Map<String, String> extraStringParams;
    public final Map<String, Object> extraObjects;

    public ShippingOptionParamsAction(Map params, String optionName, int rank, String subPage,
                                       Float shippingPrice, String currency, String freeCondition,
                                       String isNextDay, Map stringParams, Map objectParams) {
        super(1);
        this.extraParams = params;
        this.optionName = optionName;
        // The option type is fixed here and is not taken from any argument.
        this.optionType = "shipping_type";
        this.rank = rank;
        this.subPageName = subPage;
        this.shippingPrice = shippingPrice;
        this.shippingCurrency = currency;
        this.freeShippingCondition = freeCondition;
        this.isNextDayDelivery = isNextDay;
        this.extraStringParams = stringParams;
        this.extraObjects = objectParams;
    }

    @Override
    public final Object invoke(Object paramMap) {
        Map map = (Map) paramMap;
        // Base params go in first, so every key written below replaces a same-named entry from
        // them.
        map.putAll(this.extraParams);

        String optionNameVal = this.optionName;
        // A null option name is written as an empty string, so option_name is always present.
        if (optionNameVal == null) {
            optionNameVal = "";
        }
        map.put("option_name", optionNameVal);
        map.put("option_type", this.optionType);
        map.put("rank", this.rank);

        String subPageVal = this.subPageName;
        // Each optional field below is written only when non-null; a null leaves any value for
        // that key from the base params in place.
        if (subPageVal != null) {
            map.put("sub_page_name", subPageVal);
        }

        Float priceVal = this.shippingPrice;
        if (priceVal != null) {
            priceVal.floatValue();
            map.put("shipping_price", priceVal);
        }

        String currencyVal = this.shippingCurrency;
        if (currencyVal != null) {
            map.put("shipping_currency", currencyVal);
        }

        String conditionVal = this.freeShippingCondition;
        if (conditionVal != null) {
            map.put("free_shipping_condition", conditionVal);
        }

        String nextDayVal = this.isNextDayDelivery;
        if (nextDayVal != null) {
            map.put("is_next_day_delivery", nextDayVal);
        }

        Map stringParamsVal = this.extraStringParams;
        if (stringParamsVal != null) {
            // Extra string params are copied after the fixed keys and can overwrite them; for
            // example, a rank entry here replaces the int rank.
            map.putAll(stringParamsVal);
        }

        Map<String, Object> objectsVal = this.extraObjects;
        if (objectsVal != null) {
            // Object values are stored as their toString text, and a null value is stored as an
            // empty string; for example, a value of 3 becomes "3".
            for (Map.Entry<String, Object> entry : objectsVal.entrySet()) {
                Object val = entry.getValue();
                String strVal = val != null ? val.toString() : "";
                if (strVal == null) {
                    strVal = "";
                }
                map.put(entry.getKey(), strVal);
            }
        }

        return Unit.INSTANCE;
    }
}
