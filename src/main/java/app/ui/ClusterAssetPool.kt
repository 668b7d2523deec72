package app.ui

/**
 * ClusterAssetPool - 聚类资产池
 *
 * 保存每个聚类剩余的可用资产
 */
data class ClusterAssetPool(
    val cluster: RawCluster,
    val remainingAssets: List<ClusterAsset>
)
