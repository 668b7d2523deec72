/*
 * Handles one lifecycle timing in one of two modes chosen by PerformanceSwitch. When it is off,
 * the cost goes straight out as a first-feed lifecycle event and nothing is stored. When it is on,
 * the cost is summed into a per-stage map of the current TraceSession record, keyed by host class
 * name and stage. Seven of the stages also add the cost to the host's overall total through
 * recordHostCost. Bind and unbind timings are dropped in this mode.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

class LifecyclePerformanceRecorder : Function1<AssemLifecyclePerformanceParams, Unit> {
    override fun invoke(params: AssemLifecyclePerformanceParams) {
        // The early return keeps a reported cost out of the session maps, so each call lands in
        // only one place.
        if (!PerformanceSwitch.enable()) {
            AssemHooks.reportEvent(params, "first_feed_lifecycle_performance_event") {
                val metric = mutableMapOf<String, Any>()

                metric["cost"] = params.costMs

                mapOf(
                    "host" to params.host::class.java.simpleName,
                    "stage" to params.lifecycleStage.name
                ) to metric
            }
            return
        }

        // each stage adds its cost to the total already stored for this host and stage
        val name = params.host::class.java.simpleName
        when (params.lifecycleStage) {
            // Counts toward the host total as well as parentSetCosts; for example costs 3 then 4
            // leave 7 under this key, while recordHostCost receives 3 and 4 separately.
            LifecycleEvent3.ON_PARENT_SET -> {
                val record = TraceSession.get()
                // The key uses the stage's toString(), whereas the first-feed event above uses its
                // name.
                val stage = params.lifecycleStage.toString()
                val costMs = params.costMs
                record.recordHostCost(costMs, name)
                val key = PerformanceRecord.buildKey(name, stage)
                val costs = record.parentSetCosts as ConcurrentHashMap<String, Long>
                // The null check falls back to the new cost alone if the entry has no value when
                // it is read.
                if (costs.containsKey(key)) {
                    val previous = costs[key]
                    costs[key] = if (previous != null) costMs + previous else costMs
                } else {
                    costs[key] = costMs
                }
            }

            // Creation time counts toward the host total and is summed into createCosts.
            LifecycleEvent3.ON_CREATE -> {
                val record = TraceSession.get()
                val stage = params.lifecycleStage.toString()
                val costMs = params.costMs
                record.recordHostCost(costMs, name)
                val key = PerformanceRecord.buildKey(name, stage)
                val costs = record.createCosts as ConcurrentHashMap<String, Long>
                if (costs.containsKey(key)) {
                    val previous = costs[key]
                    costs[key] = if (previous != null) costMs + previous else costMs
                } else {
                    costs[key] = costMs
                }
            }

            // Unlike most stages, view creation is only summed into createViewCosts and is never
            // added to the host total.
            LifecycleEvent3.ON_CREATE_VIEW -> {
                val record = TraceSession.get()
                val stage = params.lifecycleStage.toString()
                val costMs = params.costMs
                val key = PerformanceRecord.buildKey(name, stage)
                val costs = record.createViewCosts as ConcurrentHashMap<String, Long>
                if (costs.containsKey(key)) {
                    val previous = costs[key]
                    costs[key] = if (previous != null) costMs + previous else costMs
                } else {
                    costs[key] = costMs
                }
            }

            // As with ON_CREATE_VIEW, this is summed into viewCreatedCosts only, with no
            // recordHostCost call.
            LifecycleEvent3.ON_VIEW_CREATED -> {
                val record = TraceSession.get()
                val stage = params.lifecycleStage.toString()
                val costMs = params.costMs
                val key = PerformanceRecord.buildKey(name, stage)
                val costs = record.viewCreatedCosts as ConcurrentHashMap<String, Long>
                if (costs.containsKey(key)) {
                    val previous = costs[key]
                    costs[key] = if (previous != null) costMs + previous else costMs
                } else {
                    costs[key] = costMs
                }
            }

            // Resume time counts toward the host total and is summed into resumeCosts.
            LifecycleEvent3.ON_RESUME -> {
                val record = TraceSession.get()
                val stage = params.lifecycleStage.toString()
                val costMs = params.costMs
                record.recordHostCost(costMs, name)
                val key = PerformanceRecord.buildKey(name, stage)
                val costs = record.resumeCosts as ConcurrentHashMap<String, Long>
                if (costs.containsKey(key)) {
                    val previous = costs[key]
                    costs[key] = if (previous != null) costMs + previous else costMs
                } else {
                    costs[key] = costMs
                }
            }

            // Start time counts toward the host total and is summed into startCosts.
            LifecycleEvent3.ON_START -> {
                val record = TraceSession.get()
                val stage = params.lifecycleStage.toString()
                val costMs = params.costMs
                record.recordHostCost(costMs, name)
                val key = PerformanceRecord.buildKey(name, stage)
                val costs = record.startCosts as ConcurrentHashMap<String, Long>
                if (costs.containsKey(key)) {
                    val previous = costs[key]
                    costs[key] = if (previous != null) costMs + previous else costMs
                } else {
                    costs[key] = costMs
                }
            }

            // Pause time counts toward the host total and is summed into pauseCosts.
            LifecycleEvent3.ON_PAUSE -> {
                val record = TraceSession.get()
                val stage = params.lifecycleStage.toString()
                val costMs = params.costMs
                record.recordHostCost(costMs, name)
                val key = PerformanceRecord.buildKey(name, stage)
                val costs = record.pauseCosts as ConcurrentHashMap<String, Long>
                if (costs.containsKey(key)) {
                    val previous = costs[key]
                    costs[key] = if (previous != null) costMs + previous else costMs
                } else {
                    costs[key] = costMs
                }
            }

            // Stop time counts toward the host total and is summed into stopCosts.
            LifecycleEvent3.ON_STOP -> {
                val record = TraceSession.get()
                val stage = params.lifecycleStage.toString()
                val costMs = params.costMs
                record.recordHostCost(costMs, name)
                val key = PerformanceRecord.buildKey(name, stage)
                val costs = record.stopCosts as ConcurrentHashMap<String, Long>
                if (costs.containsKey(key)) {
                    val previous = costs[key]
                    costs[key] = if (previous != null) costMs + previous else costMs
                } else {
                    costs[key] = costMs
                }
            }

            // Destroy time counts toward the host total and is summed into destroyCosts.
            LifecycleEvent3.ON_DESTROY -> {
                val record = TraceSession.get()
                val stage = params.lifecycleStage.toString()
                val costMs = params.costMs
                record.recordHostCost(costMs, name)
                val key = PerformanceRecord.buildKey(name, stage)
                val costs = record.destroyCosts as ConcurrentHashMap<String, Long>
                if (costs.containsKey(key)) {
                    val previous = costs[key]
                    costs[key] = if (previous != null) costMs + previous else costMs
                } else {
                    costs[key] = costMs
                }
            }

            // Bind and unbind have a branch but fetch no TraceSession record and store nothing.
            LifecycleEvent3.ON_BIND, LifecycleEvent3.ON_UNBIND -> {}
        }
    }
}
