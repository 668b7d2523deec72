/*
 * Runnable that reports a gms_available event carrying the enabled flag, between trace begin and
 * end markers; a failure is rethrown unchanged.
 */
package app.ui;

import org.json.JSONObject;

public final class GmsStatusTask implements Runnable {
    public final boolean enabled;

    public GmsStatusTask(boolean z) {
        this.enabled = z;
    }

    @Override
    public final void run() {
        try {
            boolean z = this.enabled;
            TraceLogger.begin("SdkMonitorWrapper@f316.reportGmsStatus$1L");
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("enabled", z);
            EventReporter2.reportStatus(EventReporter2.instance, "gms_available", jSONObject, null, 12);
            TraceLogger.end("SdkMonitorWrapper@f316.reportGmsStatus$1L");
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw in front of it satisfies the compiler's flow
            // check, while the original exception, checked or not, propagates.
            throw sneakyThrow(thrown);
        }
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
