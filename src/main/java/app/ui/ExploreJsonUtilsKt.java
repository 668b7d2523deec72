/*
 * Small JSON helpers. postJsonEvent hands an event name and payload to the upload executor, and
 * buildJsonObject builds a JSONObject from key/value pairs.
 */
package app.ui;

import Y.ARunnableS7S1100000_4;

import kotlin.Pair;

import org.json.JSONObject;

public final class ExploreJsonUtilsKt {

    public static final void postJsonEvent(String event, JSONObject json) {
        // Returns at once; the event is handled later on EventTracker's upload executor.
        EventTracker.getUploadExecutor()
                .execute(new ARunnableS7S1100000_4(json, event, 11));
    }

    public static final <V> JSONObject buildJsonObject(Pair<String, ? extends V>... pairs) {
        JSONObject json;
        // No pairs gives an empty object.
        if (pairs.length == 0) {
            json = new JSONObject();
        } else {
            JSONObject result = new JSONObject();
            // A later pair with a repeated key overwrites an earlier one, so (a,1),(a,2) yields
            // {"a":2}; putOpt adds nothing when the key or value is null.
            for (Pair<String, ? extends V> pair : pairs) {
                String key = pair.getFirst();
                Object second = pair.getSecond();
                try {
                    // An exception on one pair is swallowed, so the remaining pairs are still
                    // added.
                    result.putOpt(key, second);
                } catch (Exception ignored) {
                }
            }
            json = result;
        }
        return json;
    }
}
