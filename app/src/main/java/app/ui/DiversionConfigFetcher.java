/*
 * Suspending fetch of a diversion config as a String, given an id, a type and two JSON objects.
 */
package app.ui;

import org.json.JSONObject;
import kotlin.coroutines.Continuation;

public interface DiversionConfigFetcher {
    Object fetchDiversionConfig(String id, String type, JSONObject request, JSONObject extra, Continuation<? super String> continuation);
}
