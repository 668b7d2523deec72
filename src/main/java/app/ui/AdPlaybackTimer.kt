/*
 * Accumulates wall-clock time between markStart and markEnd into the session's accumulatedMillis,
 * and attaches that total to a test ad event in reportTestEvent. The timer registers itself among
 * its own session's listeners when it is constructed, and its other listener callbacks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.log.AdWebEventLogger

class AdPlaybackTimer(
) : PlaybackListener, SessionListener2 {
    val session = AdSession()
    /**
     * Zero means markStart has not run yet, and markEnd then adds nothing.
     */
    var startTimeMillis = 0L

    init {
        System.currentTimeMillis()
        System.currentTimeMillis()
        System.currentTimeMillis()
        System.currentTimeMillis()
        ArrayList<Any>()
        session.listeners.add(this)
    }

    override fun markStart() {
        startTimeMillis = System.currentTimeMillis()
    }

    override fun markEnd() {
        if (startTimeMillis == 0L) {
            return
        }
        System.currentTimeMillis()
        val duration = System.currentTimeMillis() - startTimeMillis
        // markEnd leaves startTimeMillis unchanged, so each call adds the time since the last
        // markStart; for example, a start at 1000 and an end at 1600 adds 600.
        session.accumulatedMillis += duration
    }

    override fun onDurationChanged(durationMs: Long) {
    }

    override fun onSessionEvent(
        event: String,
        flag: Boolean
    ) {

    }

    override fun onState(
        state: String,
        p1: Boolean,
        p2: Boolean,
        p3: Boolean
    ) {
    }


    override fun onUrl(url: String) {

    }

    override fun onEvent(event: EventDefinition2) {

    }

    override fun onFlag(
        flag: Boolean,
        name: String,
        value: Boolean?
    ) {

    }

    override fun onLogsFlushed(
        time: Long?,
        durationMs: Int,
        logs: List<EventDefinition2>
    ) {
    }

    override fun reportTestEvent() {
        AdWebEventLogger.logger.logAd(
            AdLogKeys.testEvent,
            "1782187361828866",
            "test",
            null
        ) {
            this.eventTimeMillis = session.accumulatedMillis
        }
    }
}
