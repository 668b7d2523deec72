package app.ui;

import org.json.JSONObject;

public final class StepReporter {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Writes into the caller's JSONObject, replacing any existing step, room_id and anchor_id,
     * then reports it with str.
     */
    public static void reportStep(String str, JSONObject jSONObject, String str2, String str3, String str4) {
        try {
            jSONObject.put("step", str2);
            jSONObject.put("room_id", str3);
            jSONObject.put("anchor_id", str4);
            EventReporter38.report(str, jSONObject, null);
        } catch (Throwable th) {
            // JSON failures propagate unwrapped, as the original checked exception.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
