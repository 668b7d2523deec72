/*
 * Removes the network preloader's pending assets whose key equals the given key, wrapped in one
 * trace section.
 */
package app.ui

internal object NetworkPreloaderRemoveCancelledContinuation {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun invokeSuspend(preloader: MixAssetPreloader2, key: String) {
        TraceSection.begin("MixEditingAssetPreloaderNetwork@4b59.removeToCanbeCancelledList\$1")
        ListRemover.remove(preloader.pendingAssets) { asset -> asset.key == key }
        // The end label matches the begin label, so the trace section pairs up.
        TraceSection.end("MixEditingAssetPreloaderNetwork@4b59.removeToCanbeCancelledList\$1")
    }
}
