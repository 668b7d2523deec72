/*
 * Sends the survey state through DerivedFlow with 5 and then toDistinctFlow, into a
 * ContentEventCollector built from the presenter and 10, inside a trace section.
 */
package app.ui

import Y.ContentEventCollector
import kotlinx.coroutines.flow.Flow

suspend fun AceSurveyMappedStateCollectorJob(uiState: Flow<AceSurveyUiState>, presenter: AceSurveyPresenter) {
  TraceCompat2.beginSection("AdFollowUpAceSurveyView@4e80.buildState\$1\$1\$6")
  DerivedFlow(uiState, 5).toDistinctFlow().collect(ContentEventCollector(presenter, 10))
  TraceCompat2.endSection("AdFollowUpAceSurveyView@4e80.buildState\$1\$1\$6")
}
