/*
 * Yields the current value of ThreadBoostSettings.allStageLazy, read through its getValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AllStageConfigsProvider extends LambdaBase implements Function0 {
    public AllStageConfigsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ThreadBoostSettings.allStageLazy.getValue();
    }
}
