package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether the device has a network that reaches the internet, asked of the connectivity service
 * in the application's context. The other names ask the same.
 */
object NetworkMonitor {
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val app = ApplicationHolder.getApplication() ?: return false
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isConnected(): Boolean = isNetworkAvailable()
}
