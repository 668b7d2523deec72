/*
 * Turns countdown ticks from video playback into minute and second values on the countdown view
 * model; the other playback callbacks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchCountdownVM

class CountdownPlayListener(val countdownVM: SearchCountdownVM) : VideoPlayListener {
    override fun onCountdownTick(oldCountDown: Long, newCountDown: Long) {
        // The tick gives millisecond timestamps, so their difference is cut to whole seconds and
        // split; for example, 125000 ms gives 2 minutes (stored in activeHour) and 5 seconds.
        val leftSeconds = (newCountDown - oldCountDown) / 1000
        val remainSeconds = leftSeconds % 60
        val leftMinutes = leftSeconds / 60
        countdownVM.setState { copy(activeHour = leftMinutes, activeSecond = remainSeconds) }
    }

    override fun onPlayStatusChanged(status: Int) {
    }

    override fun onPausePlay(id: String) {
    }

    override fun onPlayCompleted(id: String) {
    }

    override fun onResumePlay(id: String) {
    }
}
