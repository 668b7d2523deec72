/*
 * Builds the parameter map for an order-submit tracking event from checkout values. Fixed keys sit
 * alongside the caller's values, and each optional key is left out when its string or boxed
 * argument is null.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class OrderSubmitEventParams {
    public static HashMap buildEventParams(String entranceInfo, String totalPayment, String payType,
            Boolean isDefaultFirst, Boolean isDefaultSecond, String previousPage,
            int isDeliveryInfoComplete, int isPayInfoComplete, Integer deliveryInstructionType) {
        // A LinkedHashMap keeps insertion order, so the event lists keys in the order they are put
        // below, even though callers only see HashMap.
        HashMap map = new LinkedHashMap<>();
        map.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        if (entranceInfo != null) {
            map.put("entrance_info", entranceInfo);
        }
        map.put("page_name", "order_submit");
        // Total payment and pay type are put even when null, unlike the optional keys guarded
        // above and below.
        map.put("total_payment", totalPayment);
        map.put("pay_type", payType);
        if (isDefaultFirst != null) {
            map.put("is_default_first", isDefaultFirst.booleanValue());
        }
        if (isDefaultSecond != null) {
            map.put("is_default_second", isDefaultSecond.booleanValue());
        }
        if (previousPage != null) {
            map.put("previous_page", previousPage);
        }
        // The two completeness flags are primitives, so they are always present.
        map.put("is_delivery_info_complete", isDeliveryInfoComplete);
        map.put("is_pay_info_complete", isPayInfoComplete);
        if (deliveryInstructionType != null) {
            map.put("delivery_instruction_type", deliveryInstructionType.intValue());
        }
        return map;
    }
}
