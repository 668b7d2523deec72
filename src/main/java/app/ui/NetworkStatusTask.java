/*
 * Runnable that reports a network_status event. The error code, path and optional message go into
 * the category object, and the cost and retry count go into the metric object; a failure is
 * rethrown unchanged.
 */
package app.ui;

import org.json.JSONObject;

public final class NetworkStatusTask implements Runnable {
    public final int code;
    public final String path;
    public final String errMsg;
    public final long cost;
    public final int retryCount;

    /**
     * The argument order differs from the field order: code, retryCount, path, errMsg, then cost.
     */
    public NetworkStatusTask(int i, int i2, String str, String str2, long j) {
        this.code = i;
        this.path = str;
        this.errMsg = str2;
        this.cost = j;
        this.retryCount = i2;
    }

    @Override
    public final void run() {
        try {
            int i = this.code;
            String str = this.path;
            String str2 = this.errMsg;
            long j = this.cost;
            int i2 = this.retryCount;
            TraceLogger.begin("SdkMonitorWrapper@f316.reportNetworkStatus$1L");
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("err_code", i);
            jSONObject.put("path", str);
            // A null message leaves err_msg out of the event instead of storing a null.
            if (str2 != null) {
                jSONObject.put("err_msg", str2);
            }
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("cost", j);
            jSONObject2.put("retry_count", i2);
            EventReporter2.reportStatus(EventReporter2.instance, "network_status", jSONObject, jSONObject2, 8);
            TraceLogger.end("SdkMonitorWrapper@f316.reportNetworkStatus$1L");
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked JSONException from put leave run, which declares none,
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
