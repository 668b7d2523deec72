/*
 * Runs one of two jobs on the service's caption slot map, chosen by type: type 0 reports the first
 * real display of a caption and type 1 merges lazily loaded realtime slots. Type 0 finds the slot
 * stored under "scene_key". It dispatches a first-display event with the elapsed time only while
 * the service's captionDisplayed flag is still false, and sets that flag. Type 1 pulls every
 * matching slot out of captionSlots and stores one of them back under "scene_status". Both jobs
 * read and change service state, and run() wraps each in trace begin/end with ignorable throwables
 * swallowed.
 */
package Y

import android.os.SystemClock
import X.CaptionFirstRenderEvent
import X.CaptionSwitchState
import X.EventDispatcher7
import X.ExceptionFilter
import X.ListUtils17
import X.PerfEventContext
import X.ReportState5
import X.StringBuilderUtils
import X.TraceLogger
import com.ss.android.ugc.aweme.cla.et.newet.ClaPerfCaptionFirstRealDisplayEvent
import com.ss.android.ugc.aweme.service.perfetservice.ICLAPerfETServiceImpl

open class CaptionRealDisplayRunnable(
    val service: ICLAPerfETServiceImpl, val scene: String, val key: String, val status: String, val type: Int
) : Runnable {

    /**
     * Prefixes the dispatch type to the default identity string, e.g. type 1 gives "1_" followed
     * by the class name and hash.
     */
    override fun toString(): String = "${type}_${super.toString()}"

    fun markCaptionRealDisplay() {
        // Slot key is scene, '_' and key, e.g. scene "feed" and key "42" give "feed_42". With no
        // slot under that key nothing happens and the flag is left alone.
        service.captionSlots[StringBuilderUtils.release(StringBuilderUtils.newBuilder().apply {
            append(scene)
            append('_')
            append(key)
        })]?.let {
            // Read before the flag is set, so while captionDisplayed stays true later calls
            // compute the cost but dispatch nothing.
            val firstRenderRun = !service.captionDisplayed

            // 标记已上屏
            if (firstRenderRun) {
                service.captionDisplayed = true
            }

            // 首刷可视上屏耗时
            val cost = it.startTime?.let { elapsed -> (SystemClock.elapsedRealtime() - elapsed).toInt() } ?: 0

            if (firstRenderRun) {
                // Any status other than exactly "SUCCESS" counts as failure, including "success".
                val state = (if (status == "SUCCESS") ReportState5.SUCCESS else ReportState5.FAILURE).value
                it.eventParams.append(CaptionFirstRenderEvent(status, cost, state, 1))
                EventDispatcher7.dispatch(
                    ClaPerfCaptionFirstRealDisplayEvent::class.java, it.eventParams, PerfEventContext(), null, 24
                )
            }
        }
    }

    /**
     * Here key is matched against the slot's subId and status supplies the suffix of the new map
     * key.
     */
    fun mergeRealtimeSubIdSlot() {
        if (service.captionSlots.isNotEmpty()) {
            HashMap<String, CaptionSwitchState>().apply {
                // 归拢实时懒加载slot
                service.captionSlots.forEach { (entryKey, value) ->
                    if (value.sceneInfo?.scene == scene && value.slotInfo.subId == key && value.slotInfo.loadMode == 1) {
                        // Matches are collected under their original keys so that exactly those
                        // entries can be removed below.
                        this[entryKey] = value
                    }
                }

                // removeAll drops entries whose key and value both match, so entries replaced in
                // the meantime stay.
                if (isNotEmpty()) {
                    // 移除所有实时懒加载slot
                    service.captionSlots.entries.removeAll(this.entries)

                    // 重新存储
                    service.captionSlots[StringBuilderUtils.release(StringBuilderUtils.newBuilder().apply {
                        append(scene)
                        append('_')
                        append(status)
                    })] = this.values.let(ListUtils17::first)
                }
            }
        }
    }

    /**
     * A type other than 0 or 1 does nothing; ignorable throwables are swallowed and the trace is
     * still ended.
     */
    final override fun run() {
        when (type) {
            0 -> {
                TraceLogger.begin("ICLAPerfETServiceImpl@5c43.onCaptionRealDisplay\$1")
                try {
                    markCaptionRealDisplay()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ICLAPerfETServiceImpl@5c43.onCaptionRealDisplay\$1")
            }

            1 -> {
                TraceLogger.begin("ICLAPerfETServiceImpl@5c43.onRealtimeSubIdSlot\$1")
                try {
                    mergeRealtimeSubIdSlot()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ICLAPerfETServiceImpl@5c43.onRealtimeSubIdSlot\$1")
            }
        }
    }
}
