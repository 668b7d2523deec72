/*
 * Choreographer frame callback that writes the current wall-clock time into the tracked record's
 * first-frame start, once, and only if the record's id equals the constructor id.
 */
package app.ui

import android.view.Choreographer
import com.ss.android.ugc.aweme.detail.ui.DetailActivity

class FirstFrameCallback2(
    private val awemeId: String?
) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        val detailActivity = DetailActivity._pnsPageId
        val currentTimeMillis = System.currentTimeMillis()
        val id = awemeId ?: return
        val tracker = RecentAwemeTracker.current ?: return

        if (tracker.awemeId == id && tracker.firstUiFrameStartTime <= 0L) {
            tracker.firstUiFrameStartTime = currentTimeMillis
        }
    }
}
