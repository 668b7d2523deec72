/*
 * Fetches mini-drama video lists from the video API and reports each preload stage to
 * MiniDramaPreloadMonitor. preloadVideos is callback based. It logs a trigger event and sends the
 * request. On a non-empty response it reports success, groups the parsed videos into per-id
 * episode lists, preloads predicted AVIF covers and passes the candidates to onPreloaded. The two
 * suspend fetchers report trigger, start and success or fail under the component channel for a
 * scene. They return the raw list, or null. All three methods share the lazily created api.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.minidrama.common.model.TiktokV1PaidContentMiniDramaVideoByIdsRequest
import com.ss.android.ugc.aweme.minidrama.common.preload.CollectionVideo
import com.ss.android.ugc.aweme.minidrama.common.preload.MiniDramaPreloadMonitor
import com.ss.android.ugc.aweme.minidrama.common.preload.MiniDramaVideoApi
import com.ss.android.ugc.aweme.minidrama.common.preload.TiktokV1PaidContentMiniDramaVideoRequest
import com.ss.android.ugc.aweme.utils.JsonParseUtils
import kotlinx.coroutines.rx2.await
import org.json.JSONObject

/**
 * 短剧预加载器
 */


object MiniDramaPreloader {

    /**
     * onPreloaded runs on the IO scheduler, and only when the response has videos; empty responses
     * and request errors only report a fail stage.
     */
    fun preloadVideos(
        videoIds: List<Long>,
        preloadCount: Int?,
        onPreloaded: ((PreloadMetaWrapper) -> Unit)
    ) {
        val channel = PreloadChannel.AWEME_PRELOAD
        // One event object is kept per channel value, so each call overwrites its type, stage and
        // start time.
        val event = MiniDramaPreloadMonitor.preloadEvents.getOrPut(channel.value) {
            MiniDramaPreloadMonitor.MiniDramaPreloadEvent()
        }
        event.preloadType = channel.value
        event.stage = TriggerState.stage
        event.startTime = SystemClock.elapsedRealtime()
        AnalyticsReporter.instance.onEventV3(
            "mini_drama_preload_action_event",
            JSONObject(JsonParseUtils.toJson(event))
        )
        val request = TiktokV1PaidContentMiniDramaVideoRequest(videoIds, preloadCount)
        // When the API could not be created, the chain short-circuits after the action event: no
        // request, no stage report, no callback.
        api.value?.getMiniDramaVideoList(request)
            ?.doOnSubscribe(MiniDramaPreloadReporter)
            ?.subscribeOn(IoScheduler.getScheduler())
            ?.observeOn(IoScheduler.getScheduler())
            ?.subscribe({ response ->
                val doParse = doParse@{
                    // Keyed by video id; each list collects that id's entries in response order.
                    val map = mutableMapOf<Long, MutableList<MiniDramaEntity>>()
                    val miniDramaAwemeList = mutableListOf<Aweme>()
                    // An item that throws while parsing or building its aweme is skipped, and the
                    // remaining items still go through.
                    response.videoList?.forEach { videoItem ->
                        try {
                            val video = CollectionVideo.parseResult(videoItem)
                            val scene = CoverScene.EPISODE
                            val existedEpisodeList = map.getOrPut(video.id) {
                                mutableListOf()
                            }
                            val aweme = createFakeAwemeForMiniDrama(video, scene)
                            miniDramaAwemeList.add(aweme)
                            // The episode index is the number of earlier entries with the same id,
                            // so three items sharing id 7 get 0, 1 and 2.
                            val episode = MiniDramaEntity(video, aweme, existedEpisodeList.size)
                            existedEpisodeList.add(episode)
                        } catch (e: Exception) {
                            return@forEach
                        }
                    }
                    // Any exception during cover preloading discards every parsed candidate, and
                    // onPreloaded receives an empty list instead.
                    try {
                        miniDramaAwemeList.forEach { aweme ->
                            if (aweme.video.predictedVideoCoverAvif != null) {
                                CoverPreloader.instance.preloadAvifPredictedCoverDirectly(aweme)
                            }
                        }
                    } catch (e: Exception) {
                        onPreloaded.invoke(PreloadMetaWrapper(emptyList(), PreloadChannel.AWEME_PRELOAD))
                        return@doParse
                    }
                    // mutableMapOf keeps insertion order, so candidates follow each id's first
                    // appearance; the sort keeps the indices ascending.
                    val candidates = map.map { (id, list) ->
                        CollectionCandidate(id, list.sortedBy { it.episodeIndex })
                    }
                    onPreloaded.invoke(
                        PreloadMetaWrapper(
                            candidates = candidates,
                            channel = PreloadChannel.AWEME_PRELOAD
                        )
                    )
                }
                // A null or empty list is reported as ERROR_COUNT_0 and parsing is skipped.
                if (response.videoList.isNullOrEmpty()) {
                    MiniDramaPreloadMonitor.reportPreloadStage(
                        PreloadChannel.AWEME_PRELOAD,
                        FailState
                    ) {
                        it.preloadErrorCode = PreloadErrorCode.ERROR_COUNT_0
                    }
                } else {
                    MiniDramaPreloadMonitor.reportPreloadStage(
                        PreloadChannel.AWEME_PRELOAD,
                        SuccessState
                    ) {
                        it.preloadVideoCount = response.videoList?.size ?: 0
                        // Size is the UTF-8 byte length of the response's toString text, not of
                        // the network payload.
                        it.preloadResponseSize = response.toString().toByteArray().size
                    }
                    // Success is reported before parsing, so it does not mean any item parsed.
                    doParse()
                }
            }, {
                // Request errors are reported as EXCEPTION; onPreloaded is not called.
                MiniDramaPreloadMonitor.reportPreloadStage(
                    PreloadChannel.AWEME_PRELOAD,
                    FailState
                ) {
                    it.preloadErrorCode = PreloadErrorCode.EXCEPTION
                }
            })
    }

