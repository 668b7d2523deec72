/*
 * Looks up the IM bridge service on the first getService call and returns that same result
 * afterwards, null included.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMServiceBridgeApi

/**
 * IM 服务单例持有者
 * 用于管理 IMServiceBridgeApi 的单例访问
 */
object IMServiceHolder {
    private val lazyService = lazy { pluggableSpi(IMServiceBridgeApi::class.java) }

    fun getService(): IMServiceBridgeApi? = lazyService.value
}
