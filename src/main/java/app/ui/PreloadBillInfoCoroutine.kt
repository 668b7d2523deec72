/*
 * Wraps one bill-info preload in a traced coroutine: it optionally waits, then delegates to the
 * supplied BillInfoPreloader with the stored arguments and returns its response unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse
import kotlinx.coroutines.delay

class PreloadBillInfoCoroutine(
    val delayMillis: Long,
    preloader: BillInfoPreloader,
    api: BillInfoViewModel,
    cacheKey: CacheKeyGenerator2,
    dialogData: DialogData2?,
    orderType: Int?,
    cartInfo: PreloadCartExtraInfo?,
    enterTrack: PreloadPdpExtraInfo?,
    pageName: String?,
    priority: Int?,
    preloadType: PreloadType4?,
) {
    /**
     * Constructor arguments are kept as private fields so run can pass them through later.
     */
    private val preloader: BillInfoPreloader = preloader
    private val api: BillInfoViewModel = api
    private val cacheKey: CacheKeyGenerator2 = cacheKey
    private val dialogData: DialogData2? = dialogData
    private val orderType: Int? = orderType
    private val cartInfo: PreloadCartExtraInfo? = cartInfo
    private val enterTrack: PreloadPdpExtraInfo? = enterTrack
    private val pageName: String? = pageName
    private val priority: Int? = priority
    private val preloadType: PreloadType4? = preloadType

    suspend fun run(): BillInfoResponse? {
        return atrace("AbstractPreloadStrategy@d7.preloadBillInfo\$1\$1") {
            // A zero or negative delay starts the request immediately.
            if (delayMillis > 0) {
                delay(delayMillis)
            }
            // Which strategy runs depends on the preloader passed in; either subclass here returns
            // null when the cache key is not its request type.
            val result = preloader.requestBillInfo(
                api,
                cacheKey,
                dialogData,
                orderType,
                cartInfo,
                enterTrack,
                pageName,
                priority,
                preloadType,
            )
            result
        }
    }
}
