/*
 * Blocks the thread running the RecyclerView scroll callbacks to imitate dropped frames. The
 * model's type picks the trigger: 1 stalls when a drag starts, 3 when settling starts, 2 on every
 * scroll step, and 4 on scroll steps until one stall has happened in the current gesture.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import java.util.Random

/**
 * Injects artificial frame delays while scrolling, as configured by [FpsConfig].
 */
class FpsScrollListener : ScrollListenerBase() {

    private val randomLazy = lazy { Random() }

    private var jankCount = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            jankCount = 0
        }
        when (FpsConfig.getModel().type) {
            1 -> if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                simulateJank()
            }
            3 -> if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                simulateJank()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (FpsConfig.getModel().type) {
            2 -> simulateJank()
            4 -> {
                if (jankCount == 0) {
                    simulateJank()
                }
            }
        }
    }

    fun simulateJank() {
        val model = FpsConfig.getModel()
        // frame counts frames at 60 fps, so a frame of 3 gives 3 * 1000 / 60 = 50 ms; otherwise ms
        // is used as it is.
        val sleepMs = if (model.frame > 0) {
            model.frame * 1000L / 60L
        } else {
            model.ms
        }
        // random is a percent chance; with 30 the stall happens when nextInt(100) returns 0 to 29.
        if (sleepMs > 0 && model.random > 0 && randomLazy.value.nextInt(100) < model.random) {
            jankCount++
            Thread.sleep(sleepMs)
        }
    }

}
