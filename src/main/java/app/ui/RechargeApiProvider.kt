/*
 * Builds a RechargeApi from the pluggable Retrofit factory with a network monitor attached, and
 * returns the cached instance while the requested url equals the one it was built from.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.pipo.ttpay.recharge.network.RechargeApi
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.common.network.partener.PipoNetworkMonitor

/**
 * 提供RechargeApi实例，同一地址复用已缓存的实例。
 */
object RechargeApiProvider {
    var rechargeApi: RechargeApi? = null
    var cachedUrl: String = ""

    fun getRechargeApi(url: String?): RechargeApi? {
        if (rechargeApi != null && url == cachedUrl) return rechargeApi
        // A null or empty url gives null yet keeps the previous instance and url.
        if (url.isNullOrEmpty()) return null
        cachedUrl = url
        rechargeApi = pluggableSpi(IRetrofitFactory::class.java)?.run {
            createBuilder(cachedUrl)?.run {
                setNetworkMonitor(PipoNetworkMonitor("tiktokpay"))
                build().retrofit.create(RechargeApi::class.java)
            }
        }
        return rechargeApi
    }
}
