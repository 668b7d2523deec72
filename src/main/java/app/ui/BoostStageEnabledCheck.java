/*
 * Returns true when ThreadBoostConfigHolder has any non-resident CPU core, suspend or priority
 * setting.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoostStageEnabledCheck extends LambdaBase implements Function0 {
    public BoostStageEnabledCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean enabled;
        if (!((Boolean) ThreadBoostConfigHolder.hasNonResidentCpuCore.getValue())
                && !((Boolean) ThreadBoostConfigHolder.hasNonResidentSuspend.getValue())) {
            // Priority decides the result only when CPU core and suspend are both unset.
            enabled = ((Boolean) ThreadBoostConfigHolder.hasNonResidentPriority.getValue()).booleanValue();
        } else {
            enabled = true;
        }

        return enabled;
    }
}
