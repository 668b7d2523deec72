/*
 * Waits a fixed 5000 ms, then calls autoAdvance on the given page, between trace begin and end
 * markers.
 */
package app.ui

import kotlinx.coroutines.delay

/** 自动选片加载场景：5 秒后自动前进。 */
internal suspend fun autoAdvanceJob(page: AutoPickFragment) {
    TraceLogger.begin("AutoPickLoadingContentScene@f88d.handleAutoAdvanceForPosition\$1")
    delay(5000L)
    page.autoAdvance()
    TraceLogger.end("AutoPickLoadingContentScene@f88d.handleAutoAdvanceForPosition\$1")
}
