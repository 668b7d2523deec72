package app.ui

import android.view.View
import kotlinx.coroutines.delay

/**
 * Waits three seconds, then minimises the overlay.
 */
private suspend fun PlayerOverlayLandscapeLayout.minimiseOverlayJob() {
    // If the job is cancelled during this delay, the overlay stays visible.
    delay(3000L)
    runOnMain {
        visibility = View.GONE
        uiController.onMinimiseUIChanged(false)
    }
}
