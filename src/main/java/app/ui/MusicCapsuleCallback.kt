/*
 * Handles the finished music-list request for the capsule: then reads the task result, records
 * timing and outcome in AiMusicManager.capsuleState, and either fails the emitter or converts the
 * list into music models and emits them. Failure covers a faulted or unsuccessful task and also a
 * null list. Both failure cases mark the capsule state as failed at the music-list stage, set the
 * recommend limit and report the failure. On success the models become
 * AiMusicManager.lastCapsuleMusicList and, when saveAsLast is set, also fill the shared caches.
 */
package app.ui

import X._03sK
import X._0sgm
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam
import com.ss.android.ugc.aweme.music.model.MusicList
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

/**
 * startTime and sceneTagRef are boxes whose element is read only when then runs; requestTime is
 * the fixed start used for the failure latency.
 */
class MusicCapsuleCallback<TTaskResult, TContinuationResult>(
    val startTime: ValueBox<Long>,
    emitter: _0sgm<List<MusicModel>>,
    val sceneTagRef: ValueBox<String>,
    val count: Int,
    val requestTime: Long,
    val requestParam: IMusicRequestParam,
    val scene: String,
    val saveAsLast: Boolean
) : TaskContinuation {
    val emitter: _03sK<List<MusicModel>> = emitter

    /**
     * Returns Unit after a failure; on success it returns Unit when startTime holds a value and
     * null otherwise.
     */
    override fun then(taskExecutor9: TaskExecutor9): Any? {
        TraceLogger.begin("AIChooseMusicManager@73c4.getMusicListForCapsule\$3\$1")
        var returnValue: Any?
        val musicList = taskExecutor9.result as MusicList?
        startTime.element?.let {
            // Request duration is measured from startTime, so start 1000 and now 1450 give 450 ms;
            // a missing capsule state or start time skips it.
            AiMusicManager.capsuleState?.requestMusicDuration = System.currentTimeMillis() - it
        }

        var musicId: String? = null
        // The first item's id goes into the recommend report only when this flag is on; otherwise
        // null is passed.
        if (BooleanFlagGI.isFlagEnabled()) {
            musicId = musicList?.items?.firstOrNull()?.id?.toString()
        }

        // This check runs before the null check, so a faulted task logs fail 2 even when its
        // result is null.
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
            // The method returns right after this, so no items are emitted on this path.
            emitter.tryOnError(IllegalStateException("Result is null"))

            // The failure is reported with type 1 and the time elapsed since requestTime, and the
            // result is also read as a BaseResponse for its status code.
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
                null,
                null
            )
            returnValue = Unit
            TraceLogger.end("AIChooseMusicManager@73c4.getMusicListForCapsule\$3\$1")
            return returnValue
        }

        // A successful task without a list counts as a failure and is reported with the same
        // fields as above, logging fail 1.
        if (musicList == null) {
            AiMusicManager.capsuleState?.run {
                isSuccess = false
                stage = ReportStage.MUSIC_LIST.value
            }
            AiMusicManager.capsuleState?.let(MusicCapsuleTracker::report)
            ToolsLog.info(
                "MusicCapsuleProcessTracker",
                "fail 1"
            )

            MusicRecommendLimitUtil.setLimited(true)
            emitter.tryOnError(IllegalStateException("Result is null"))

            AiMusicMonitor.reportRequestFailure(
                taskExecutor9.error?.message,
                (taskExecutor9.result as BaseResponse?)?.status_code,
                1,
                sceneTagRef.element,
                count,
                System.currentTimeMillis() - requestTime,
                requestParam,
                (taskExecutor9.result as MusicList?)?.extraParams,
                scene.isNotEmpty(),
                null,
                null
            )
            returnValue = Unit
            TraceLogger.end("AIChooseMusicManager@73c4.getMusicListForCapsule\$3\$1")
            return returnValue
        }

        ToolsLog.info(
            "MusicCapsuleProcessTracker",
            "suc cost:${AiMusicManager.capsuleState?.requestMusicDuration}"
        )

        // Items, smart extend data, extra and the recommend flag are converted together into
        // models.
        val recordedModels =
            MusicModelConverter2.convert(
                musicList.items,
                musicList.smartExtendMusicDataList,
                musicList.extra,
                musicList.fromRecommend
            )
        AiMusicManager.lastCapsuleMusicList = recordedModels
        // With saveAsLast the raw list is cached, the tracker is marked as cached and the models
        // are saved under the first item's id; an empty item list skips that last save.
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
        // With no models the safe-call chain yields null, and toString stores the text null as the
        // id.
        AiMusicManager.capsuleState?.musicId =
            recordedModels?.firstOrNull()?.musicId.toString()
        AiMusicManager.capsuleState?.let(MusicCapsuleTracker::report)
        emitter.onNext(recordedModels)

        // Recommend latency is reported only when startTime holds a value and the capsule state is
        // absent or its isUsedPreMusic is not 1.
        returnValue = startTime.element?.let {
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
                    null,
                    null,
                    ""
                )
            }
            Unit
        }
        TraceLogger.end("AIChooseMusicManager@73c4.getMusicListForCapsule\$3\$1")
        return returnValue
    }
}
