/*
 * Picks integer font codes from two inputs: whether the screen density is below 1.8, and the
 * current DensityUtils.tier. Tiers 2 and 3 each get their own code, and every other tier shares a
 * fallback code.
 */
package app.ui;

import android.content.Context;

public final class DensityTierUtils {
    public static final int DEFAULT_CODE = 0;

    public static final boolean isLowDensity(Context context) {
        // Compares the display's density scale factor, so 1.5 gives true and 2.0 gives false.
        return context.getResources().getDisplayMetrics().density < 1.8;
    }

    public static final int getTierCodeA(Context context) {
        if (isLowDensity(context)) {
            AccessibilitySettingsReader.INSTANCE.getClass();
            int tier = DensityUtils.tier;
            if (tier != 2) {
                return tier != 3 ? 71 : 91;
            }
            return 81;
        }
        AccessibilitySettingsReader.INSTANCE.getClass();
        int tier = DensityUtils.tier;
        if (tier != 2) {
            return tier != 3 ? 41 : 61;
        }
        return 51;
    }

    public static final int getTierCodeB(Context context) {
        if (isLowDensity(context)) {
            AccessibilitySettingsReader.INSTANCE.getClass();
            int tier = DensityUtils.tier;
            if (tier != 2) {
                return tier != 3 ? 23 : 43;
            }
            return 33;
        }
        AccessibilitySettingsReader.INSTANCE.getClass();
        int tier = DensityUtils.tier;
        if (tier != 2) {
            // Example: density 2.0 with tier 3 returns 33, tier 2 returns 23, and any other tier,
            // such as 1, returns 123.
            return tier != 3 ? 123 : 33;
        }
        return 23;
    }
}
