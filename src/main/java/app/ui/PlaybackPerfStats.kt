/*
 * Holds per-Aweme playback counters for draw and compute passes, plus timing fields. A tracker
 * session and a Handler are created lazily on first use. reset() clears the counters and pending
 * handler work.
 */
package app.ui

import android.os.Handler
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.security.SecureRandom
import java.util.LinkedList

class PlaybackPerfStats(val tag: String, viewModel: DanmakuContinuallyPlayViewModel) {

    val aweme: Aweme = viewModel.aweme
    val frameTimes by lazy { LinkedList<Long>() }
    var windowSize = 0
    var peakDelay = 0F
    var sampleLimit = 0
    var minDelay = 0F
    var averageDelay = 0F
    var showCount = 0L
    var frameCount = 0
    var drawCost = 0.0
    var drawTimes = 0
    var lastFrameId: Int? = null
    var computeTimes = 0L
    var computeCost = 0.0
    var lastComputeId: Int? = null
    var active = false
    /**
     * The no-argument Handler binds to the Looper of whichever thread first reads this property.
     */
    private val handler by lazy { Handler() }
    private val session by lazy {
        AwemeTimeTracker(tag, aweme)
    }
    /**
     * NONE mode does no locking, so this must be read from one thread only.
     */
    private val lazyStats by lazy(LazyThreadSafetyMode.NONE) { session.getAwemeStats() }

    fun reset() {
        // With nothing shown there is nothing to clear. windowSize, the delay fields, sampleLimit
        // and frameTimes are never reset here.
        if (showCount <= 0) {
            return
        }
        showCount = 0
        frameCount = 0
        drawCost = 0.0
        drawTimes = 0
        lastFrameId = null
        computeTimes = 0
        computeCost = 0.0
        lastComputeId = null
        active = false
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    override fun toString(): String {
        // Costs are cut to whole numbers with toLong(), so 12.9 prints as 12.
        return "-Draw: Times=$drawTimes Cost=${drawCost.toLong()}" +
                "\n-Compute: Times=$computeTimes Cost=${computeCost.toLong()}" +
                "\n-showCount=$showCount"
    }

    companion object {
        @JvmField
        val RANDOM = SecureRandom()

    }
}
