/*
 * Reports action type 2 within its own trace section; the returned response is not read.
 */
package app.ui

internal suspend fun flipClickReportTwoStep() {
    DebugTrace.beginSection("UsMoreActionFlipController@5ec6.setViewClickListener$2$1")
    ReportActionRepository.reportAction(2)
    DebugTrace.endSection("UsMoreActionFlipController@5ec6.setViewClickListener$2$1")
}
