/*
 * Reports action type 3 through ReportActionRepository inside one named trace section, and
 * discards the response.
 */
package app.ui

internal suspend fun flipAnimEndReportStep() {
    DebugTrace.beginSection("UsMoreActionFlipController@5ec6.animFromMoreActionToOriginInfo$4$1\$onAnimationEnd$1")
    ReportActionRepository.reportAction(3)
    DebugTrace.endSection("UsMoreActionFlipController@5ec6.animFromMoreActionToOriginInfo$4$1\$onAnimationEnd$1")
}
