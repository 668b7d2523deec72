/*
 * Holds the callbacks, source strings and collaborators for one location consent flow, and reports
 * consent outcomes. reportConsentStatus logs the outcome and hands a ConsentStatusReport to
 * SdkMonitorWrapper's handler when that monitor is initialized. In every case it then posts a
 * ConsentRunnable carrying this reporter to LocationBgHandler.
 */
package app.ui;

import Y.ActivityCallback;
import Y.ConsentRunnable;
import Y.UnitCallback;

import android.app.Activity;

import com.bytedance.bpea.basics.Cert;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConsentReporter {
    public final Function1<Activity, Unit> onActivity;
    public final String source;
    public final LocationResultCallback2 resultCallback;
    public final ConsentStatusCache cache;
    public final Function0<Unit> onDenied;
    public final Function0<Unit> onGranted;
    public final String sourceDetail;
    public final ConsentHelper consentHelper;

    public ConsentReporter(ConsentConfig config, ConsentStatusCache cache, ConsentHelper helper,
                           String source, String sourceDetail,
                           ActivityCallback onActivity, LocationResultCallback2 resultCallback,
                           UnitCallback onGranted, UnitCallback onDenied) {
        this.cache = cache;
        this.consentHelper = helper;
        this.source = source;
        this.sourceDetail = sourceDetail;
        this.onActivity = onActivity;
        this.resultCallback = resultCallback;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    /**
     * The monitor report uses sourceDetail as its reason and the cert's token as its identifier;
     * an uninitialized monitor costs only that report, not the background runnable.
     */
    public final void reportConsentStatus(Cert cert, PopupAction2 action, ConsentResult result) {
        SdkMonitorWrapper monitorWrapper = SdkMonitorWrapper.INSTANCE;
        int value = result.getValue();
        String resultStr = result.toString();
        String token = cert.certToken();
        String toString = action.toString();
        String reason = this.sourceDetail;

        Logger21 logger = Logger21.INSTANCE;
        StringBuilder sb = new StringBuilder("reportConsentStatus: ");
        sb.append(value);
        sb.append(" ");
        sb.append(resultStr);
        String message = sb.toString();
        Logger21.info("SdkMonitorWrapper", message);

        // When the monitor is not set up, the report is dropped rather than queued, and only a log
        // line records it.
        boolean initialized = SdkMonitorWrapper.isInitialized();
        if (!initialized) {
            Logger21.info("SdkMonitorWrapper", "reportConsentStatus: not initialized");
        } else {
            ConsentStatusReport report = new ConsentStatusReport(value, resultStr, token, toString, reason);
            ViewUtils5.postRunnable(SdkMonitorWrapper.reportHandler, report);
        }

        // Posted whatever the monitor state and after the monitor report, carrying the cert, the
        // result and this reporter.
        ConsentRunnable runnable = new ConsentRunnable(cert, result, this, 43);
        ViewUtils5.postRunnable(LocationBgHandler.INSTANCE, runnable);
    }
}
