/*
 * Computes eligibility: the user is not new, startup is not excluded, the device runs API level 30
 * (Android 11) or newer, and optimization is not disabled.
 */
package app.ui;

import android.os.Build;

import kotlin.jvm.functions.Function0;

public final class ColdBootOptEligibilityCheck extends Lambda implements Function0 {

    public ColdBootOptEligibilityCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {

        return !StrategyApiHolder.get().isNewUser() && !StrategyApiHolder.get().isStartupExcluded() && (Build.VERSION.SDK_INT >= 30) && !StrategyApiHolder.get().isOptimizationDisabled();
    }
}
