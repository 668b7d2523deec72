/*
 * Turns a prediction result into calls on the owning HarPredictCallback, and records the finish
 * time and result code in HarMonitor when monitoring is on. A null result reports -5, and a failed
 * result passes its code with no outputs. A successful result forwards its Float output map
 * directly. Otherwise its object outputs, which are JSON objects of numbers, are converted into
 * maps of floats and forwarded with the owner-sync flag set.
 */
package app.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 推理结果的回调
 */
public final class InferenceResultCallback2 implements ResultCallback60 {

    /**
     * May be null, so each branch checks it before the cast back to HarPredictCallback.
     */
    public final PredictCallback callback;

    public InferenceResultCallback2(HarPredictCallback predictCallback) {
        this.callback = predictCallback;
    }

    @Override
    public final void onResult(CloudResult result) {
        if (result == null) {
            if (callback != null) {
                // 结果为空 丢弃
                ((HarPredictCallback) this.callback).onPredictDone(-5, null, false, false);
            }
            HarMonitorState monitor = HarMonitor.state;
            if (monitor.enabled) {
                monitor.predictTiming.endTime = System.currentTimeMillis();
                monitor.lastErrCode = -5;
            }
            return;
        }
        // 成功
        if (result.isSuccess()) {
            Map<String, Float> floatOutputs = result.floatOutputs;
            // Float outputs win only when a callback exists, and success is reported only if that
            // map is non-empty. With a null callback the code goes on to convert the object
            // outputs.
            if (floatOutputs != null && callback != null) {
                ((HarPredictCallback) callback).onPredictDone(result.code, floatOutputs, !floatOutputs.isEmpty(), false);
            } else {
                Map<String, Object> objectOutputs = result.objectOutputs;
                if (objectOutputs != null) {
                    HashMap<String, Map<String, Float>> realOutputs = new HashMap<>();
                    for (String k: objectOutputs.keySet()) {
                        // Each key gets its own map. Entries that are not JSON objects give an
                        // empty map, and only Double values are kept, narrowed to float, so values
                        // of other types such as Integer are skipped.
                        HashMap<String, Float> prob = new HashMap<>();
                        Object prob0 = objectOutputs.get(k);
                        if (prob0 instanceof JSONObject) {
                            JSONObject prob1 = (JSONObject) prob0;
                            for (Iterator<String> it = prob1.keys(); it.hasNext(); ) {
                                String k2 = it.next();
                                Object value = prob1.opt(k2);
                                if (value instanceof Double) {
                                    Double v2 = (Double) value;
                                    if (v2 != null) {
                                        prob.put(k2, (float) v2.doubleValue());
                                    }
                                }
                            }
                        }
                        realOutputs.put(k, prob);
                    }
                    if (callback != null) {
                        ((HarPredictCallback) callback).onPredictDone(
                                result.code, realOutputs, !objectOutputs.isEmpty(), true);
                    }
                }
            }
        } else {
            // 失败
            if (callback != null) {
                ((HarPredictCallback) callback).onPredictDone(result.code, null, false, false);
            }
        }
        // Reached for both successful and failed results, after the callback returns.
        HarMonitorState monitor = HarMonitor.state;
        int code = result.code;
        if (monitor.enabled) {
            monitor.predictTiming.endTime = System.currentTimeMillis();
            monitor.lastErrCode = code;
        }
    }
}
