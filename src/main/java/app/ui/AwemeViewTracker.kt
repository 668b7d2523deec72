/*
 * Measures how long each aweme stays the current item in the fragment's list and reports each
 * finished span through the fragment's commerceMusicLogger. The single record field is the shared
 * state. onVideoSwitch closes the open record, logs it, and opens a new one. onRelease closes the
 * record and clears it.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.ui.MusicDetailAwemeListFragment

/**
 * Tracks aweme view records for duration reporting.
 */
class AwemeViewTracker(
    val fragment: MusicDetailAwemeListFragment,
) : AwemePlayListener {
    /**
     * Open span of position, uptime start and aweme; null before the first switch and after
     * release.
     */
    var record: AwemeViewRecord? = null

    override fun onPrepare() {}

    override fun onVideoSwitch(position: Int, que: VideoEvent, aweme: Aweme) {
        val current = record
        // A repeat switch to the recorded aid returns early, so its start time is kept and the
        // span is not split.
        if (current != null && current.aweme?.aid == aweme.aid) {
            return
        }
        val controller = fragment.autoPlayManager
        val currentAid = controller?.currentAweme?.aid
        if (currentAid != aweme.aid && que.type == 21) {
            val manager = fragment.autoPlayManager
            if (manager != null) {
                manager.playerManager?.setPlaying(false)
                for (listener in manager.listeners) {
                    listener.onPause(manager.currentAweme?.aid)
                }
                manager.currentAweme = null
            }
        }
        val now = SystemClock.uptimeMillis()
        val prev = record
        if (prev != null) {
            // Example: a record started at 10000 and a switch at 13500 log 3500 ms for the old
            // position.
            val duration = now - prev.startTime
            fragment.commerceMusicLogger.logViewDuration(prev.position, duration, prev.aweme)
        }
        record = AwemeViewRecord(position, SystemClock.uptimeMillis(), aweme)
    }

    override fun onRelease() {
        val now = SystemClock.uptimeMillis()
        val prev = record
        if (prev != null) {
            val duration = now - prev.startTime
            fragment.commerceMusicLogger.logViewDuration(prev.position, duration, prev.aweme)
        }
        // Cleared so a later release or switch cannot log this span twice.
        record = null
    }
}
