/*
 * Runnable that posts a finish event built from the tracker's current aweme, page and progress,
 * then zeroes the tracker's progress.
 */
package app.ui

class PlayFinishLogger(val tracker: VideoPlayEventTracker) : Runnable {

    override fun run() {
        SectionTracer.beginSection("VideoPlayEventTracker@31d0.logVideoPlayFinishEventIfNotReported\$1")
        try {
            logFinishEvent()
        } catch (e: Throwable) {
            // Throwables judged ignorable are swallowed so the runnable returns quietly; others
            // propagate.
            if (!ExceptionGuard.isIgnorable(e)) {
                throw e
            }
        }
        SectionTracer.endSection("VideoPlayEventTracker@31d0.logVideoPlayFinishEventIfNotReported\$1")
    }

    fun logFinishEvent() {
        val event = FullPageRecInfo(
            tracker.aweme,
            tracker.enterFrom,
            tracker.previousPage,
            tracker.playProgress.toString(),
            tracker.isFromAd
        )
        tracker.fillEventParams(event)
        event.post()
        tracker.updateProgress(0L, 0L)
    }

}
