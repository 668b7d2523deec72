/*
 * Static helpers that turn subscription prices into display text and turn displayed prices back
 * into numbers. formatPrice uses splitCurrencySymbol to learn the currency text and its side,
 * reduces a micro amount to units, and formats it for the locale from getCurrentLocale.
 * getDisplayPrice feeds formatPrice from the first price phase, or falls back to template text.
 * parseLocalizedPrice cuts out the digit span with indexOfFirstDigit and lastIndexOfDigit and
 * reads it under two locales. buildStrikethroughText styles text to be shown crossed out.
 */
package app.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetail;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.ranges.IntRange;

import webcast.api.sub.TemplateInfo;

public final class PriceUtil {
    /**
     * Deferred values created through LazyFactory once, at class initialization, from the locale
     * map objects they wrap.
     */
    public static final DeferredValue2 DECIMAL_FORMAT_LAZY = LazyFactory.createLazy(new CurrencySymbolLocaleMap());
    public static final DeferredValue2 CURRENCY_CODE_LAZY = LazyFactory.createLazy(new CurrencyCodeLocaleMap());

    /**
     * Sets a strikethrough span and a foreground color span over the whole text, both with flag
     * 34. The color is resolved from theme attribute R.attr.epn against the view's context, so it
     * follows that context's theme. TextStyleHelper.applyTextStyle is then applied over the same
     * range. A span whose setSpan throws is left off, and the rest of the styling still runs.
     */
    public static SpannableStringBuilder buildStrikethroughText(ScalableTextView l, String text, boolean style) {
        int length = text.length();
        SpannableStringBuilder spannableTextBuilder = new SpannableStringBuilder();
        spannableTextBuilder.append(text);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        try {
            spannableTextBuilder.setSpan(strikethroughSpan, 0, length, 34);
        } catch (Throwable th) {
            // a span that cannot be set is skipped
        }
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ThemeAttributeResolver.resolveThemeColor(R.attr.epn, l.getContext()));
        try {
            spannableTextBuilder.setSpan(colorSpan, 0, length, 34);
        } catch (Throwable th2) {
            // a span that cannot be set is skipped
        }
        TextStyleHelper.applyTextStyle(l.getContext(), spannableTextBuilder, 0, length, 34, 8, 400);
        return spannableTextBuilder;
    }

    /**
     * Scans from the left and returns the index of the first character that
     * CharUtils.decimalDigitOrNull maps into 0..9. It returns -1 when there is none, including for
     * an empty string. Example: "$4.99" gives 1.
     */
    public static int indexOfFirstDigit(String text) {
        int length = text.length();
        for (int index = 0; index < length; index++) {
            Integer digit = CharUtils.decimalDigitOrNull(text.charAt(index));
            if (digit != null && new IntRange(0, 9).contains(digit)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Mirrors indexOfFirstDigit but scans from the right. "$4.99" gives 4; text without digits
     * gives -1.
     */
    public static int lastIndexOfDigit(String text) {
        for (int index = text.length() - 1; index >= 0; index--) {
            Integer digit = CharUtils.decimalDigitOrNull(text.charAt(index));
            if (digit != null && new IntRange(0, 9).contains(digit)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Uses the locale's DecimalFormat with at least as many fraction digits as the value's scale,
     * so trailing zeros are kept: 4.50 prints as "4.50" in an English locale and "4,50" in a
     * German one. Returns "" when the locale's NumberFormat is not a DecimalFormat.
     */
    public static String formatDecimal(BigDecimal decimal, Locale formatLocale) {
        NumberFormat instance = NumberFormat.getInstance(formatLocale);
        if (instance instanceof DecimalFormat) {
            DecimalFormat formatter = (DecimalFormat) instance;
            formatter.setParseBigDecimal(true);
            formatter.setMinimumFractionDigits(decimal.scale());
            String formatted = formatter.format(decimal);
            if (formatted != null) {
                return formatted;
            }
        }
        return "";
    }

    /**
     * On API 24 and above it takes the first entry of the configuration's LocaleList; below that
     * it takes the single configuration locale. It falls back to Locale.getDefault() whenever the
     * resources, the configuration or the found locale is null.
     */
    public static Locale getCurrentLocale() {
        Locale defaultLocale = null;
        Resources resources = DisplayUtils3.getResourcesOrNull();
        int i = Build.VERSION.SDK_INT;
        if (i >= 24) {
            if (resources != null) {
                Configuration configuration = resources.getConfiguration();
                if (configuration != null) {
                    LocaleList locales = configuration.getLocales();
                    if (locales != null) {
                        defaultLocale = locales.get(0);
                    }
                }
            }
        } else if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null) {
                defaultLocale = configuration.locale;
            }
        }
        return defaultLocale != null ? defaultLocale : Locale.getDefault();
    }

    /**
     * The number is formatted for getCurrentLocale(), not for whatever locale the currency text
     * came from. Example: scale 1, price 4,990,000 and symbol "$4.99" give the prefix "$" and, in
     * an English locale, "$4.99". Price 5,000,000 with "9,99 €" gives the suffix " €" and "5 €".
     */
    public static String formatPrice(int scale, long price, String currencySymbol) {
        String priceFormatted;
        Pair pair = splitCurrencySymbol(currencySymbol);
        String first = (String) pair.getFirst();
        boolean booleanValue = (Boolean) pair.getSecond();
        // This is integer division, so a scale of 0 throws ArithmeticException and any remainder
        // below scale is dropped before formatting.
        long usdPrice = price / scale;
        NumberFormat formatter = NumberFormat.getInstance(getCurrentLocale());
        if (formatter instanceof DecimalFormat) {
            DecimalFormat decimalFormat = (DecimalFormat) formatter;
            decimalFormat.setParseBigDecimal(true);
            decimalFormat.setGroupingUsed(true);
            // whole amounts are shown without fraction digits
            int i = 2;
            // The test uses the amount after dividing by scale. 5,000,000 leaves remainder 0 and
            // uses 0 fraction digits; 4,990,000 leaves 990,000 and uses 2.
            if (new BigDecimal(usdPrice).remainder(new BigDecimal(1000000)).compareTo(BigDecimal.ZERO) == 0) {
                i = 0;
            }
            // setScale(0) runs only when the quotient is whole, so it never needs rounding.
            // 4,995,000 rounds HALF_UP to 5.00 and still shows two fraction digits, because the
            // remainder test looked at the unrounded amount.
            BigDecimal scaledPrice = new BigDecimal(usdPrice).divide(new BigDecimal(1000000), 2, RoundingMode.HALF_UP).setScale(i);
            decimalFormat.setMinimumFractionDigits(i);
            priceFormatted = decimalFormat.format(scaledPrice);
        } else {
            priceFormatted = "";
        }
        // The Boolean from splitCurrencySymbol is true when the currency text trails the digits.
        return booleanValue ? StringBuilderUtils.toStringResult(StringBuilderUtils.newBuilder().append(priceFormatted).append(first)) : StringBuilderUtils.toStringResult(StringBuilderUtils.newBuilder().append(first).append(priceFormatted));
    }

    /**
     * When the product has price phases, the first phase is formatted, using its own price string
     * as the currency template. With a null or empty phase list it returns the template's
     * moneyDisplay instead. Any null along either path yields "".
     */
    public static String getDisplayPrice(SubscriptionProductDetailWithTemplateInfo pricePhase) {
        List<SubscriptionProductDetail.PricePhase> pricePhaseList = null;
        if (pricePhase != null) {
            SubscriptionProductDetail it = pricePhase.getSubscriptionProductDetail();
            if (it != null) {
                pricePhaseList = it.pricePhaseList;
            }
        }
        String moneyDisplay;
        if (pricePhaseList == null || pricePhaseList.isEmpty()) {
            if (pricePhase == null) {
                return "";
            }
            TemplateInfo templateInfo = pricePhase.getTemplateInfo();
            if (templateInfo == null) {
                return "";
            }
            moneyDisplay = templateInfo.moneyDisplay;
            if (moneyDisplay == null) {
                return "";
            }
        } else {
            SubscriptionProductDetail.PricePhase firstPhase = ListUtils17.firstOrNull(pricePhaseList);
            if (firstPhase == null) {
                return "";
            }
            // A null price string becomes "", which splits to no currency text, so only the number
            // is shown.
            String price = firstPhase.price;
            if (price == null) {
                price = "";
            }
            Long priceAmountMicros = firstPhase.priceAmountMicros;
            // Null micros become 0, which passes the whole-amount test and is shown as "0".
            moneyDisplay = formatPrice(1, priceAmountMicros != null ? priceAmountMicros.longValue() : 0L, price);
            if (moneyDisplay == null) {
                return "";
            }
        }
        return moneyDisplay;
    }

    /**
     * The value is scaled to two places before dividing, and divide(BigDecimal, RoundingMode)
     * keeps that scale, so the result always has two fraction digits. 1,234,567 gives 1.23, and
     * 1,235,000 gives 1.24 under HALF_UP.
     */
    public static BigDecimal microsToBigDecimal(long micros) {
        return new BigDecimal(micros).setScale(2, RoundingMode.HALF_UP).divide(new BigDecimal(1000000L), RoundingMode.HALF_UP);
    }

    /**
     * Reads the digit span of a displayed price under both locale and originLocale, then keeps the
     * reading whose reformatted text has more digits; on a tie the originLocale reading wins.
     * Returns zero when either locale lacks a DecimalFormat or when parsing throws. A price
     * without digits leaves the input "", which parseObject rejects with an exception, so it also
     * returns zero.
     */
    public static BigDecimal parseLocalizedPrice(String price, Locale locale, Locale originLocale) {
        String input = "";
        int firstDigitIndex = indexOfFirstDigit(price);
        if (firstDigitIndex != -1) {
            // Keeps only the span from the first digit to the last, dropping currency text on both
            // sides; "US$ 1,234.50" becomes "1,234.50".
            input = price.substring(firstDigitIndex, lastIndexOfDigit(price) + 1);
        }
        NumberFormat instance = NumberFormat.getInstance(originLocale);
        if (!(instance instanceof DecimalFormat)) {
            instance = null;
        }
        DecimalFormat originFormatter = (DecimalFormat) instance;
        if (originFormatter == null) {
            return BigDecimal.ZERO;
        }
        NumberFormat localeInstance = NumberFormat.getInstance(locale);
        if (!(localeInstance instanceof DecimalFormat)) {
            localeInstance = null;
        }
        DecimalFormat decimalFormatter = (DecimalFormat) localeInstance;
        if (decimalFormatter == null) {
            return BigDecimal.ZERO;
        }
        // With BigDecimal parsing on, parseObject returns BigDecimal values, which the instanceof
        // checks below keep; any other result falls back to zero.
        originFormatter.setParseBigDecimal(true);
        decimalFormatter.setParseBigDecimal(true);
        try {
            Object parseObject = decimalFormatter.parseObject(input);
            if (!(parseObject instanceof BigDecimal)) {
                parseObject = null;
            }
            BigDecimal decimal = (BigDecimal) parseObject;
            if (decimal == null) {
                decimal = BigDecimal.ZERO;
            }
            Object parseObject2 = originFormatter.parseObject(input);
            if (!(parseObject2 instanceof BigDecimal)) {
                parseObject2 = null;
            }
            BigDecimal originDecimal2 = (BigDecimal) parseObject2;
            if (originDecimal2 == null) {
                originDecimal2 = BigDecimal.ZERO;
            }
            // A reading that parsed only part of the input formats with fewer digits, so the digit
            // counts below compare how much of the input each locale understood.
            String middle = decimalFormatter.format(decimal);
            String origMiddle = originFormatter.format(originDecimal2);
            // count the digits of the input and of both formatted values
            int inputCount = 0;
            for (int i3 = 0; i3 < input.length(); i3++) {
                if (Character.isDigit(input.charAt(i3))) {
                    inputCount++;
                }
            }
            int middleCount = 0;
            for (int i4 = 0; i4 < middle.length(); i4++) {
                if (Character.isDigit(middle.charAt(i4))) {
                    middleCount++;
                }
            }
            int origMiddleCount = 0;
            for (int i5 = 0; i5 < origMiddle.length(); i5++) {
                if (Character.isDigit(origMiddle.charAt(i5))) {
                    origMiddleCount++;
                }
            }
            // If the input has more digits than the chosen reading shows, the scale is set to the
            // difference; for example, 6 input digits against 4 gives scale 2. setScale without a
            // rounding mode throws when it would drop nonzero digits, and the catch then returns
            // zero.
            BigDecimal bigger = middleCount > origMiddleCount ? decimal : originDecimal2;
            int capacity = Math.max(middleCount, origMiddleCount);
            if (inputCount > capacity) {
                bigger = bigger.setScale(inputCount - capacity);
            }
            // Logs the input, both locales and every intermediate value under the tag "PriceUtil",
            // so the chosen reading can be traced.
            Logger26.info("PriceUtil", "input=" + input + " locale=" + locale + " origLocale=" + originLocale + " decimal=" + decimal + " origDecimal=" + originDecimal2 + " middle=" + middle + " origMiddle=" + origMiddle + " inputCount=" + inputCount + " middleCount=" + middleCount + " origMiddleCount=" + origMiddleCount + " bigger=" + bigger + " biggerCount=" + capacity);
            return bigger;
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Returns the currency text and whether it trails the number. When the first digit is at index
     * 0, the text after the last digit is the suffix: "9,99 €" gives (" €", true). Otherwise the
     * text before the first digit is the prefix and any trailing text is dropped: "US$9.99" gives
     * ("US$", false). Text without digits gives ("", false).
     */
    public static Pair splitCurrencySymbol(String price) {
        int firstDigitIndex = indexOfFirstDigit(price);
        int lastDigitIndex = lastIndexOfDigit(price);
        if (firstDigitIndex == -1) {
            return new Pair<>("", Boolean.FALSE);
        }
        if (firstDigitIndex == 0) {
            String substring = price.substring(lastDigitIndex + 1);
            return new Pair<>(substring, Boolean.TRUE);
        }
        String substring2 = price.substring(0, firstDigitIndex);
        return new Pair<>(substring2, Boolean.FALSE);
    }
}
