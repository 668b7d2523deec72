/*
 * Runnable that ProfileFetchErrorConsumer posts to the main handler; run wraps reportError in a
 * trace section, and reportError packs code, reason and SDK version into JSON and sends them as a
 * monitor event.
 */
package app.ui;

import org.json.JSONObject;

public final class ProfileErrorReporter implements Runnable {

    public final int errorCode;
    public final String errorReason;

    public ProfileErrorReporter(int errorCode, String errorReason) {
        this.errorCode = errorCode;
        this.errorReason = errorReason;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SolariaProfileMonitor@5223.uploadErrorMonitor$1");
        // Exceptions from building or sending the event are already dropped inside reportError;
        // other throwables go to ExceptionFilter and propagate unless it returns true.
        try {
            reportError();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.reportIfNeeded(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("SolariaProfileMonitor@5223.uploadErrorMonitor$1");
    }

    public final void reportError() {
        try {
            JSONObject params = new JSONObject();
            // A zero code is replaced by -1, e.g. errorCode 0 is sent as -1 while 404 stays 404.
            int code = this.errorCode != 0 ? this.errorCode : -1;
            String reason = this.errorReason;

            params.put("error_code", code);
            params.put("error_reason", reason);
            params.put("is_new_sdk", SolariaSdkVersion.getSdkVersion());

            EventReporter.reportEvent("starship_solaria_profile_monitor", params, null, null);
        } catch (Exception ignored) {
        }
    }
}
