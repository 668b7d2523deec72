/*
 * Holds one BillInfo cache entry: its preload state, the response if one arrived, which preload
 * path wrote it, its elapsed-realtime write time, and the cart or PDP info passed on when results
 * are dispatched.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse

/**
 * 缓存对象：存储预加载或已完成的 BillInfo 请求。
 *
 * @param preloadState 预加载状态
 * @param data         请求发起后的响应结果
 * @param dataSource   发起该请求的预加载链路
 * @param setTime      写入缓存时的时间点
 */
data class BillInfoCache(
    val preloadState: PreloadEnterType,
    val data: BillInfoResponse?,
    val dataSource: PreloadType?,
    val setTime: Long = SystemClock.elapsedRealtime(),
    val extraCartInfo: PreloadCartExtraInfo? = null,
    val extraPDPInfo: PreloadPdpExtraInfo? = null,
) {
    val cacheKeyLazy = lazy { PdpRequestLauncher.orderKey }

    val hasUsableData: Boolean
        get() {
            // A PRELOADING placeholder counts as usable even with null data; any other state needs
            // a successful response with non-empty newShopOrders, so a finished entry with null
            // data gives false.
            if (preloadState == PreloadEnterType.PRELOADING) return true
            val success = data?.data
            val isSuccess = success?.isSuccess() ?: false
            return CollectionUtils.isNotEmpty(data?.data?.newShopOrders) && isSuccess
        }
}
