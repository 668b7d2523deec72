/*
 * Keeps a lazily created queue of Runnables; a synchronized call runs them in order, then clears
 * the queue.
 */
package app.ui

object ShareHeadController {
    val shareHeadPending by lazy { arrayListOf<Runnable>() }

    @JvmStatic
    @Synchronized
    fun setShareHeadShow(isShow: Boolean) {
        shareHeadPending.forEach { it.run() }
        shareHeadPending.clear()
    }
}
