/*
 * Puts the view model's items into the given power list, waits 100 ms, then posts a scroll to the
 * view model's target position on the assem's own list view.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.ui.innerskylight.FollowingInnerSkylightAssem
import kotlinx.coroutines.delay

class InitPowerListContinuation(
    private val assem: FollowingInnerSkylightAssem,
    private val powerList: PowerListView
) {


    suspend fun initPowerList() {
        TraceLogger.begin("FollowingInnerSkylightAssem@81e1.initPowerList$2$3")
        val items: List<ItemIdentifiable> = assem.getViewModel().items
        powerList.getState().setItems(items, null)
        delay(100L)
        // Read after the delay, so it reflects any change made while waiting.
        val targetPosition: Int = assem.getViewModel().targetPosition

        val listView: PowerListView? = assem.powerList

        // When the assem has no list view the scroll is skipped, but the items were still set on
        // the passed-in powerList.
        if (listView != null) {
            HandlerHook.viewPost(listView, Runnable { assem.scrollToPosition(listView, targetPosition) })
        }

        TraceLogger.end("FollowingInnerSkylightAssem@81e1.initPowerList$2$3")
    }

}
