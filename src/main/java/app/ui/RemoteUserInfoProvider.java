/*
 * Exposes the remote_user_info entry of AudienceStats under the provider name remote_user_info, in
 * a new JSON object on each call.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：提供远端用户的信息
 */
public final class RemoteUserInfoProvider implements InfoProvider {

    public static final RemoteUserInfoProvider INSTANCE = new RemoteUserInfoProvider();

    @Override
    public String name() {
        return "remote_user_info";
    }

    @Override
    public JSONObject getInfo() throws JSONException {
        JSONObject info = new JSONObject();
        AudienceStats audienceStats = AudienceStats.INSTANCE;
        audienceStats.getClass();
        // A missing entry makes put remove the key, so the result is then an empty object.
        info.put("remote_user_info", AudienceStats.statsMap.get("remote_user_info"));
        return info;
    }
}
