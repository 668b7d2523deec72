/*
 * A RecyclerView holder that listens to its player view while attached and reports play analytics
 * for the bound course item. onViewAttached resets firstPlay, subscribes to the player and logs a
 * play-start event. Player callbacks then add to the shared play time, buffering time, counts and
 * last error. onViewDetached unsubscribes, sends a duration event and a play-result event, then
 * resets those counters. Errors that arrive through onProgressChanged are logged at once as their
 * own event, and each release sends a stats report to the course API.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

class CourseVideoViewHolder(view: View) : RecyclerView.ViewHolder(view),
    VideoPlayerEventListener {

    internal var pendingReport: Boolean = false
    /**
     * Bound course item; when it is null, the attach event, the release report and the detach
     * reports are all skipped.
     */
    internal var item: PcsCourseVideoPlayerItem? = null

    // attach count
    var attachCount = 0

    val aweme: Aweme?
        get() = item?.aweme

    private val playerView = view.findViewById<FeedPlayerView>(R.id.video_player)

    // play record
    private var playStartTime: Long = -1
    /**
     * Milliseconds of play; a playStartTime of -1 means no play segment is open.
     */
    private var playDuration: Long = 0

    // buffering record
    private var bufferingStartTime: Long = -1
    /**
     * Milliseconds, kept as Int, later reported in whole seconds.
     */
    private var bufferingDuration: Int = 0
    private var bufferingCount = 0

    // first play after attach
    private var firstPlay: Boolean = true

    // playback record
    private var playbackCount = 0
    /**
     * The last error given to onProgressChanged; a null error clears it.
     */
    private var playbackError: PlayError? = null

    override fun onPlay() {
    }

    override fun onPause() {
    }

    /**
     * Play timing starts at the first onStop after attach, not in onPlay. Later calls do nothing
     * until the next attach sets firstPlay again. With no item bound, firstPlay is still used up
     * but no start time is set.
     */
    override fun onStop() {
        if (firstPlay) {
            // 首次播放时记录播放开始时间
            firstPlay = false
            if (item != null) {
                playStartTime = System.currentTimeMillis()
            }
        }
    }

    override fun onPrepared() {
        CourseAnalytics.reportClick(item?.id, "click", "resume")
    }

    override fun onRenderFirstFrame() {
        CourseAnalytics.reportClick(item?.id, "click", "slide")
    }

    /**
     * Adds the open segment into playDuration and restarts it now, e.g. a start at 1000 and a seek
     * at 4000 add 3000 ms and move the start to 4000.
     */
    override fun onSeekComplete() {
        // 累计已播放时长
        if (playStartTime != -1L) {
            val now = System.currentTimeMillis()
            playDuration += now - playStartTime
            playStartTime = now
        }
    }

    override fun onCompletion() {
        CourseAnalytics.reportClick(item?.id, "click", "pause")
    }

    override fun onError() {
    }

    /**
     * Sends a stats report with play_delta 1 and ignores both its result and its error.
     */
    override fun onRelease() {
        item?.also {
            ApiMonitor.monitor(
                PcsCourseApiHolder.api.value.awemeStatsReport(
                    mapOf(
                        "action_time" to System.currentTimeMillis().toString(),
                        "aweme_type" to it.aweme?.awemeType.toString(),
                        "enter_from" to "course",
                        "item_id" to it.aweme?.video?.playAddr?.sourceId,
                        "play_delta" to "1"
                    )
                ),
                "course",
                "/aweme/v1/aweme/stats/",
                {},
                4
            ).compose(ApiSchedulerTransformer()).subscribe({}, {})
        }
        // Counts every release, even when no item is bound.
        playbackCount++
    }

    override fun onProgressChanged(error: PlayError?, progress: Float) {
        playbackError = error
        // 异常监控
        val current = item ?: return
        // Returns without logging when no item is bound or the stored aweme struct gives no video.
        val video = current.courseVideo?.awemeStructStr?.let { AwemeParser.parse(it) }?.video ?: return
        val videoId = current.id
        val videoDuration = video.videoLength / 1000
        // With a null error, both error_code and error_message become the string "null".
        val errorCode = error?.errorCode.toString()
        val message = error.toString()
        val params = buildMap<String, Any?> {
            put("error_code", errorCode)
            put("error_message", message)
            put("progress", progress)
            put("video_length", videoDuration)
            putAll(CourseAnalytics.getCommonLogParams(videoId))
            val performanceInfo =
                ServiceLocator.getService(IPerformanceService::class.java).getPerformanceInfo()
            putAll(buildMap<String, Any> {
                PerformanceParams.appendCommon(this)
                // fps falls back to an empty string when the performance info lacks it.
                put("fps", performanceInfo?.data?.metrics?.get("fps")?.value?.toString() ?: "")
            })
        }
        val event = EventLogger.newEvent("livesdk_pcs_course_video_player_playback_error")
        for ((key, value) in params) {
            // EventLogger's param takes the value first and the key second.
            event.param(value, key)
        }
        event.send()
    }

    override fun onBufferingChanged(buffering: Boolean) {
        // Repeated states change nothing: a start while buffering is open, or an end with none
        // open, returns here.
        if ((bufferingStartTime != -1L) == buffering) return

        if (buffering) {
            bufferingStartTime = System.currentTimeMillis()
            bufferingCount++
        } else {
            // Adds the elapsed milliseconds.
            bufferingDuration += (System.currentTimeMillis() - bufferingStartTime).toInt()
            bufferingStartTime = -1
        }
    }

    fun hasPlayableVideo(): Boolean {
        return item?.isPlayable() == true
    }

    fun onViewAttached() {
        attachCount++
        firstPlay = true
        // Paired with the removal in onViewDetached, so the holder only hears player events while
        // attached.
        playerView.eventListeners.add(this)

        item?.also {
            val videoId = it.id
            EventLogger.newEvent("livesdk_service_plus_course_play_start").apply {
                param(CourseAnalytics.getCommonParam("anchor_id"), "anchor_id")
                param(CourseAnalytics.getCommonParam("enter_from"), "enter_from")
                param(CourseAnalytics.getCommonParam("course_id"), "course_id")
                param(videoId, "video_id")
            }.send()
        }
    }

    /**
     * The early returns below skip both reports and also the counter reset, so those counters
     * carry into the next attach.
     */
    fun onViewDetached() {
        playerView.eventListeners.remove(this)

        // 上报播放时长与异常
        val current = item ?: return
        val courseVideo = current.courseVideo ?: return
        val video = courseVideo.awemeStructStr?.let { AwemeParser.parse(it) }?.video ?: return

        // 统计剩余播放时长
        if (playerView.playerConfig.lazySetting.value.enabled && playStartTime != -1L) {
            playDuration += System.currentTimeMillis() - playStartTime
        }

        // 退出时仍然在缓冲中
        if (bufferingStartTime != -1L) {
            bufferingDuration =
                (System.currentTimeMillis() - bufferingStartTime).toInt()
        }

        val videoId = current.id
        EventLogger.newEvent("livesdk_service_plus_course_play_duration").apply {
            param(CourseAnalytics.getCommonParam("anchor_id"), "anchor_id")
            param(CourseAnalytics.getCommonParam("enter_from"), "enter_from")
            param(CourseAnalytics.getCommonParam("course_id"), "course_id")
            param(videoId, "video_id")
            // Durations go out in whole seconds by integer division, e.g. 12345 ms becomes 12.
            param(playDuration / 1000, "play_duration")
            param(courseVideo.videoDuration / 1000, "video_length")
        }.send()

        // Bit rate is 0 when there is no player or the player gives null.
        val bitRate = playerView.player?.getBitRate(video.aid) ?: 0f
        val resultParams = buildMap<String, Any?> {
            put("buffering_duration", bufferingDuration / 1000)
            put("buffering_count", bufferingCount)
            put("playback_error", if (playbackError != null) "1" else "0")
            put("playback_count", playbackCount)
            put("play_duration", playDuration / 1000)
            put("video_length", courseVideo.videoDuration / 1000)
            put("bit_rate", bitRate)
            put("resolution", "${video.width}x${video.height}")
            putAll(CourseAnalytics.getCommonLogParams(videoId))
        }
        val resultEvent = EventLogger.newEvent("livesdk_pcs_course_video_player_play_result")
        for ((key, value) in resultParams) {
            resultEvent.param(value, key)
        }
        resultEvent.send()

        // Clears the session so the next attach reports fresh numbers; firstPlay is reset in
        // onViewAttached instead.
        playDuration = 0
        playStartTime = -1
        bufferingCount = 0
        bufferingDuration = 0
        bufferingStartTime = -1
        playbackCount = 0
        playbackError = null
    }
}
