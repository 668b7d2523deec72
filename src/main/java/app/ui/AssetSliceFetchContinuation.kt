/*
 * Loads one time bucket's asset slice from the asset source inside a named trace section.
 */
package app.ui

internal suspend fun AssetSliceFetchContinuation(
    assetSource: AssetSource,
    slice: TimeBucket
): AssetSlice? {
    TraceSection.beginSection("FilteredAssetPool@8672.getAssets\$slices\$1\$1\$1")
    val loaded = assetSource.getOrLoadSlice(slice)
    TraceSection.endSection("FilteredAssetPool@8672.getAssets\$slices\$1\$1\$1")
    return loaded
}
