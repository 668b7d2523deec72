package app.ui

/**
 * Data class for media cluster
 */
data class MediaCluster(
    val clusterId: String,
    val strategyName: String,
    val theme: ClusterTheme,
    val assets: List<ClusterAsset>,
    val score: Float = 1.0f,
    val creationTime: Long,
    val metadata: Map<String, Any>,
    val orderedAssetIds: List<String>? = null,
    val pipelineTrace: ClusterPipelineTrace? = null,
    val errors: List<ProcessError> = emptyList()
) {
    /**
     * Get assets in the exact order specified by orderedAssetIds,
     * or all assets when no order is given
     */
    val orderedAssets: List<ClusterAsset>
        get() = if (orderedAssetIds != null) {
            // If two assets share an id, the later one wins.
            val assetMap = assets.associateBy { it.mediaModel.id }
            // Ids with no matching asset are skipped, assets not named are left out, and a
            // repeated id repeats its asset.
            orderedAssetIds.mapNotNull { id -> assetMap[id] }
        } else {
            assets
        }
}
