/*
 * Turns subscription template pricing into analytics fields. putPriceFields copies them into a
 * plain map, while reportTemplatePrice and reportTemplatePriceChecked write them into an
 * EventLogBuilder through reportPriceFields, the one place that formats discount and auto_discount
 * for the builder. With an offer of type 1 the fields come from the offer's discounted prices and
 * the original price is recovered by dividing by the discount; otherwise the template's own price
 * is used with discount 1. reportPackageInfo and reportPackageInfoAlt add package type, emotes and
 * perks.
 */
package app.ui;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import webcast.api.sub.OfferInfo;
import webcast.api.sub.TemplateInfo;

public final class PriceTierHelper {
    public static final int ZERO = 0;

    public static void putPriceFields(Map<String, String> evtMap, TemplateInfo tpl) {
        // A null template leaves evtMap untouched.
        if (tpl == null) return;
        OfferInfo offerInfo = tpl.offerInfo;
        float priceTier;
        float localPrice;
        // Fields are gathered here and merged at the end, so evtMap receives all eight keys in one
        // putAll.
        Map<String, String> priceFields = new HashMap<>();
        if (offerInfo != null && offerInfo.offerType == 1L) {
            // discountRate is the fraction off, so a rate of 0.25 gives a discount factor of 0.75.
            float discount = 1 - offerInfo.discountRate;
            // Micros divide by 1,000,000 and discountAmount by 100: 2990000 micros gives 2.99 and
            // an amount of 300 gives 3.0.
            priceTier = offerInfo.discountUsdPriceAmountMicros / 1000000.0F;
            localPrice = offerInfo.discountAmount / 100.0F;
            priceFields.put("price_tier", String.valueOf(priceTier));
            priceFields.put("local_price", String.valueOf(localPrice));
            priceFields.put("local_currency", tpl.currency);
            // Original price is discounted price over the factor: 3.0 / 0.75 gives 4.0; a rate of
            // 1 makes the factor 0 and the division yields Infinity or NaN.
            priceFields.put("price_tier_origin", String.valueOf(priceTier / discount));
            priceFields.put("local_price_orgin", String.valueOf(localPrice / discount));
            priceFields.put("discount", new BigDecimal(discount).setScale(2, RoundingMode.HALF_UP).toString());
            // Percent off truncated to int: a factor of 0.75 gives 25.
            priceFields.put("auto_discount", String.valueOf((int) (100 - discount * 100)));
            priceFields.put("tag_name", tpl.tplName);
        } else {
            // Without a type-1 offer the template's amount string is used as is for both local
            // prices.
            priceTier = tpl.usdPriceAmountMicros / 1000000.0F;
            priceFields.put("price_tier", String.valueOf(priceTier));
            priceFields.put("local_price", tpl.amount);
            priceFields.put("local_currency", tpl.currency);
            priceFields.put("price_tier_origin", String.valueOf(priceTier));
            priceFields.put("local_price_orgin", tpl.amount);
            // Formats as "1.00", with auto_discount fixed at "0" to match.
            priceFields.put("discount", new BigDecimal(1.0F).setScale(2, RoundingMode.HALF_UP).toString());
            priceFields.put("auto_discount", "0");
            priceFields.put("tag_name", tpl.tplName);
        }
        evtMap.putAll(priceFields);
    }

    /**
     * Maps 1, 2 and 3 to basic, premium and exclusive; null or any other number gives an empty
     * string.
     */
    public static String packageTypeName(Integer pkgType) {
        if (pkgType != null) {
            if (pkgType == 1) return "basic";
            if (pkgType == 2) return "premium";
            if (pkgType == 3) return "exclusive";
        }
        return "";
    }

    /**
     * Logs the template's own price with discount 1, so origin fields equal the current ones; any
     * exception, including a NullPointerException from a null tpl, is swallowed and the builder
     * may come back with none or only some fields set.
     */
    public static EventLogBuilder reportTemplatePrice(EventLogBuilder builder, TemplateInfo tpl) {
        try {
            float basePrice = tpl.usdPriceAmountMicros / 1000000.0F;
            reportPriceFields(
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

    /**
     * Writes the eight price keys; putValue takes the value first and the key second.
     */
    public static void reportPriceFields(
            EventLogBuilder builder,
            String priceTier, String localPrice, String localCurrency,
            String tagName, float discount, String priceTierOrigin, String localPriceOrigin) {
        builder.putValue(priceTier, "price_tier");
        builder.putValue(localPrice, "local_price");
        builder.putValue(localCurrency, "local_currency");
        builder.putValue(tagName, "tag_name");
        // Two decimals, half-up: 1.0 gives "1.00" and 0.75 gives "0.75".
        builder.putValue(new BigDecimal(discount).setScale(2, RoundingMode.HALF_UP).toString(), "discount");
        // 100 minus the factor times 100, truncated to int: 1.0 gives 0, 0.75 gives 25.
        builder.putValue((int) (100 - discount * 100), "auto_discount");
        builder.putValue(priceTierOrigin, "price_tier_origin");
        builder.putValue(localPriceOrigin, "local_price_orgin");
    }

    public static EventLogBuilder reportTemplatePriceChecked(EventLogBuilder builder, TemplateInfo tpl) {
        float priceTier;
        float localPrice;
        String priceTierOrigin;
        String localPriceOrigin;
        float discount;
        // A null template still logs every key, with empty strings and discount 1, so the event
        // keeps a fixed shape.
        if (tpl == null) {
            reportPriceFields(builder, "", "", "", "", 1.0F, "", "");
            return builder;
        }
        OfferInfo offerInfo = tpl.offerInfo;
        // No offer, or an offer type other than 1, falls back to the template's base price.
        if (offerInfo == null) return reportTemplatePrice(builder, tpl);
        if (offerInfo.offerType == 1L) {
            // Exceptions in the offer branch are swallowed and the builder is returned as it
            // stands.
            try {
                discount = 1 - offerInfo.discountRate;
                priceTier = offerInfo.discountUsdPriceAmountMicros / 1000000.0F;
                localPrice = offerInfo.discountAmount / 100.0F;
                // With discountAmount 300 and discountRate 0.25, localPrice is 3.0 and its origin
                // 3.0 / 0.75, which is 4.0.
                priceTierOrigin = String.valueOf(priceTier / discount);
                localPriceOrigin = String.valueOf(localPrice / discount);
                reportPriceFields(
                        builder,
                        String.valueOf(priceTier),
                        String.valueOf(localPrice),
                        tpl.currency,
                        tpl.tplName,
                        discount, priceTierOrigin, localPriceOrigin);
            } catch (Exception ignored) {
            }
        } else {
            return reportTemplatePrice(builder, tpl);
        }
        return builder;
    }

    public static void reportPackageInfo(EventLogBuilder builder, PackagePrivilegeModel pkg) {
        // A null pkg logs an empty package type and null emotes and perks.
        builder.putValue(packageTypeName(pkg != null ? pkg.type : null), "package_type");
        builder.putValue(pkg != null ? pkg.emotes : null, "package_emotes");
        builder.putValue(pkg != null ? pkg.perks : null, "package_perks");
    }

    /**
     * Same three keys, taken from a PackagePrivilegeSnapshot instead.
     */
    public static void reportPackageInfoAlt(EventLogBuilder builder, PackagePrivilegeSnapshot pkg) {
        builder.putValue(packageTypeName(pkg != null ? pkg.type : null), "package_type");
        builder.putValue(pkg != null ? pkg.emotes : null, "package_emotes");
        builder.putValue(pkg != null ? pkg.perks : null, "package_perks");
    }
}
