/*
 * Helpers to test a string for content and to parse it as an Integer, returning null instead of
 * throwing.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

/**
 * 字符串解析工具
 */

public final class StringParser {
    public static final boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    public static final Integer parseIntOrNull(String str) {
        // str must be non-null here, and an empty string returns null without parsing.
        if (str.length() == 0) {
            return null;
        }
        try {
            // Any throwable raised while parsing, such as from non-numeric text, is turned into
            // null.
            return CastIntegerProtector.parseInt(str);
        } catch (Throwable unused) {
            return null;
        }
    }
}
