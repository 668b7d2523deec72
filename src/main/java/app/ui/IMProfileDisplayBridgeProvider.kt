/*
 * Wraps an ImProfileApi_DisplayAsynLoad in lazyValue and exposes its value as the profile display
 * bridge.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.messagelist.IMProfileDisplayHostBridge

object IMProfileDisplayBridgeProvider {
    private val bridge = lazyValue<IMProfileDisplayHostBridge>(ImProfileApi_DisplayAsynLoad())

    fun getBridge(): IMProfileDisplayHostBridge = bridge.value
}
