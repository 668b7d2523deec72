/*
 * Reads the enableStrategy switch from the all-stage configuration in
 * ThreadBoostSettings.allStageLazy and returns it boxed as the Function0 result.
 */
package app.ui;

import com.ss.android.ugc.aweme.boost.ThreadBoostConfigs;

import kotlin.jvm.functions.Function0;

public final class AllStageEnabledProvider extends LambdaBase implements Function0 {
    public AllStageEnabledProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((ThreadBoostConfigs) ThreadBoostSettings.allStageLazy.getValue()).enableStrategy;
    }
}
