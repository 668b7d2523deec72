/*
 * Reports the appear event for carousel pages. An ImageAppearedEvent defers the report to the next
 * frame through PostFrameTask. A SlideChangedEvent reports at once for the index that onPageHidden
 * last recorded.
 */
package app.ui

class ReadyEventHandler(host: CarouselHost) : CarouselBase(host) {
    /**
     * Null after click, reset or release; then a SlideChangedEvent reports nothing.
     */
    var pendingIndex: Int? = null

    override fun onAction(action: PhotoModeEvent) {
        super.onAction(action)

        if (action is ImageAppearedEvent) {
            val it = action.index
            val h = getSlot(it)
            if (h != null) {
                ViewUtils2.mainChoreographer().postFrameCallback(
                    PostFrameTask(this, h, it)
                )
            }
        } else if (action is SlideChangedEvent) {
            val index = pendingIndex
            if (index != null) {
                val holder = getSlot(index)
                if (holder != null) {
                    reportCarouselInfo(holder, index) { "imgae_appear" }
                }
            }
        }
    }

    override fun onClick() {
        pendingIndex = null
    }

    override fun reset() {
        super.reset()
        pendingIndex = null
    }

    override fun onRelease() {
        super.onRelease()
        pendingIndex = null
    }

    override fun onPageHidden(index: Int) {
        pendingIndex = index
    }
}
