/*
 * Backs CloudStorageParams with a JSONObject, reading each field only when asked. Each nested
 * request getter wraps the sub-object in a new implementation object on every call, and returns
 * null when the key is missing or does not hold an object. convert flattens the JSON into an
 * ordered map without null values, and toJSON returns the same object the instance was built with.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class CloudStorageParamsImpl implements CloudStorageParams {
    public final JSONObject json;

    public CloudStorageParamsImpl(JSONObject jSONObject) {
        this.json = jSONObject;
    }

    @Override
    public final Map<String, Object> convert() {
        EventParamConverter.INSTANCE.getClass();
        Map map = EventParamConverter.toMap(this.json);
        HashMap hashMap = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getValue() != null) {
                hashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return hashMap;
    }

    @Override
    public final List<String> provideParamList() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final String getClientKey() {
        // A missing clientKey yields optString's default, not null.
        return this.json.optString("clientKey");
    }

    @Override
    public final SetUserCloudStorageRequest getSetUserCloudStorageRequest() {
        // The wrapper receives the sub-object itself rather than a copy, so changes made through
        // the wrapper's toJSON show up in this object's JSON.
        JSONObject optJSONObject = this.json.optJSONObject("setUserCloudStorageRequest");
        if (optJSONObject == null) {
            return null;
        }
        return new SetUserCloudStorageRequestImpl(optJSONObject);
    }

    @Override
    public final GetUserCloudStorageRequest getGetUserCloudStorageRequest() {
        JSONObject optJSONObject = this.json.optJSONObject("getUserCloudStorageRequest");
        if (optJSONObject == null) {
            return null;
        }
        return new GetUserCloudStorageRequestImpl(optJSONObject);
    }

    @Override
    public final RemoveUserCloudStorageRequest getRemoveUserCloudStorageRequest() {
        JSONObject optJSONObject = this.json.optJSONObject("removeUserCloudStorageRequest");
        if (optJSONObject == null) {
            return null;
        }
        return new RemoveUserCloudStorageRequestImpl(optJSONObject);
    }

    @Override
    public final FriendCloudStorageRequest getGetFriendCloudStorageRequest() {
        JSONObject optJSONObject = this.json.optJSONObject("getFriendCloudStorageRequest");
        if (optJSONObject == null) {
            return null;
        }
        return new FriendCloudStorageRequestImpl(optJSONObject);
    }

    @Override
    public final JSONObject toJSON() {
        return this.json;
    }
}
