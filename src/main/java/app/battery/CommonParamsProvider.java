/*
 * Supplies the monitor's common parameter map, built from a shared JSON config and a fixed string
 * value, and reports no session id.
 */
package app.battery;

import app.ui.MonitorParams;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonParamsProvider implements MonitorParams {
    public final JSONObject config;
    public final String value;

    public CommonParamsProvider(JSONObject config, String value) {
        this.config = config;
        this.value = value;
    }

    @Override
    public final java.util.Map<String, String> getCommonParams() {
        var map = new java.util.HashMap<String, String>();
        try {
            var boolKey = (String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {});
            // A boolean read from config picks one of two strings returned by
            // UserInfoCache.getInstance. A JSONException, such as one from a missing key, skips
            // this entry, but the value entry below is still added.
            map.put((String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {}), JSONObjectProtectorUtils.getBoolean(this.config, boolKey)
                    ? (String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {}) : (String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {}));
        } catch (JSONException ignore) {
            UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {});
        }
        map.put((String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {}), this.value);
        return map;
    }

    @Override
    public final String getSessionId() {
        return null;
    }
}
