/*
 * Waits a configured number of seconds, then, if the photo-mode preload switch is on, launches
 * PreloadPhotoModeCoroutine at most once on the shared preload scope.
 */
package app.ui

import com.ss.android.ugc.aweme.performance.preload.PostModeTaskPreloadComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun PostModeTaskPreloadComponent.preloadAfterStateChange() {
    // The holder value may be any Number and is read as whole seconds; for example, 3 gives a 3000
    // ms delay.
    val delaySeconds = (PhotomodeDelayUiHolder.valueLazy.value as Number).toLong()
    delay(delaySeconds * 1000)

    if (PhotomodePreloadAbHolder.isEnabled() && PhotomodePreloadAbHolder.isEnabled()) {
        if (!PostModePreloadState.started.getAndSet(true)) {
            val startTime = System.currentTimeMillis()
            PostModePreloadState.scopeLazy.value.launch {
                PreloadPhotoModeCoroutine().execute()
            }.invokeOnCompletion {
            }
        }
    }
}
