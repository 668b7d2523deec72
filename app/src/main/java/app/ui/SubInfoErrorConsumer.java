/*
 * Turns a failure, delivered as a Throwable, into a REFRESH_SUB_MANAGEMENT TrackedEvent on
 * EventBus2. The event carries an error status, a message and the current user's id as a string.
 * One shared stateless INSTANCE serves all callers, and trace markers bracket the work.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;
import com.ss.android.ugc.tiktok.lite.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubInfoErrorConsumer<T> implements Consumer2 {
    public static final SubInfoErrorConsumer INSTANCE = new SubInfoErrorConsumer<>();

    @Override
    public final void accept(Object it) {
        try {
            TraceLogger.begin("SubInfoRepoOperator@bd49.operator$1$fetchSubInfo$1$3");
            // Any argument that is not a Throwable throws ClassCastException here.
            Throwable throwable = (Throwable) it;
            // The default message comes from a string resource and is kept for every failure that
            // is not an ApiServerException.
            String errorMessage = DisplayUtils3.getString(R.string.uxz);
            int errorCode;
            if (throwable instanceof ApiServerException) {
                ApiServerException e = (ApiServerException) throwable;
                errorCode = e.getErrorCode();
                errorMessage = e.getPrompt();
            } else {
                // -1 marks any failure without a server code. For example, an ApiServerException
                // with code 10 reports 10 and its prompt, while any other Throwable reports -1 and
                // the resource text.
                errorCode = -1;
            }
            long timestamp = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            json.put("error_status", errorCode);
            json.put("error_message", errorMessage);
            json.put("anchor_id", String.valueOf(UserService.getInstance().user().getCurrentUser().getId()));
            json.put("from_container", true);
            JsonParams payload = new JsonParams(json);
            EventBus2.post(new TrackedEvent(timestamp, payload, "REFRESH_SUB_MANAGEMENT"));
            // Reached only when every put above succeeds.
            TraceLogger.end("SubInfoRepoOperator@bd49.operator$1$fetchSubInfo$1$3");
        } catch (JSONException jsonException) {
            // JSONException is checked, so sneakyThrow lets it leave accept unchanged.
            throw sneakyThrow(jsonException);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
