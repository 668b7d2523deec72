/*
 * Implements OpenAuthParams over a JSONObject of bridge params: each getter reads one key with
 * optBoolean or optString, and toJSON re-serializes all eleven properties. With a null backing
 * object, the optional getters return null, while the two required ones, client_key and scope,
 * return an empty string.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenAuthParamsImpl implements OpenAuthParams {

    /**
     * May be null; every getter checks it before reading.
     */
    public final JSONObject json;

    @Override
    public Boolean getDisableAutoAuth() {
        JSONObject json = this.json;
        if (json != null) {
            // optBoolean gives false for a missing or non-coercible value, so on a non-null object
            // this never returns null.
            return Boolean.valueOf(json.optBoolean("disable_auto_auth"));
        }
        return null;
    }

    @Override
    public Boolean getGetStatusOnly() {
        JSONObject json = this.json;
        if (json != null) {
            return Boolean.valueOf(json.optBoolean("get_status_only"));
        }
        return null;
    }

    @Override
    public String getEnterMethod() {
        JSONObject json = this.json;
        if (json != null) {
            // optString returns an empty string for a missing key, so null here only means the
            // backing object is null.
            return json.optString("enter_method");
        }
        return null;
    }

    @Override
    public String getAppIdentity() {
        JSONObject json = this.json;
        if (json != null) {
            return json.optString("app_identity");
        }
        return null;
    }

    @Override
    public String getClientKey() {
        JSONObject json = this.json;
        if (json != null) {
            String optString = json.optString("client_key");
            // Required key: both the inner fallback and the null-object branch return an empty
            // string instead of null.
            if (optString != null) {
                return optString;
            }
            return "";
        }
        return "";
    }

    @Override
    public String getResponseType() {
        JSONObject json = this.json;
        if (json != null) {
            return json.optString("response_type");
        }
        return null;
    }

    @Override
    public String getRedirectUri() {
        JSONObject json = this.json;
        if (json != null) {
            return json.optString("redirect_uri");
        }
        return null;
    }

    @Override
    public String getPackageName() {
        JSONObject json = this.json;
        if (json != null) {
            return json.optString("package_name");
        }
        return null;
    }

    @Override
    public String getState() {
        JSONObject json = this.json;
        if (json != null) {
            return json.optString("state");
        }
        return null;
    }

    @Override
    public String getScope() {
        JSONObject json = this.json;
        if (json != null) {
            String optString = json.optString("scope");
            if (optString != null) {
                return optString;
            }
            return "";
        }
        return "";
    }

    public OpenAuthParamsImpl(JSONObject json) {
        this.json = json;
    }

    @Override
    public Map<String, Object> convert() {
        return null;
    }

    @Override
    public List<String> provideParamList() {
        // Reports no parameter names, using the shared empty list.
        return EmptyParamList.INSTANCE;
    }

    @Override
    public Boolean getUseSheet() {
        JSONObject json = this.json;
        if (json != null) {
            return Boolean.valueOf(json.optBoolean("use_sheet"));
        }
        return null;
    }

    @Override
    public JSONObject toJSON() {
        try {
            JSONObject json = new JSONObject();
            json.put("app_identity", getAppIdentity());
            json.put("client_key", getClientKey());
            json.put("scope", getScope());
            json.put("response_type", getResponseType());
            json.put("state", getState());
            json.put("redirect_uri", getRedirectUri());
            json.put("package_name", getPackageName());
            json.put("disable_auto_auth", getDisableAutoAuth());
            json.put("get_status_only", getGetStatusOnly());
            json.put("use_sheet", getUseSheet());
            json.put("enter_method", getEnterMethod());
            return json;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
