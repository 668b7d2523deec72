/*
 * Builds the suggested-music list for the AI panel as a subscription: subscribe either reuses a
 * task already held by PendingRequestHolder or starts a new request, then chains
 * PanelMusicListCallback onto that task together with the emitter. A new request takes one of two
 * routes: the commerce route fetches a hot or global list from the caller's cursor, while the
 * other route asks for recommendations tied to the preloaded frame zip URL. A new request's result
 * first passes through AiMusicListContinuation. AiMusicManager.lastPreloadUrl is shared state that
 * is read and written here to decide when paging restarts.
 */
package app.ui

import X._03aq
import X._03sK
import X._0sgm
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.commercialize.promote.replace.IPromoteReplaceMusicService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import com.ss.android.ugc.aweme.shortvideo.model.SuggestMusicList
import tasks.TaskSource

/**
 * The constructor values are the whole input of one request: requestTime is the caller's start
 * timestamp used for latency figures, count is the page size and cursor the page offset.
 */
class AiPanelMusicListSubscriber<T>(
    val requestTime: Long,
    val musicRequestParam: IMusicRequestParam,
    val isRefresh: Boolean,
    val count: Int,
    val cursor: Int
) : _03aq<SuggestMusicList> {
    override fun subscribe(emitter: _03sK<SuggestMusicList>) {
        TraceLogger.begin("AIChooseMusicManager@73c4.getAIPanelMusicList\$1\$1")
        // Time already spent between the caller's requestTime and the start of subscribe, handed
        // to AiMusicListContinuation.
        val localRequestTime = System.currentTimeMillis() - requestTime
        var musicListTask: TaskExecutor9? = null
        // Behind this gate a task already started and held under PendingRequestHolder.key is taken
        // over, so the request-building block below is skipped.
        if (FeatureGate67.isEnabled()) {
            ServiceManager.get().getService(IPromoteReplaceMusicService::class.java)
                .prepare()
            if (PendingRequestHolder.get(PendingRequestHolder.key) != null) {
                musicListTask = PendingRequestHolder.get(PendingRequestHolder.key)
            }
        }
        // The commerce route applies only when the config holder is enabled, commerce media is not
        // disabled and the request does not ask for unlimited music only.
        val isCommerceEnable =
            ServiceLocator30.getInstance().getConfigHolder().isEnabled() && !ServiceManager.get()
                .getService(ICommerceMediaService::class.java)
                .isCommerceMediaDisabled() && !musicRequestParam.getUnlimitedOnly()
        // Panel conditions need the setting, a first load rather than a refresh, the non-commerce
        // route and a page of more than five items; count 5 fails, count 6 passes.
        val meetPanelConditions =
            SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_panel_zip_uri_priority_opt", true, false) &&
                !isRefresh && !isCommerceEnable && count > 5
        val uploadFrameTaskResult: String? = AiMusicManager.getPreloadFrameZipUrl()
        // Only requestCursor can be reset; the commerce route and PanelMusicListCallback receive
        // the original cursor, and a reset can only happen on the non-commerce route.
        var requestCursor = cursor
        // A new preloaded frame zip restarts paging from the first page.
        if (meetPanelConditions && requestCursor != 0 && uploadFrameTaskResult != null &&
            uploadFrameTaskResult != AiMusicManager.lastPreloadUrl
        ) {
            // Example: cursor 20, stored URL a, current URL b gives cursor 0 and stores b, so a
            // later call with the same URL b keeps its cursor.
            ToolsLog.info("PreEmbTaskManager", "reset cursor")
            requestCursor = 0
            ToolsLog.info("PreEmbTaskManager", "meetPanelConditions")
            AiMusicManager.lastPreloadUrl = uploadFrameTaskResult
        } else if (meetPanelConditions) {
            ToolsLog.info("PreEmbTaskManager", "meetPanelConditions")
            AiMusicManager.lastPreloadUrl = uploadFrameTaskResult
        }
        if (musicListTask == null) {
            // The weak-network shortcut applies only to the first page with caching allowed, on a
            // weak network where the policy permits it.
            if (requestCursor == 0 && !musicRequestParam.getDisableCache() &&
                ServiceManager.get()
                    .getService(INetworkStateService::class.java)
                    .isWeakNetwork() && NetworkPolicy.isWeakNetworkAllowed()
            ) {
                val cachedSuggestList = AiMusicManager.peekCachedSuggestList(
                    musicRequestParam.getUnlimitedOnly()
                )
                // A cached list is emitted and the emitter completed at once; with or without a
                // cached list, execution continues to the request below.
                if (cachedSuggestList != null) {
                    emitter.onNext(cachedSuggestList)
                    emitter.onComplete()
                }
            }

            // Summarises the last frame task's upload job for monitoring: active gives not_finish,
            // cancelled gives canceled, any other job complete, and a missing task or job unknown.
            val uploadJobState = AiMusicManager.lastFrameTask?.uploadJob?.let {
                if (it.isActive) {
                    "not_finish"
                } else if (it.isCancelled) {
                    "canceled"
                } else {
                    "complete"
                }
            } ?: "unknown"

            val requestTask: TaskExecutor9
            if (isCommerceEnable) {
                val shootWay = AiMusicManager.lastFrameTask?.getShootWay() ?: "none"
                // Commerce requests are reported with photo way 0 and the commerce flag true.
                AiMusicMonitor.reportPhotoToVideoRequest(
                    System.currentTimeMillis() - requestTime,
                    0,
                    shootWay,
                    uploadJobState,
                    true
                )
                // Without the global recommend tab the panel-hot choose list is requested;
                // otherwise a coroutine completes a TaskSource and its task is used, so both
                // branches yield the same task type.
                requestTask =
                    if (!MusicChartRepo.isGlobalMusicRecommendTabEnabled()) MusicListRequester.getChooseMusicList(
                        cursor,
                        count,
                        false,
                        "",
                        "panel-hot",
                        musicRequestParam
                    ) else {
                        ToolsLog.info("AIMusic", "MusicChartRepo.getMusicList Global")
                        val taskSource = TaskSource<Any?>()
                        CoroutineLauncher.launch(
                            MusicScopes.shared,
                            MusicDispatchers.worker,
                            null,
                            GlobalHotMusicCoroutine(cursor, count, taskSource, null),
                            2
                        )
                        taskSource.task
                    }
            } else {
                // Photo way is 2 when the frame zip URL is non-empty and 1 otherwise.
                val photoWay = if (StringChecks.isNotEmpty(uploadFrameTaskResult)) 2 else 1
                val shootWay = AiMusicManager.lastFrameTask?.getShootWay() ?: "none"
                AiMusicMonitor.reportPhotoToVideoRequest(
                    System.currentTimeMillis() - requestTime,
                    photoWay,
                    shootWay,
                    uploadJobState,
                    false
                )
                ToolsLog.info(
                    "AIMusic",
                    "getRecommendMusicList uploadFrameTaskResult=${uploadFrameTaskResult}"
                )
                // The recommendation request uses the possibly reset cursor together with the
                // frame zip URL.
                requestTask = MusicListRequester.getRecommendMusicList(
                    requestCursor,
                    count,
                    uploadFrameTaskResult,
                    0,
                    musicRequestParam,
                    null
                )
            }
            // AiMusicListContinuation gets the URL, page size and both timings, and runs on the
            // raw result before the panel callback.
            musicListTask = requestTask.continueWith(
                AiMusicListContinuation(uploadFrameTaskResult, count, requestTime, musicRequestParam, localRequestTime)
            )
            // If chaining yields no task, the trace is closed and subscribe returns without
            // signalling the emitter.
            if (musicListTask == null) {
                TraceLogger.end("AIChooseMusicManager@73c4.getAIPanelMusicList\$1\$1")
                return
            }
        }
        // Both the reused pending task and the newly built chain end here, with the original
        // cursor and the commerce flag passed to the callback.
        musicListTask.continueWith(
            PanelMusicListCallback(
                emitter as _0sgm<SuggestMusicList>,
                cursor,
                isCommerceEnable,
                requestTime,
                uploadFrameTaskResult,
                musicRequestParam
            )
        )
        // Every exit closes the same trace label that was opened at the start.
        TraceLogger.end("AIChooseMusicManager@73c4.getAIPanelMusicList\$1\$1")
    }
}
