/*
 * Removes the preloader's pending assets whose key equals the given key, wrapped in one trace
 * section.
 */
package app.ui

internal object FixedPreloaderRemoveCancelledContinuation {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun invokeSuspend(preloader: MixAssetPreloader, key: String) {
        TraceSection.begin("MixEditingAssetPreloaderFixedABV2@6001.removeToCanbeCancelledList\$1")
        ListRemover.remove(preloader.pendingAssets) { asset -> asset.key == key }
        // The end label matches the begin label, so the trace section pairs up.
        TraceSection.end("MixEditingAssetPreloaderFixedABV2@6001.removeToCanbeCancelledList\$1")
    }
}
