/*
 * Runnable that asks the pluggable strategy-center service, when one is registered, to send its
 * request, bracketed by trace begin and end calls.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.ml.api.IClientAIStrategyCenterService

object AIStrategyCenterRequest : Runnable {
    override fun run() {
        TraceLogger.begin("CAITTMStrategyCenterRequest@2659.run\$1")
        try {
            val service = pluggableSpi(IClientAIStrategyCenterService::class.java) as IClientAIStrategyCenterService?
            if (service != null) {
                service.request()
            }
        } catch (t: Throwable) {
            // Throwables the filter reports as handled are swallowed so run returns normally; any
            // others propagate to the caller.
            if (!ExceptionFilter.isHandled(t)) {
                throw t
            }
        }
        TraceLogger.end("CAITTMStrategyCenterRequest@2659.run\$1")
    }
}
