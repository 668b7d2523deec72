/*
 * Parses numbers from text, logging a NumberFormatException and returning a caller-given fallback
 * instead of throwing.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastFloatProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

public final class NumberUtils {
    /**
     * Logs the NumberFormatException and returns fallback when parsing throws.
     */
    public static int parseIntOr(String text, int fallback) {
        try {
            return CastIntegerProtector.parseInt(text);
        } catch (NumberFormatException e) {
            ViewUtils5.logError(e);
            return fallback;
        }
    }

    /**
     * Same as parseIntOr for floats, but takes the fallback first and the text second, so check
     * argument order at call sites.
     */
    public static float parseFloatOr(float fallback, String text) {
        try {
            return CastFloatProtector.parseFloat(text);
        } catch (NumberFormatException e) {
            ViewUtils5.logError(e);
            return fallback;
        }
    }
}
