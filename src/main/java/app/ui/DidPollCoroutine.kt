/*
 * Polls every 100 ms for a non-blank device ID until one appears or consent becomes restricted. It
 * then reports SUCCESS or FAIL with the time elapsed since startElapsed, and tracks the ID on
 * success. Cancellation is rethrown so the coroutine stops, and other errors are reported.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.deviceregister.DeviceRegisterManager
import java.util.concurrent.CancellationException

suspend fun pollDeviceId(startElapsed: Long) {
    TraceLogger.begin("EcUgFirstLaunchManager@5b6d.checkDid\$1\$2")
    try {
        var resultDid: String? = null
        // If consent becomes restricted, the loop ends with resultDid still null, which leads to
        // the FAIL branch.
        while (!DeviceState2.getConsentSettings().restricted) {
            DelayHelper2.delay(100L)
            val did = DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId()
            if (!did.isNullOrBlank()) {
                resultDid = did
                break
            }
        }
        if (resultDid != null) {
            ShopTabReporter.report(NewInstallStep.LOOP_CHECK_DID, CheckResult.SUCCESS, SystemClock.elapsedRealtime() - startElapsed)
            NewInstallTracker.trackDeviceId(startElapsed, resultDid)
        } else {
            ShopTabReporter.report(NewInstallStep.LOOP_CHECK_DID, CheckResult.FAIL, SystemClock.elapsedRealtime() - startElapsed)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ErrorReporter22.report(e)
    }
    TraceLogger.end("EcUgFirstLaunchManager@5b6d.checkDid\$1\$2")
}
