/*
 * Animates the pager forward one page; with pageCount 5 on page 4, nothing happens.
 */
package app.ui

class PagerForwardPagingSuspend(
  private val target: FeedItemRef2,
) {
  suspend fun execute() {
    if (target.currentPage + 1 < target.pageCount) {
      target.animateScrollToPage(target.currentPage + 1, 0f, AnimationSpecs2.createSpec())
    }
  }
}
