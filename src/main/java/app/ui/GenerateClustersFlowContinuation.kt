package app.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of doGenerateClustersFlow: fetches the clusters once and emits them one by one.
 */
suspend fun generateClustersFlowContinuation(
    strategy: BaseClusterStrategy,
    scope: StrategyContext,
    collector: FlowCollector<RawCluster>,
) {
    TraceLogger.begin("BaseClusterStrategy@860d.doGenerateClustersFlow$1")
    // The full cluster list is fetched before the first emit, so the collector sees nothing until
    // fetching has finished.
    for (cluster in strategy.fetchClusters(scope)) {
        collector.emit(cluster)
    }
    TraceLogger.end("BaseClusterStrategy@860d.doGenerateClustersFlow$1")
}
