/*
 * Receives region results and stores the probability map in LocationController2.certConfigs. It
 * then persists the map as JSON under prob_ plus the uid, in the consent cache's preferences.
 * Persistence is skipped when no uid is available or the consent store is absent, but by then the
 * in-memory update has already happened.
 */
package app.ui;

import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class ProbabilityReporter implements RegionResultListener {

    @Override
    public final void onRegionResult(int errCode, String errMessage, Map<String, PopupProbability> probabilities) {
        try {
            // Stored first, so readers of certConfigs see the new map even when saving stops
            // early.
            LocationController2.certConfigs = probabilities;

            Object uidResult;
            // Any throw from uidProvider, or a result that is not a String, is caught and treated
            // as no uid.
            try {
                ControllerConfig config = LocationController2.config;
                uidResult = (String) config.uidProvider.invoke();
                Result2.constructor_impl(uidResult);
            } catch (Throwable t) {
                uidResult = new ResultFailure(t);
                Result2.constructor_impl(uidResult);
            }

            String uid;
            if (Result2.isFailure_impl(uidResult)) {
                uid = null;
            } else {
                uid = (String) uidResult;
            }

            if (uid == null) {
                return;
            }

            ConsentStatusCache cache = LocationController2.consentStore;
            if (cache == null) {
                return;
            }

            Logger21 logger = Logger21.INSTANCE;
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("saveProbabilities: uid=");
            sb.append(uid);
            sb.append(", errCode=");
            sb.append(errCode);
            sb.append(", size=");
            sb.append(probabilities.size());
            String logMsg = StringBuilderUtils.build(sb);
            Logger21.debug("LocationControllerCache", logMsg);

            // The JSON has the shape ec, em, items with each item holding v, ec and em; for
            // example, errCode 0, no message and one entry k give
            // {"ec":0,"em":null,"items":{"k":{...}}}.
            JSONObject root = new JSONObject();
            root.put("ec", errCode);

            Object msgObj = errMessage != null ? (Object) errMessage : JSONObject.NULL;
            root.put("em", msgObj);

            JSONObject itemsJson = new JSONObject();
            Set entries = probabilities.entrySet();
            Iterator iter = entries.iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                PopupProbability probability = (PopupProbability) entry.getValue();

                JSONObject probJson = new JSONObject();
                probJson.put("v", probability.value);
                probJson.put("ec", probability.errCode);

                Object emObj = probability.errMessage != null ? (Object) probability.errMessage : JSONObject.NULL;
                probJson.put("em", emObj);

                itemsJson.put(key, probJson);
            }
            root.put("items", itemsJson);

            SharedPreferences prefs = cache.prefs;
            SharedPreferences.Editor editor = prefs.edit();

            StringBuilder keyBuilder = StringBuilderUtils.newBuilder();
            keyBuilder.append("prob_");
            keyBuilder.append(uid);
            String key = StringBuilderUtils.build(keyBuilder);

            String jsonStr = ViewUtils5.toJsonString(root);
            // The key includes the uid, so each user keeps one saved entry and a later result
            // overwrites it.
            editor.putString(key, jsonStr).apply();
        } catch (Throwable t) {
            // sneakyThrow always throws, so this throw only satisfies the compiler; a
            // JSONException from put reaches the caller unwrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates without a
        // ClassCastException.
        throw (T) thrown;
    }
}
