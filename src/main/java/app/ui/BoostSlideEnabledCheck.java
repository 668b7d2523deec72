/*
 * Returns true when ThreadBoostConfigHolder has either a slide priority or a slide CPU core
 * setting, and false only when both are absent.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoostSlideEnabledCheck extends LambdaBase implements Function0 {
    public BoostSlideEnabledCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean enabled;
        if (!((Boolean) ThreadBoostConfigHolder.hasSlidePriority.getValue())
                && !((Boolean) ThreadBoostConfigHolder.hasSlideCpuCore.getValue())) {
            enabled = false;
        } else {
            enabled = true;
        }

        return enabled;
    }
}
