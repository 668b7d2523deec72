/*
 * Animates the pager to a fixed page, passing a 0f offset and a fresh spec from AnimationSpecs2.
 * Trace markers are recorded before and after.
 */
package app.ui

class FullscreenPreviewResetSuspend(
  private val target: FeedItemRef2,
  private val page: Int,
) {
  suspend fun execute() {
    TraceLogger.begin("FullscreenMediaPreviewPageKt@a504.FullscreenMediaPreviewPage\$2\$2\$3\$2\$1\$1")

    target.animateScrollToPage(page, 0f, AnimationSpecs2.createSpec())

    TraceLogger.end("FullscreenMediaPreviewPageKt@a504.FullscreenMediaPreviewPage\$2\$2\$3\$2\$1\$1")
    return
  }
}
