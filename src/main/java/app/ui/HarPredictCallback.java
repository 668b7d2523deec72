/*
 * Receives the outcome of one prediction run, along with the start time and sensor summary
 * captured when the run was launched, and routes it into the prediction service. A run counts as
 * successful only when the engine reports success and returns a non-empty output map. Successful
 * owner-sync results replace the service's stored activity, environment and orientation results,
 * then notify listeners on the callback handler. Other successful results are cut down to their
 * Float values and pushed through the service's notify methods. Failed runs report code -3.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 预测回调
 */
public final class HarPredictCallback implements PredictCallback {

    public final HarServiceHolder predictor;

    /**
     * Wall-clock millis when the run started, used only to log the run's cost.
     */
    public final long startTime;
    /**
     * Accelerometer mean and variance from the sensor window; null when no summary was computed.
     * It is passed on with the result.
     */
    public final float[] sensorValues;

    public HarPredictCallback(HarServiceHolder predictor, long startTime, float[] sensorValues) {
        this.predictor = predictor;
        this.startTime = startTime;
        this.sensorValues = sensorValues;
    }

    public final void onPredictDone(
            int errCode, Map outputs,
            boolean success, boolean ownerSync) {
        HarServiceHolder predictor = this.predictor;
        long startTime = this.startTime;
        float[] sensorValues = this.sensorValues;
        boolean runSuccess;
        // For example, success true with an empty map is still a failed run and reaches the -3
        // branch.
        if (success && outputs != null && !outputs.isEmpty()) {
            runSuccess = true;
        } else {
            runSuccess = false;
        }
        if (HARConfig.enabled) {
            long cost = System.currentTimeMillis() - startTime;
            StringBuilderUtils.log(StringBuilderUtils.newStringBuilder()
                    .append("HARService predictRun end2 runSuccess:").append(runSuccess)
                    .append(" cost:").append(cost).append(" success:").append(success)
                    .append(" errCode:").append(errCode).append(" outputs:").append(outputs));
        }
        if (runSuccess) {
            if (ownerSync) {
                HARService service = predictor.service;
                if (outputs != null) {
                    // The previous activity result goes to history before any of the three results
                    // is replaced.
                    service.saveHistoryResult(service.lastSuccessPredictResult);
                    // Each named output is optional, and a missing or non-map entry keeps the
                    // earlier stored result for that category.
                    Object identity = outputs.get("Identity");
                    if (identity instanceof Map) {
                        service.lastSuccessPredictResult = new HarPredictResult((Map) identity);
                    }
                    Object envIdentity = outputs.get("Identity_1");
                    if (envIdentity instanceof Map) {
                        service.lastSuccessEnvPredictResult = new HarPredictResult((Map) envIdentity);
                    }
                    Object orientationIdentity = outputs.get("Identity_2");
                    if (orientationIdentity instanceof Map) {
                        service.lastSuccessOrientationPredictResult = new HarPredictResult((Map) orientationIdentity);
                    }
                }
                if (HARConfig.enabled) {
                    StringBuilderUtils.log(StringBuilderUtils.newStringBuilder()
                            .append("HARService.onPredictResultChanged success:").append(true)
                            .append(" errCode:").append(0).append(" outputs:").append(outputs)
                            .append(" lastSuccessPredictResult:").append(service.lastSuccessPredictResult)
                            .append(" lastSuccessEnvPredictResult:").append(service.lastSuccessEnvPredictResult)
                            .append(" lastSuccessOrientationPredictResult:")
                            .append(service.lastSuccessOrientationPredictResult)
                            .append(" predictListeners.size:").append(service.predictListeners.size()));
                }
                BPEAHandler handler = service.callbackHandler;
                // Decided before onPredictResultUpdated runs, so a task is posted only if a
                // handler exists and a listener is registered at this moment.
                boolean shouldNotify = handler != null && !service.predictListeners.isEmpty();
                service.onPredictResultUpdated();
                if (shouldNotify) {
                    ViewUtils2.postToHandler(handler, new ResultNotifyTask(service, sensorValues));
                }
                return;
            }
            // 只保留 Float 类型的输出
            HashMap floatOutputs = new HashMap<>();
            for (Object key : outputs.keySet()) {
                Object value = outputs.get(key);
                if (value instanceof Float) {
                    floatOutputs.put(key, value);
                }
            }
            // Code 0 marks success, and the sensor summary follows the result.
            predictor.service.notifyPredictResult(0, true, floatOutputs);
            predictor.service.notifySensorResultIfValid(sensorValues, true);
            return;
        }
        // Any failed or empty run reaches here and is reported with no outputs and no sensor
        // summary.
        predictor.service.notifyPredictResult(-3, false, null);
        predictor.service.notifySensorResultIfValid(null, false);
    }

}
