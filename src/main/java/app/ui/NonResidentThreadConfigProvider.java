/*
 * Returns the nonResidentThreadConfig field of ThreadBoostConfigHolder.getConfigs, calling
 * getConfigs again on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NonResidentThreadConfigProvider extends LambdaBase implements Function0 {
    public NonResidentThreadConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ThreadBoostConfigHolder.getConfigs().nonResidentThreadConfig;
    }
}
