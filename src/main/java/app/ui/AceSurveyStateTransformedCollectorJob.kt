/*
 * Stacks two DerivedFlow stages, the inner with 2 and the outer with 1, before the distinct step,
 * then hands results to the presenter's collector.
 */
package app.ui

import Y.ContentEventCollector
import kotlinx.coroutines.flow.Flow

suspend fun AceSurveyStateTransformedCollectorJob(uiState: Flow<AceSurveyUiState>, presenter: AceSurveyPresenter) {
  TraceCompat2.beginSection("AdFollowUpAceSurveyView@4e80.buildState\$1\$1\$3")
  DerivedFlow(DerivedFlow(uiState, 2), 1).toDistinctFlow().collect(ContentEventCollector(presenter, 3))
  TraceCompat2.endSection("AdFollowUpAceSurveyView@4e80.buildState\$1\$1\$3")
}
