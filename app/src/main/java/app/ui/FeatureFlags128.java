package app.ui;

import android.text.TextUtils;

public final class FeatureFlags128 {
    public static FeatureFlagSource2 provider;

    public static final boolean isFeatureEnabled(float f, String str) {
        FeatureFlagSource2 featureFlagSource2;
        // An empty or null name, or no installed provider, counts as enabled, so features default
        // to on.
        if (!TextUtils.isEmpty(str) && (featureFlagSource2 = provider) != null) {
            return featureFlagSource2.isFeatureEnabled(f, str);
        }
        return true;
    }
}
