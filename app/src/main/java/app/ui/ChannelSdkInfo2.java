/*
 * Holds one SDK data string and renders it as a JSON object under the key sdk_data.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelSdkInfo2 {
    public final String sdkData;

    @Override
    public final String toString() {
        JSONObject json = new JSONObject();
        try {
            // With a null sdkData, org.json's put drops the key, so toString returns an empty
            // object.
            json.put("sdk_data", this.sdkData);
        } catch (JSONException e) {
            ViewUtils2.logException(e);
        }
        return ViewUtils2.toJsonString(json);
    }

    public ChannelSdkInfo2(String sdkData) {
        this.sdkData = sdkData;
    }
}
