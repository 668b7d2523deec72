/*
 * Records the cost of one assemble event. When PerformanceSwitch is off, it reports the cost at
 * once as a first-feed event and stops. Otherwise it sums the cost per host into the assembleCosts
 * map of the current TraceSession record, without reporting.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

class AssemblePerformanceRecorder : Function1<ActivityCacheEvent, Unit> {
    override fun invoke(params: ActivityCacheEvent) {
        if (!PerformanceSwitch.enable()) {
            AssemHooks.reportEvent(params, "first_feed_performance_event") {
                val metric = mutableMapOf<String, Any>()

                metric["cost"] = params.costMs

                mapOf(
                    "host" to params.host::class.java.simpleName
                ) to metric
            }
            return
        }

        val record = TraceSession.get()
        val name = params.host::class.java.simpleName
        val costMs = params.costMs
        // Every instance of one host class shares a key; for example costs 5 then 7 leave 12.
        val key = PerformanceRecord.buildKey(name, "assemble_performance")
        // adds the cost to the total already stored for this host
        val costs = record.assembleCosts as ConcurrentHashMap<String, Long>
        if (costs.containsKey(key)) {
            val previous = costs[key]
            costs[key] = if (previous != null) costMs + previous else costMs
        } else {
            costs[key] = costMs
        }
    }
}
