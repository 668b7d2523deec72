/*
 * Each check looks up IPerformanceOptAppDiffService through pluggableSpi on every call and
 * forwards to it, returning false when no implementation is found.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.performanceopt.api.IPerformanceOptAppDiffService

object PerformanceOptAppDiffHelper {

    fun isOptimizedOne(): Boolean {
        // The service is not cached here, so each call resolves it again.
        val service = pluggableSpi(IPerformanceOptAppDiffService::class.java)
        return service?.isOptimizedOne() ?: false
    }

    fun isOptimizedTwo(): Boolean {
        val service = pluggableSpi(IPerformanceOptAppDiffService::class.java)
        return service?.isOptimizedTwo() ?: false
    }

    fun isOptimizedWith(isDouble: Boolean): Boolean {
        val service = pluggableSpi(IPerformanceOptAppDiffService::class.java)
        // isDouble is passed on unchanged.
        return service?.isOptimizedWith(isDouble) ?: false
    }

}
