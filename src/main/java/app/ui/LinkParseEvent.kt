/*
 * Tracking event for link parsing. Its params, is_login and the uri string, are built once, on the
 * first params call.
 */
package app.ui

import android.net.Uri

/**
 * 链接解析埋点事件
 */
class LinkParseEvent(uri: Uri) : BaseEvent() {

    private val eventName: String

    private val paramsLazy: Lazy<Map<String, String>>

    init {
        // 登录态在构造时读取，而不是在首次取参数时
        val isLogin = ServiceLocator.getAccountService().isLogin
        eventName = "link_parse_result"
        // NONE mode does no locking, so concurrent first calls to params may build the map more
        // than once.
        paramsLazy = lazy(LazyThreadSafetyMode.NONE) {
            mapOf("is_login" to isLogin.toString(), "url" to uri.toString())
        }
    }

    override fun name(): String = eventName

    override fun params(): Map<String, String> = paramsLazy.value
}
