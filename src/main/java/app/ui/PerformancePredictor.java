/*
 * Predictor contract: run a prediction on an input map with a context, and report readiness.
 */
package app.ui;

import java.util.Map;

public interface PerformancePredictor {
    void predict(Map input, FeatureContext context);

    boolean isReady();
}
