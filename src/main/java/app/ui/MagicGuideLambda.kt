/*
 * Loads a guide bitmap for the magic panel and either shows it in a bottom sheet or runs the
 * panel's pending callback and clears it.
 */
package app.ui

// Loads the magic guide image and shows it, or runs the pending callback when it cannot be shown.
class MagicGuideLambda(private val panel: MagicPanelComponent, private val path: String) {

    suspend operator fun invoke() {
        TraceSection.begin("MagicPanelComponent@81e3.tryShowMagicGuide$1")
        try {
            val renderConfig = GuideRenderConfig()
            val renderParams = GuideRenderParams(renderConfig)
            // Only screens 720 wide or narrower override the default size, e.g. width 720 gives
            // height (720 * 0.32051283).toInt() = 230.
            if (ScreenUtils.getScreenWidth() <= 720) {
                renderParams.width = DimenUtils.toDimension(ScreenUtils.getScreenWidth())
                renderParams.height = DimenUtils.toDimension((ScreenUtils.getScreenWidth() * 0.32051283f).toInt())
            }
            val bitmap = MagicGuideLoader.loadBitmap(panel.hostActivity, path, renderParams)
            // The host activity is read again after loading, so the finishing and destroyed checks
            // apply to the activity at display time.
            val activity = panel.hostActivity
            if (bitmap == null || activity == null || activity.isFinishing || activity.isDestroyed) {
                panel.pendingCallback?.invoke()
                // Cleared after invoking so the callback runs at most once.
                panel.pendingCallback = null
            } else {
                panel.showBottomSheet(bitmap)
                panel.publishEditModel?.let { EditModelReporter.report(it, panel.playerComponent, "show") }
            }
        } catch (e: IllegalStateException) {
            panel.pendingCallback?.invoke()
            panel.pendingCallback = null
        } finally {
            // Runs on every outcome, including uncaught exceptions, so a later guide attempt is
            // not blocked.
            panel.guideLoading = false
        }
        TraceSection.end("MagicPanelComponent@81e3.tryShowMagicGuide$1")
    }
}
