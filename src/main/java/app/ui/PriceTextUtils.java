/*
 * Helpers for showing subscription prices. A store price string such as "$4.99" supplies only the
 * currency text. The amount is rebuilt from its micro-unit value and formatted in the app's
 * current locale. getPriceDisplay applies this to the first price phase of a product and falls
 * back to the template's money text. strikethroughPrice builds a struck-through, theme-coloured
 * span for showing a crossed-out price.
 */
package app.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetail;
import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import kotlin.ranges.IntRange;

import webcast.api.sub.TemplateInfo;

public final class PriceTextUtils {
    public static final DeferredValue2 priceFormatterLazy = LazyFactory2.create(new CurrencySymbolLocaleMapAlt());
    public static final DeferredValue2 currencyCodeLazy = LazyFactory2.create(new CurrencyCodeLocaleMapAlt());

    /**
     * Wraps the whole text in a strikethrough span, a colour span taken from the theme attribute
     * R.attr.epn, and the style from TextStyleHelper. The characters themselves are unchanged.
     */
    public static SpannableStringBuilder strikethroughPrice(ScalableTextView2 view, String text, boolean isHighlighted) {
        int length = text.length();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        
        StrikethroughSpan strikethrough = new StrikethroughSpan();
        // A failing setSpan is swallowed, so the builder is still returned, only without that
        // span.
        try {
            builder.setSpan(strikethrough, 0, length, 34);
        } catch (Throwable ignored) {}

        int color = ThemeAttributeResolver.resolveThemeColor(R.attr.epn, view.getContext());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        try {
            builder.setSpan(colorSpan, 0, length, 34);
        } catch (Throwable ignored) {}

        TextStyleHelper.applyTextStyle(view.getContext(), builder, 0, length, 34, 8, 400);
        return builder;
    }

