/*
 * Asks a chain of message interceptors in order and returns the first result that intercepts. It
 * returns a default InterceptResult2 when no interceptor intercepts. The config is read at
 * construction, but its providers are resolved only on the first intercept call, and that list is
 * then reused.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.setting.ActivityStatusInAppPushCTROptConfig

class ChainedPushFilter : MessageInterceptor4 {

    companion object {
        val factoryLazy by lazy {
            ChainedPushFilter()
        }
    }

    val handlersProvider: () -> List<MessageInterceptor4>

    init {
        val config: ActivityStatusInAppPushCTROptConfig =
            ActivityStatusConfigHolder2.DEFAULT_CONFIG.value
        handlersProvider = { config.filterProviders.providers() }
    }

    val handlers: List<MessageInterceptor4> by lazy {
        handlersProvider.invoke()
    }

    override fun intercept(s: String, w: InterceptType): InterceptResult2 {
        handlers.forEach {
            val result = it.intercept(s, w)
            if (result.isIntercept) {
                return result
            }
        }
        // Also returned when the handler list is empty.
        return InterceptResult2()
    }
}
