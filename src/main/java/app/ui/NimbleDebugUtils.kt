/*
 * Gives lazily created, shared access to the debug service from the service locator and reports
 * whether debug mode is on.
 */
package app.ui

import com.google.gson.e
import com.ss.android.ugc.aweme.offline.nimble.debug.INimbleDebugService

/**
 * Nimble 调试工具类
 */
object NimbleDebugUtils {

    @JvmField
    val lazyService: DeferredValue<INimbleDebugService?> =
        lazyOf { NimbleServiceLocator.get(INimbleDebugService::class.java) }

    init {
        e().also { // 初始化 Gson
            it.LJIILIIL = true
        }.LIZ()
    }

    @JvmStatic
    fun getService(): INimbleDebugService? = lazyService.value

    @JvmStatic
    fun checkService(): Boolean {
        // False when no service is found or checkDebugMode does not return true.
        return getService()?.checkDebugMode() == true
    }

}
