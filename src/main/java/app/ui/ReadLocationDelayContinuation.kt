/*
 * Reads the anchor's location settings, optionally after a configured delay. Only when the read
 * returns a non-empty location does it update the preview widget on the IO dispatcher.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewShowLocationWidget
import com.bytedance.android.livesdk.livesetting.broadcast.HostAddLocationReadDelaySetting
import kotlinx.coroutines.withContext

suspend fun readLocationWithDelay(locationEnabled: Boolean, widget: PreviewShowLocationWidget) {
    TraceSection.begin("PreviewShowLocationWidget@d654.readLocationWithDelay\$1")
    // The delay applies only when locationEnabled is true. Otherwise the read starts at once.
    if (locationEnabled) {
        val delayMs = HostAddLocationReadDelaySetting.value()
        DelayHelper.delay(delayMs)
    }
    val anchorLocationSettingsData = ServiceLocator.getService(IRoomFunctionService::class.java)
        .readLocationSettings()
    // A null result or an empty location string leaves the widget unchanged.
    if (anchorLocationSettingsData != null && anchorLocationSettingsData.location.length > 0) {
        withContext(IoDispatcher.dispatcher) {
            updateLocationWidget(widget, anchorLocationSettingsData)
        }
    }
    TraceSection.end("PreviewShowLocationWidget@d654.readLocationWithDelay\$1")
}
