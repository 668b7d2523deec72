/*
 * Pushes recap clusters from the generator into a flow collector: all monthly clusters first, then
 * all yearly ones. Each list is built in full before any of it is emitted, and the count is logged
 * after each stage. The same strategy context goes to both generation calls.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class RecapClusterFlow(private val generator: app.ui.RecapClusterGenerator, private val strategyContext: StrategyContext) {

    private companion object {
        private const val LOG_TAG = "RecapCluster"
    }

    suspend fun collect(collector: FlowCollector<RawCluster>) {
        ToolsLog.info(LogTag.INFO, "AutoPick-$LOG_TAG", "[Recap] Starting recap cluster generation (Flow)")

        val monthlyClusters = generator.generateMonthly(strategyContext)
        monthlyClusters.forEach { cluster ->
            collector.emit(cluster)
        }
        ToolsLog.info(LogTag.INFO, "AutoPick-$LOG_TAG", "[Recap] Monthly completed: ${monthlyClusters.size} clusters")

        // Yearly generation starts only after every monthly cluster has been emitted, so a slow
        // collector also delays it.
        val yearlyClusters = generator.generateYearly(strategyContext)
        yearlyClusters.forEach { cluster ->
            collector.emit(cluster)
        }
        ToolsLog.info(LogTag.INFO, "AutoPick-$LOG_TAG", "[Recap] Yearly completed: ${yearlyClusters.size} clusters")

        ToolsLog.info(LogTag.INFO, "AutoPick-$LOG_TAG", "[Recap] Flow complete: emitted ${monthlyClusters.size + yearlyClusters.size} clusters")

        ToolsLog.info(LogTag.INFO, "AutoPick-$LOG_TAG", "[Recap] Initial scan completed, subsequent refills blocked")
    }
}
