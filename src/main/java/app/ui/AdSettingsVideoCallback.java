/*
 * Handles the reply to a video-code request. The activity parses a successful, non-empty body as
 * JSON. Any status_msg is shown as a toast, and a non-empty video_code is passed back to the
 * activity with the range that was requested. A transport failure shows a fixed toast instead.
 */
package app.ui;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.setting.ui.AdSettingsActivity;

public final class AdSettingsVideoCallback implements ErrorCallback<String> {
    public final AdSettingsActivity activity;
    public final long start;
    public final long end;

    public AdSettingsVideoCallback(AdSettingsActivity activity, long start, long end) {
        this.activity = activity;
        this.start = start;
        this.end = end;
    }

    @Override
    public void onResponse(RequestOutcome<String> call, ApiResult<String> response) {
        // Unsuccessful or missing responses are dropped without any toast.
        if (response == null || !response.isSuccessful()) return;

        Object body = response.body;
        if (body == null) return;

        // A null parse result leaves both values null, so nothing is shown and nothing is
        // reported.
        JsonObject json = activity.parseJson((String) body);
        String statusMsg = null;
        if (json != null) {
            JsonElement statusElement = json.get("status_msg");
            if (statusElement != null && !statusElement.isJsonNull()) {
                statusMsg = statusElement.getAsString();
            }
        }

        if (!TextUtils.isEmpty(statusMsg)) {
            ToastBuilder3 toast = new ToastBuilder3(activity);
            toast.setText(statusMsg);
            toast.show();
        }

        String videoCode = null;
        if (json != null) {
            JsonElement codeElement = json.get("video_code");
            if (codeElement != null) {
                videoCode = codeElement.getAsString();
            }
        }

        if (!TextUtils.isEmpty(videoCode)) {
            // start and end are the values captured when the request was made, so the code is
            // reported against the range that was asked for.
            activity.onVideoCode(1, start, end, videoCode);
        }
    }

    @Override
    public void onFailure(RequestOutcome<String> call, Throwable t) {
        ToastBuilder3 toast = new ToastBuilder3(activity);
        toast.setText("Request Failed");
        toast.show();
    }
}
