/*
 * Logs each pattern compile or match report through SdkLogger. Once SdkMonitorWrapper is
 * initialized, each report is also posted to that wrapper's handler as an ARunnableS0S2201000_20;
 * before then, reports are logged and dropped, not queued.
 */
package app.ui;

import Y.ARunnableS0S2201000_20;

public final class PatternMonitorReporter {
    public static final void reportPatternCompileStatus(int i, String str, String str2, Long l) {
        SdkMonitorWrapper sdkMonitorWrapper = SdkMonitorWrapper.instance;
        SdkLogger sdkLogger = SdkLogger.INSTANCE;
        // A null duration prints as "null" through string concatenation.
        SdkLogger.log("SdkMonitorWrapper", "reportPatternCompileStatus: " + i + ' ' + str + ' ' + str2 + ' ' + l);
        if (!SdkMonitorWrapper.isInitialized()) {
            SdkLogger.log("SdkMonitorWrapper", "reportPatternCompileStatus: not initialized");
        } else {
            ViewUtils5.postRunnable(SdkMonitorWrapper.handler, new ARunnableS0S2201000_20(i, str, str2, l, 0));
        }
    }

    public static final void reportPatternMatchStatus(String str, String str2, Long l) {
        SdkMonitorWrapper sdkMonitorWrapper = SdkMonitorWrapper.instance;
        SdkLogger sdkLogger = SdkLogger.INSTANCE;
        // The match report always logs 0 as its first value.
        SdkLogger.log("SdkMonitorWrapper", "reportPatternMatchStatus: 0 " + str + ' ' + str2 + ' ' + l);
        if (!SdkMonitorWrapper.isInitialized()) {
            SdkLogger.log("SdkMonitorWrapper", "reportPatternMatchStatus: not initialized");
        } else {
            // Unlike the compile report, no int code is passed here.
            ViewUtils5.postRunnable(SdkMonitorWrapper.handler, new ARunnableS0S2201000_20(str, str2, l, 1));
        }
    }
}
