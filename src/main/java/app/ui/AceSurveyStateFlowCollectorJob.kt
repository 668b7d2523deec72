/*
 * Feeds each raw survey state, with no derived or distinct step, to a presenter-bound collector
 * inside a trace section.
 */
package app.ui

import Y.ContentEventCollector
import kotlinx.coroutines.flow.Flow

suspend fun AceSurveyStateFlowCollectorJob(uiState: Flow<AceSurveyUiState>, presenter: AceSurveyPresenter) {
  TraceCompat2.beginSection("AdFollowUpAceSurveyView@4e80.buildState\$1\$1\$1")
  uiState.collect(ContentEventCollector(presenter, 1))
  TraceCompat2.endSection("AdFollowUpAceSurveyView@4e80.buildState\$1\$1\$1")
}
