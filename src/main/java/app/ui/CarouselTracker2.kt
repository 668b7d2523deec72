/*
 * Reports carousel info once per shown page, after that page's slot signals it is ready.
 * onPageShown starts one CarouselReadyRunnable per slot, and onComponentReady reports only while
 * that slot still has a pending runnable, then cancels and drops it. onAttach and reset cancel all
 * pending runnables, and removeState cancels the one for its page's slot.
 */
package app.ui

/**
 * 组件就绪后上报轮播信息
 */
class CarouselTracker2(host: CarouselHost) : CarouselBase(host), SlotReadyListener {

    override fun onComponentReady(slot: CarouselSlot, pageIndex: Int) {
        controllers.remove(slot)?.apply {
            reportCarouselInfo(slot, pageIndex) { }
            cancel()
        }
    }

    override fun onAttach() {
        super.onAttach()
        releaseAllControllers()
    }

    override fun reset() {
        super.reset()
        releaseAllControllers()
    }

    /**
     * If the same page is already pending, it is kept. A different page on the same slot cancels
     * the old runnable before a new one starts.
     */
    override fun onPageShown(pageIndex: Int) {
        val slot = slotAt(pageIndex) ?: return
        val controller = controllers[slot]
        if (controller != null) {
            if (controller.pageIndex == pageIndex) {
                return
            }
            controller.cancel()
            controllers.remove(slot)
        }
        val newController = CarouselReadyRunnable(slot, pageIndex).also { it.tracker = this }
        controllers[slot] = newController
        newController.start()
    }

    override fun removeState(pageIndex: Int) {
        super.removeState(pageIndex)
        controllers.remove(slotAt(pageIndex) ?: return)?.cancel()
    }

    @JvmField
    val controllers: MutableMap<CarouselSlot, CarouselReadyRunnable> = LinkedHashMap()

    fun releaseAllControllers() = controllers.values.forEach {
        it.cancel()
    }.also { controllers.clear() }

}
