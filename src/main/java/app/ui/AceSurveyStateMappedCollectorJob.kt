/*
 * Pushes a derived, wrapped view of the survey state to an emitter that holds both the presenter
 * and the view model, inside a trace section.
 */
package app.ui

import Y.AceSurveyEmitter
import com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdFollowUpAceSurveyVM
import kotlinx.coroutines.flow.Flow

suspend fun AceSurveyStateMappedCollectorJob(
  uiState: Flow<AceSurveyUiState>,
  presenter: AceSurveyPresenter,
  viewModel: AdFollowUpAceSurveyVM
) {
  TraceCompat2.beginSection("AdFollowUpAceSurveyView@4e80.buildState\$1\$1\$2")
  // Unlike the sibling jobs, this adds WrappedFlow around DerivedFlow before toDistinctFlow.
  WrappedFlow(DerivedFlow(uiState, 0)).toDistinctFlow().collect(
    AceSurveyEmitter(
      presenter,
      viewModel,
      0
    )
  )
  TraceCompat2.endSection("AdFollowUpAceSurveyView@4e80.buildState\$1\$1\$2")
}
