/*
 * Starts the banner flow's fetchBannerInfo inside trace markers. bannerFlow.value is read at run
 * time, so whichever flow is set then handles the request.
 */
package app.ui

import com.ss.android.ugc.profile.business.effect.EffectProfileListViewModel

internal class FetchCreatorBadgeInfoJob(
    private val model: EffectProfileListViewModel
) {
    suspend fun run() {
        TraceLogger.begin("EffectProfileListViewModel@8e3d.fetchCreatorBadgeInfo\$1")
        model.bannerFlow.value.fetchBannerInfo()
        TraceLogger.end("EffectProfileListViewModel@8e3d.fetchCreatorBadgeInfo\$1")
    }
}
