/*
 * Formats a number as text using a rounding rule parsed from the locale. It falls back to the
 * number's toString when formatting returns null or throws.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NumberFormatUtils {
    // Bits in flags mark the arguments that take their default values.
    public static CharSequence formatNumber(Number number, NumberFormatOptions options, String locale, int maxDigits, int flags) {
        NumberFormatOptions resolvedOptions = options;
        if ((flags & 2) != 0) {
            resolvedOptions = new NumberFormatOptions(null, null, null, 15);
        }
        if ((flags & 4) != 0) {
            // The locale provider is called outside the try, so an exception from it is not caught
            // by the fallback below.
            locale = NumberFormatConfig.current.localeProvider.invoke();
        }
        try {
            int significantDigits = (flags & 8) != 0 ? -1 : maxDigits;
            double doubleValue = number.doubleValue();
            Function1 function = NumberFormatConfig.current.localeMapper;
            // The optional locale mapper is applied only when both the mapper and the locale are
            // non-null.
            String mappedLocale = function != null && locale != null ? (String) function.invoke(locale) : locale;
            // Flags 48 make NumberFormatOptions2 keep every argument passed in, and a null options
            // object is still replaced here by a new default.
            FormattedNumber result = NumberFormatter.format(doubleValue, new NumberFormatOptions2(FormatRuleParser.parse(mappedLocale), resolvedOptions == null ? new NumberFormatOptions(null, null, null, 15) : resolvedOptions, significantDigits, null, 48));
            if (result == null) {
                return number.toString();
            }
            return result.text;
        } catch (Exception e) {
            return number.toString();
        }
    }
}
