package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastFloatProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

public final class NumberUtils {
    /**
     * Logs the NumberFormatException and returns i when parsing throws.
     */
    public static int parseIntOr(String str, int i) {
        try {
            return CastIntegerProtector.parseInt(str);
        } catch (NumberFormatException e) {
            ViewUtils5.logError(e);
            return i;
        }
    }

    /**
     * Same as parseIntOr, but the fallback comes first here.
     */
    public static float parseFloatOr(float f, String str) {
        try {
            return CastFloatProtector.parseFloat(str);
        } catch (NumberFormatException e) {
            ViewUtils5.logError(e);
            return f;
        }
    }
}
