/*
 * When invoked, it first starts the Lynx web preloader if pre-create or pre-render is enabled,
 * using settings from IncentiveSparkOptimization.model, and reports that it started. Then it asks
 * the cached home task to start gecko preload if the model or the local test switch enables it.
 * Each step is guarded by its own flag on PreloadOptimizer, so once a step has started, later
 * invocations skip it.
 */
package app.ui

class PreloadInitTask : () -> Unit {

    override fun invoke() {

        // Lynx webview optimizations
        if (!PreloadOptimizer.webPreloadStarted && (
                        IncentiveSparkOptimization.model.enablePreCreateWebView ||
                                IncentiveSparkOptimization.model.enablePreRenderWebView)
        ) {
            // The flag is set before preload is called, so a later invoke sees it and does not
            // start a second preload.
            PreloadOptimizer.webPreloadStarted = true

            LynxPreloader.preload(
                WebPreloadConfig().apply {
                    preloadEnabled = true
                    biz = IncentiveSparkOptimization.model.biz
                    preRenderDisabled = !IncentiveSparkOptimization.model.enablePreRenderWebView
                    // This is passed as a lambda, so the count is read from PreloadSettingsHolder
                    // when the preloader asks for it, not at this point.
                    maxCount = { PreloadSettingsHolder.entraceCount }
                    routeFactory = { null }
                    whitelist = IncentiveSparkOptimization.model.allowSchemaList
                    blacklist = IncentiveSparkOptimization.model.denySchemaList
                },
                false
            )

            SafeGuardRunner.logEvent { PreloadMonitor.report("HybridaInitialized") }

        }

        val geckoPreloadEnabled = IncentiveSparkOptimization.model.enableGeckoPreload ||
                TouchPointSettings.isLocalTestEnabled.value
        if (!PreloadOptimizer.geckoPreloadStarted && geckoPreloadEnabled) {
            // The flag is set even when no cached home task is found, so gecko preload is not
            // retried on later invokes.
            PreloadOptimizer.geckoPreloadStarted = true
            (ActivityStack.getCachedTask<BaseHomeAbility>(1003))?.startGeckoPreload()
        }
    }
}
