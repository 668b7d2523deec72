package app.ui

import com.ss.android.ugc.aweme.audio.copyrightdetect.AudioCopyrightDetectAPI
import com.ss.android.ugc.aweme.audio.copyrightdetect.PreCheckRequest
import com.ss.android.ugc.aweme.audio.copyrightdetect.PreCheckResult

/**
 * Callback object with a five-argument function type. startTime measures the finger_print timing,
 * while tracker durations are measured from AudioCopyrightDetectManager.startTime instead.
 */
class CopyrightDetectAction(
    private val timings: MutableMap<String, Long>,
    private val startTime: Long,
    private val process: AudioCopyrightDetectProcess
) : (AudioProcessEvent?, Boolean?, List<Pair<String, Int>>?, Int, String) -> Unit {
    /**
     * A null event or any unlisted event falls into the empty else branch and only reaches the
     * flag check at the end.
     */
    override fun invoke(
        event: AudioProcessEvent?,
        isLocalSearch: Boolean?,
        pairs: List<Pair<String, Int>>?,
        sourceHash: Int,
        bgmPath: String
    ) {
        when(event) {
            AudioProcessEvent.FINGER_END -> {
                //指纹提取完成
                timings["finger_print"] = (System.currentTimeMillis() - startTime)

                // isLocalSearch must be exactly true, so null counts as failure. This check also
                // guarantees that pairs is non-empty, which the reduce below needs because reduce
                // throws on an empty list.
                if (isLocalSearch != true || pairs == null || pairs.isEmpty()) {
                    //本地查询无结果或者本地查询失败
                    process.report(1, -200, "Fail stage : ${event.name}", null)
                    val logParams = JsonParamsBuilder()
                    logParams.params.put("stage", 1)
                    logParams.params.put("result", -200)
                    EventLogger.logWithLevel(
                        "creative_tool_audio_copyright_detect", -200,
                        logParams.build()
                    )
                    // This failure is tracked under the fixed PROCESS_PICK_AUDIO_END phase, not
                    // toPhase(event).
                    SoundCopyrightTracker.reportSoundCopyrightDetect(
                        process.model,
                        DetectResult2.RESULT_FETCH_VOICE_PRINT_FAIL,
                        System.currentTimeMillis() - AudioCopyrightDetectManager.startTime,
                        timings,
                        ProcessPhase.PROCESS_PICK_AUDIO_END,
                        bgmPath,
                        sourceHash,
                        0
                    )
                    process.onDone()
                    return
                }
                // Interruption is checked once, before any request starts; the requests below
                // never check it again.
                if (Thread.currentThread().isInterrupted) {
                    //当前线程被中断
                    SoundCopyrightTracker.reportSoundCopyrightDetect(
                        process.model,
                        DetectResult2.RESULT_PROCESS_CANCELED,
                        System.currentTimeMillis() - AudioCopyrightDetectManager.startTime,
                        timings,
                        SoundCopyrightTracker.toPhase(event),
                        bgmPath,
                        sourceHash,
                        0
                    )
                    process.onDone()
                    process.report(1, -200, "", null)
                    return
                }
                //net request START
                val netRequestStart = System.currentTimeMillis()

                // Keyed by pre-check scene id; filled only after all requests have finished and
                // their results are merged.
                val resultMap = HashMap<Int, PreCheckResult?>()
                // Requests run one after another on the calling thread via a blocking execute().
                // Each element is the response body, or null when the call threw or returned no
                // body, so the list keeps one entry per pair and stays in pair order.
                val results = pairs.map { pair ->
                    val model = process.model
                    val preCheckIds = process.preCheckIds
                    val detectStart = AudioCopyrightDetectManager.startTime
                    val api = AudioCopyrightDetectAPI()
                    val creationId = process.model.creationId
                    // first: server result, second: error message of a failed request
                    val response: Pair<PreCheckResult?, String?> = try {
                        val request = PreCheckRequest(creationId, 0, preCheckIds, pair.first)
                        Pair(api.musicCheckApi.value.preCheck(request).execute().body, null)
                    } catch (e: Exception) {
                        Pair(null, e.message)
                    }
                    val checkResult = response.first
                    // A failed or non-zero response is tracked here but still kept in the list;
                    // the merge below decides how it affects the final result.
                    if (checkResult == null || checkResult.status_code != 0) {
                        SoundCopyrightTracker.reportSoundCopyrightDetect(
                            model,
                            DetectResult2.RESULT_REQUEST_RESULT_FAIL,
                            System.currentTimeMillis() - detectStart,
                            timings,
                            ProcessPhase.PROCESS_PICK_AUDIO_END,
                            checkResult?.message ?: response.second ?: "detect result null",
                            checkResult?.error_code ?: -1,
                            checkResult?.status_code ?: -1
                        )
                    }
                    // shift the matched periods by the segment offset, in whole seconds
                    checkResult?.matchDetailsV1?.forEach { detail ->
                        detail.matchPeriods?.forEach { period ->
                            period.startOffset += (pair.second / 1000).toDouble()
                        }
                    }
                    checkResult
                }.toList()
                // Folds left to right. A null accumulator takes the next element, and a null next
                // element makes the accumulator null. For example [A, null, B] gives B alone,
                // while [A, B, null] gives null.
                val result = results.reduce { first, second ->
                    if (first == null) {
                        return@reduce second
                    }
                    if (second == null) {
                        return@reduce null
                    }
                    // Lists from both sides are concatenated, first side first; a side with a null
                    // list contributes nothing.
                    val musicInfos = concat(first.musicInfos, second.musicInfos)
                    val matchDetails = concat(first.matchDetails, second.matchDetails)
                    val matchDetailsV1 = concat(first.matchDetailsV1, second.matchDetailsV1)
                    val unavailableReasons =
                        concat(first.unavailableReasons, second.unavailableReasons)
                    // The later non-zero reason wins; zero falls back to the earlier value.
                    var unavailableReasonsV1 = second.unavailableReasonsV1
                    if (unavailableReasonsV1 == 0) {
                        unavailableReasonsV1 = first.unavailableReasonsV1
                    }
                    // Ids accumulate across the fold, so three results with ids p1, p2, p3 give
                    // "p1;p2;p3".
                    val requestId = "${first.preCheckId};${second.preCheckId}"
                    // Only the first segment's hash is kept.
                    val materialHash = first.materialHash
                    val firstScene = first.unavailableReasonWithScene
                    val secondScene = second.unavailableReasonWithScene
                    // Later non-zero entries overwrite earlier ones, while zero entries never do.
                    // For example, {"5":2} merged with {"5":0,"7":3} gives {"5":2,"7":3}.
                    val unavailableReasonWithScene =
                        if (firstScene == null) {
                            secondScene ?: emptyMap()
                        } else if (secondScene != null) {
                            firstScene.toMutableMap().apply {
                                secondScene
                                    .filterValues { it != 0 }
                                    .forEach { put(it.key, it.value) }
                            }
                        } else {
                            firstScene
                        }
                    PreCheckResult(
                        musicInfos,
                        matchDetails,
                        matchDetailsV1,
                        unavailableReasons,
                        unavailableReasonsV1,
                        requestId,
                        materialHash,
                        unavailableReasonWithScene
                    ).apply {
                        // Status is 0 when both sides are 0; otherwise it is the first side's
                        // code. So first 0 with second 8 gives 0, and first 8 gives 8.
                        status_code = if (first.status_code == 0 && second.status_code == 0) {
                            0
                        } else {
                            first.status_code
                        }
                    }
                }
                // Inside run, preCheckId is the merged, semicolon-joined id. unavailableReasonsV1
                // is replaced by that scene's entry looked up with the id as a string, or 0. A
                // null merged result maps every scene to null.
                process.preCheckIds.forEach { sceneId ->
                    val tempResult: PreCheckResult? = result?.run {
                        PreCheckResult(
                            musicInfos,
                            matchDetails,
                            matchDetailsV1,
                            unavailableReasons,
                            unavailableReasonsV1,
                            preCheckId,
                            materialHash,
                            unavailableReasonWithScene,
                        ).apply {
                            // 合并多段结果后，判定结果都来自UnavailableReasonWithScene结果
                            unavailableReasonsV1 =
                                unavailableReasonWithScene?.get(sceneId.toString()) ?: 0
                        }
                    }
                    resultMap[sceneId] = tempResult
                }

                // Called before the net_request timing is taken and before the report.
                process.onDone()
                //net request END
                timings["net_request"] = (System.currentTimeMillis() - netRequestStart)
                // Success requires at least one non-null scene entry whose status_code is 0.
                val success = resultMap.values.filterNotNull().filter { it.status_code == 0 }
                if (resultMap.isNotEmpty() && success.isNotEmpty()) {
                    // preCheckIds[0] is only read here, where resultMap is non-empty, which needs
                    // at least one scene id.
                    SoundCopyrightTracker.reportSoundCopyrightDetect(
                        process.model,
                        DetectResult2.RESULT_SUCCESS,
                        System.currentTimeMillis() - AudioCopyrightDetectManager.startTime,
                        timings,
                        ProcessPhase.PROCESS_PICK_AUDIO_END,
                        "",
                        0,
                        resultMap[process.preCheckIds[0]]?.status_code ?: 0
                    )
                    // Success goes to the process with the per-scene map; failure below passes
                    // null with -300.
                    process.report(2, 103, "", resultMap)
                } else {
                    SoundCopyrightTracker.reportSoundCopyrightDetect(
                        process.model,
                        DetectResult2.RESULT_REQUEST_RESULT_FAIL,
                        System.currentTimeMillis() - AudioCopyrightDetectManager.startTime,
                        timings,
                        ProcessPhase.PROCESS_PICK_AUDIO_END,
                        "resultsMap is empty,or request error",
                        0,
                        0
                    )
                    process.report(1, -300, "", null)
                }
            }
            // Fingerprint extraction failed. It logs and tracks like the empty-search failure
            // above, but the tracker phase comes from the event.
            AudioProcessEvent.FINGER_ERROR -> {
                //指纹提取失败
                timings["finger_print"] = (System.currentTimeMillis() - startTime)
                val logParams = JsonParamsBuilder()
                logParams.params.put("stage", 1)
                logParams.params.put("result", -200)
                EventLogger.logWithLevel(
                    "creative_tool_audio_copyright_detect", -200,
                    logParams.build()
                )
                SoundCopyrightTracker.reportSoundCopyrightDetect(
                    process.model,
                    DetectResult2.RESULT_FETCH_VOICE_PRINT_FAIL,
                    System.currentTimeMillis() - AudioCopyrightDetectManager.startTime,
                    timings,
                    SoundCopyrightTracker.toPhase(event),
                    bgmPath,
                    sourceHash,
                    0
                )
                process.onDone()
                process.report(1, -200, "", null)
            }
            // The event log uses -400, while the process still receives -200.
            AudioProcessEvent.PROCESS_CANCEL -> {
                //指纹提取取消
                timings["finger_print"] = (System.currentTimeMillis() - startTime)
                val logParams = JsonParamsBuilder()
                logParams.params.put("stage", 1)
                logParams.params.put("result", -400)
                EventLogger.logWithLevel(
                    "creative_tool_audio_copyright_detect", -400,
                    logParams.build()
                )
                SoundCopyrightTracker.reportSoundCopyrightDetect(
                    process.model,
                    DetectResult2.RESULT_PROCESS_CANCELED,
                    System.currentTimeMillis() - AudioCopyrightDetectManager.startTime,
                    timings,
                    SoundCopyrightTracker.toPhase(event),
                    bgmPath,
                    sourceHash,
                    0
                )
                process.onDone()
                process.report(1, -200, "", null)
            }
            else -> {
            }
        }
        // Unless the experiment value is 1, onDone runs again here after any branch that did not
        // return early, including the empty else branch.
        if (AbTestManager.getInstance().getIntValue(31744, 0, "enable_audio_copyright_detect_bugfix", true) != 1) {
            process.onDone()
        }
    }

    companion object {
        @JvmStatic
        fun <T> concat(first: ArrayList<T>?, second: ArrayList<T>?): ArrayList<T>? {
            if (first == null && second == null) {
                return null
            } else if (first == null) {
                return second
            } else if (second == null) {
                return first
            }
            // Only when both lists are present is a new list built, holding first's items followed
            // by second's.
            return ArrayList<T>().apply {
                first?.let { addAll(it) }
                second?.let { addAll(it) }
            }
        }
    }

}
