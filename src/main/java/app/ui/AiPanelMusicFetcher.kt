/*
 * Fetches one page of AI-panel music suggestions and pushes them to the emitter given to
 * subscribe. A non-null promote replacement config becomes the source directly. Otherwise a first
 * page on a weak network may come from cache, and failing that the request is reported and sent to
 * the hot-song or recommendation source. The request's addCallback result becomes the source, and
 * subscribe returns early if it is null. A MusicResultSubscriber then receives the result, with
 * the emitter cast to _0sgm, so any other emitter type fails with ClassCastException.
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
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.launch
import task.TaskSource

class AiPanelMusicFetcher<T>(
    val startTime: Long,
    val requestParam: IMusicRequestParam,
    val understanding: ValueBox<String>,
    val understandingText: String,
    val offset: Int,
    val pageSize: Int
) : _03aq {

    override fun subscribe(emitter: _03sK) {
        // Milliseconds already spent before subscribe ran, handed to the fetch callback; e.g.
        // startTime 1000 and a clock of 1250 give 250.
        val network_start = System.currentTimeMillis() - startTime
        val isPromoteActivity = ForceOriginAudio.isEnabled()
        // replaceMusic starts as the promote config only when ForceOriginAudio is enabled; a null
        // value there still falls through to the network path below.
        var replaceMusic = if (isPromoteActivity) {
            ServiceManager.get().getService(IPromoteReplaceMusicService::class.java).getReplaceMusicManager()
            PromoteReplaceMusicConfig.replaceMusicConfig
        } else {
            null
        }

        // Hot-song mode needs the promote feature on, commerce not disabled and
        // requestParam.unlimitedOnly false; if any one fails, the recommendation service is used.
        val isHotPanel = ServiceLocator.get().getFeatureManager().isPromoteActivityEnable()
            && !ServiceManager.get().getService(ICommerceMediaService::class.java).isCommerceDisabled()
            && !requestParam.unlimitedOnly

        // Both boxes start empty and the check below assigns exactly one: the cloud key puts
        // understandingText in currentUnderstanding, and any other value puts the preload frame
        // zip URL in uploadUnderstandingResult.
        val currentUnderstanding = ValueBox<String>()
        currentUnderstanding.element = ""
        val uploadUnderstandingResult = ValueBox<String>()
        uploadUnderstandingResult.element = ""

        if (understanding.element == "cloud_understanding_key") {
            currentUnderstanding.element = understandingText
        } else {
            uploadUnderstandingResult.element = AiMusicManager.getPreloadFrameZipUrl()
        }

        if (replaceMusic == null) {
            // 尝试使用弱网络缓存
            if (offset == 0 && !requestParam.disableCache
                && ServiceManager.get().getService(INetworkStateService::class.java).isWeakNetwork
                && NetworkPolicy.isAllowed()
            ) {
                // The cache is tried only for the first page (offset 0) with caching allowed, a
                // weak network and the policy permitting; a null cached list falls through to the
                // network request.
                val unlimitedOnly = requestParam.unlimitedOnly

                val cachedMusicList: SuggestMusicList? = AiMusicManager.getCachedMusicList(unlimitedOnly)

                if (cachedMusicList != null) {
                    val logInfo = "AIChooseMusicManager"
                    val logMessage = "getAIPanelMusicList cache"
                    ToolsLog.info(logInfo, logMessage)
                    // The cached list is the only item emitted, then the stream completes and
                    // subscribe returns before any callback is attached.
                    emitter.onNext(cachedMusicList)
                    emitter.onComplete()
                    return
                }
            }

            // 获取上传Job状态
            val lastFrameTask = AiMusicManager.lastFrameTask
            // Describes the last frame upload for the request report: an active job is not_finish,
            // an inactive cancelled one canceled, any other inactive one complete, and a missing
            // task or job unknown.
            val uploadJobState = if (lastFrameTask != null) {
                val uploadJob: JobSupport? = lastFrameTask.uploadJob
                if (uploadJob != null) {
                    if (uploadJob.isActive) {
                        "not_finish"
                    } else {
                        if (uploadJob.isCancelled) {
                            "canceled"
                        } else {
                            "complete"
                        }
                    }
                } else {
                    "unknown"
                }
            } else {
                "unknown"
            }

            // 发起网络请求
            val request = if (isHotPanel) {
                // 请求热歌Tab数据
                AiMusicMonitor.reportMusicRequest(
                    System.currentTimeMillis() - startTime,
                    0,
                    AiMusicManager.lastFrameTask?.getShootWay() ?: "none",
                    uploadJobState,
                    true
                )
                if (GlobalMusicRecommendTab.isGlobalMusicRecommendTabEnabled()) {
                    ToolsLog.info("AIChooseMusicManager", "MusicChartRepo.getMusicList Global")
                    // the coroutine fills the task source with the chart result
                    val taskSource = TaskSource<SuggestMusicList>()
                    // subscribe does not wait: launch returns immediately and taskSource.task
                    // stands as the pending request while the IO-dispatched coroutine works.
                    AppScope.launch(
                        BackgroundDispatchers.io,
                        block = GlobalHotMusicCoroutine(offset, pageSize, taskSource)
                    )
                    taskSource.task
                } else {
                    ToolsLog.info("AIChooseMusicManager", "getHotMusicList")
                    MusicListRequester.getChooseMusicList(
                        offset,
                        pageSize,
                        false,
                        "",
                        "panel-hot",
                        requestParam
                    )
                }
            } else {
                // 请求推荐接口
                AiMusicMonitor.reportMusicRequest(
                    System.currentTimeMillis() - startTime,
                    if (uploadUnderstandingResult.element.isNotBlank() && currentUnderstanding.element.isNotBlank()) 1 else 2,
                    AiMusicManager.lastFrameTask?.getShootWay() ?: "none",
                    uploadJobState,
                    false
                )
                ToolsLog.info("AIChooseMusicManager", "getRecommendMusicList uploadFrameTaskResult=${uploadUnderstandingResult.element}")
                // Only one understanding input was assigned above; the other is sent as an empty
                // string.
                MusicListRequester.getRecommendMusicList(
                    offset,
                    pageSize,
                    uploadUnderstandingResult.element,
                    0,
                    requestParam,
                    currentUnderstanding.element
                )
            }

            // 监听请求回调
            replaceMusic = request.addCallback(
                MusicFetchCallback(
                    uploadUnderstandingResult,
                    pageSize,
                    startTime,
                    requestParam,
                    network_start,
                    currentUnderstanding
                )
            ) ?: return
        }

        // 监听分发结果
        replaceMusic.addCallback(
            MusicResultSubscriber(
                emitter as _0sgm,
                offset,
                isHotPanel,
                startTime,
                uploadUnderstandingResult,
                currentUnderstanding,
                understanding,
                requestParam
            )
        )
    }
}
