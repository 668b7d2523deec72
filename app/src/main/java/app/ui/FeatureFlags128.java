/*
 * Static gate over a settable FeatureFlagSource2. A null or empty name, or no provider installed,
 * returns true, so features count as enabled by default; otherwise the provider decides.
 */
package app.ui;

import android.text.TextUtils;

public final class FeatureFlags128 {
    public static FeatureFlagSource2 provider;

    public static final boolean isFeatureEnabled(float f, String name) {
        FeatureFlagSource2 source;
        if (!TextUtils.isEmpty(name) && (source = provider) != null) {
            return source.isFeatureEnabled(f, name);
        }
        return true;
    }
}
