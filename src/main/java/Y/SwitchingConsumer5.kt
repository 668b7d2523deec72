/*
 * Chooses, by type, one of five reactions to a callback value on behalf of the object in owner,
 * using index as a row position, a size or an amount. Types 0 to 2 refresh a bound drawer or
 * suggestion row when the incoming value is true. Type 3 builds a size message about cached follow
 * rooms. Type 4 adds index to the matching task in the points task pack, publishes the pack and
 * clears the current task.
 */
package Y

import android.util.Pair
import app.ui.Consumer2
import app.ui.DrawerEndHolder
import app.ui.DrawerLiveHolder
import app.ui.FollowCacheData
import app.ui.PointsShortTouchData
import app.ui.PointsShortTouchManager
import app.ui.SkylightHolder
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import com.bytedance.android.livesdk.game.model.GameTaskInfo

/** Consumer whose [accept] runs one of several handlers, selected by [type]. */
class SwitchingConsumer5(
    @JvmField var index: Int,
    @JvmField var owner: Any?,
    @JvmField val type: Int,
) : Consumer2 {

    /**
     * Any type outside 0 to 4 does nothing.
     */
    override fun accept(o: Any?) {
        when (type) {
            0 -> acceptDrawerLive(o)
            1 -> acceptDrawerEnd(o)
            2 -> acceptSkylight(o)
            3 -> acceptSaveFollowLiveData(o)
            4 -> acceptStartShortTouchDelayDisable(o)
            else -> {}
        }
    }

    /**
     * Here index is the row position. The refresh happens only when the value is true and the
     * holder is still bound, so an unbound holder is left alone.
     */
    private fun acceptDrawerLive(o: Any?) {
        val l0 = owner as DrawerLiveHolder
        val i1 = index
        val b = o as Boolean
        if (b && l0.bound) {
            l0.refreshLive(i1)
        }
    }

    private fun acceptDrawerEnd(o: Any?) {
        val l0 = owner as DrawerEndHolder
        val i1 = index
        // Only the Boolean in first decides the refresh; second is not read.
        val pair = o as Pair<*, *>
        TraceLogger.begin("DrawerFeedLiveAdapterV2\$DrawerEndViewHolder@3309.bind\$1L")
        if (pair.first as Boolean && l0.bound) {
            l0.refreshLive(i1)
        }
        TraceLogger.end("DrawerFeedLiveAdapterV2\$DrawerEndViewHolder@3309.bind\$1L")
    }

    private fun acceptSkylight(o: Any?) {
        TraceLogger.begin("BaseDrawerVerticalSuggestViewHolder@2d9d.bind\$1")
        if (o as Boolean) {
            val l0 = owner as SkylightHolder
            if (l0.bound) {
                l0.refreshLive(index)
            }
        }
        TraceLogger.end("BaseDrawerVerticalSuggestViewHolder@2d9d.bind\$1")
    }

    /**
     * Here index is a maximum size. A null room list makes the text read originSize=null, for
     * example "saveFollowLiveData, originSize=null, maxSize=20".
     */
    private fun acceptSaveFollowLiveData(o: Any?) {
        TraceLogger.begin("FollowDataCenter@4dad.saveFollowLiveData\$2")
        val builder = StringBuilderUtils.newBuilder().append("saveFollowLiveData, originSize=")
        val list = (owner as FollowCacheData).roomList
        StringBuilderUtils.release(
            builder.append(list?.size).append(", maxSize=").append(index)
        )
        TraceLogger.end("FollowDataCenter@4dad.saveFollowLiveData\$2")
    }

    /**
     * Here index is the amount added to the current task's value.
     */
    private fun acceptStartShortTouchDelayDisable(o: Any?) {
        TraceLogger.begin("PointsShortTouchViewModel@559d.startShowShortTouchDelayDisable\$2")
        val l0 = owner as PointsShortTouchManager
        val i1 = index
        if (l0.currentTask != null) {
            val info = l0.taskPackHolder.taskPack
            if (info != null) {
                // The loop stops at the first task whose id equals the current task's id. If none
                // matches, o1 ends as null and the pack is not updated.
                val iterator = info.tasksInfo.iterator()
                var o1: Any? = null
                var taskId: String? = null
                var info1: GameTaskInfo? = null
                do {
                    if (!iterator.hasNext()) {
                        o1 = null
                        break
                    }
                    o1 = iterator.next()
                    taskId = (o1 as GameTaskInfo).taskId
                    info1 = l0.currentTask
                } while (taskId != info1?.taskId)
                val info2 = o1 as GameTaskInfo?
                if (info2 != null) {
                    val info3 = l0.currentTask
                    if (info3 != null) {
                        // The matching task is the object inside the pack, so this change is
                        // carried by the state below. For example, a current value of 3 with index
                        // 2 gives 5.
                        info2.currentValue = info3.currentValue + i1
                    }
                    l0.updateState(PointsShortTouchData(taskPackInfo = info, showShortTouch = true), true, false)
                }
            }
            // The current task is cleared whenever it was set at the start, whether or not a match
            // was found or the pack was missing.
            l0.currentTask = null
        }
        TraceLogger.end("PointsShortTouchViewModel@559d.startShowShortTouchDelayDisable\$2")
    }
}
