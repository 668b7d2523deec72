/*
 * Waits delayMs only when it is positive, then has anchorBusinessApi preload videos for position
 * using the current item's anchors, which may be null.
 */
package app.ui

private suspend fun startPreloadVideoTask(
    fm: AnchorCardView2,
    delayMs: Long,
    position: Int
) {
    TraceSection.begin("CapCutAnchorView@a85c.startPreloadVideoTask\$2")
    if (delayMs > 0) {
        DelayHelper.delay(delayMs)
    }
    fm.anchorBusinessApi.preloadVideos(position, fm.pageContext?.getAweme()?.getAnchors())
    TraceSection.end("CapCutAnchorView@a85c.startPreloadVideoTask\$2")
}
