/*
 * Animates the pager back one page unless it is on page 0.
 */
package app.ui

class PagerBackwardPagingSuspend(
  private val target: FeedItemRef2,
) {
  suspend fun execute() {
    if (target.currentPage - 1 >= 0) {
      target.animateScrollToPage(target.currentPage - 1, 0f, AnimationSpecs2.createSpec())
    }
  }
}
