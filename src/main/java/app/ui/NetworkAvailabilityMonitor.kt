/*
 * Holds a listener and, on the first setCallback call that has a ConnectivityManager, registers
 * one network callback for internet-capable networks. Volatile fields let other threads see the
 * current listener and the registered flag. cancel only clears the listener.
 */
package app.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlin.jvm.functions.Function0

internal class NetworkAvailabilityMonitor(
    private val connectivityManager: ConnectivityManager?,
) : StreamCallbackSource {

    @Volatile
    private var callback: Function0<kotlin.Unit>? = null

    @Volatile
    private var registered = false

    private val networkCallback = NetworkAvailabilityCallback(this)

    override fun setCallback(listener: () -> Unit) {
        callback = listener
        // Later calls only swap the listener, so the network callback is registered at most once.
        if (registered) return

        val manager = connectivityManager ?: return
        // In a NetworkRequest, transport types are alternatives, so Wi-Fi, cellular or Ethernet
        // each qualifies, but every network must also have the internet capability.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()
        runCatching {
            manager.registerNetworkCallback(request, networkCallback)
        }
        registered = true
    }

    override fun cancel() {
        callback = null
    }
}
