/*
 * Holds the default optimization model and a lazy value built from IncentiveOptimizationLambda;
 * getModel returns that lazy value's result.
 */
package app.ui;

import com.ss.android.ugc.incentive.crossplatform.experiment.IncentiveSparkOptimizationModel;

public final class IncentiveSparkOptimization {
    /**
     * Every flag false and every object null; the lambda also returns it when the settings
     * provider yields null.
     */
    public static final IncentiveSparkOptimizationModel DEFAULT_MODEL = new IncentiveSparkOptimizationModel(false, false, false, false, null, null, null, null, 0, false, null, false, null, null, 16374, null);
    public static final DeferredValue2 modelLazy = LazyFactory2.create(new IncentiveOptimizationLambda());

    public static IncentiveSparkOptimizationModel getModel() {
        return (IncentiveSparkOptimizationModel) modelLazy.getValue();
    }
}
