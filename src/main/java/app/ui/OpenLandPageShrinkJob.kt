/*
 * After a fixed 600 ms pause, reacts to the shrink type. Types 53 and 54 only run onDone, and
 * other types besides 80 do nothing. Type 80 checks whether the feed video shrink service is
 * playing, passes that result to the share info's shrink callback and logs a click for non-live
 * ads.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.service.IFeedVideoShrinkService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

private suspend fun openLandPageShrinkJob(shrinkType: Int, onDone: () -> Unit, holder: AdDetailHolder) = "SearchAdDetailModule@2dda.openLandPageWithVideoShrink\$1".let { tag ->
    SectionTracer.beginSection(tag)
    DelayHelper2.delay(600L)
    if (shrinkType == 53 || shrinkType == 54) {
        onDone()
    } else when (shrinkType) {
        80 -> {
            val feedVideoShrinkService = ServiceManager.get().getService(IFeedVideoShrinkService::class.java)
            if (feedVideoShrinkService.isShrinkPlaying) {
                onDone()
                holder.detailInfo?.shareInfo?.shrinkCallback?.invoke(true)
                val aweme = holder.aweme
                if (aweme == null || !AdUtils.isLiveAd(aweme)) {
                    // A click is logged only if shareReported was already true, for example on a
                    // later run, because this branch sets it to true at its end.
                    if (holder.detailInfo?.shareInfo?.shareReported == true) {
                        holder.logger.logAd(SearchAdEvents.CLICK_VIDEO, holder.card.aweme, "click")
                    }
                }
            } else {
                holder.detailInfo?.shareInfo?.shrinkCallback?.invoke(false)
                val aweme = holder.aweme
                if (aweme == null || !AdUtils.isLiveAd(aweme)) {
                    holder.logger.logAd(SearchAdEvents.OTHER_CLICK_VIDEO)
                }
            }
            // Clearing the callback means each assigned callback fires at most once.
            holder.detailInfo?.shareInfo?.shrinkCallback = null
            holder.detailInfo?.shareInfo?.shareReported = true
        }
    }
    SectionTracer.endSection(tag)
}
