/*
 * Acts as a no-argument supplier, so the service lookup is deferred until each invoke call.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.performanceopt.api.IPerformanceOptAppDiffService

/**
 * 获取 IPerformanceOptAppDiffService 并执行 getAppDiffValue()
 */
class PerformanceOptServiceSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        val service = pluggableSpi<IPerformanceOptAppDiffService>(IPerformanceOptAppDiffService::class.java)
        // A null lookup result gives a null return instead of an exception, so callers must handle
        // null.
        return service?.getAppDiffValue()
    }
}
