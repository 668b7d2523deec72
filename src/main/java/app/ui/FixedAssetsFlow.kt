/*
 * Runs a debug pass that loads up to count of the newest assets and publishes them as one cluster
 * through the orchestrator's state. The state moves to Analyzing first, then ends as Empty,
 * Success or Error. The outer finally closes the trace section opened at the start on every exit
 * path, including the early return and a rethrown cancellation.
 */
package app.ui

import java.util.concurrent.CancellationException

/**
 * Fixed assets flow for debug mode
 */
internal class FixedAssetsFlow(
    private val orchestrator: AutoPickOrchestrator,
    private val count: Int
) {
    suspend fun execute() {
        TraceLogger.begin("AutoPickOrchestrationComponent@b9ce.executeFixedAssetsFlow$1")
        try {
        try {
            orchestrator.state.value = AutoPickState.Analyzing

            ToolsLog.info(LogTag3.DEBUG, "AutoPick-Orchestration", "[AutoPick][Debug] Fixed assets flow started, count=$count")

            // Load most recent assets
            val allAssets = orchestrator.albumDataApi2.loadAlbums(count)
            // Sorting newest first before take keeps the most recent ones. If the loader returns 2
            // assets for a count of 3, both are kept and the metadata records actualCount 2
            // against requestedCount 3.
            val assets = allAssets.sortedByDescending { it.creationTimestamp }.take(count)

            if (assets.isEmpty()) {
                ToolsLog.warn(LogTag3.DEBUG, "AutoPick-Orchestration", "[AutoPick][Debug] No assets found")
                orchestrator.state.value = AutoPickState.Empty("No assets found")
                return
            }

            // Create cluster
            val cluster = MediaCluster(
                clusterId = "fixed_debug_${System.currentTimeMillis()}",
                strategyName = "FixedDebug",
                theme = ClusterTheme(
                    "fixed_debug",
                    "Debug Fixed Assets",
                    ThemeType.DEBUG,
                    "${assets.size} most recent assets for debugging"
                ),
                assets = assets,
                creationTime = System.currentTimeMillis(),
                metadata = mapOf(
                    "debugMode" to true,
                    "requestedCount" to count,
                    "actualCount" to assets.size
                )
            )

            ToolsLog.info(LogTag3.DEBUG, "AutoPick-Orchestration", "[AutoPick][Debug] Fixed assets flow complete: ${assets.size} assets loaded")
            orchestrator.state.value = AutoPickState.Success(cluster)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as an
            // Error state.
            if (e is CancellationException) throw e

            ErrorLogHelper.logResult(LogTag3.DEBUG, "AutoPick-Orchestration", "[AutoPick][Debug] Fixed assets flow failed", e)
            // A null exception message falls back to a fixed text, so the Error state always
            // carries a message.
            orchestrator.state.value = AutoPickState.Error(e.message ?: "Unknown error", e)
        }
        } finally {
            TraceLogger.end("AutoPickOrchestrationComponent@b9ce.executeFixedAssetsFlow$1")
        }
    }
}
