/*
 * Reports "page_select" for a page, skipping the report while currentIndex already holds that
 * page. markDisappeared reports at once. onPageHidden only records the index, which onRelease
 * reports before it sets both indexes back to -1.
 */
package app.ui

class PageSelectHandler(v: CarouselHost) : CarouselBase(v) {
    var pendingIndex = -1
    var currentIndex = -1

    override fun onDetach() {
        pendingIndex = -1
        currentIndex = -1
    }

    override fun onRelease() {
        if (pendingIndex >= 0) {
            val it = pendingIndex
            val h = getSlot(it)
            if (h != null && this.currentIndex != it) {
                this.currentIndex = it
                reportCarouselInfo(h, it) { "page_select" }
            }
        }
        pendingIndex = -1
        currentIndex = -1
    }

    override fun onPageHidden(index: Int) {
        pendingIndex = index
    }

    override fun markDisappeared(index: Int) {
        val h = getSlot(index)
        if (h != null && this.currentIndex != index) {
            this.currentIndex = index
            reportCarouselInfo(h, index) { "page_select" }
        }
    }
}
