/*
 * Network dispatch check that looks up the net item of the preload dispatcher config and hands it
 * to NetworkConditionEvaluator for the verdict and value.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECDispatchResourceCondition;
import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECDispatchResourceConditionItem;
import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECPreloadDispatchGlobalConfig;

import kotlin.Pair;

public final class NetCondition implements DispatchCondition {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public String getName() {
        return "net";
    }

    @Override
    public Pair<Boolean, Integer> check() {
        ECPreloadDispatchGlobalConfig config = PreloadDispatcherHolder.getConfig().preloadConfig;
        ECDispatchResourceCondition resCond = config != null ? config.dispatchResourceCondition : null;
        // Null when the config, the resource condition or the net item is missing; the evaluator
        // then receives that null.
        ECDispatchResourceConditionItem netLimit = resCond != null ? resCond.net : null;
        return NetworkConditionEvaluator.evaluate(netLimit);
    }
}
