/*
 * Zero-argument function reading the boolean "splash_param_optimize_enabled" from
 * "ab_repo_cold_boot", where SplashParamOptimizer.storeSplashParamOptimize writes it; a missing
 * key gives true.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashParamOptimizeEnabledProvider extends Lambda implements Function0 {
    public SplashParamOptimizeEnabledProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getBoolean("splash_param_optimize_enabled", true);
    }
}
