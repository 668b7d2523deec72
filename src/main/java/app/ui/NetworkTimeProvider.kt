/*
 * Gives server time from the INetwork service when one is found, else the device clock.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.INetwork

/** 网络时间提供器。 */
object NetworkTimeProvider {

    @JvmStatic
    fun currentTimeMillis(): Long {
        val serviceProvider = pluggableSpi(clazz = INetwork::class.java)
        return serviceProvider?.let {
            val time = it.serverTime()
            // A reported 0 takes the same device-clock fallback as a missing service.
            if (time == 0L) System.currentTimeMillis() else time
        } ?: System.currentTimeMillis()
    }
}
