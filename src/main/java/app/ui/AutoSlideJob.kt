/*
 * Moves a billboard's pager forward one page at a time from a coroutine. For each item after the
 * first, it waits the owner's loop interval, then smooth-scrolls to the next page, wrapping to the
 * first page after the last one.
 */
package app.ui

import java.util.concurrent.CancellationException

class AutoSlideJob(val owner: BillboardView) {
    suspend fun run() {
        TraceSection.begin("ECBillboardContentView@5ff7.startAutoSliding\$1\$1")
        try {
            val pager = owner.viewPager
            // The item list is read once here, so a list of n items gives n-1 slide steps, with
            // index 0 skipped.
            pager?.viewItemOperator?.getItems()?.forEachIndexed { idx, _ ->
                if (idx <= 0) return@forEachIndexed
                DelayHelper.delayFor(owner.getLoopInterval())
                val currentIndex = owner.viewPager?.currentItem ?: 0
                val itemCount = owner.viewPager?.viewItemOperator?.getItems()?.size ?: 0
                // decide target index
                val target = if (currentIndex < itemCount - 1 && itemCount > 0) {
                    currentIndex + 1
                } else {
                    0
                }
                val scroller: PagerSmoothScroller = BulletinPopupDialogView(owner.getContext(), owner)
                scroller.targetIndex = target
                val lm = owner.viewPager?.layoutManager
                lm?.startSmoothScroll(scroller)
                owner.scrollBetween(currentIndex, target)
            }
        } catch (t: CancellationException) {
            // Rethrown so that cancelling the coroutine still cancels it and is not swallowed
            // below.
            throw t
        } catch (t: Throwable) {
            // any other failure just stops the sliding
        }
        TraceSection.end("ECBillboardContentView@5ff7.startAutoSliding\$1\$1")
    }
}
