/*
 * Receives download events for the background Lottie resource and, on success, loads it into the
 * captured view through LetsDanceBackgroundEffectManager.loadLottieFromPath.
 */
package app.ui

class LetsDanceResDownloadListener(
    private val lottie: LiveLottieView,
    private val manager: LetsDanceBackgroundEffectManager,
    private val onResFinished: (Boolean) -> Unit
) : ResourceDownloadCallback {

    override fun onStart(resType: ResourceType) {
        LiveLogger.d(LetsDanceBackgroundEffectManager.TAG, "loadLetsDanceAnimationRes, start download res")
    }

    override fun onSuccess(resType: ResourceType) {
        LiveLogger.d(LetsDanceBackgroundEffectManager.TAG, "loadLetsDanceAnimationRes, download res success")
        // Unsubscribes first so only one result is handled. If the facade has no path, nothing
        // loads and onResFinished is not called.
        manager.resSubscription?.unsubscribe()
        val resPath = manager.controller?.getResourcePath(ResourceType.GAME_BG_LOTTIE) ?: return
        LetsDanceBackgroundEffectManager.loadLottieFromPath(manager, lottie, resPath, onResFinished)
    }

    override fun onFail(resType: ResourceType) {
        LiveLogger.d(LetsDanceBackgroundEffectManager.TAG, "loadLetsDanceAnimationRes, download res fail")
        manager.resSubscription?.unsubscribe()
    }
}
