/*
 * Passes a notice type and viewed key to the banner flow's markViewed inside trace markers. The
 * BaseBannerRequestFlow subclass held in bannerFlow decides how viewing is recorded.
 */
package app.ui

import com.ss.android.ugc.profile.business.effect.EffectProfileListViewModel

internal class MarkTopEffectNoticeViewedJob(
    private val model: EffectProfileListViewModel,
    private val noticeType: Int,
    private val viewedKey: String
) {

    suspend fun run() {
        TraceLogger.begin("EffectProfileListViewModel@8e3d.markTopEffectNoticeViewed\$1")
        model.bannerFlow.value.markViewed(noticeType, viewedKey)
        TraceLogger.end("EffectProfileListViewModel@8e3d.markTopEffectNoticeViewed\$1")
    }
}
