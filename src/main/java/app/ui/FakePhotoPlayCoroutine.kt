/*
 * Waits for the configured photo-play delay, then advances pendingPosition and reports the new
 * page to every listener inside a trace section.
 */
package app.ui

internal suspend fun PhotoModeView.setFakePhotoPlay(
) {
    TraceLogger.begin("SearchPhotoView@d628.setFakePhotoPlay$1")
    val timelyData = (PhotoPlaySettings.delayLazy.value as Number).toLong()
    // A zero setting is replaced by Long.MAX_VALUE rather than skipping the wait.
    if (timelyData == 0L) {
        DelayHelper2.delay(Long.MAX_VALUE)
    } else {
        DelayHelper2.delay(timelyData)
    }
    ++pendingPosition
    listeners.forEach {
        it.onPageChanged(initialPhotoIndex, getCount(), pendingPosition)
    }
    TraceLogger.end("SearchPhotoView@d628.setFakePhotoPlay$1")
}
