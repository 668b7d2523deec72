/*
 * Helpers that parse color strings with android.graphics.Color. parseColorOrNull turns failures
 * into null. applyBackgroundColor reorders and expands a string, passes it to parseColorOrNull,
 * and sets a view's background only on success. normalizeHexColor repeats ColorCodec.toHexColor's
 * rewrite but returns its input when anything throws.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import kotlin.text.a0;
import kotlin.text.u;

public final class ColorUtils2 {
    /**
     * Returns null for a null string or when a0.LJJJ(str) holds; otherwise any Throwable from
     * Color.parseColor is wrapped in a ResultFailure, and a result that Result2.isFailure_impl
     * flags becomes null.
     */
    public static final Integer parseColorOrNull(String str) {
        Object obj;
        Object obj2 = null;
        obj = str != null && !a0.LJJJ(str) ? null : 1;
        if (obj == null) {
            Object parseColor;
            try {
                parseColor = Color.parseColor(str);
                Result2.constructor_impl(parseColor);
            } catch (Throwable th) {
                parseColor = new ResultFailure(th);
                Result2.constructor_impl(parseColor);
            }
            if (!Result2.isFailure_impl(parseColor)) {
                obj2 = parseColor;
            }
            obj2 = (Integer) obj2;
        }
        return (Integer) obj2;
    }

    /**
     * Only strings that start with '#' after the reorder reach the parser, so "112233" changes
     * nothing, and an empty string throws from charAt(0); for example "#11223344" becomes
     * "#44112233" and "#abc" becomes "#aabbcc".
     */
    public static final void applyBackgroundColor(View view, String str) {
        CharSequence build;
        // Move the trailing alpha pair to the front: #RRGGBBAA -> #AARRGGBB
        if (str.length() == 9 && str.charAt(0) == '#') {
            StringBuilder c = StringBuilderUtils.newBuilder();
            c.append('#');
            c.append(str.substring(7));
            c.append(str.substring(1, 7));
            build = StringBuilderUtils.build(c);
        } else {
            build = str;
        }
        if (build.charAt(0) == '#') {
            // Expand the #RGB shorthand to #RRGGBB
            if (build.length() == 4) {
                char charAt = build.charAt(1);
                char charAt2 = build.charAt(2);
                char charAt3 = build.charAt(3);
                StringBuilder c2 = StringBuilderUtils.newBuilder();
                c2.append('#');
                c2.append(charAt);
                c2.append(charAt);
                c2.append(charAt2);
                c2.append(charAt2);
                c2.append(charAt3);
                c2.append(charAt3);
                build = StringBuilderUtils.build(c2);
            }
            // An unparseable string leaves the view's current background untouched.
            Integer parseColorOrNull = ColorUtils2.parseColorOrNull((String) build);
            if (parseColorOrNull != null) {
                view.setBackgroundColor(parseColorOrNull.intValue());
            }
        }
    }

    /**
     * Same rewrite as ColorCodec.toHexColor, but run inside a try: a null input makes length()
     * throw, and the failure path then returns the input itself. Six-character inputs get '#' and
     * other lengths return unchanged without going through the result wrapper.
     */
    public static final String normalizeHexColor(String str) {
        Object obj;
        String str2;
        try {
            if (str.length() == 8 || str.length() == 9) {
                if (u.LJJIII(str, "#", false)) {
                    str2 = StringUtils11.dropChars(1, str);
                } else {
                    str2 = str;
                }
                StringBuilder c = StringBuilderUtils.newBuilder();
                c.append(StringUtils11.lastChars(2, str2));
                c.append(StringUtils11.firstChars(6, str2));
                String build2 = StringBuilderUtils.build(c);
                StringBuilder c2 = StringBuilderUtils.newBuilder();
                c2.append('#');
                c2.append(build2);
                obj = StringBuilderUtils.build(c2);
                Result2.constructor_impl(obj);
            } else {
                if (str.length() == 6) {
                    StringBuilder c3 = StringBuilderUtils.newBuilder();
                    c3.append('#');
                    c3.append(str);
                    return StringBuilderUtils.build(c3);
                }
                return str;
            }
        } catch (Throwable th) {
            obj = new ResultFailure(th);
            Result2.constructor_impl(obj);
        }
        // A failed rewrite falls back to the original string.
        String str3 = (String) (Result2.isFailure_impl(obj) ? null : obj);
        return str3 == null ? str : str3;
    }
}
