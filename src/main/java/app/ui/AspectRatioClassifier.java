/*
 * Compares the aspect ratio of a first width/height pair against a second pair and returns a small
 * status code, rounding both ratios to two decimals before comparing them.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector;

import java.util.Locale;

public final class AspectRatioClassifier {
    /**
     * Compares two sizes: 1 for a non-positive first size, 2 for opposite orientations,
     * 3 for differing ratios at two decimals, else 0.
     */
    public static int classifyAspectRatio(int i, int i2, int i3, int i4) {
        if (i <= 0 || i2 <= 0) {
            return 1;
        }
        // Orientation check: 1920x1080 against 720x1280 is landscape versus portrait and returns
        // 2, while a square on either side never matches this test.
        if ((i > i2 && i3 < i4) || (i < i2 && i3 > i4)) {
            return 2;
        }
        double d = (double) i / i2;
        double d2 = (double) i3 / i4;
        try {
            Locale locale = Locale.US;
            // Rounding with Locale.US keeps a dot as the decimal separator for parsing; 1920x1080
            // and 1280x720 both become 1.78 and return 0.
            double parseDouble = CastDoubleProtector.parseDouble(ViewUtils.format(locale, "%.2f", new Object[]{d}));
            double parseDouble2 = CastDoubleProtector.parseDouble(ViewUtils.format(locale, "%.2f", new Object[]{d2}));
            if (parseDouble > 0.0d && parseDouble2 > 0.0d && parseDouble != parseDouble2) {
                return 3;
            }
        } catch (Throwable th) {
            // Any format or parse failure is logged here and the method falls through to 0.
            FeedLogger.logger.error("common_feed", th);
        }
        return 0;
    }
}
