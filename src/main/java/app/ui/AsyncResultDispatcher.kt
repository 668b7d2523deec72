/*
 * Forwards a config change's payload to a background executor as a ConfigRunnable, but only when
 * the payload is non-null, ColdStartChecker is enabled, consent isn't restricted and
 * NewInstallGate isn't blocked.
 */
package app.ui

import lambdas.ConfigRunnable
import kotlin.jvm.internal.ActivityLambda
import kotlin.jvm.internal.ArrayProvider3

class AsyncResultDispatcher : ConfigCallback {
    override fun onCallback(delta: ConfigDelta) {
        try {
            val event = delta.payload
            Logger16.LOGGER.logArray(ArrayProvider3.getArr(395))
            if (event != null && ColdStartChecker.isEnabled()) {
                if (!DeviceState2.getConsentSettings().restricted && !NewInstallGate.isBlocked()) {
                    try {
                        // Scheduling errors are swallowed here, so only earlier failures reach the
                        // outer logger.
                        ExecutorHolder11.getExecutor().execute(ConfigRunnable(event, 127))
                    } catch (ignored: Throwable) {}
                }
            }
        } catch (e: Throwable) {
            Logger16.LOGGER.logWrapper(ActivityLambda(e, 1040))
        }
    }
}
