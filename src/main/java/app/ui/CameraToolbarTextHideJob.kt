/*
 * If the toolbar text is showing, waits five seconds, hides it and stores that it was shown; then
 * refreshes the camera count.
 */
package app.ui

import camera.AnalyticsHolder
import kotlinx.coroutines.delay

suspend fun cameraToolbarTextHideJob(
    toolbarTextShown: MutableValueHolder<Boolean>,
    cameraCount: MutableValueHolder<Int>,
) {
    if (toolbarTextShown.value) {
        delay(5000)
        toolbarTextShown.value = false
        SharedValueStore.setValue(true, "camera_toolbar_text_shown")
    }

    // Runs whether or not the text was shown, so the count is refreshed on every call.
    cameraCount.value = AnalyticsHolder.getCameraCount()
}
