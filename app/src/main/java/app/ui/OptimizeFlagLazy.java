/*
 * Computes the card animation optimize flag for the lazy in LavDegradeConfig by asking the primary
 * settings provider for the named flag. If the lookup throws anything, the flag stays off.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class OptimizeFlagLazy extends Lambda implements Function0 {
    public OptimizeFlagLazy() {
        super(0);
    }

    @Override
    public Object invoke() {
        boolean enabled = false;
        try {
            enabled = SettingsManager2.getPrimaryProvider().getFlag(31744, "live_preview_card_animation_opt", true, false);
        } catch (Throwable throwable) {
            // Settings unavailable: keep the flag off.
        }
        return enabled;
    }
}
