/*
 * Launched from the holder's frame callback, this waits the frame delay, resolves the view model
 * once into mobCanShowVm, and reports only when showing is allowed.
 */
package app.ui

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.MobAbility

internal suspend fun CardViewHolder4.nimbleCardDeferMobShowJob() {
    TraceLogger.begin("SearchNimbleCardDeferMobShowHelper@106f.startDeferMobShowJob$1$1")
    awaitFrameCount()

    if (mobCanShowVm == null) {
        mobCanShowVm = ViewTagHelper.findFragment(view).let {
            val ns = PredictMobViewModelProvider.getPredictMobViewModel(it)
            ns
        }
    }

    if (mobCanShowVm?.canShowMob() == true) {
        // Clearing the flag first means later runs report nothing until it is set again.
        if (mobShowPending) {
            mobShowPending = false

            // mob上报ability
            AbilityRegistry.getAbility(abilityHost, MobAbility::class.java, null)?.apply {
                setTrackParams(buildReportParams())
            }
        }
    }
    TraceLogger.end("SearchNimbleCardDeferMobShowHelper@106f.startDeferMobShowJob$1$1")
}
