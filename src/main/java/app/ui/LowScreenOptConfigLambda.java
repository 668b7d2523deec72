/*
 * Zero-argument function that reads the low-screen adaption experiment config from the primary
 * settings provider, returning LowScreenOptimizeAB.defaultConfig when the value is null or the
 * read throws.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.LowScreenOptimizeAB;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LowScreenOptConfigLambda extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        try {
            LowScreenOptimizeAB.LowScreenOptConfig config = SettingsManager2.getPrimaryProvider().getExperimentValue(true, "low_screen_adaption_exp", 31744, LowScreenOptimizeAB.LowScreenOptConfig.class, LowScreenOptimizeAB.defaultConfig, 2);
            return config != null ? config : LowScreenOptimizeAB.defaultConfig;
        } catch (Exception e) {
            return LowScreenOptimizeAB.defaultConfig;
        }
    }

    public LowScreenOptConfigLambda() {
        super(0);
    }
}
