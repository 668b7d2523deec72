/*
 * Reads an int setting once as a maximum size, and checks whether an optional performance service
 * reports its optimisation as enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.performanceopt.api.IPerformanceOptAppDiffService

object PerfOptGate {

    val maxSizeLazy by lazy {
        intSetting { 711 }
    }

    @JvmStatic
    fun getMaxSize(): Int = (maxSizeLazy as Number).toInt()

    @JvmStatic
    fun isDiffServiceEnabled(): Boolean {
        val svc = pluggableSpi(IPerformanceOptAppDiffService::class.java)
        // A missing service counts as disabled.
        return svc?.isOptEnabled() ?: false
    }
}
