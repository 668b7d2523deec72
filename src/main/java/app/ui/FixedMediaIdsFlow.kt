/*
 * Runs a debug pass that builds one cluster from the assets held by the orchestrator's current
 * session and publishes it through the orchestrator's state. The state goes to Analyzing, then
 * ends as Empty, Success or Error. The outer finally closes the trace section on every exit,
 * including the early return and a rethrown cancellation.
 */
package app.ui

import java.util.concurrent.CancellationException

/**
 * Fixed media IDs flow for debug mode
 */
internal class FixedMediaIdsFlow(
    private val orchestrator: AutoPickOrchestrator,
    private val ids: List<String>
) {
    suspend fun execute() {
        TraceLogger.begin("AutoPickOrchestrationComponent@b9ce.executeFixedMediaIdsFlow$1")
        try {
        try {
            orchestrator.state.value = AutoPickState.Analyzing

            ToolsLog.info(LogTag3.DEBUG, "AutoPick-Orchestration", "[AutoPick][Debug] Fixed media IDs flow started, count=${ids.size}")

            // Load assets from the session, if any
            val session = orchestrator.session
            // With no session the list is empty, which leads to the Empty state below.
            // filterIsInstance drops any loaded item that is not a ClusterAsset, so such items
            // never reach the cluster.
            val assets = (session?.loadAssets(orchestrator.appContext) ?: emptyList())
                .filterIsInstance<ClusterAsset>()

            if (assets.isEmpty()) {
                ToolsLog.warn(LogTag3.DEBUG, "AutoPick-Orchestration", "[AutoPick][Debug] No valid assets found for specified IDs")
                orchestrator.state.value = AutoPickState.Empty("No valid media found for specified IDs")
                return
            }

            // This ratio compares the assets found with the number of preset IDs; for example, 4
            // assets against 6 IDs logs 4/6.
            ToolsLog.info(LogTag3.DEBUG, "AutoPick-Orchestration", "[AutoPick][Debug] Found ${assets.size}/${ids.size} valid assets")

            // Create cluster
            val cluster = MediaCluster(
                clusterId = "fixed_ids_${System.currentTimeMillis()}",
                strategyName = "FixedMediaIds",
                theme = ClusterTheme(
                    "fixed_ids_debug",
                    "Debug Fixed IDs",
                    ThemeType.DEBUG,
                    "${assets.size} assets from preset IDs"
                ),
                assets = assets,
                creationTime = System.currentTimeMillis(),
                metadata = mapOf(
                    "debugMode" to true,
                    "requestedIds" to ids.size,
                    "foundAssets" to assets.size
                )
            )

            ToolsLog.info(LogTag3.DEBUG, "AutoPick-Orchestration", "[AutoPick][Debug] Fixed media IDs flow complete: ${assets.size} assets loaded")
            orchestrator.state.value = AutoPickState.Success(cluster)
        } catch (e: Exception) {
            // Rethrowing cancellation lets it pass the generic handler, so the calling coroutine
            // is cancelled rather than left in an Error state.
            if (e is CancellationException) throw e

            ErrorLogHelper.logResult(LogTag3.DEBUG, "AutoPick-Orchestration", "[AutoPick][Debug] Fixed media IDs flow failed", e)
            // A null exception message is replaced by a fixed text, so the Error state always has
            // a message to show.
            orchestrator.state.value = AutoPickState.Error(e.message ?: "Unknown error", e)
        }
        } finally {
            TraceLogger.end("AutoPickOrchestrationComponent@b9ce.executeFixedMediaIdsFlow$1")
        }
    }
}
