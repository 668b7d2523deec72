/*
 * Finds the slide-out entry for the current room that is still reportable, renames its event to an
 * error event and reports it. Then it removes that entry from the list. Throwables the crash
 * protector accepts are swallowed. Any others propagate and skip the trace end marker.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

internal object LiveSlideReportRunnable : Runnable {
    override fun run() {
        TraceLogger.begin("LiveSlideReporter@7bd.reportSlideOutFeedbackEvent\$1")
        try {
            reportSlideOutFeedback()
        } catch (e: Throwable) {
            if (!CrashProtector.canSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("LiveSlideReporter@7bd.reportSlideOutFeedbackEvent\$1")
    }

    /**
     * If no room session info is found, dataChannel?.roomId is null, so only an entry whose roomId
     * is null could match.
     */
    private fun reportSlideOutFeedback() = (DataChannelGlobal.LLILLJJLI.cd0(RoomSessionChannel::class.java) as RoomSessionInfo?).let { dataChannel ->
        LiveSlideReporter.slideOutEntries.firstOrNull { it.roomId == dataChannel?.roomId && it.reportable }
    }.also { entry ->
        if (entry != null) {
            entry.eventName = "livesdk_room_slide_out_error"
            LiveSlideReporter.report(entry, false)
        }
    }.let {
        // Removing the reported entry takes it out of later lookups.
        LiveSlideReporter.slideOutEntries.remove(it)
    }
}
