/*
 * Parses a result payload as JSON and logs it to both report targets under the event name taken
 * from the params' url field.
 */
package app.ui;

import org.json.JSONObject;

public final class JsonEventHandler implements ProductResultCallback {
    @Override // app.ui.ProductResultCallback
    public final void onResult(NonNullParams nonNullParams) {
        Object obj;
        try {
            obj = new JSONObject(nonNullParams.data);
        } catch (Throwable th) {
            // Any parse failure, not only JSONException, is kept as a failure value rather than
            // thrown.
            obj = new ResultFailure(th);
        }
        IapEventBus eventBus = ((ServiceLocator35) ServiceLocator35.getInstance()).getEventBus();
        ReportTarget2 reportTarget2 = ReportTarget2.BOTH;
        String str = nonNullParams.url;
        // Falls back to an empty object when the payload is not valid JSON
        JSONObject jSONObject = (JSONObject) (Result2.exceptionOrNull(obj) != null ? new JSONObject() : obj);
        ((IapEventDispatcher) eventBus).onLogResult(reportTarget2, str, jSONObject, null, null);
    }
}
