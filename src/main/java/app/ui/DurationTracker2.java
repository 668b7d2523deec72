/*
 * Computes a duration for each entry of the inherited source object and keeps the results keyed by
 * name, in the order they were first inserted.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DurationTracker2 extends DurationBase {
    public final Map<String, Long> durations = new LinkedHashMap<>();

    // Stores end minus start ("e" - "s") for every object entry
    @Override
    public final void init() {
        for (Map.Entry<String, JsonElement> entry : this.source.entrySet()) {
            String key = entry.getKey();
            JsonElement durationElement = entry.getValue();
            // Entries that are not JSON objects are skipped. An object that lacks "s" or "e", or
            // holds a non-primitive there, throws inside the try and is skipped too, which leaves
            // any earlier value for that key in place.
            if (durationElement != null && durationElement instanceof JsonObject) {
                try {
                    JsonObject durationJson = durationElement.getAsJsonObject();
                    long sValue = durationJson.get("s").getAsJsonPrimitive().getAsLong();
                    long eValue = durationJson.get("e").getAsJsonPrimitive().getAsLong();
                    // E.g. "load": {"s": 100, "e": 350} stores 250 under "load"; if the same key
                    // is processed again, its value is overwritten.
                    Result2.constructor_impl(durations.put(key, eValue - sValue));
                } catch (Throwable th) {
                    Result2.constructor_impl(new ResultFailure(th));
                }
            }
        }
    }
}
