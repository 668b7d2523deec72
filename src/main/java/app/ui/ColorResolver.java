/*
 * Resolves a color from up to three sources in priority order: a primary color string, then a
 * fallback string, then a theme attribute. It returns null when none yields a value. String
 * parsing goes through parseColorOrNull, which reports failures, and normalizeHexColor reorders
 * eight-character hex strings.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;

import java.util.concurrent.CancellationException;

import kotlin.text.StringsKt;

public final class ColorResolver {
    public static final int DEFAULT_COLOR = 0;

    public static Integer resolveColor(Context context, Integer num, String str, String str2) {
        // A null, blank or unparsable primary string falls through to the fallback string.
        Integer parseColorOrNull = parseColorOrNull(str);
        if (parseColorOrNull != null) {
            return parseColorOrNull;
        }
        if (!(str2 == null || StringsKt.isBlank(str2))) {
            Integer parseColorOrNull2 = parseColorOrNull(str2);
            if (parseColorOrNull2 != null) {
                return parseColorOrNull2;
            }
        }
        // The theme attribute is tried only when both a context and an attribute id are given.
        if (!(context == null || num == null)) {
            Integer resolveAttr = ThemeAttrResolver.resolveAttr(num.intValue(), context);
            if (resolveAttr != null) {
                return resolveAttr;
            }
        }
        return null;
    }

    // Turns an RRGGBBAA hex string into the #AARRGGBB form
    public static String normalizeHexColor(String str) {
        if (str == null) {
            return null;
        }
        // When LJJJJL yields an eight-character string such as 11223344, the result is #44112233.
        // Any other length returns the input unchanged.
        String hex = StringsKt.LJJJJL("#", str);
        if (hex == null || hex.length() != 8) {
            return str;
        }
        String substring = hex.substring(0, 2);
        String substring2 = hex.substring(2, 4);
        String substring3 = hex.substring(4, 6);
        String substring4 = hex.substring(6, 8);
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('#').append(substring4).append(substring).append(substring2).append(substring3));
    }

    public static Integer parseColorOrNull(String str) {
        Integer color = null;
        if (str != null && !StringsKt.isBlank(str)) {
            Object result;
            try {
                result = Color.parseColor(str);
                ResultValue.constructor_impl(result);
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable th) {
                // Other failures are reported and turned into a null result. Blank input returns
                // null without any report.
                ErrorReporter.report(th);
                result = new ResultFailure(th);
                ResultValue.constructor_impl(result);
            }
            if (!ResultValue.isFailure_impl(result)) {
                color = (Integer) result;
            }
        }
        return color;
    }
}
