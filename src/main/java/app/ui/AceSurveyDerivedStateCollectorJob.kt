/*
 * Streams the survey state through DerivedFlow with 3 and toDistinctFlow into a presenter-bound
 * ContentEventCollector, between begin and end trace calls.
 */
package app.ui

import Y.ContentEventCollector
import kotlinx.coroutines.flow.Flow

suspend fun AceSurveyDerivedStateCollectorJob(uiState: Flow<AceSurveyUiState>, presenter: AceSurveyPresenter) {
  TraceCompat2.beginSection("AdFollowUpAceSurveyView@4e80.buildState\$1\$1\$4")
  DerivedFlow(uiState, 3).toDistinctFlow().collect(ContentEventCollector(presenter, 6))
  TraceCompat2.endSection("AdFollowUpAceSurveyView@4e80.buildState\$1\$1\$4")
}