    /**
     * Returns null when the API is missing, the list is null or empty, or any Exception is thrown;
     * a missing API is reported as ERROR_COUNT_0, not EXCEPTION.
     */
    suspend fun fetchVideosByCollectionIds(
        scene: String,
        videoIds: List<Long>,
        preloadCount: Int?,
        channel: String
    ): List<CollectionVideo>? {
        // The trigger stage records the caller's channel as enterMethod before the request is
        // built.
        MiniDramaPreloadMonitor.reportPreloadStage(
            scene,
            PreloadChannel.COMPONENT_PRELOAD,
            TriggerState
        ) {
            it.enterMethod = channel
        }
        val request = TiktokV1PaidContentMiniDramaVideoRequest(videoIds, preloadCount)
        return try {
            MiniDramaPreloadMonitor.reportPreloadStage(
                scene,
                PreloadChannel.COMPONENT_PRELOAD,
                StartState,
                null
            )
            // await suspends until the single emits; subscribeOn moves the subscription onto the
            // IO scheduler.
            val response = api.value?.getMiniDramaVideoList(request)
                ?.subscribeOn(IoScheduler.getScheduler())?.await()
            if (response == null || response.videoList.isNullOrEmpty()) {
                MiniDramaPreloadMonitor.reportPreloadStage(
                    scene,
                    PreloadChannel.COMPONENT_PRELOAD,
                    FailState
                ) {
                    it.preloadErrorCode = PreloadErrorCode.ERROR_COUNT_0
                }
                // This return leaves the function directly, so the success report below is
                // skipped.
                return null
            }
            MiniDramaPreloadMonitor.reportPreloadStage(
                scene,
                PreloadChannel.COMPONENT_PRELOAD,
                SuccessState,
                null
            )
            // The list is the value of the try expression and is returned as is.
            response.videoList
        } catch (e: Exception) {
            MiniDramaPreloadMonitor.reportPreloadStage(
                scene,
                PreloadChannel.COMPONENT_PRELOAD,
                FailState
            ) {
                it.preloadErrorCode = PreloadErrorCode.EXCEPTION
            }
            null
        }
    }

    /**
     * Follows the same stage sequence as fetchVideosByCollectionIds but sends an id request
     * without a preload count; note that videoIds comes before scene here.
     */
    suspend fun fetchVideosByVideoIds(
        videoIds: List<Long>,
        scene: String,
        channel: String
    ): List<CollectionVideo>? {
        MiniDramaPreloadMonitor.reportPreloadStage(
            scene,
            PreloadChannel.COMPONENT_PRELOAD,
            TriggerState
        ) {
            it.enterMethod = channel
        }
        val request = TiktokV1PaidContentMiniDramaVideoByIdsRequest(videoIds)
        return try {
            MiniDramaPreloadMonitor.reportPreloadStage(
                scene,
                PreloadChannel.COMPONENT_PRELOAD,
                StartState,
                null
            )
            val response = api.value?.getMiniDramaVideoListByIds(request)
                ?.subscribeOn(IoScheduler.getScheduler())
                ?.await()
            if (response == null || response.videoList.isNullOrEmpty()) {
                MiniDramaPreloadMonitor.reportPreloadStage(
                    scene,
                    PreloadChannel.COMPONENT_PRELOAD,
                    FailState
                ) {
                    it.preloadErrorCode = PreloadErrorCode.ERROR_COUNT_0
                }
                return null
            }
            MiniDramaPreloadMonitor.reportPreloadStage(
                scene,
                PreloadChannel.COMPONENT_PRELOAD,
                SuccessState,
                null
            )
            response.videoList
        } catch (e: Exception) {
            MiniDramaPreloadMonitor.reportPreloadStage(
                scene,
                PreloadChannel.COMPONENT_PRELOAD,
                FailState
            ) {
                it.preloadErrorCode = PreloadErrorCode.EXCEPTION
            }
            null
        }
    }


    /**
     * Created on first use, at most once, since lazy synchronizes by default; a null result makes
     * every fetch a no-op.
     */
    private val api = lazy<MiniDramaVideoApi?> { ApiProvider.create(MiniDramaVideoApi::class.java) }

}
