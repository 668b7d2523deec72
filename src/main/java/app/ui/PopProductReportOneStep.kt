package app.ui

/**
 * Reports action type 2 inside its trace section; the response goes unused.
 */
internal suspend fun popProductReportOneStep() {
    DebugTrace.beginSection("UsHorizontalPopCardViewV0@3633.setPopProduct$7$1")
    ReportActionRepository.reportAction(2)
    DebugTrace.endSection("UsHorizontalPopCardViewV0@3633.setPopProduct$7$1")
}
