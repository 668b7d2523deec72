/*
 * Reads startCollectDelayTime from the all-stage configuration held in
 * ThreadBoostSettings.allStageLazy. The cast expects that value to be a ThreadBoostConfigs.
 */
package app.ui;

import com.ss.android.ugc.aweme.boost.ThreadBoostConfigs;

import kotlin.jvm.functions.Function0;

public final class AllStageDelayProvider extends LambdaBase implements Function0 {
    public AllStageDelayProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((ThreadBoostConfigs) ThreadBoostSettings.allStageLazy.getValue()).startCollectDelayTime;
    }
}
