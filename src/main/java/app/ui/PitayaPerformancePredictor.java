/*
 * Runs the Pitaya task "dynamic_performance_score" on the core from
 * PitayaFeatureHelper.pitayaCoreLazy, sending the input map as JSON task data. A
 * PitayaPredictCallback built from the same JSON and the context receives the outcome. isReady
 * asks that core whether it is ready.
 */
package app.ui;

import com.bytedance.pitaya.api.IPitayaCore;
import com.bytedance.pitaya.api.bean.PTYTaskConfig;
import com.bytedance.pitaya.api.bean.PTYTaskData;
import com.ss.android.ugc.aweme.ml.feature.pythia.engine.PitayaPredictCallback;

import java.util.Map;

import org.json.JSONObject;

public final class PitayaPerformancePredictor implements PerformancePredictor {
    @Override
    public final void predict(Map input, FeatureContext context) {
        this.isReady();
        JSONObject paramsObject = new JSONObject(input);
        DeferredValue2 coreLazy = PitayaFeatureHelper.pitayaCoreLazy;
        // The core must be non-null, because runTask is called on it without a check.
        IPitayaCore core = (IPitayaCore)coreLazy.getValue();
        PTYTaskData taskData = new PTYTaskData(paramsObject);
        PTYTaskConfig taskConfig = new PTYTaskConfig(false, null, -1.0F);
        // The callback gets the same JSON object that is used as task data, plus the caller's
        // context.
        PitayaPredictCallback callback = new PitayaPredictCallback(paramsObject, context);
        core.runTask("dynamic_performance_score", taskData, taskConfig, callback);
    }

    @Override
    public final boolean isReady() {
        DeferredValue2 coreLazy = PitayaFeatureHelper.pitayaCoreLazy;
        IPitayaCore core = (IPitayaCore)coreLazy.getValue();
        // Returns the core's own answer; a null core throws NullPointerException here.
        boolean ready = core.isReady();
        return ready;
    }

    public static final PitayaPerformancePredictor INSTANCE;
    static {
        INSTANCE = new PitayaPerformancePredictor();
    }
}
