/*
 * Tracks how one image post loads and is viewed, then emits a single "image_play_end" report built
 * from that state. Per-page load details accumulate in gearStates, keyed by page index, and
 * several index maps flag pages that hit a black screen, a timeout, a failure, a blur hash, a
 * prefetch or a non-optimized load. ladderState chooses which page counts as current:
 * onImageLoaded fills in its page index and loaded flag, and currentGearState reads through it.
 * reportImagePlayEnd turns everything into parameters, sends them and then sets finished, so any
 * later call returns without reporting.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAwemeCacheType
import com.ss.android.ugc.aweme.feed.model.getAwemePosition

class ImagePlayTracker {
    /**
     * Reported as control_component_slide_used, 1 when true and 0 otherwise.
     */
    var controlComponentSlideUsed = false

    /**
     * Set only at the end of reportImagePlayEnd, and it makes every later call to that method a
     * no-op.
     */
    var finished = false

    /**
     * Source of group_id, cache type, item position and the is_ad flag; while it is null those
     * fields fall back to null or 0.
     */
    var aweme: Aweme? = null

    /**
     * Overwritten on each report with the latest stay time, even when that time is null.
     */
    var playDurationSum: Long? = null

    var imageLoaded = false

    /**
     * Kept across reports only while each new measurement is non-null; a null measurement clears
     * it.
     */
    var firstImageStayDuration: Long? = null

    /**
     * Key: page index (which content slide this image belongs to)
     * Value: ImageLoadInfo for that page
     */
    val gearStates = mutableMapOf<Int, ImageLoadInfo>()

    /**
     * Pages are looked up by ladderState's page index, falling back to page 0 when there is no
     * ladder state or no index yet.
     */
    val currentGearState:ImageLoadInfo?
        get() {
            // For example, a null ladderState reads gearStates[0].
            val idx = ladderState?.pageIndex ?: 0
            return gearStates[idx]
        }

    /** An image slide with max index */
    var slidesCount = 0

    var enterFrom: String = ""

    /**
     * Null until set from outside; while it is null, onImageLoaded does nothing.
     */
    var ladderState: LayoutState2? = null

    /**
     * In this map and the flag maps below, only the presence of a key matters: counts are map
     * sizes and index lists are the keys, so an entry stored as false still counts.
     */
    val loadFailedMap = mutableMapOf<Int, Boolean>()

    val loadTimeoutMap = mutableMapOf<Int, Boolean>()

    val blurHashTimeoutMap = mutableMapOf<Int, Boolean>()

    val blackScreenMap = mutableMapOf<Int, Boolean>()

    val blurHashMap = mutableMapOf<Int, Boolean>()

    var playSession = ""

    val prefetchMap = mutableMapOf<Int, Boolean>()

    val nonOptimizeMap = mutableMapOf<Int, Boolean>()

    /**
     * Records which page was the first to load and marks the ladder state loaded once the current
     * page's status is the success code.
     */
    fun onImageLoaded(index: Int) {
        // Without a ladder state there is nowhere to record the page, so the call is dropped.
        val currentLadderState = ladderState ?: return
        if (currentLadderState.pageIndex == null) {
            // Only the first loaded index is kept; later calls do not move the current page.
            currentLadderState.pageIndex = index
        }

        // Looked up after the index is set, so this checks the page just recorded, or the page
        // that was already current.
        currentGearState.let {
            if (it?.status == ImageLoadStatus.SUCCESS.code) {
                currentLadderState.isLoaded = true
            }
        }
    }

    companion object {
        @JvmStatic
        fun normalizeResolution(resolution: String?): String {
            // Returns an empty string for null or empty input rather than null.
            if (resolution.isNullOrEmpty())
                return ""
            // Keeps only the first comma-separated entry with the brackets and spaces stripped,
            // e.g. "[720p, 1080p]" becomes "720p".
            return resolution
                .trim()
                .removePrefix("[")
                .removeSuffix("]")
                .split(',')
                .firstOrNull()
                ?.trim()
                ?: ""
        }
        @JvmStatic
        fun reportEndReason(aweme: Aweme?, event: PlayerEventType) {
            // Logs the event type's string form against the post id, which may be null.
            AwemeEventLogger.logEvent(aweme?.aid, event.toString(), null)
        }
    }

    /**
     * Runs once per tracker and reads only state that was gathered earlier; it takes imageCount
     * and the end reason from the caller.
     */
    fun reportImagePlayEnd(imageCount: Int, slidingParam: PhotoSlideParams) {
        if (finished) return

        val size = gearStates.values.count()

        // first_image_stay_dur
        val first = currentGearState?.imageLoadStartTime?.let { startTime ->
            SystemClock.elapsedRealtime() - startTime
        }

        // Elapsed time since the current page started loading; null when there is no current page
        // or no start time.
        if (firstImageStayDuration == null || first == null) firstImageStayDuration = first
        // play_dur_sum 直接使用最新值
        playDurationSum = first

        // preload_image_cnt
        val preloadImageCnt = gearStates.values.count { it.isFromPreload }

        // loaded_image_cnt
        val loadedImageCnt = gearStates.values.count { it.isImageLoaded }

        // mutableMapOf keeps insertion order, so this is the page added most recently, not the
        // page with the highest index.
        val lastGearState = gearStates.values.lastOrNull()
        // is_heic
        val isHeic = if (lastGearState?.isHeic == true) 1 else 0

        // is_heic_sys_first
        val isHeicSysFirst = if (lastGearState?.isHeicSysFirst == true) 1 else 0

        // Shadows the field so it can be reported as 0 or 1.
        val imageLoaded = if (imageLoaded) 1 else 0

        // play_ladder_gear, play_ladder_errcodec
        val ladedGearStr = gearStates.values.joinToString(prefix = "[", postfix = "]") {
            // Pages are listed in insertion order, e.g. "[a, b]" with the default ", " separator.
            it.playLadderGear
        }
        val ladderErrCodeStr = gearStates.values.joinToString(prefix = "[", postfix = "]") {
            it.playLadderErrCode
        }

        // 每张图耗时
        val imageLoadExceptListModelDurationList = gearStates.values.filter { it.status == ImageLoadStatus.SUCCESS.code }.map { it.imageLoadDuration }

        // Pages with a positive srLevel; their keys are joined without spaces, e.g. "1,3".
        val srCount = gearStates.values.count { it.srLevel > 0.0 }
        val srList = if (srCount > 0) {
            gearStates.keys.filter { idx ->
                gearStates[idx]?.srLevel?.let { it > 0.0 } == true
            }.joinToString(separator = ",")
        } else {
            ""
        }

        // first_frame_rendered
        val firstFrameRendered = ladderState?.let {
            // Counts as rendered unless the current page is flagged as a black screen and was
            // neither preloaded nor loaded; with no ladder state it reports 0.
            it.isPreloaded || it.isLoaded || blackScreenMap[it.pageIndex] != true
        }

        // black_screen
        val blackScreenCnt = blackScreenMap.size
        // An empty map gives an empty string, so putIfNotEmpty leaves the list out while the count
        // is still sent as 0.
        val blackScreenIdxList = if (blackScreenMap.isEmpty()) "" else
            blackScreenMap.keys.toList().joinToString(separator = ",")
        val blurHashCnt = blurHashMap.size
        val blurHashIdxList = if (blurHashMap.isEmpty()) "" else
            blurHashMap.keys.toList().joinToString(separator = ",")
        val prefetchCnt = prefetchMap.size
        val prefetchIdxList = if (prefetchMap.isEmpty()) "" else
            prefetchMap.keys.toList().joinToString(separator = ",")
        val nonOptimizeCnt = nonOptimizeMap.size
        val nonOptimizeIdxList = if (nonOptimizeMap.isEmpty()) "" else
            nonOptimizeMap.keys.toList().joinToString(separator = ",")

        // 加载超时
        val loadTimeoutCnt = loadTimeoutMap.size
        val loadTimeoutIdxList = if (loadTimeoutMap.isEmpty()) "" else
            loadTimeoutMap.keys.toList().joinToString(separator = ",")
        // blurhash加载超时
        val blurhashTimeoutCnt = blurHashTimeoutMap.size
        val blurhashTimeoutIdxList = if (blurHashTimeoutMap.isEmpty()) "" else
            blurHashTimeoutMap.keys.toList().joinToString(separator = ",")

        // 加载失败
        val loadFailedCnt = loadFailedMap.size
        val loadFailedIdxList = if (loadFailedMap.isEmpty()) "" else
            loadFailedMap.keys.toList().joinToString(separator = ",")

        // The result is 0 when the page was preloaded or skipped, the ladder state's
        // lastUpdateTime when it was loaded, and -1 in every other case, including when there is
        // no ladder state.
        val newFirstImageLoadTime: Long? = if (ladderState?.isPreloaded == true) {
            // 预加载
            0L
        } else {
            val state = ladderState
            if (state == null) {
                -1L
            } else if (state.isSkipped) {
                0L
            } else if (state.isPreloaded || state.isLoaded) {
                state.lastUpdateTime
            } else {
                // 默认-1
                -1L
            }
        }

        val paramsBuilder = ParamsBuilder().apply {
            put("first_image_loaded", if (currentGearState?.isImageLoaded == true) 1 else 0)

            put("black_screen_cnt", blackScreenCnt)
            putIfNotEmpty("black_screen_idx_list", blackScreenIdxList)

            put("load_timeout_cnt", loadTimeoutCnt)
            putIfNotEmpty("load_timeout_idx_list", loadTimeoutIdxList)

            put("blurhash_timeout_cnt", blurhashTimeoutCnt)
            putIfNotEmpty("blurhash_timeout_idx_list", blurhashTimeoutIdxList)

            put("load_failed_cnt", loadFailedCnt)
            putIfNotEmpty("load_failed_idx_list", loadFailedIdxList)

            put("show_blur_hash_count", blurHashCnt)
            putIfNotEmpty("blur_hash_idx_list", blurHashIdxList)

            put("prefetch_image_cnt", prefetchCnt)
            putIfNotEmpty("prefetch_image_idx_list", prefetchIdxList)

            put("non_optimize_load_cnt", nonOptimizeCnt)
            putIfNotEmpty("non_optimize_idx_list", nonOptimizeIdxList)

            // slidesCount holds the highest slide index, so a maximum index of 4 is reported as 5.
            put("slides_cnt", slidesCount + 1)

            put("sr_image_cnt", srCount)
            putIfNotEmpty("sr_image_idx_list", srList)

            put("is_heic", isHeic)
            put("is_heic_sys_first", isHeicSysFirst)
            putSanitized("play_ladder_gear", ladedGearStr)
            putSanitized("play_ladder_errcodec", ladderErrCodeStr)
            put("play_ladder_cnt", currentGearState?.playLadderCnt)
            // Gives -1 when the ladder count is 0 or the selected index is null; a missing current
            // page makes the count null, which is not 0, so the ?: still yields -1.
            put("play_ladder_selected_idx", if (currentGearState?.playLadderCnt != 0) currentGearState?.playLadderSelectedIndex ?: -1 else -1)

            put("first_frame_duration", currentGearState?.imageLoadDuration)

            putSanitized("last_gear_resolution", normalizeResolution(currentGearState?.allBitrateGears))

            put("play_ladder_first_image", if (currentGearState?.useMultiBitRate == true) 1 else 0)

            put("new_first_frame_duration", newFirstImageLoadTime)

            put("first_frame_rendered", if (firstFrameRendered == true) 1 else 0)

            put("file_size", currentGearState?.fileSize ?: 0L)

            // The average and the maximum cover only pages with the success status; with none, the
            // average is 0.0 and the maximum is null.
            put("average_image_load_duration", (if (imageLoadExceptListModelDurationList.isNotEmpty()) imageLoadExceptListModelDurationList.average() else 0.0).toFloat())

            put("largest_image_load_duration", imageLoadExceptListModelDurationList.maxOrNull())

            put("first_image_load_duration", currentGearState?.imageLoadDuration ?: -1L)

            put("preload_image_cnt", preloadImageCnt)

            put("image_loaded", imageLoaded)

            put("loaded_image_cnt", loadedImageCnt)

            putSanitized("group_id", aweme?.aid)
            
            putSanitized("enter_from", enterFrom)

            put("first_image_preload", if(currentGearState?.isFromPreload == true) 1 else 0)

            put("image_cnt", imageCount)

            put("end_reason", slidingParam.reason)

            put("errorcode_first", currentGearState?.statusCode)

            put("first_image_stay_dur", firstImageStayDuration)

            put("play_dur_sum", playDurationSum)

            put("is_from_cold_cache", aweme?.getAwemeCacheType() ?: 0)

            put("item_position", aweme?.getAwemePosition() ?: 0)
            
            putSanitized("play_sess", playSession)

            put("is_ad", if (aweme?.isAd == true) 1 else 0)

            put("control_component_slide_used", if (controlComponentSlideUsed) 1 else 0)
        }

        val params = paramsBuilder.params
        // Base parameters are added to the same map just before it is sent.
        BaseParamsHelper.addBaseParams(params)
        CellBridge.send("image_play_end", params)

        if (blackScreenCnt >= 1) {
            // Logged in addition to the main report whenever at least one page was flagged as a
            // black screen.
            reportEndReason(aweme, PlayerEventType.O_I_P_END)
        }
        // Set after sending, so a second call sends nothing.
        finished = true
    }
}
