/*
 * Handles one model result for CaptureState. Failures are logged at most once per
 * inferenceReportInterval. On success, each output score is compared by index with its configured
 * threshold, and passing scores are gathered into a JSON object keyed by task name. That object is
 * wrapped with timestamps and the model name, logged under its own throttle and passed to the
 * frame node releaser's status listener. Unless an exception escapes, stage returns to 3 so
 * sampling resumes.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class InferenceResultCallback implements InferenceResultListener2 {
    public final CaptureState service;
    public final long startTime;

    public InferenceResultCallback(CaptureState service, long startTime) {
        this.service = service;
        this.startTime = startTime;
    }

    public void onInferenceResult(InferenceResult result) throws JSONException {
        if (!result.success) {
            // Example: with interval 5000 and the last report at 10000, a failure at 14000 is not
            // logged and one at 15000 is; the first failure logs because the timestamp starts at
            // zero.
            if (System.currentTimeMillis() - service.lastInferenceReportTime >= service.sdkConfigs.inferenceReportInterval) {
                service.lastInferenceReportTime = System.currentTimeMillis();
                if (service.logUploader != null) {
                    service.logUploader.logEvent("tars_detect", "api_inference", "fail", result.toString());
                }
            }
        } else {
            long currentTime = System.currentTimeMillis();
            // outputs is cast to LinkedHashMap; only a float array under direct_buffer_data is
            // processed, and anything else produces no report.
            LinkedHashMap<?, ?> resultMap = (LinkedHashMap<?, ?>) result.outputs;
            Object raw = resultMap.get("direct_buffer_data");
            if (raw instanceof float[]) {
                float[] arr = (float[]) raw;
                JSONObject jsonObject = null;
                if (arr != null) {
                    for (int i = 0; i < arr.length; i++) {
                        float score = arr[i];
                        // A missing threshold defaults to 0, so any score of 0 or more passes.
                        // Example: scores [0.8, 0.1] with thresholds [0.5, 0.5] report only index
                        // 0.
                        float threshold = 0.0F;
                        double[] thresholds = service.sdkConfigs.thresholds;
                        if (thresholds != null && thresholds.length > i) {
                            threshold = (float) thresholds[i];
                        }
                        // Without a name at this index the key is the empty string, so several
                        // unnamed passing scores share one key and the last one remains; a null
                        // entry in taskNames skips the score entirely.
                        String taskName = "";
                        String[] taskNames = service.sdkConfigs.taskNames;
                        if (taskNames != null && taskNames.length > i) {
                            taskName = taskNames[i];
                            if (taskName == null) {
                                continue;
                            }
                        }
                        if (score >= threshold) {
                            if (jsonObject == null) {
                                jsonObject = new JSONObject();
                            }
                            JSONObject detail = new JSONObject();
                            detail.put("score", Float.valueOf(score));
                            detail.put("threshold", Float.valueOf(threshold));
                            jsonObject.put(taskName, detail);
                        }
                    }
                    // Nothing is logged or forwarded when no score passes.
                    if (jsonObject != null) {
                        Map<String, Object> params = new LinkedHashMap<>();
                        params.put("timestamp", startTime);
                        params.put("timestamp_after_model", currentTime);
                        params.put("model_name", service.sdkConfigs.modelName);
                        params.put("model_header_map_str", String.valueOf(jsonObject));
                        // Detection logging has its own timestamp but uses the same interval as
                        // failure logging, while forwarding to the status listener is not
                        // throttled.
                        if (System.currentTimeMillis() - service.lastDetectReportTime >= service.sdkConfigs.inferenceReportInterval) {
                            service.lastDetectReportTime = System.currentTimeMillis();
                            if (service.logUploader != null) {
                                service.logUploader.logEvent("tars_detect", "api_inference", "success", params.toString());
                            }
                        }
                        if (service.frameNodeReleaser != null) {
                            StatusListener4 frameHolder = service.frameNodeReleaser.frameHolder;
                            if (frameHolder != null) {
                                frameHolder.onStatusMap(params);
                            }
                        }
                    }
                }
            }
        }
        // This clears the stage 4 set by FrameInferenceTask.
        service.stage = 3;
    }
}
