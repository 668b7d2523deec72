/*
 * Predictor that always reports itself ready and ignores every prediction request; EngineSelector
 * picks it for engine type 2.
 */
package app.ui;

import java.util.Map;

public final class NoOpFeatureCollector implements PerformancePredictor {

    public static final NoOpFeatureCollector INSTANCE = new NoOpFeatureCollector();

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void predict(
            Map taskList,
            FeatureContext context
    ) {}
}
