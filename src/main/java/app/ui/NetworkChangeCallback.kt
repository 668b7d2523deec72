/*
 * Relays ConnectivityManager network events to the device-info module. Availability, loss and
 * unavailability each queue a different task on its IO path. Each handler first runs the
 * platform's default handling through super.
 */
package app.ui

import android.net.ConnectivityManager
import android.net.Network
import kotlin.jvm.internal.AwS561S0100000_34

class NetworkChangeCallback(val bridge: DeviceInfoModule) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        bridge.runOnIo(AwS561S0100000_34(bridge, 1361))
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        bridge.runOnIo(AwS561S0100000_34(bridge, 1362))
    }

    override fun onUnavailable() {
        super.onUnavailable()
        bridge.runOnIo(AwS561S0100000_34(bridge, 1363))
    }
}
