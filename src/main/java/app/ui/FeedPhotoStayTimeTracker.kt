/*
 * Measures how long a feed photo post stays on screen and hands the result to a background
 * reporter. resumeTiming stamps startTimestamp. computeStayDuration and computeTotalPlayTime add
 * the elapsed time to the durations carried in egressData, and reportStayTime sends the result
 * off. The resumePending and isReporting flags block reporting. resumeTiming clears both flags, so
 * a new report can start only after the next resume.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.PostModeEgressEtData

data class FeedPhotoStayTimeTracker(
    var tempPhotoModeStayDuration: Long = 0L,
    var startVolumeValue: Double = 0.0,
    val paramsEventType: String,
    val feedParam: FeedParam2? = null
) : MarkerInterfaceA {
    /**
     * -1 means timing has not started, and reportStayTime also treats 0 as not started.
     */
    var startTimestamp = -1L
    var egressData: PostModeEgressEtData = PostModeEgressEtData()
    var durationMap: HashMap<String, Long>? = null
    var currentFeedPhotoTime = 0L
    var currentFeedPostTime = 0L
    var pausedAt: Long? = null
    var resumePending = false
    var isReporting = false
    var accumulatedTime = 0L

    companion object {
        fun resumeTiming(tracker: FeedPhotoStayTimeTracker) {
            // While a resume is pending, the earlier start stamp is kept rather than restarted.
            if (!tracker.resumePending) {
                tracker.startTimestamp = System.currentTimeMillis()
            }
            tracker.resumePending = false
            tracker.isReporting = false
        }
    }

    /**
     * Returns accumulatedTime plus the time since pausedAt, then resets both. For example, 200 ms
     * stored and a pause 300 ms ago give 500. Without a pause, only the stored time is returned.
     */
    fun consumeAccumulatedTime(): Long {
        val elapsed = pausedAt?.let { start ->
            val diff = System.currentTimeMillis() - start
            pausedAt = null
            diff
        } ?: run {
            pausedAt = null
            0L
        }
        val total = accumulatedTime + elapsed
        accumulatedTime = 0L
        return total
    }

    fun computeStayDuration(): StayDuration {
        val elapsed = System.currentTimeMillis() - startTimestamp
        return StayDuration(
            egressData.photoModeDuration + elapsed,
            egressData.postModeDuration
        )
    }

    fun computeTotalPlayTime(): StayDuration? {
        // Returns null until timing has started.
        if (startTimestamp == -1L) return null
        val elapsed = System.currentTimeMillis() - startTimestamp
        // Adds the current feed's own photo and post times on top of the egress durations; only
        // the photo side gets the live elapsed time.
        val result = StayDuration(
            egressData.photoModeDuration + elapsed + currentFeedPhotoTime,
            egressData.postModeDuration + currentFeedPostTime
        )

        // Debug messages for the play time taken over from the full page and the current feed
        FullPageRecInfo.emptyMarker.run {
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("totalPlayTime form fullpage: ")
                    .append(egressData.photoModeDuration)
                    .append(", ")
                    .append(egressData.postModeDuration)
            )
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("totalPlayTime current feed: ")
                    .append(currentFeedPhotoTime)
                    .append(", ")
                    .append(currentFeedPostTime)
                    .append(", ")
                    .append(elapsed)
            )
        }
        return result
    }

    fun reportStayTime(aweme: Aweme?) {
        if (resumePending) return
        if (startTimestamp == 0L || startTimestamp == -1L) return

        // A report already in flight blocks another one until resumeTiming clears the flag.
        if (isReporting) {
            BitmapDebugLogger.logger.run {
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("calculateAndReportStayTime isReporting: ")
                        .append(isReporting)
                )
            }
            return
        }

        val stayDuration = computeStayDuration()
        val postDuration = stayDuration.postDuration
        val photoDuration = stayDuration.photoDuration
        // Totals under 100 ms are dropped. For example, 40 ms of egress photo time plus 70 ms
        // elapsed reaches 110 and is sent.
        if (postDuration + photoDuration >= 100L) {
            // The flag is set before the task is queued, so a second call made before the reporter
            // runs is turned away.
            isReporting = true
            IoScheduler11.executor().execute(
                PhotoStayTimeReporter(
                    photoDuration,
                    postDuration,
                    aweme,
                    this,
                    durationMap
                )
            )
        }
    }

    /**
     * Only constructor values appear here; the timing fields declared in the body are left out,
     * just as they are from data class equality.
     */
    override fun toString(): String =
        "FeedPhotosViewHolderTimeLogger(tempPhotoModeStayDuration=$tempPhotoModeStayDuration" +
            ", startVolumeValue=$startVolumeValue, paramsEventType=$paramsEventType, feedParam=$feedParam)"
}
