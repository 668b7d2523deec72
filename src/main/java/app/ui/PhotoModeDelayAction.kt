/*
 * Waits 100 ms, then clears the carousel's selection flag and unlocks the assem's image index
 * holder, with trace markers around the whole step.
 */
package app.ui

import com.ss.android.ugc.aweme.api.component.photomode.CommercePhotoModeAssem
import kotlinx.coroutines.delay

internal class PhotoModeDelayAction(
    private val photoCarouselManager: PhotoCarouselManager?,
    private val assem: CommercePhotoModeAssem
) {
    suspend fun run() {
        TraceHelper.begin("CommercePhotoModeAssem@4183.onCreate\$6\$1")
        delay(100L)
        // A null carousel manager skips only this step; the index holder is still unlocked.
        photoCarouselManager?.isSelected = false
        assem.imageIndexHolder.isLocked = false
        TraceHelper.end("CommercePhotoModeAssem@4183.onCreate\$6\$1")
    }
}
