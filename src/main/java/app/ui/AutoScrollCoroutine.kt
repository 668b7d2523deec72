/*
 * Runs a suspend loop that auto-advances a CardSlideView, wrapping from the last photo back to the
 * first. It marks the pager as scrolling, records the play start time only on the first start, and
 * then alternates a delay from the pager's AutoScrollConfig with a smooth scroll to the next page
 * until the scope is no longer active.
 */
package app.ui

internal class AutoScrollCoroutine(private val pager: CardSlideView) {
    /**
     * 自动轮转 协程
     */
    suspend fun startAutoScroll(scope: CoroutineContextHolder) {
        pager.autoScrolling = true
        // The starting index is read once, so delayFor compares against it even if firstPhotoIndex
        // changes later.
        val startIndex = pager.firstPhotoIndex
        if (!pager.playStarted) {
            pager.playStartTime = System.currentTimeMillis()
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[startAutoScroll] playStartTime = ").append(pager.playStartTime))
            pager.playStarted = true
        }
        if (CoroutineScopeFactory2.isActive(scope)) {
            DelayHelper2.delay(delayFor(startIndex))
            while (true) {
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scrollToNextPhoto currentItem").append(pager.currentItem).append(' '))
                val count = pager.photoCount
                if (count >= 1) {
                    try {
                        // The modulo wraps the index, so item 4 of 5 photos goes to 0; with no
                        // photos, the scroll is skipped but the loop keeps waiting.
                        pager.scrollToPage((pager.currentItem + 1) % count, true)
                    } catch (e: Throwable) {
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scrollToNextPhoto failed reason = ").append(e.message).append(' '))
                    }
                }
                if (!CoroutineScopeFactory2.isActive(scope)) break
                DelayHelper2.delay(delayFor(startIndex))
            }
        }
    }

    /**
     * The start page and the last page use firstPageDelayDuration when it is set, else
     * pageDelayDuration; for example, with 5 photos starting at 0, pages 0 and 4 get that pause.
     */
    private fun delayFor(startIndex: Int): Long {
        if (pager.currentItem == startIndex || pager.currentItem == pager.photoCount - 1) {
            return pager.autoScrollConfig.firstPageDelayDuration ?: pager.autoScrollConfig.pageDelayDuration
        }
        return pager.autoScrollConfig.pageDelayDuration
    }
}
