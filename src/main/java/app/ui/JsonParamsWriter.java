package app.ui;

import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Copies every tracking parameter of the FriendsV3TrackData into the given JSONObject as a string,
 * replacing values under keys that already exist. Any throwable, such as a JSONException from put,
 * is caught and wrapped in a discarded result. Entries written before the failure stay in the
 * object, and the rest are skipped.
 */
public final class JsonParamsWriter {
    public static final void putParams(final JSONObject jsonObject, final FriendsV3TrackData friendsV3TrackData) {
        try {
            for (final Map.Entry<String, String> entry : friendsV3TrackData.getParams().entrySet()) {
                jsonObject.put((String) entry.getKey(), (Object) (String) entry.getValue());
            }
            ResultValue.constructor_impl(Unit.INSTANCE);
        }
        catch (final Throwable throwable) {
            ResultValue.constructor_impl(new ResultFailure(throwable));
        }
    }
}
