/*
 * LifecycleHook extension through which the shown handlers emit named JS API events and report
 * finished operations.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public interface JsApiEventSink extends LifecycleHook {
    void emitJSAPIEvent(String str, JSONObject jSONObject);

    void onOperationDone(Number number, JSResponse jSResponse);

    void onOperationProgress(Number number, JSResponse jSResponse);

    void onResponseData(JSONObject jSONObject, Map values);

    void onTaskEvent(AsyncHandler asyncHandler);
}
