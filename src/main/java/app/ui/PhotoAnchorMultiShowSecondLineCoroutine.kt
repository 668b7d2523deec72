/*
 * Waits for the configured subtitle delay, then shows the multi-anchor presenter's delayed panel
 * unless delayTriggered is already set.
 */
package app.ui

import unnamed.AnchorSettings

class PhotoAnchorMultiShowSecondLineCoroutine(val presenter: AnchorPanelPresenter2) {
    suspend fun showSecondLineWithDelay() {
        TraceLogger.begin("ECommerceCustomMultiAnchorBusiness@4558.photoAnchorShowSecondLineWithDelay\$1")
        // The setting is multiplied by 1000, e.g. 2 gives 2000, and a negative result is clamped
        // to 0.
        var delayMs =
            AnchorSettings.getInstance().ecSvShouldPhotoModeShowSecondLine.delayShowSubtitle * 1000L
        if (delayMs < 0) {
            delayMs = 0L
        }
        DelayHelper2.delay(delayMs)
        if (!presenter.delayTriggered) {
            presenter.showDelayedPanel()
        }
        TraceLogger.end("ECommerceCustomMultiAnchorBusiness@4558.photoAnchorShowSecondLineWithDelay\$1")
    }
}
