/*
 * Waits on slide bar display for the session for at most 30 seconds.
 */
package app.ui

import kotlinx.coroutines.withTimeout

private suspend fun StickerRecordSession.observeShowSlideBar() {
    withTimeout(30000L) {
        ObserveShowSlideBarSuspend(this@observeShowSlideBar)
    }
}
