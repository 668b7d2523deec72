/*
 * Forwards each effective-connection-type change from the Cronet adapter to the device-info module
 * as a task queued with runOnIo.
 */
package app.ui

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter
import kotlin.jvm.internal.AwS167S0101000_34

class ConnectionTypeAdapter(val bridge: DeviceInfoModule) : AbsCronetDependAdapter() {
    override fun onEffectiveConnectionTypeChanged(connectionType: Int) {
        bridge.runOnIo(AwS167S0101000_34(bridge, connectionType, 6))
    }
}
