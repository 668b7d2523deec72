/*
 * Runs one cluster's theme request inside a trace section, which the finally block closes even
 * when the request throws.
 */
package app.ui

internal suspend fun requestCandidate(
    strategy: ThemePoolStrategy,
    cluster: RawCluster
): ThemeCandidate? {
    TraceLogger.begin("BaseClusterStrategy@860d.runPipeline\$3\$candidate\$1")
    try {
        return strategy.requestThemeForCluster(cluster)
    } finally {
        TraceLogger.end("BaseClusterStrategy@860d.runPipeline\$3\$candidate\$1")
    }
}
