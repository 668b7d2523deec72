package app.ui

/**
 * Sends action type 2 to ReportActionRepository between trace begin and end.
 */
internal suspend fun popProductReportTwoStep() {
    DebugTrace.beginSection("UsHorizontalPopCardViewV0@3633.setPopProduct$9$1")
    ReportActionRepository.reportAction(2)
    DebugTrace.endSection("UsHorizontalPopCardViewV0@3633.setPopProduct$9$1")
}
