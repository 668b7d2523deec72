/*
 * Requests the result flow for a report reason and hands each result to the view model.
 */
package app.ui

import com.ss.android.ugc.aweme.music.vm.ReportViewModel

import kotlinx.coroutines.flow.collect

class ReportSubmit(
    private val model: ReportViewModel,
    private val reason: String
) {
  suspend operator fun invoke() {
    TraceLogger.begin("ReportViewModel@3ce5.submitReport\$1")
    val flow = model.sourceHolder.operator.flowFor(reason)
    flow.collect { result ->
      model.onReportResult(result)
    }
    // Reached only after the result flow completes.
    TraceLogger.end("ReportViewModel@3ce5.submitReport\$1")
  }
}
