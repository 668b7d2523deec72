/*
 * Two suspend routines set up and refresh a StrategyManager2's graph engine, wrapping each phase
 * in an optional tracing span. initGraphEngine merges the strategy and graph maps, names the
 * container, applies configs, starts the engine, then queues a log task. updateStrategies unloads
 * obsolete strategies, filters the matched graphs and nodes, then reapplies configs and restarts
 * the engine. On failure each span is closed with the error, which is rethrown.
 */
package app.ui

import com.bytedance.android.starship.engine.graph.config.GraphConfig
import com.bytedance.android.starship.engine.graph.config.NodeConfig
import com.bytedance.android.starship.strategy.repository.StrategyModel
import kotlin.jvm.internal.AwS550S0100000_23

// ─────────────────────────────────────────────────────────────────────────────

suspend fun initGraphEngine(
    tracer: Tracer?,
    graphEngine: String,
    manager: StrategyManager2,
    strategies: Map<String, StrategyModel>,
    graphs: Map<String, GraphConfig>,
    nodes: Map<String, NodeConfig>
) {
    TraceLogger_kt.begin("StrategyGraphContainer@a2bb.initGraphEngine\$1")
    // With a null tracer the span is null, and every later span call is skipped while setup still
    // runs.
    val span = tracer?.startSpan(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("init_container_").append(graphEngine)))
    try {
        // putAll merges, so entries from earlier calls stay unless the same key is given again.
        manager.strategyModels.putAll(strategies)
        manager.graphConfigs.putAll(graphs)
        manager.containerName = graphEngine
        // The child span sits under the container span, so config update and engine start are
        // timed on their own.
        val child = span?.startSpan(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("init_engine").append(graphEngine)))
        try {
            manager.updateConfigs(graphs, nodes)
            manager.startEngine()
        } catch (e: Throwable) {
            ResourceCloser.close(child, e)
            throw e
        }
        ResourceCloser.close(child, cause = null)
        // Reached only if updateConfigs and startEngine both returned without throwing.
        manager.initialized = true
        AsyncExecutor.execute(StrategyInitLogMessage(graphEngine, manager, graphs, strategies), false)
        if (tracer != null && span != null) {
            // Only strategies with a non-null version are recorded, e.g. {a: v1, b: null} yields
            // {a: v1}.
            span.setExtra("strategies", strategies.mapNotNull { e -> e.value.version?.let { e.key to it } }.toMap())
        }
    } catch (e: Throwable) {
        ResourceCloser.close(span, e)
        throw e
    }
    ResourceCloser.close(span, cause = null)
    TraceLogger_kt.end("StrategyGraphContainer@a2bb.initGraphEngine\$1")

}

// ─────────────────────────────────────────────────────────────────────────────

suspend fun updateStrategies(
    tracer: Tracer?,
    manager: StrategyManager2,
    obsoleteIds: List<String>,
    graphMatched: MutableMap<String, GraphConfig>,
    nodeMatched: MutableMap<String, NodeConfig>
) {
    TraceLogger_kt.begin("StrategyGraphContainer@a2bb.update\$1\$3\$costTime\$1\$1")
    // Ordered set of graph ids kept out of this load: failed removals, and graphs that are already
    // loaded.
    val removeIds = linkedSetOf<String>()
    val unloadSpan = tracer?.startSpan("unload")
    try {
        manager.prepareUnload()
        for (obsoleteId in obsoleteIds) {
            try {
                manager.removeStrategy(obsoleteId)
            } catch (e: Exception) {
                // ids that could not be removed are left out of the reload below
                removeIds.add(obsoleteId)
            }
        }
    } catch (e: Throwable) {
        ResourceCloser.close(unloadSpan, e)
        throw e
    }
    ResourceCloser.close(unloadSpan, cause = null)
    val load = tracer?.startSpan("load")
    try {
        for (graphId in graphMatched.keys) {
            if (manager.isStrategyLoaded(graphId)) {
                removeIds.add(graphId)
            }
        }
        if (removeIds.isNotEmpty()) {
            for (removeId in removeIds) {
                // Example: graphMatched {A, B} with B loaded and B's nodes [n1, n2] drops B and
                // n1, n2, so only A reaches updateConfigs; ids missing from graphMatched give null
                // and are skipped.
                val config = graphMatched.remove(removeId)
                val nodes = config?.nodes
                if (nodes != null) {
                    for (nodeId in nodes) {
                        nodeMatched.remove(nodeId)
                    }
                }
            }
        }
        // The caller's maps were edited in place above, so they hold only the filtered entries
        // afterwards.
        manager.updateConfigs(graphMatched, nodeMatched)
        manager.startEngine()
        AsyncExecutor.execute(AwS550S0100000_23(manager, 11), false)
    } catch (e: Throwable) {
        ResourceCloser.close(load, e)
        throw e
    }
    ResourceCloser.close(load, cause = null)
    TraceLogger_kt.end("StrategyGraphContainer@a2bb.update\$1\$3\$costTime\$1\$1")

}
