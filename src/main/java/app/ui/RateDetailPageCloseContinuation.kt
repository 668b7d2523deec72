/*
 * Marks the view model's survey state dismissed and sets animatingDismiss to whether the survey
 * key is cached as shown. Other state fields are copied unchanged, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdFollowUpAceSurveyVM

fun rateDetailPageClose(vm: AdFollowUpAceSurveyVM) {
    TraceSection.begin("AdFollowUpAceSurveyVM@3980.onRateDetailPageClose\$1")

    val s = vm.stateFlow.value

    vm.stateFlow.value = s.copy(
        dismissed = true,
        animatingDismiss = AceSurveyCache.get().isShown(
            AceSurveyUtils.getSurveyKey(vm.aweme)
        )
    )

    TraceSection.end("AdFollowUpAceSurveyVM@3980.onRateDetailPageClose\$1")
}
