/*
 * Returns true when ThreadBoostConfigHolder has any resident CPU core, suspend or priority
 * setting.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoostLaunchEnabledCheck extends LambdaBase implements Function0 {
    public BoostLaunchEnabledCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean enabled;
        if (!((Boolean) ThreadBoostConfigHolder.hasResidentCpuCore.getValue())
                && !((Boolean) ThreadBoostConfigHolder.hasResidentSuspend.getValue())) {
            // Priority is consulted only when neither CPU core nor suspend is set. For example,
            // false, false and true gives true.
            enabled = ((Boolean) ThreadBoostConfigHolder.hasResidentPriority.getValue()).booleanValue();
        } else {
            enabled = true;
        }

        return enabled;
    }
}
