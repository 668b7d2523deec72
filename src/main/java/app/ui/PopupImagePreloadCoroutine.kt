/*
 * Waits a cold-start delay, then starts a prefetch for every non-empty preload image URL of each
 * non-null popup meta info, with the app context attached to each request.
 */
package app.ui

import com.ss.android.ugc.feed.platform.popup.dynamic.initialize.PopupMetaInfo
import kotlinx.coroutines.delay

class PopupImagePreloadCoroutine(private val metaInfos: List<PopupMetaInfo?>) {
    suspend fun run() {
        val expDelayTimeInSec = DynamicPopupExpHolder.value?.preloadImgColdStartDelay ?: 5L
        // The delay is configured in seconds and defaults to 5 when no value is set, so 5 becomes
        // 5000 ms.
        val delayTimeInMs = expDelayTimeInSec * 1000
        delay(delayTimeInMs)
        for (metaInfo in metaInfos) {
            if (metaInfo == null) {
                continue
            }
            val preloadImgList = metaInfo.preloadImageList
            if (preloadImgList != null) {
                for (imgUrl in preloadImgList) {
                    if (imgUrl.isNullOrEmpty()) {
                        continue
                    }
                    PopupLog.log("preloadImg:key=${metaInfo.popupKey} url=${imgUrl}")
                    val req = imgUrl.createImageRequest()
                    req.setContext(AppContextHolder.context)
                    req.preFetch()
                }
            }
        }
    }
}