    /**
     * Returns the index of the first character that decimalDigitOrNull maps to a value in 0..9, or
     * -1 when there is none; "$4.99" gives 1.
     */
    public static int indexOfFirstDigit(String str) {
        int len = str.length();
        for (int i = 0; i < len; i++) {
            char ch = str.charAt(i);
            IntRange range = new IntRange(0, 9);
            Integer digit = CharUtils.decimalDigitOrNull(ch);
            if (digit != null && range.contains(digit)) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfLastDigit(String str) {
        int len = str.length() - 1;
        while (len >= 0) {
            // len is decremented as the character is read, so a match returns len + 1, the index
            // just checked. "$4.99" checks index 4 first and returns 4.
            char ch = str.charAt(len--);
            IntRange range = new IntRange(0, 9);
            Integer digit = CharUtils.decimalDigitOrNull(ch);
            if (digit != null && range.contains(digit)) {
                return len + 1;
            }
        }
        return -1;
    }

    /**
     * Prefers the first locale of the resources' configuration: LocaleList on API 24 and later,
     * Configuration.locale before that. Falls back to Locale.getDefault() when the resources, the
     * configuration or the locale is null.
     */
    public static Locale currentLocale() {
        Resources resources = DisplayUtils3.getResourcesOrNull();
        Locale defaultLocale;
        if (Build.VERSION.SDK_INT >= 24) {
            if (resources != null) {
                Configuration config = resources.getConfiguration();
                if (config != null) {
                    LocaleList locales = config.getLocales();
                    if (locales != null) {
                        defaultLocale = locales.get(0);
                        if (defaultLocale != null) return defaultLocale;
                    }
                }
            }
        } else if (resources != null) {
            Configuration config = resources.getConfiguration();
            if (config != null) {
                defaultLocale = config.locale;
                if (defaultLocale != null) return defaultLocale;
            }
        }
        return Locale.getDefault();
    }

    /**
     * divisor scales priceMicros before the micro conversion, and getPriceDisplay passes 1. Only
     * the text around the digits of formattedPrice is kept; its number is replaced by the
     * formatted micros.
     */
    public static String formatPriceMicros(int divisor, long priceMicros, String formattedPrice) {
        int startIdx = indexOfFirstDigit(formattedPrice);
        int endIdx = indexOfLastDigit(formattedPrice);
        
        // The currency text is whatever surrounds the digits: a suffix when the price starts with a digit
        String prefix;
        boolean isSuffix;
        if (startIdx == -1) {
            prefix = "";
            isSuffix = false;
        } else if (startIdx == 0) {
            // Example: in "12,00 €" the digits run from index 0 to 4, so the currency text is " €"
            // and it goes after the number.
            prefix = formattedPrice.substring(endIdx + 1);
            isSuffix = true;
        } else {
            // Example: "$4.99" has its first digit at index 1, so "$" goes before the number.
            prefix = formattedPrice.substring(0, startIdx);
            isSuffix = false;
        }

        long adjustedPrice = priceMicros / divisor;
        // The number follows the app locale, not the locale the store string was written in, so
        // its separators may differ from those in formattedPrice.
        NumberFormat formatter = NumberFormat.getInstance(currentLocale());
        String formattedValue;
        
        if (formatter instanceof DecimalFormat) {
            DecimalFormat df = (DecimalFormat) formatter;
            if (df != null) {
                df.setParseBigDecimal(true);
                df.setGroupingUsed(true);
                // Two fraction digits are used only when the amount is not a whole unit. 4990000
                // leaves 990000, giving scale 2 and 4.99; 12000000 leaves 0, giving scale 0 and
                // 12.
                int scale = (new BigDecimal(adjustedPrice).remainder(new BigDecimal(1000000))
                        .compareTo(BigDecimal.ZERO) != 0) ? 2 : 0;
                // The division rounds half-up to two places first. setScale then needs no
                // rounding, because scale 0 is chosen only for whole amounts, whose quotient ends
                // in .00.
                BigDecimal divided = new BigDecimal(adjustedPrice)
                        .divide(new BigDecimal(1000000), 2, RoundingMode.HALF_UP)
                        .setScale(scale);
                df.setMinimumFractionDigits(scale);
                formattedValue = df.format(divided);
            } else {
                formattedValue = "";
            }
        } else {
            // A formatter that is not a DecimalFormat leaves the number empty, so only the
            // currency text is returned.
            formattedValue = "";
        }

        if (isSuffix) {
            return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(formattedValue).append(prefix));
        } else {
            return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(prefix).append(formattedValue));
        }
    }

    /**
     * Returns "" for a null product, or when neither price data nor template text is present.
     */
    public static String getPriceDisplay(PGCSubscriptionProductDetailWithTemplateInfo product) {
        String result = null;
        List<PGCSubscriptionProductDetail.PricePhase> pricePhaseList = null;
        
        if (product != null) {
            PGCSubscriptionProductDetail productDetail = product.getSubscriptionProductDetail();
            if (productDetail != null) {
                pricePhaseList = productDetail.pricePhaseList;
            }
        }
        
        // With no price phases, the template's moneyDisplay text is shown as it is, or "" when it
        // is absent.
        boolean isEmpty = pricePhaseList == null || pricePhaseList.isEmpty();
        if ((isEmpty ? 1 : 0) != 0) {
            if (product != null) {
                TemplateInfo template = product.getTemplateInfo();
                if (template != null) {
                    String moneyDisplay = template.moneyDisplay;
                    if (moneyDisplay != null) {
                        return moneyDisplay;
                    }
                }
            }
            return "";
        } else {
            // Only the first price phase is shown. A missing price string becomes "" and missing
            // micros become 0.
            PGCSubscriptionProductDetail.PricePhase firstPhase = ListUtils17.firstElement(pricePhaseList);
            if (firstPhase != null) {
                String priceString = firstPhase.price;
                if (priceString == null) {
                    priceString = "";
                }
                Long priceAmountMicros = firstPhase.priceAmountMicros;
                result = formatPriceMicros(1, priceAmountMicros != null ? priceAmountMicros.longValue() : 0L, priceString);
            }
        }
        
        return result != null ? result : "";
    }
}
