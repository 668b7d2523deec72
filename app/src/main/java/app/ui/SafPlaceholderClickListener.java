/*
 * Singleton Executable that logs a search_saf_placeholder_click event with type set to middle each
 * time execute runs.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

public final class SafPlaceholderClickListener implements Executable {
    public static final SafPlaceholderClickListener INSTANCE = new SafPlaceholderClickListener();

    @Override
    public final void execute() {
        try {
            JSONObject params = new JSONObject();
            params.put("type", "middle");
            AppLogNewUtils.onEventV3("search_saf_placeholder_click", params);
        } catch (Throwable t) {
            // JSONObject.put declares a checked JSONException, and sneakyThrow rethrows it or any
            // other failure unchanged rather than wrapping it.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is never checked at runtime and the original throwable
        // propagates as is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
