/*
 * Turns a crash callback into a stability event and then forwards the same crash to
 * EcSearchGeneralExperienceProxy. Any failure is swallowed.
 */
package app.ui;

import com.bytedance.crash.CrashType;

import org.json.JSONObject;

public final class CrashReportListener implements CrashDataProvider {
    @Override
    public final void onCrash(CrashType crashType, JSONObject crashData) {
        try {
            StabilityType stabilityType = StabilityType.STABILITY_CRASH;
            // ANR and OOM get their own subtypes, and every other crash type stays
            // STABILITY_CRASH.
            switch (crashType) {
                case ANR:
                    stabilityType = StabilityType.STABILITY_ANR;
                    break;
                case OOM:
                    stabilityType = StabilityType.STABILITY_OOM;
                    break;
                default:
                    break;
            }
            // An OutOfMemoryError named in the data text overrides the type, so an ordinary crash
            // caused by OOM is reported as STABILITY_OOM.
            StabilityType finalSubType = crashData.optString("data").contains("java.lang.OutOfMemoryError")
                    ? StabilityType.STABILITY_OOM
                    : stabilityType;
            String sessionId = crashData.optString("session_id");
            // Time since app start. For example, crash_time 5000 minus app_start_time 1200 gives
            // 3800, and a missing key reads as 0.
            long timeId = crashData.optLong("crash_time") - crashData.optLong("app_start_time");

            EventDispatcher.dispatch(new EventPayload(SceneType.STABILITY, finalSubType, sessionId, timeId, 16));

            // Runs after dispatch, so an exception thrown by dispatch skips this forward.
            EcSearchGeneralExperienceProxy.reportCrash(crashType, crashData);
        } catch (Throwable e) {
            // 上报失败不影响崩溃流程
        }
    }
}
