package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

/**
 * Stateless click callback that logs a placeholder click with type "middle". It is shared through
 * INSTANCE.
 */
public final class SafPlaceholderClickListener implements Executable {
    public static final SafPlaceholderClickListener INSTANCE = new SafPlaceholderClickListener();

    @Override
    public final void execute() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("type", "middle");
            AppLogNewUtils.onEventV3("search_saf_placeholder_click", jSONObject);
        } catch (Throwable th) {
            // A JSONException from put is rethrown unchecked instead of being swallowed.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
