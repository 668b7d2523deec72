/*
 * Runs one diagnostic report built from two strings, with the action chosen by kind. Kind 0 writes
 * name and value through ALog. Kinds 1 to 4 each build a JSONObject and hand it to EventReporter2
 * under a fixed event name: permission_status, consent_error, network_status or cert_status. Each
 * action sits between TraceSection.begin and end calls with the same label. Failures are handled
 * in two ways. Kind 0 swallows throwables that ExceptionFilter marks ignorable and rethrows the
 * rest. Kinds 1 to 4 rethrow everything through sneakyThrow, which lets a checked JSONException
 * leave run() without a throws clause.
 */
package app.ui;

import com.ss.android.agilelogger.ALog;

import org.json.JSONObject;

public class ReportRunnable implements Runnable {
    /**
     * Picks the report in run(). Values outside 0 to 4 make run() do nothing.
     */
    public final int kind;

    /**
     * Depending on kind, used as the log tag, the permission key prefix, the error message or the
     * cert name.
     */
    public String name;
    /**
     * Depending on kind, used as the log message, the status, the optional region, the path or the
     * cert params.
     */
    public String value;

    public ReportRunnable(String name, String value, int kind) {
        this.kind = kind;
        if (kind != 0) {
            this.name = name;
            this.value = value;
            return;
        }
        this.name = name;
        this.value = value;
    }

    public static final void runTransferStorage(ReportRunnable r) {
        TraceSection.begin("LogInterceptImpl@6819.transferStorage$1");
        try {
            ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI(r.name,r.value);
        } catch (Throwable th) {
            // Only ignorable throwables are swallowed. In that case execution continues to
            // TraceSection.end below.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("LogInterceptImpl@6819.transferStorage$1");
    }

    public static final void runPermissionStatus(ReportRunnable r) {
        try {
            String str2 = r.name;
            String str3 = r.value;
            TraceSection.begin("SdkMonitorWrapper@f316.reportPermissionStatus$1L");
            JSONObject json = new JSONObject();
            StringBuilder sb = new StringBuilder();
            sb.append(str2);
            sb.append("_status");
            // Example: name "camera" and value "granted" produce {"camera_status":"granted"}.
            json.put(sb.toString(), str3);
            EventReporter2 eventReporter2 = EventReporter2.instance;
            EventReporter2.report(eventReporter2, "permission_status", json, null, 12);
            TraceSection.end("SdkMonitorWrapper@f316.reportPermissionStatus$1L");
        } catch (final Throwable th) {
            // sneakyThrow itself always throws. The throw keyword is only there so the compiler
            // sees the block end.
            throw sneakyThrow(th);
        }
    }

    public static final void runConsentError(ReportRunnable r) {
        try {
            String str = r.name;
            String str2 = r.value;
            TraceSection.begin("SdkMonitorWrapper@f316.reportConsentError$1L");
            JSONObject json = new JSONObject();
            json.put("err_msg", str);
            // A null value leaves the region key out entirely rather than writing a null entry.
            if (str2 != null) {
                json.put("region", str2);
            }
            EventReporter2 eventReporter2 = EventReporter2.instance;
            EventReporter2.report(eventReporter2, "consent_error", json, null, 12);
            TraceSection.end("SdkMonitorWrapper@f316.reportConsentError$1L");
        } catch (final Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static final void runNetworkException(ReportRunnable r) {
        try {
            String str = r.name;
            String str2 = r.value;
            TraceSection.begin("SdkMonitorWrapper@f316.reportNetworkException$1L");
            JSONObject json = new JSONObject();
            // Every report from this path carries the same err_code of -999. Only err_msg and path
            // vary.
            json.put("err_code", -999);
            json.put("err_msg", str);
            json.put("path", str2);
            EventReporter2 eventReporter2 = EventReporter2.instance;
            EventReporter2.report(eventReporter2, "network_status", json, null, 12);
            TraceSection.end("SdkMonitorWrapper@f316.reportNetworkException$1L");
        } catch (final Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static final void runCertStatus(ReportRunnable r) {
        try {
            String str = r.name;
            String str2 = r.value;
            TraceSection.begin("SdkMonitorWrapper@f316.reportCertStatus$1L");
            JSONObject json = new JSONObject();
            json.put("cert_name", str);
            json.put("cert_params", str2);
            EventReporter2 eventReporter2 = EventReporter2.instance;
            EventReporter2.report(eventReporter2, "cert_status", json, null, 12);
            TraceSection.end("SdkMonitorWrapper@f316.reportCertStatus$1L");
        } catch (final Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void run() {
        // For example, kind 3 sends network_status with name as err_msg and value as path.
        switch (kind) {
            case 0:
                runTransferStorage(this);
                break;
            case 1:
                runPermissionStatus(this);
                break;
            case 2:
                runConsentError(this);
                break;
            case 3:
                runNetworkException(this);
                break;
            case 4:
                runCertStatus(this);
                break;
        }
    }

    @Override
    public String toString() {
        // Example: kind 2 gives "2_" followed by Object's default class-and-hash string, so traces
        // show which action a task is.
        return kind + "_" + super.toString();
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
