/*
 * Wraps a preloaded cart info result together with the SystemClock.elapsedRealtime() at which it
 * was created, so callers can check whether it has expired.
 */
package app.ui

import android.os.SystemClock

import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.GetPreloadCartInfoData

import unnamed.PdpPreloadCartConfig

/**
 * 预加载 cart info 结果缓存
 * @param data -- 预加载cart info结果
 * @param setTime -- 存进去的系统时间
 */
data class PreLoadCartInfoCache(
    val data: GetPreloadCartInfoData?,
    val setTime: Long = SystemClock.elapsedRealtime()
) {

    fun isExpired(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // The configured number of minutes, or 10 when it is null, converted to milliseconds. For
        // example, 10 minutes gives 600000 ms.
        val validateTime = (PdpPreloadCartConfig.setting.value.cacheExpiredMin
            ?: 10) * 60 * 1000L
        return now - setTime > validateTime
    }
}
