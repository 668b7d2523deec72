/*
 * Predicts on the device: the input map is copied into a JSONObject and passed to
 * LocalPredictionEngine.runPrediction with null and 0. Readiness is always reported.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class LocalPerformancePredictor implements PerformancePredictor {
    @Override
    public final void predict(Map input, FeatureContext context) {
        LocalPredictionEngine engine= LocalPredictionEngine.INSTANCE;
        JSONObject paramsObject = new JSONObject(input);
        engine.getClass();
        LocalPredictionEngine.runPrediction(paramsObject, null, 0);
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    public static final LocalPerformancePredictor INSTANCE;
    static {
        INSTANCE = new LocalPerformancePredictor();
    }
}
