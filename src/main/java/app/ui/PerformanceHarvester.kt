/*
 * Turns each performance update into a Performance record, buffers recent records, and posts
 * harvest requests to the performance API. onPerformanceUpdated builds the record and uses
 * harvestGate.degraded to detect moves into and out of POOR-or-worse levels. It calls the notify
 * operation with true or false on such a move, and otherwise harvests only for the very first
 * report. harvest sends the current record together with the buffered history, then clears the
 * history.
 */
package app.ui

import com.bytedance.android.livesdk.performance.api.PerformanceApi
import kotlin.jvm.internal.AwS237S0300000_26
import webcast.api.room.ClientPerformanceHarvestRequest
import webcast.data.Performance
import webcast.data.PerformanceElement

class PerformanceHarvester(val roomId: Long) : EmptyStateListenerAdapter() {

    val api: PerformanceApi = ServiceLocator.getInstance().create(PerformanceApi::class.java)
    var lastPerformance: Performance? = null
    val history = HistoryBuffer<Performance>(4, ArrayList())
    val harvestGate = HarvestGate()

    /**
     * The history is cleared right after posting, so a later request carries only records added
     * since this one.
     */
    fun harvest(performance: Performance, score: Float, action: Int) {
        val request =ClientPerformanceHarvestRequest().apply {
            harvestAction = action
            currentPerformance = performance
            if (history.items.isNotEmpty()) {
                historyPerformance.addAll(history.items)
            }
            roomId = this@PerformanceHarvester.roomId
            mobileScore = score
        }
        api.postPerformanceInfo(request)
            .LJJZZI(MainScheduler.get())
            .LJJLIIJ()
        history.items.clear()
    }

    override fun onPerformanceUpdated(eu: RoomFunctionHandle, result: MetricsValue) {
        val metricResult = result.result
        // Must be read before lastPerformance is replaced below.
        val isFirstReport = lastPerformance == null

        val newPerformance = Performance().apply {
            socre = metricResult.score
            level = metricResult.level.ordinal
            harvestTime = metricResult.harvestTime

            val elementList = ArrayList<PerformanceElement>(metricResult.elements.size)
            metricResult.elements.forEach { (name, element) ->
                val elementName = if (name == "drop3_plus") "drop_3_duration_ratio" else name
                elementList += PerformanceElement().apply {
                    this.name = elementName
                    score = element.score
                    value = element.value
                }
            }
            elements = ArrayList(elementList)
        }

        val notifyOperation = AwS237S0300000_26(this, newPerformance, metricResult, 57)

        val perfLevel = metricResult.level
        // UNKNOWN skips the gate, but the record still goes through the first-report check and
        // into the history.
        if (perfLevel == PerfLevel.UNKNOWN) {
            // skip gate check
        } else if (!harvestGate.degraded && perfLevel.ordinal <= PerfLevel.POOR.ordinal) {
            harvestGate.degraded = true
            notifyOperation(true)
            lastPerformance = newPerformance
            history.add(newPerformance)
            // A transition returns early, so even a first report that is a transition is never
            // harvested.
            return
        } else if (harvestGate.degraded && metricResult.level.ordinal > PerfLevel.POOR.ordinal) {
            harvestGate.degraded = false
            notifyOperation(false)
            lastPerformance = newPerformance
            history.add(newPerformance)
            return
        }

        if (isFirstReport) {
            // Action 1 is used only for a first report that is not a gate transition.
            harvest(newPerformance, metricResult.mobileScore, 1)
        }

        lastPerformance = newPerformance
        history.add(newPerformance)
    }
}
