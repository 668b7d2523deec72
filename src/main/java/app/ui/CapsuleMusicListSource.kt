/*
 * Builds the music list for a capsule and is driven through subscribe. Unless a config flag
 * bypasses the step, subscribe first blocks on an optional frame-understanding task. It then
 * either reuses a cached list or issues a recommendation request, and submits the chosen task to a
 * callback together with the emitter. The ObjectRef constructor values are shared holders:
 * subscribe writes the understanding type, zip URL, cloud key, wait duration and timestamp into
 * them before building the callback, so the callback reads this run's values.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class CapsuleMusicListSource<T>(
    private val pageSize: Int,
    private val isRecommend: Boolean,
    private val source: String,
    private val requestParam: IMusicRequestParam,
    private val understandingType: ObjectRef<String>,
    private val isPhotoMode: Boolean,
    private val frameResultFuture: TaskExecutor9<String>?,
    private val startTime: Long,
    private val waitDuration: ElapsedTime,
    private val zipUrl: ObjectRef<String?>,
    private val cloudUnderstandingKey: ObjectRef<String?>,
    private val timestamp: ObjectRef<Long>,
    private val creationId: String?,
    private val capsuleId: String?,
    private val activity: Activity,
    private val isPreload: Boolean
) : EmitterSource<T> {
    override fun subscribe(emitter: ResultEmitter<T & Any>) {
        // Opens a trace section that the end call at the bottom of subscribe closes, bracketing
        // the whole method.
        TraceLogger.begin("AIChooseMusicManager@73c4.getMusicListForCapsuleWithDiffUnderstanding\$3")
        val listTask =
            if (ServiceLocator30.get().config.isEnabled) {
                MusicListRequester.getChooseMusicList(0, pageSize, isRecommend, source, "capsule-hot", requestParam)
            } else {
                // Times only the blocking wait below. This is separate from startTime, which the
                // timeout branches use to report how long the whole operation had run.
                val began = System.currentTimeMillis()
                val frameResult =
                    try {
                        val value =
                            when {
                                // The branches are chosen by understanding type and mode. A cloud
                                // key in photo mode waits with the image timeout, a cloud key in
                                // video mode waits with a settings-backed timeout, and any other
                                // type waits with no timeout.
                                understandingType.element ==
                                    "cloud_understanding_key" && isPhotoMode -> {
                                    ToolsLog.log(
                                        "AIChooseMusicManager",
                                        "getMusicListForCapsuleWithDiffUnderstanding-->photo mode"
                                    )
                                    val imageTimeout =
                                        CloudUnderstandingTimeout.getCloudContentUnderstandingImgTimeout()
                                    // A null frameResultFuture makes the value null immediately
                                    // without any waiting, and that null does not trigger demotion
                                    // later.
                                    frameResultFuture
                                        ?.timeout(
                                            imageTimeout,
                                            TimeUnit.MILLISECONDS
                                        )
                                        ?.blockingFirst()
                                }
                                understandingType.element ==
                                    "cloud_understanding_key" && !isPhotoMode -> {
                                    ToolsLog.log(
                                        "AIChooseMusicManager",
                                        "getMusicListForCapsuleWithDiffUnderstanding-->video mode"
                                    )
                                    // The video wait limit comes from settings, with a 2000 ms
                                    // default when no value is configured.
                                    val videoTimeout =
                                        SettingsManager2.getPrimaryProvider()
                                            .getLongValue(
                                                31744,
                                                2000L,
                                                "cloud_content_understanding_video_timeout",
                                                true
                                            )
                                    frameResultFuture
                                        ?.timeout(videoTimeout, TimeUnit.MILLISECONDS)
                                        ?.blockingFirst()
                                }
                                else -> {
                                    ToolsLog.log(
                                        "AIChooseMusicManager",
                                        "getMusicListForCapsuleWithDiffUnderstanding-->tos uri"
                                    )
                                    // This path has no timeout, so subscribe blocks until the
                                    // future emits or fails.
                                    frameResultFuture?.blockingFirst()
                                }
                            }
                        value
                    } catch (timeout: TimeoutException) {
                        // A direct timeout is reported to the tracker only when the report flag is
                        // on. Either way, the frame result becomes null.
                        if (TimeoutReportFlag.isEnabled()) {
                            MusicCapsuleTracker.setTimeoutStage(
                                System.currentTimeMillis() - startTime
                            )
                        }
                        null
                    } catch (_: InterruptedException) {
                        null
                    } catch (_: ExecutionException) {
                        null
                    } catch (cause: RuntimeException) {
                        if (cause.cause is TimeoutException && TimeoutReportSettings.enabled.value
                        ) {
                            MusicCapsuleTracker.setTimeoutStage(
                                System.currentTimeMillis() - startTime
                            )
                        }
                        null
                    }
                // The measured wait is stored in the shared holder so the callback can report it.
                waitDuration.element = System.currentTimeMillis() - began
                ToolsLog.log(
                    "AIChooseMusicManager",
                    "blockingFirst-->" +
                        "waitUploadFrameDuration:${waitDuration.element}" +
                        " understandingType:${understandingType.element}" +
                        " frameResult:$frameResult"
                )
                // The result lands in exactly one holder. The "tos_uri" type fills zipUrl; any
                // other type, including a type already set to "demotion", fills
                // cloudUnderstandingKey.
                if (understandingType.element == "tos_uri") {
                    zipUrl.element = frameResult
                } else {
                    cloudUnderstandingKey.element = frameResult
                }
                // Demotion happens only when a future existed but produced nothing. For example, a
                // cloud-key video wait that times out leaves cloudUnderstandingKey null and
                // switches the type to "demotion" for the callback.
                if (frameResult == null && frameResultFuture != null) {
                    understandingType.element = "demotion"
                }
                // Both holders are checked, so a zipUrl already present from before this call
                // prevents the frame-timeout marking.
                if (zipUrl.element.isNullOrEmpty() &&
                    cloudUnderstandingKey.element.isNullOrEmpty() &&
                    frameResultFuture != null &&
                    CloudUnderstandingGate.isEnabled
                ) {
                    val uploadFrameData = MusicCapsuleTracker.frameData
                    // An error stage that is already recorded is left untouched. Otherwise the
                    // frame data is created if absent and marked as timed out with an empty
                    // understanding result.
                    if (!TextCheck.isNotEmpty(uploadFrameData?.normalErrorStage)) {
                        if (MusicCapsuleTracker.frameData == null) {
                            MusicCapsuleTracker.frameData = UploadFrameData(0)
                        }
                        MusicCapsuleTracker.frameData?.let { frameData ->
                            frameData.isFrameTimeout = true
                            frameData.normalErrorStage =
                                ErrorStage.UNDERSTANDING_RESULT_EMPTY.value
                        }
                    }
                }
                // The timestamp is taken after the wait and before the request, so the callback
                // measures request time without the frame wait.
                timestamp.element = System.currentTimeMillis()
                MusicCapsuleTracker.updateFrameData()
                ToolsLog.log(
                    "AIChooseMusicManager",
                    "request music zipUrl:${zipUrl.element} cloudUnderstandingKey:${cloudUnderstandingKey.element} lastCapsuleMusicList:${CapsuleMusicCache.cachedMusicList}"
                )
                // The cache is treated as expired only when the timeout value is non-zero and the
                // last request source is for this creation id with its flag set. The tracker is
                // also told that the music request timed out.
                val isExpired =
                    if (TimeoutHolder2.value != 0 && CapsuleMusicCache.lastRequestSource.first == creationId && CapsuleMusicCache.lastRequestSource.second) {
                        MusicCapsuleTracker.setRequestMusicTimeout()
                        true
                    } else {
                        false
                    }
                // zipUrl takes precedence, and cloudUnderstandingKey is used only when zipUrl is
                // null.
                val understanding = zipUrl.element ?: cloudUnderstandingKey.element
                // The cache path is entered when the same understanding was already used for this
                // capsule, or when the cache is expired.
                if (CapsuleMusicCache.isSameUnderstanding(understanding, capsuleId) || isExpired) {
                    val shouldFixCache =
                        SettingsManager2.getPrimaryProvider()
                            .getBooleanValue(
                                31744,
                                "fix_recommend_cache_expired_opt",
                                true,
                                false
                            )
                    // With the fix setting off, the cache is reused whenever this branch is
                    // reached. With it on, the cache must also pass the validity check, otherwise
                    // a fresh recommendation is requested exactly as in the outer else branch.
                    if (!shouldFixCache || CapsuleCacheChecker.isCacheValid()) {
                        val cachedList = CapsuleMusicCache.cachedMusicList
                        // The cached list is taken and cleared in one step, so it serves at most
                        // one subscription.
                        CapsuleMusicCache.cachedMusicList = null
                        CapsuleMusicCache.capsuleState?.let { state ->
                            ToolsLog.log(
                                "AIChooseMusicManager",
                                "getMusicListForCapsuleWithDiffUnderstanding-->isUsedPreMusic:1 isTimeout:$isExpired"
                            )
                            state.isUsedPreMusic = 1
                            state.cacheStage = MusicListType.MUSIC_LIST.value.toString()
                        }
                        val firstCachedMusicId =
                            cachedList?.items?.firstOrNull()?.id
                        MusicCapsuleTracker.setPreMusicId(firstCachedMusicId)
                        // The first cached music id is recorded as the pre-selected music before
                        // the cache is consumed for this activity.
                        CapsuleCacheChecker.useCacheAndClearFor(firstCachedMusicId, activity)
                        ToolsLog.log(
                            "AIChooseMusicManager",
                            "isValidCache-->use cache:$firstCachedMusicId"
                        )
                        // Wraps the cached list as an already-finished task, so the callback runs
                        // through the same path as a network result.
                        MusicListTask.completed(cachedList)
                    } else {
                        ToolsLog.log(
                            "AIChooseMusicManager",
                            "getRecommendMusicList-->" +
                                "zipUrl:${zipUrl.element}" +
                                " cloudUnderstandingKey:${cloudUnderstandingKey.element}"
                        )
                        MusicListRequester.getRecommendMusicList(
                            0,
                            pageSize,
                            zipUrl.element,
                            1,
                            requestParam,
                            cloudUnderstandingKey.element
                        )
                    }
                } else {
                    ToolsLog.log(
                        "AIChooseMusicManager",
                        "getRecommendMusicList-->" +
                            "zipUrl:${zipUrl.element}" +
                            " cloudUnderstandingKey:${cloudUnderstandingKey.element}"
                    )
                    MusicListRequester.getRecommendMusicList(
                        0,
                        pageSize,
                        zipUrl.element,
                        1,
                        requestParam,
                        cloudUnderstandingKey.element
                    )
                }
            }
        // Whichever task was chosen is submitted with the emitter and all shared holders, so the
        // callback sees the possibly demoted type and the recorded timings.
        listTask.submit(
            MusicCapsuleDiffUnderstandingCallback(
                timestamp,
                emitter,
                zipUrl,
                pageSize,
                startTime,
                requestParam,
                capsuleId,
                waitDuration,
                cloudUnderstandingKey,
                isPreload,
                understandingType
            )
        )
        TraceLogger.end("AIChooseMusicManager@73c4.getMusicListForCapsuleWithDiffUnderstanding\$3")
    }
}
