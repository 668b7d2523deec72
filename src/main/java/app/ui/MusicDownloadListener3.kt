/*
 * Tracks the stages of a stick-point music load (music list, music file, algorithm mode and beat
 * analysis) and reports a start, success or failure event for each. Timings are taken against
 * startTimeRef, which onMusicStart, onMusicListStart and onMusicAlgStart each reset. Every
 * callback does nothing once host is cancelled. Any failure, or a successful beat analysis, calls
 * dispatchResult, which resumes the continuation at most once with a StickPointResult.
 * Algorithm-mode and analysis durations are also written back to host.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

/**
 * 音乐下载监听器：上报音乐列表、音乐、算法模式与节奏分析各阶段的事件，并在结束时回调结果
 */
class MusicDownloadListener(
    music: AVMusic?,
    private val host: CutOptimizedVideoChosenHandler,
    private val videoContext: ShortVideoContext,
    private val startTime: Long,
    private val continuation: CancellableContinuation<StickPointResult?>,
    private val startTimeRef: ElapsedTime
) : MusicLoadListener {

    /**
     * Baseline for host.algModeDuration; it is taken at construction, not at any start event.
     */
    private val creationTime = System.currentTimeMillis()
    /**
     * Starts as a one-element list of the constructor's music, or null; onMusicListSucceeded
     * overwrites it, even with null.
     */
    private var musicList: List<AVMusic>? = if (music != null) listOf(music) else null
    /**
     * Stays 0 until onAlgModeSucceeded; if analysis succeeds first, musicAlgDuration becomes the
     * raw current time in milliseconds.
     */
    private var algModeSucceededTime: Long = 0
    /**
     * Ensures dispatchResult resumes the continuation at most once.
     */
    private var dispatched = false

    override fun onMusicStart(music: AVMusic?, from: MusicFromType?) {
        // 音乐下载开始
        if (host.isCancelled) return
        // The timer is shared across stages, so each success duration is measured from the most
        // recent start event of any stage.
        startTimeRef.element = System.currentTimeMillis()
        val params = ParamsBuilder()
        if (music != null) {
            // Each flag is "1" when the matching algorithm URL is non-empty and "0" otherwise;
            // onMusicSucceeded rebuilds the same set.
            params.put("ve_beats", if (StringParser.isNotEmpty(music.stickPointMusicAlg.veBeatsUrl)) "1" else "0")
            params.put("down_beats", if (StringParser.isNotEmpty(music.stickPointMusicAlg.downBeatsUrl)) "1" else "0")
            params.put("no_strength_beats", if (StringParser.isNotEmpty(music.stickPointMusicAlg.noStrengthBeatsUrl)) "1" else "0")
            params.put("man_mode_beats", if (StringParser.isNotEmpty(music.stickPointMusicAlg.manModeBeatsUrl)) "1" else "0")
            params.put("chorus_url", if (StringParser.isNotEmpty(music.stickPointMusicAlg.chorusUrl)) "1" else "0")
            params.put("music_syn_url", if (StringParser.isNotEmpty(music.stickPointMusicAlg.musicsyncUrl)) "1" else "0")
            params.put("music_url", music.path)
            params.put("music_id", music.musicId)
            params.put("is_pgc", if (music.isPgc) "1" else "0")
            params.put("music_duration", music.duration.toString())
            from?.let { params.put("music_from", it.value) }
        }
        CutOptimizedVideoChosenHandler.reportEvent(videoContext, "on_download_music", "start", 0L, params.build())
    }

    override fun onMusicSucceeded(music: AVMusic?, from: MusicFromType?) {
        // 音乐下载成功
        if (host.isCancelled) return
        // For example, a start at 5000 ms and a success at 5800 ms report 800.
        val duration = System.currentTimeMillis() - startTimeRef.element
        val params = ParamsBuilder()
        if (music != null) {
            params.put("ve_beats", if (StringParser.isNotEmpty(music.stickPointMusicAlg.veBeatsUrl)) "1" else "0")
            params.put("down_beats", if (StringParser.isNotEmpty(music.stickPointMusicAlg.downBeatsUrl)) "1" else "0")
            params.put("no_strength_beats", if (StringParser.isNotEmpty(music.stickPointMusicAlg.noStrengthBeatsUrl)) "1" else "0")
            params.put("man_mode_beats", if (StringParser.isNotEmpty(music.stickPointMusicAlg.manModeBeatsUrl)) "1" else "0")
            params.put("chorus_url", if (StringParser.isNotEmpty(music.stickPointMusicAlg.chorusUrl)) "1" else "0")
            params.put("music_syn_url", if (StringParser.isNotEmpty(music.stickPointMusicAlg.musicsyncUrl)) "1" else "0")
            params.put("music_url", music.path)
            params.put("music_id", music.musicId)
            params.put("is_pgc", if (music.isPgc) "1" else "0")
            params.put("music_duration", music.duration.toString())
            from?.let { params.put("music_from", it.value) }
        }
        CutOptimizedVideoChosenHandler.reportEvent(videoContext, "on_download_music", "success", duration, params.build())
    }

    override fun onMusicFailed(music: AVMusic?, from: MusicFromType?) {
        // 音乐下载失败 → 执行后续结果处理
        if (host.isCancelled) return
        val params = ParamsBuilder()
        from?.let { params.put("music_from", it.value) }
        CutOptimizedVideoChosenHandler.reportEvent(videoContext, "on_download_music", "failure", 0L, params.build())
        // A music file failure ends the wait, dispatching the currently held list with success
        // false.
        dispatchResult(musicList, false)
    }

    override fun onMusicListStart() {
        // 音乐列表下载开始
        if (host.isCancelled) return
        startTimeRef.element = System.currentTimeMillis()
        CutOptimizedVideoChosenHandler.reportEvent(videoContext, "on_download_music_list", "start", 0L, null)
    }

    override fun onMusicListSucceeded(musicList: List<AVMusic>?) {
        // 音乐列表下载成功
        if (host.isCancelled) return
        // A null list here makes every later dispatch pass null.
        this.musicList = musicList
        val duration = System.currentTimeMillis() - startTimeRef.element
        CutOptimizedVideoChosenHandler.reportEvent(videoContext, "on_download_music_list", "success", duration, null)
    }

    override fun onMusicListFailed(exception: Exception?) {
        // 音乐列表下载失败
        if (host.isCancelled) return
        exception?.let { ViewUtils.logError(it) }
        CutOptimizedVideoChosenHandler.reportEvent(videoContext, "on_download_music_list", "failure", 0L, null)
        // A list failure dispatches null regardless of the list held so far.
        dispatchResult(null, false)
    }

    override fun onAlgModeSucceeded() {
        // 算法模式下载成功
        if (host.isCancelled) return
        algModeSucceededTime = System.currentTimeMillis()
        // Measured from listener creation: created at 1000 ms and succeeded at 1600 ms gives 600.
        host.algModeDuration = algModeSucceededTime - creationTime
        val duration = System.currentTimeMillis() - startTimeRef.element
        CutOptimizedVideoChosenHandler.reportEvent(videoContext, "on_download_alg_mode", "success", duration, null)
    }

    override fun onAlgModeFailed(exception: Exception?) {
        // 算法模式下载失败
        if (host.isCancelled) return
        exception?.let { ViewUtils.logError(it) }
        CutOptimizedVideoChosenHandler.reportEvent(videoContext, "on_download_alg_mode", "failure", 0L, null)
        dispatchResult(null, false)
    }

    override fun onMusicAlgStart(from: MusicFromType?) {
        // 音乐节奏分析开始
        if (host.isCancelled) return
        startTimeRef.element = System.currentTimeMillis()
        val params = ParamsBuilder()
        from?.let { params.put("music_from", it.value) }
        CutOptimizedVideoChosenHandler.reportEvent(videoContext, "on_download_music_alg", "start", 0L, params.build())
    }

    override fun onMusicAlgSucceeded(music: AVMusic?, from: MusicFromType?) {
        // 音乐节奏分析成功 → 回调结果
        if (host.isCancelled) return
        // Measured from algorithm-mode success: 1600 ms to 2100 ms gives 500.
        host.musicAlgDuration = System.currentTimeMillis() - algModeSucceededTime
        val duration = System.currentTimeMillis() - startTimeRef.element
        val params = ParamsBuilder()
        from?.let { params.put("music_from", it.value) }
        CutOptimizedVideoChosenHandler.reportEvent(videoContext, "on_download_music_alg", "success", duration, params.build())
        // The only path that dispatches with success true.
        dispatchResult(musicList, true)
    }

    override fun onMusicAlgFailed(music: AVMusic?, from: MusicFromType?) {
        // 音乐节奏分析失败
        if (host.isCancelled) return
        val params = ParamsBuilder()
        from?.let { params.put("music_from", it.value) }
        CutOptimizedVideoChosenHandler.reportEvent(videoContext, "on_download_music_alg", "failure", 0L, params.build())
        dispatchResult(musicList, false)
    }

    /**
     * 只执行一次：更新进度为 10，上报分发事件并恢复协程
     */
    fun dispatchResult(musicList: List<AVMusic>?, success: Boolean) {
        // After the first dispatch or a cancellation, later calls neither update progress nor
        // resume the continuation.
        if (dispatched || host.isCancelled) return
        dispatched = true
        host.updateProgress(10)
        if (host.isAlgEnabled) {
            // The AI algorithm step on the list is handed to the main-thread executor only when
            // host.isAlgEnabled.
            MainThreadExecutor.execute { musicList.addAiMusicAlg(success) }
        }
        // This elapsed value feeds the event only; the result below reads the clock again, so the
        // two can differ slightly.
        val elapsed = System.currentTimeMillis() - startTime
        CutOptimizedVideoChosenHandler.reportEvent(videoContext, "dispatch_result", "success", elapsed, null)
        // Failures still resume with Result.success; the outcome travels in the success flag, not
        // as an exception.
        continuation.resumeWith(Result.success(StickPointResult(System.currentTimeMillis() - startTime, success, musicList)))
    }
}
