/*
 * Collects the view model's highlights flow into an emitter bound to the presenter and view model,
 * without reading the survey UI state.
 */
package app.ui

import Y.AceSurveyEmitter
import com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdFollowUpAceSurveyVM

suspend fun AceSurveyVmFlowCollectorJob(vm: AdFollowUpAceSurveyVM, presenter: AceSurveyPresenter) {
  TraceCompat2.beginSection("AdFollowUpAceSurveyView@4e80.buildState\$1\$1\$7")
  // Collecting this flow never completes normally.
  vm.highlightsStateFlow.collect(
    AceSurveyEmitter(
      presenter,
      vm,
      1
    )
  )
}
