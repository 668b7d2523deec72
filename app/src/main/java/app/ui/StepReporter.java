package app.ui;

import org.json.JSONObject;

public final class StepReporter {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Writes into the caller's JSONObject, replacing any existing step, room_id and anchor_id,
     * then reports it with event.
     */
    public static void reportStep(String event, JSONObject params, String step, String roomId, String anchorId) {
        try {
            params.put("step", step);
            params.put("room_id", roomId);
            params.put("anchor_id", anchorId);
            EventReporter38.report(event, params, null);
        } catch (Throwable t) {
            // JSON failures propagate unwrapped, as the original checked exception.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
