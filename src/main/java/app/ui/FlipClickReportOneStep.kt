/*
 * Reports action type 2 between matching trace begin and end calls, ignoring the response.
 */
package app.ui

internal suspend fun flipClickReportOneStep() {
    DebugTrace.beginSection("UsMoreActionFlipController@5ec6.setViewClickListener$1$1")
    ReportActionRepository.reportAction(2)
    DebugTrace.endSection("UsMoreActionFlipController@5ec6.setViewClickListener$1$1")
}
