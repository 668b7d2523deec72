/*
 * Posts a REFRESH_SUB_MANAGEMENT TrackedEvent on EventBus2 reporting success for the current user,
 * ignoring the value it receives. The payload uses the same four keys as the error consumer.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubInfoSuccessConsumer<T> implements Consumer2 {
    public static final SubInfoSuccessConsumer INSTANCE = new SubInfoSuccessConsumer<>();

    @Override
    public final void accept(Object it) {
        try {
            TraceLogger.begin("SubInfoRepoOperator@bd49.operator$1$fetchSubInfo$1$2");
            long timestamp = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            // Status 0 with an empty message marks success, set apart from the -1 or server code
            // sent on failure.
            json.put("error_status", 0);
            json.put("error_message", "");
            json.put("anchor_id", String.valueOf(UserService.getInstance().user().getCurrentUser().getId()));
            json.put("from_container", true);
            JsonParams payload = new JsonParams(json);
            EventBus2.post(new TrackedEvent(timestamp, payload, "REFRESH_SUB_MANAGEMENT"));
            TraceLogger.end("SubInfoRepoOperator@bd49.operator$1$fetchSubInfo$1$2");
        } catch (JSONException jsonException) {
            // JSONException is rethrown unchecked, and in that case the end trace marker is not
            // reached.
            throw sneakyThrow(jsonException);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
