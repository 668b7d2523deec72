/*
 * Moves the pager straight to a fixed page with scrollToPage, with no animation spec, inside begin
 * and end trace markers.
 */
package app.ui

class FullscreenPreviewScrollSuspend(
  private val target: FeedItemRef2,
  private val page: Int,
) {
  suspend fun execute() {
    TraceLogger.begin("FullscreenMediaPreviewPageKt@a504.FullscreenMediaPreviewPage\$2\$2\$3\$1\$1\$1")

    target.scrollToPage(page)

    TraceLogger.end("FullscreenMediaPreviewPageKt@a504.FullscreenMediaPreviewPage\$2\$2\$3\$1\$1\$1")
    return
  }
}
