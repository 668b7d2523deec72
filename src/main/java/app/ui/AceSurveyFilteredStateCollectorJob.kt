/*
 * Same pipeline as the other derived-state jobs, with 4 passed to DerivedFlow and 8 to the
 * presenter-bound ContentEventCollector, inside a trace section.
 */
package app.ui

import Y.ContentEventCollector
import kotlinx.coroutines.flow.Flow

suspend fun AceSurveyFilteredStateCollectorJob(uiState: Flow<AceSurveyUiState>, presenter: AceSurveyPresenter) {
  TraceCompat2.beginSection("AdFollowUpAceSurveyView@4e80.buildState\$1\$1\$5")
  DerivedFlow(uiState, 4).toDistinctFlow().collect(ContentEventCollector(presenter, 8))
  TraceCompat2.endSection("AdFollowUpAceSurveyView@4e80.buildState\$1\$1\$5")
}
