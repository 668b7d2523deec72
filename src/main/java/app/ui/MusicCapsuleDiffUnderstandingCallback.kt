/*
 * Completes a capsule music-list request that carries a diff-understanding cursor: then logs a
 * summary of the result, fails the emitter when the task is faulted or unsuccessful, and otherwise
 * converts, caches and emits the music models. It updates the same shared AiMusicManager and
 * capsule tracker state as the plain capsule path. Both reports also carry the end time and log
 * id. MusicUnderstandingHelper.keyTasks records which cursor produced each first music id.
 */
package app.ui

import X._03sK
import X._0sgm
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam
import com.ss.android.ugc.aweme.music.model.MusicList
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import java.util.concurrent.ConcurrentHashMap

/**
 * endTime, logId and cursorRef are boxes read only when then runs, so the values they hold at
 * completion are the ones reported and stored.
 */
class MusicCapsuleDiffUnderstandingCallback<TTaskResult, TContinuationResult>(
    val startTime: ValueBox<Long>,
    emitter: _0sgm<List<MusicModel>>,
    val sceneTagRef: ValueBox<String>,
    val count: Int,
    val requestTime: Long,
    val requestParam: IMusicRequestParam,
    val scene: String,
    val endTime: LongRef,
    val logId: ValueBox<String>,
    val saveAsLast: Boolean,
    val cursorRef: ValueBox<String>
) : TaskContinuation {
    val emitter: _03sK<List<MusicModel>> = emitter

    /**
     * Returns Unit on failure; on success it returns Unit when startTime holds a value and null
     * otherwise.
     */
    override fun then(taskExecutor9: TaskExecutor9): Any? {
        TraceLogger.begin("AIChooseMusicManager@73c4.getMusicListForCapsuleWithDiffUnderstanding\$3\$1")
        val musicList = taskExecutor9.result as MusicList?
        startTime.element?.let {
            AiMusicManager.capsuleState?.requestMusicDuration = System.currentTimeMillis() - it
        }
        var musicId: String? = null
        if (BooleanFlagGI.isFlagEnabled()) {
            musicId = musicList?.items?.firstOrNull()?.id?.toString()
        }

        // Size, first id, log id and fault flag are logged before any branching, so failures are
        // logged too, and missing parts print as null.
        ToolsLog.info(
            "AIChooseMusicManager",
            """
                        getRecommendMusicList result-->${StringBuilder().apply {
                append("list size:")
                append(musicList?.items?.size)
                append(" firstMusicId:")
                append(musicId)
                append(" log_id:")
                append(musicList?.extra?.logid)
                append(" isFaulted:")
                append(taskExecutor9.isFaulted)
            }}
            """.trimIndent()
        )

        // Only the task status decides failure here; unlike the plain capsule path, there is no
        // separate branch for a null list.
        if (taskExecutor9.isFaulted || !taskExecutor9.isSuccessful) {
            ToolsLog.info(
                "MusicCapsuleProcessTracker",
                "fail 2"
            )
            AiMusicManager.capsuleState?.run {
                isSuccess = false
                stage = ReportStage.MUSIC_LIST.value
            }
            AiMusicManager.capsuleState?.let(MusicCapsuleTracker::report)
            MusicRecommendLimitUtil.setLimited(true)
            emitter.tryOnError(IllegalStateException("Result is null"))

            // The failure report adds endTime and logId to the usual fields, with latency measured
            // from requestTime.
            AiMusicMonitor.reportRequestFailure(
                taskExecutor9.error?.message,
                (taskExecutor9.result as BaseResponse?)?.status_code,
                1,
                sceneTagRef.element,
                count,
                System.currentTimeMillis() - requestTime,
                requestParam,
                musicList?.extraParams,
                scene.isNotEmpty(),
                endTime.element,
                logId.element
            )
            TraceLogger.end("AIChooseMusicManager@73c4.getMusicListForCapsuleWithDiffUnderstanding\$3\$1")
            return Unit
        }

        ToolsLog.info(
            "MusicCapsuleProcessTracker",
            "suc cost:${AiMusicManager.capsuleState?.requestMusicDuration}"
        )

        // Items, smart extend data, extra and the recommend flag are converted together into
        // models.
        val recordedModels =
            MusicModelConverter2.convert(
                musicList!!.items,
                musicList.smartExtendMusicDataList,
                musicList.extra,
                musicList.fromRecommend
            )

        AiMusicManager.lastCapsuleMusicList = recordedModels
        // With saveAsLast the raw list is cached, the tracker is marked as cached and the models
        // are saved under the first item's id; an empty item list skips that save.
        if (saveAsLast) {
            AiMusicManager.cachedMusicList = musicList
            MusicCapsuleTracker.capsuleListCached = true
            musicList.items?.firstOrNull()?.let {
                MusicPreRequestCacheManager.saveCache(
                    it.id,
                    AiMusicManager.lastCapsuleMusicList
                )
            }
        }
        // With no models this is the text null. The value of cursorRef is then stored in keyTasks
        // under this id, so an empty result is keyed by that text.
        val firstMusicId = recordedModels?.firstOrNull()?.musicId.toString()
        AiMusicManager.capsuleState?.musicId = firstMusicId
        (MusicUnderstandingHelper.keyTasks as ConcurrentHashMap<Any?, Any?>)[firstMusicId] =
            cursorRef.element
        AiMusicManager.capsuleState?.let(MusicCapsuleTracker::report)
        // Models are emitted only after the capsule state has been reported.
        emitter.onNext(recordedModels)

        // Reported only when startTime holds a value and the capsule state is absent or
        // isUsedPreMusic is not 1; the impression id falls back to an empty string when logPb or
        // its id is missing.
        val date = startTime.element?.let {
            val capsuleState = AiMusicManager.capsuleState
            if (capsuleState == null || capsuleState.isUsedPreMusic != 1) {
                AiMusicMonitor.reportRecommendRequest(
                    System.currentTimeMillis() - it,
                    0,
                    musicList.mMusicType,
                    true,
                    sceneTagRef.element,
                    count,
                    requestParam,
                    musicList.extraParams,
                    musicId,
                    scene.isNotEmpty(),
                    endTime.element,
                    logId.element,
                    musicList.logPb?.imprId ?: ""
                )
            }
            Unit
        }
        TraceLogger.end("AIChooseMusicManager@73c4.getMusicListForCapsuleWithDiffUnderstanding\$3\$1")
        return date
    }
}
