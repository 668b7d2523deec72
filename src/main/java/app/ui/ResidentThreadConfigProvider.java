/*
 * Returns the residentThreadConfig field of ThreadBoostConfigHolder.getConfigs, calling getConfigs
 * again on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ResidentThreadConfigProvider extends LambdaBase implements Function0 {
    public ResidentThreadConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ThreadBoostConfigHolder.getConfigs().residentThreadConfig;
    }
}
