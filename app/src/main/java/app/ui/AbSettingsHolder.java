/*
 * Keeps the ABSettings object from the meta-info JSON, or null when absent.
 */
package app.ui;

import org.json.JSONObject;

public class AbSettingsHolder {
    public final JSONObject abSettings;

    public AbSettingsHolder(JSONObject metaInfo) {
        this.abSettings = metaInfo.optJSONObject("ABSettings");
    }
}
