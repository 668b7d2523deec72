/*
 * Waits the configured time, then reports the guidance request as failed to the presenter, records
 * an image download timeout stage for the room and resets GuidanceAnimManager; the stage report
 * runs before reset, while presenter and room key are still read.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.ShopBagIconGuidanceAnimConfigSettings

import kotlinx.coroutines.delay

/**
 * 等待请求超时后通知失败、上报超时并重置状态
 */
suspend fun runTimeout(config: ShopBagIconGuidanceAnimConfigSettings.ECShopBagAnimConfig) {
    MethodTrace.beginSection("MultiProductGuidanceDataManager@ab28.setTimeOutJob\$1")
    // delay throws when the coroutine is cancelled, so a job cancelled during the wait runs none
    // of the steps below.
    delay(config.waitRequestTime)
    GuidanceAnimManager.presenter?.onFail()
    if (GuidanceAnimManager.presenter != null) {
        AnimRoomCache.getOrNull(GuidanceAnimManager.roomKey)
            ?.notifyStage("before_show", "image_download_time_out", false)
    }
    GuidanceAnimManager.reset()
    MethodTrace.endSection("MultiProductGuidanceDataManager@ab28.setTimeOutJob\$1")
}
