/*
 * Builds number, then suffix, then a percent sign, prefixed with U+061C when the default locale
 * lays out right to left; percent 50 with an empty suffix gives 50%.
 */
package app.ui;

import android.text.TextUtils;

import java.util.Locale;

public final class RtlPercentFormatter {
    public static final String formatPercent(int percent, String suffix) {
        boolean isRtl = false;
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
            isRtl = true;
        }
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        // Arabic letter mark keeps the number and percent sign ordered in RTL locales
        String prefix = "\u061c";
        if (!isRtl) {
            prefix = "";
        }
        newBuilder.append(prefix);
        newBuilder.append(percent);
        newBuilder.append(suffix);
        newBuilder.append('%');
        return StringBuilderUtils.build(newBuilder);
    }
}
