/*
 * Holds one theme category's identity and two asset lists: every asset routed to it, and those
 * still free to be picked into a cluster.
 */
package app.ui

import java.util.ArrayList

data class CategoryBucket(
    val categoryId: String,
    val categoryName: String,
    private val _allAssets: MutableList<ClusterAsset> = ArrayList(),
    private val _availableAssets: MutableList<ClusterAsset> = ArrayList()
) {
    val allAssets: MutableList<ClusterAsset> get() = _allAssets
    val availableAssets: MutableList<ClusterAsset> get() = _availableAssets
}
