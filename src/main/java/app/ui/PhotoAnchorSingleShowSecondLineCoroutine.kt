/*
 * Waits for the configured subtitle delay, then shows the single-anchor presenter's delayed panel
 * unless hasShownAnchor is already set.
 */
package app.ui

import unnamed.AnchorSettings

class PhotoAnchorSingleShowSecondLineCoroutine(val presenter: AnchorPanelPresenter) {
    suspend fun showSecondLineWithDelay() {
        TraceLogger.begin("ECommerceCustomSingleAnchorBusiness@c96.photoAnchorShowSecondLineWithDelay\$1")
        // The setting is multiplied by 1000, e.g. 3 gives 3000, and a negative result is clamped
        // to 0.
        var delayMs =
            AnchorSettings.getInstance().ecSvShouldPhotoModeShowSecondLine.delayShowSubtitle * 1000L
        if (delayMs < 0) {
            delayMs = 0L
        }
        DelayHelper2.delay(delayMs)
        if (!presenter.hasShownAnchor) {
            presenter.showDelayedPanel()
        }
        TraceLogger.end("ECommerceCustomSingleAnchorBusiness@c96.photoAnchorShowSecondLineWithDelay\$1")
    }
}
