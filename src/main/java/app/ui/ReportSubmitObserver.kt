/*
 * Marks the shared flag once a report succeeds: chatReportSubmit counts for sug_l8_result, and
 * videoReportSuccess counts for every other type.
 */
package app.ui

class ReportSubmitObserver(
    val reportParams: ReportManager2,
    val reportSubmitted: BooleanHolder,
) : ReportResultCallback {
    override fun onResult(eventName: String) {
        if (if (reportParams.reportType == "sug_l8_result") {
                eventName == "chatReportSubmit"
            } else {
                eventName == "videoReportSuccess"
            }
        ) {
            this.reportSubmitted.element = true
        }
    }
}
