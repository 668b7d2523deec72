/*
 * Reacts to a profile-prediction model result by reading the score under the config's target key
 * and invoking onPositive when that score exceeds the configured threshold.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.prediction.exp.FYP2ProfilePredictConfig;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfilePredictCallback implements ResultCallback60 {
    public final FYP2ProfilePredictConfig config;
    public final Function0<Unit> onPositive;

    @Override // X.ResultCallback60
    public final void onModelResult(CloudResult cloudResult) {
        Map<String, Float> map;
        Float f2;
        float f;
        int i = OptimizerHelper.blackDenseRegionValue;
        Logger3.debug("FYP2ProfilePredictHelper", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("run model, result is ").append(cloudResult)));
        // A null result, a null score map or a missing key all count as 0.0.
        if (cloudResult != null && (map = cloudResult.scores) != null && (f2 = map.get(this.config.targetKey)) != null) {
            f = f2.floatValue();
        } else {
            f = 0.0f;
        }
        // The comparison is strict: with threshold 0.5, a score of 0.5 does nothing and 0.51
        // invokes onPositive.
        if (f > this.config.positiveThreshold) {
            this.onPositive.invoke();
        }
    }

    public ProfilePredictCallback(FYP2ProfilePredictConfig fYP2ProfilePredictConfig, Function0<Unit> function0) {
        this.config = fYP2ProfilePredictConfig;
        this.onPositive = function0;
    }
}
