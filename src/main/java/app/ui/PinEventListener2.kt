/*
 * Forwards each tracked event to the bridge event monitor, then to the injected service through a
 * context helper.
 */
package app.ui

import com.ss.android.ugc.aweme.verify.PipoVerifyCenterService

class PinEventListener2(private val service: PipoVerifyCenterService) : VerifyEventTracker {
    override fun onEventV3(eventName: String, params: Map<String, String>) {
        ServiceLocator.getService(IBridgeEventMonitor::class.java).onEventV3(eventName, params)
        ContextActionHelper.execute { context ->
            service.onEventV3(context, eventName, params)
        }
    }
}
