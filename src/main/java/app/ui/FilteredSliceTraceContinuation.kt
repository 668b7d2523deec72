/*
 * Loads the slices for a list of time buckets concurrently as async children of the given scope,
 * each load in its own trace section, all inside one outer section.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun FilteredSliceTraceContinuation(
    sc: CoroutineScope,
    slices: List<TimeBucket>,
    assetSource: AssetSource
): List<AssetSlice?> {
    TraceSection.beginSection("FilteredAssetPool@8672.getAssetsWithTrace\$slices\$1")
    val result = slices.map { slice ->
        sc.async {
            TraceSection.beginSection("FilteredAssetPool@8672.getAssetsWithTrace\$slices\$1\$1\$1")
            val loaded = assetSource.getOrLoadSlice(slice)
            TraceSection.endSection("FilteredAssetPool@8672.getAssetsWithTrace\$slices\$1\$1\$1")
            loaded
        }
    }.map { deferred -> deferred.await() }
    TraceSection.endSection("FilteredAssetPool@8672.getAssetsWithTrace\$slices\$1")
    return result
}
