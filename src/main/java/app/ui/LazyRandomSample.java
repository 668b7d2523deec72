/*
 * Returns false at once when FeatureFlags127 is disabled; otherwise it returns true for a random
 * float below 0.1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyRandomSample extends Lambda implements Function0 {
    public LazyRandomSample() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean enabled = FeatureFlags127.isEnabled();
        if (!enabled) {
            return Boolean.FALSE;
        }
        // The draw happens only when the feature is enabled: 0.05 gives true, 0.3 gives false.
        float sample = RandomHolder.random.nextFloat();
        return Boolean.valueOf(sample < 0.1f);
    }
}
