/*
 * Polls every 100 ms, reloading MallTabExperiment's raw value from the tt_mall_experiment setting
 * (default 0), until its group is nonzero or consent becomes restricted. It then reports SUCCESS
 * or FAIL with the elapsed time, and records install time on success. Cancellation is rethrown,
 * and other errors are reported.
 */
package app.ui

import android.os.SystemClock
import java.util.concurrent.CancellationException

suspend fun pollMallTabExperiment(startElapsed: Long) {
    TraceLogger.begin("EcUgFirstLaunchManager@5b6d.checkAB\$1\$3")
    try {
        var result = false
        while (!DeviceState2.getConsentSettings().restricted) {
            DelayHelper2.delay(100L)
            // Refresh the cached experiment value before reading the group
            MallTabExperiment.rawValue = SettingsManager2.getInstance().getIntValue(31744, 0, "tt_mall_experiment", false)
            // Any nonzero group counts as success, while 0 keeps the loop polling.
            if (MallTabExperiment.group() != 0) {
                result = true
                break
            }
        }
        if (result) {
            ShopTabReporter.report(NewInstallStep.LOOP_CHECK_AB, CheckResult.SUCCESS, SystemClock.elapsedRealtime() - startElapsed)
            NewInstallTracker.trackInstallTime(startElapsed)
        } else {
            ShopTabReporter.report(NewInstallStep.LOOP_CHECK_AB, CheckResult.FAIL, SystemClock.elapsedRealtime() - startElapsed)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ErrorReporter22.report(e)
    }
    TraceLogger.end("EcUgFirstLaunchManager@5b6d.checkAB\$1\$3")
}
