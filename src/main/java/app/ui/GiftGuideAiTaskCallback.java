/*
 * Handles the result of a client AI guide task. On success it reads a guide type from the nested
 * data object and, when that type is usable, posts it to the data channel as a
 * FansClubGuideClientAiEvent. Whether the task succeeds or fails, it then reports the event name,
 * a type and the full result JSON to AlgorithmOutputMonitor.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.revenue.level.api.event.FansClubGuideClientAiEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import org.json.JSONObject;

public final class GiftGuideAiTaskCallback implements TaskResultListener {
    public final GuideClientAiData clientAiData;
    public final String eventName;

    public GiftGuideAiTaskCallback(String str, GuideClientAiData guideClientAiData) {
        this.eventName = str;
        this.clientAiData = guideClientAiData;
    }

    @Override
    public final void onTaskResult(TaskResult taskResult) {
        String str = "";
        if (taskResult.isSuccess()) {
            String guideType = null;
            // guideType stays null when data or its nested "data" object is missing; once the
            // nested object exists, optString gives an empty string rather than null for an absent
            // key.
            if (taskResult.data != null) {
                JSONObject optJSONObject = taskResult.data.optJSONObject("data");
                if (optJSONObject != null) {
                    guideType = optJSONObject.optString("guide_type");
                    // A type of "None", or one without text, is not posted but is still reported
                    // below.
                    if (guideType != null && LiveUtilsKt.hasText(guideType) && !TextUtils.equals(guideType, "None")) {
                        DataChannel dataChannel = this.clientAiData.dataChannel;
                        if (dataChannel != null) {
                            dataChannel.Py0(FansClubGuideClientAiEvent.class, guideType);
                        }
                    }
                }
            }
            String str2 = this.eventName;
            if (guideType == null) {
                guideType = "";
            }
            // The reported payload is the whole result data, not only the nested object; null data
            // or a null conversion gives an empty string.
            if (taskResult.data != null) {
                String json = LiveUiUtils.toJsonString(taskResult.data);
                if (json != null) {
                    str = json;
                }
            }
            AlgorithmOutputMonitor.reportOutput(str2, guideType, str);
            return;
        }
        String str3 = this.eventName;
        if (taskResult.data != null) {
            String json = LiveUiUtils.toJsonString(taskResult.data);
            if (json != null) {
                str = json;
            }
        }
        // Failures report the literal type "fail", together with the result data if there is any.
        AlgorithmOutputMonitor.reportOutput(str3, "fail", str);
    }
}
