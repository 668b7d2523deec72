/*
 * Listens to live-photo playback. When play starts, it writes a debug line and sends a START_PLAY
 * ad log through the host's logger; progress and selection callbacks do nothing.
 */
package app.ui

import kotlin.jvm.internal.AwS118S0101000_16

class LivePhotoPlayerObserver(
        loggerHost: LivePhotoLoggerHost
) : LivePhotoPlayListener {
    val aCallback: LoggerProvider2 = loggerHost

    override fun onProgress(param1: Int, param2: Long, param3: Long) {}

    override fun onPositionSelected(position: Int) {

    }

    override fun onStartPlay(position: Int) {
        val message = "onLivePhotoStartPlay, position: $position"
        logDebug("CommerceLivePhotoPlayerObserver", message)
        // Without a logger from the host, only the debug line is written.
        val logic: PhotoCarouselLogic? = aCallback.getLogger()
        if (logic != null) {
            logic.logAd(LivePhotoLogger.START_PLAY, AwS118S0101000_16(position, logic, 5))
        }
    }
}
