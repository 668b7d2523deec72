package app.ui;

import org.json.JSONObject;

public interface DiversionConfigFetcher {
    /**
     * Suspending call: returns the String directly or a suspension marker, resuming the
     * continuation later.
     */
    Object fetchDiversionConfig(String id, String type, JSONObject request, JSONObject extra, SuspendContinuation<? super String> continuation);
}
