/*
 * Waits the frame delay, resolves the predict-mob view model into the caller's box, and when
 * showing is allowed pushes the holder's current report map to the mob ability.
 */
package app.ui

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.MobAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM

internal suspend fun CardViewHolder4.initMobLogicDeferJob(vmRef: ValueBox<SearchRefreshPredictMobCanShowVM?>) {
    TraceLogger.begin("SearchNimbleCardDeferMobShowHelper@106f.initMobLogic$startDeferMobShowJob$1$1")
    awaitFrameCount()

    // The box keeps the model across calls, so lookup happens only while it is null.
    if (vmRef.element == null) {
        vmRef.element = ViewTagHelper.findFragment(view).let {
            val ns = PredictMobViewModelProvider.getPredictMobViewModel(it)
            ns
        }
    }

    if (vmRef.element?.canShowMob() == true) {
        AbilityRegistry.getAbility(abilityHost, MobAbility::class.java, null)?.apply {
            setTrackParams(buildReportParams())
        }
    }

    TraceLogger.end("SearchNimbleCardDeferMobShowHelper@106f.initMobLogic$startDeferMobShowJob$1$1")
}
