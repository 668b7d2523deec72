/*
 * Times one IAP operation and reports it as two log events named by the subclass's event name plus
 * a suffix. Callers call start first, which stamps startTime and sends the _start event; then
 * either reportResult for success, with codes zeroed and an empty message, or reportFailure with
 * an IapResult3. Both add the elapsed milliseconds and send the _result event. Every send goes
 * through the service locator's event bus to both report targets.
 */
package app.ui;

import org.json.JSONObject;

public abstract class IapEvent {
    public long startTime;
    public final String startSuffix = "_start";
    public final String resultSuffix = "_result";

    public abstract String getEventName();

    public final void start(JSONObject jSONObject) {
        this.startTime = System.currentTimeMillis();
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        sendEvent(this.startSuffix, jSONObject);
    }

    /**
     * Unlike start and reportFailure, this needs a non-null jSONObject; a null one fails on the
     * first put.
     */
    public final void reportResult(JSONObject jSONObject) {
        try {
            // If start was never called, startTime is still 0, so time_consuming becomes the full
            // current epoch milliseconds.
            long currentTimeMillis = System.currentTimeMillis() - this.startTime;
            jSONObject.put("result_code", 0);
            jSONObject.put("result_detail_code", 0);
            jSONObject.put("result_message", "");
            jSONObject.put("time_consuming", currentTimeMillis);
            sendEvent(this.resultSuffix, jSONObject);
        } catch (Throwable thrown) {
            // JSONException from put is checked; it is rethrown unwrapped instead of being
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    public final void sendEvent(String str, JSONObject jSONObject) {
        // The bus is cast to IapEventDispatcher below, so any other IapEventBus implementation
        // fails with ClassCastException.
        IapEventBus eventBus = ((ServiceLocator35) ServiceLocator35.getInstance()).getEventBus();
        ReportTarget2 target = ReportTarget2.BOTH;
        // Example: GetCommonSkuEvent with the _start suffix gives
        // livesdk_iap_get_common_sku_start.
        String name = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getEventName()).append(str));
        ((IapEventDispatcher) eventBus).onLogResult(target, name, jSONObject, null, null);
    }

    public final void reportFailure(IapResult3 iapResult3, JSONObject jSONObject) {
        try {
            if (jSONObject == null) {
                jSONObject = new JSONObject();
            }
            long currentTimeMillis = System.currentTimeMillis() - this.startTime;
            jSONObject.put("result_code", iapResult3.resultCode);
            jSONObject.put("result_detail_code", iapResult3.resultDetailCode);
            jSONObject.put("result_message", iapResult3.resultMessage);
            jSONObject.put("time_consuming", currentTimeMillis);
            IapErrorData iapErrorData = iapResult3.errorData;
            // Error code and message are added only when the result carries error data; otherwise
            // just the result codes are logged.
            if (iapErrorData != null) {
                jSONObject.put("iap_error_code", iapErrorData.code.getValue());
                jSONObject.put("iap_error_message", iapErrorData.message);
            }
            sendEvent(this.resultSuffix, jSONObject);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
