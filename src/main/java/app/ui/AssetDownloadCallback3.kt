/*
 * Download listener that runs the given lambda on success and only logs a warning on failure.
 */
package app.ui

class AssetDownloadCallback3(val onSuccess: () -> Unit) : AssetDownloadListener {
    override fun onSuccess() {
        onSuccess.invoke()
    }

    override fun onFailed() {
        Logger20.warn("preloadGiftEffect", "onResult# onFailed: asset model download failed")
    }
}
