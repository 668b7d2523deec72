/*
 * Builds a flat string map of purchase fields for a payment event from a PaymentInfo2.
 */
package app.ui;

import java.util.HashMap;

public final class PaymentReportHelper {
    public static HashMap<String, String> buildPaymentParams(PaymentInfo2 info) {
        HashMap<String, String> params = new HashMap<>();
        params.put("iap_id", info.getIapId());
        // String.valueOf on the Long gives "null" when no price is set.
        params.put("usd_price_micros", String.valueOf(info.getUsdPriceMicros()));
        params.put("currency", info.getCurrencyCode());
        params.put("template_id", info.getTemplateId());
        // has_offer and is_common_sku are written as the constant string false; the mark calls run
        // only for their effect on info.
        info.markOffer();
        params.put("has_offer", String.valueOf(false));
        params.put("payment_type", info.getPaymentType().getLogValue());
        info.markCommonSku();
        params.put("is_common_sku", String.valueOf(false));
        return params;
    }
}
