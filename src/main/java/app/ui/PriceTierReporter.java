/*
 * Logs a PGC template's base price into an EventLogBuilder: reportPriceTier converts
 * usdPriceAmountMicros to whole units and passes it, with the template's amount, currency and name
 * and a discount of 1, to reportPriceTierDetails, which writes the eight price keys. Exceptions,
 * such as from a null tpl, are swallowed and the builder is returned.
 */
package app.ui;

import java.math.BigDecimal;
import java.math.RoundingMode;

import webcast.api.pgc_sub.PGCTemplateInfo;

public final class PriceTierReporter {
    public static final int ZERO = 0;

    public static EventLogBuilder reportPriceTier(EventLogBuilder builder, PGCTemplateInfo tpl) {
        try {
            // 4990000 micros becomes 4.99; the same value is reused as the origin because no
            // discount applies.
            float basePrice = tpl.usdPriceAmountMicros / 1000000.0F;
            reportPriceTierDetails(
                    builder,
                    String.valueOf(basePrice),
                    tpl.amount,
                    tpl.currency,
                    tpl.tplName,
                    1.0F, String.valueOf(basePrice), tpl.amount);
        } catch (Exception ignored) {
        }
        return builder;
    }

    public static void reportPriceTierDetails(
            EventLogBuilder builder,
            String priceTier, String localPrice, String localCurrency,
            String tagName, float discount, String priceTierOrigin, String localPriceOrigin) {
        builder.putValue(priceTier, "price_tier");
        builder.putValue(localPrice, "local_price");
        builder.putValue(localCurrency, "local_currency");
        builder.putValue(tagName, "tag_name");
        // With discount 1.0 this yields "1.00" and auto_discount 0; 0.75 yields "0.75" and 25.
        builder.putValue(new BigDecimal(discount).setScale(2, RoundingMode.HALF_UP).toString(), "discount");
        builder.putValue((int) (100 - discount * 100), "auto_discount");
        builder.putValue(priceTierOrigin, "price_tier_origin");
        builder.putValue(localPriceOrigin, "local_price_orgin");
    }
}
