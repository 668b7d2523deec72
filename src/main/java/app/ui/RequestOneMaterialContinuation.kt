/*
 * Fetches celebration material for one type and spreads the response over several caches. It first
 * checks a stored pull-rate deadline, then calls the API with any cached posts as parameters. The
 * response fills pull-rate deadlines, landing schemas, post snapshots, forward media, extra
 * params, template info and the recent-celebration record. The constructor holds the request
 * inputs, and invoke runs the whole sequence once inside the caller's coroutine scope, starting
 * the rendered-video download in parallel and awaiting it near the end. Early exits return a
 * RequestCelebrationMaterialResult with a numeric code, the full path returns null, and the
 * caller-owned landingSchemas map is filled in place.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.creative.model.forward.SimpleAweme
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.update
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IStoryDebugService
import com.ss.android.ugc.aweme.services.story.forward.RequestCelebrationMaterialResult
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.data.CelebrationMaterialData
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.model.CelebrationMaterialResponse
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.CelebrationTemplateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 请求单个庆祝素材类型的协程实现
 * 从CelebrationRepo.requestOneCelebrationMaterial挂起函数提取
 */
internal class RequestOneMaterialContinuation(
    private val type: Int,
    private val repo: CelebrationRepo,
    private val scene: Int,
    private val ignorePullRate: Boolean,
    private val landingSchemas: MutableMap<String, String?>,
    private val context: Context,
    private val forceReload: Boolean
) {

    /**
     * Steps run in a fixed order: rate check, request, exit check, caching, preloading, then the
     * ready record and the render-video wait. Each return in this method closes the trace section
     * opened below, so any new early return must also call endSection with the same name.
     */
    suspend operator fun invoke(
        scope: CoroutineScope
    ): RequestCelebrationMaterialResult? {
        TraceSection.beginSection("CelebrationRepo@2cdd.requestOneCelebrationMaterial\$2")

        CeleLog.info(
            CeleTemplateTag.MAIN,
            "CeleRepo-material, [start] preload celebration for type = $type"
        )

        val storeKey = repo.storeKey

        // 检查拉取频率控制
        if (!ignorePullRate) {
            // Example: storeKey "u1", type 3, scene 5 gives "u1_3_5". The same format is written
            // further down with the response's callerScene, so a response for one scene can
            // throttle a later request from another scene.
            val cacheKey = "${storeKey}_${type}_$scene"
            val kevaCache = MaterialStore.kevaRepo
            // The stored value is an absolute epoch-millisecond deadline, and the -1 default means
            // no deadline has been stored for this key.
            val endTimeStamp = kevaCache.getLong(cacheKey, -1L)

            // 如果还在拉取频率限制时间内，跳过拉取
            if (endTimeStamp >= 0L && System.currentTimeMillis() < endTimeStamp) {
                CelebrationMonitor.reportStatus(
                    scene, "1", type, null, null
                )
                CeleLog.info(
                    CeleTemplateTag.MAIN,
                    "CeleRepo-material, [return] reach pull rate control"
                )
                TraceSection.endSection("CelebrationRepo@2cdd.requestOneCelebrationMaterial\$2")
                // Returns before any network call, with no landing schemas attached.
                return RequestCelebrationMaterialResult(-6, null)
            }
        }

        // 获取缓存的Aweme数据（如果启用了庆祝功能）
        val cachedAwemes: List<Aweme>? = CelebrationListenerHolder
            .listener
            ?.let { listener ->
                if (listener.isCelebrationEnabled(type)) {
                    // Null when there is no listener or the type is disabled. That makes
                    // hasCachedAwemes false and sends the code to the snapshot-writing branch
                    // instead of the placeholder-replacement branch.
                    MaterialStore.getCachedAwemes(type, storeKey)
                } else null
            }

        val hasCachedAwemes = cachedAwemes != null

        // 发起API请求获取庆祝素材
        val response: CelebrationMaterialResponse? = runCatching {
            // A missing api, a null from execute and any exception thrown here all end as a null
            // response. Exceptions are only logged.
            ApiHolder.api
                ?.requestCelebrationMaterial(
                    scene,
                    type,
                    hasCachedAwemes,
                    repo.toAwemeParams(cachedAwemes)
                )
                ?.execute()
        }.onFailure { e ->
            CeleLog.error(
                CeleTemplateTag.MAIN,
                "CeleRepo-material, request error, e = $e"
            )
        }.getOrNull()

        // 请求失败或无效响应
        if (response == null || response.status_code != 0) {
            // A null response and a non-zero status_code share this path and both return -1.
            CelebrationMonitor.reportStatus(
                scene, "4", type, null, null
            )
            CeleLog.error(
                CeleTemplateTag.MAIN,
                "CeleRepo-material, [end] no material for celebration type = $type"
            )
            TraceSection.endSection("CelebrationRepo@2cdd.requestOneCelebrationMaterial\$2")
            return RequestCelebrationMaterialResult(-1, null)
        }

        // 记录请求结果日志
        CeleLog.info(
            CeleTemplateTag.MAIN,
            "CeleRepo",
            StringBuilderUtils.newStringBuilder()
                .append("[end] requestOneCelebrationMaterial, type = ").append(type)
                .append(", materialSize = ").append(response.data?.size)
                .append(", hasRenderVideo = ").append(response.renderedVideo != null)
                .toString()
        )

        // 更新庆祝配置和退出策略
        CelebrationListenerHolder.listener?.updateConfig(
            response.celebrationType,
            response.templateConfig,
            response.exitStrategy
        )

        // 处理拉取频率控制
        response.celebrationPullRateControl?.controls?.forEach { pullRateControl ->
            pullRateControl?.let {
                // Example: delayPullSeconds 30 gives 30000 ms, so the deadline is now + 30000.
                // These deadlines are written even when ignorePullRate is true, so they still
                // throttle later requests that do not ignore the rate.
                val delayMs = it.delayPullSeconds * 1000
                val nextPullTime = delayMs + System.currentTimeMillis()
                val kevaCache = MaterialStore.kevaRepo
                val nextCacheKey = "${storeKey}_${type}_${it.callerScene}"
                kevaCache.storeLong(nextCacheKey, nextPullTime)
            }
        }

        // 记录退出后的落地页schema
        landingSchemas.put(type.toString(), response.landingSchemaAfterExit)

        // 调试模式检查
        val storyDebugService = pluggableSpi(IStoryDebugService::class.java)
        // Null when the service is not available, which the exit check below treats the same as
        // debug being off.
        val isDebugEnabled = storyDebugService?.isDebugEnabled()

        // 判断庆祝是否已退出
        val shouldExit = when {
            // Type 2 exits on isPublished unless debug is on, and every other type exits on
            // isExited. A null flag never causes an exit.
            type == 2 -> response.isPublished == true && isDebugEnabled != true
            else -> response.isExited == true
        }

        if (shouldExit) {
            // 清除庆祝配置并返回退出结果
            CelebrationListenerHolder.listener?.clearConfig(type)
            CeleLog.info(
                CeleTemplateTag.MAIN,
                "CeleRepo",
                "[end] requestOneCelebrationMaterial, type = $type" +
                    ", storeCelebrationExit, isExited = ${response.isExited}" +
                    ", isPublished = ${response.isPublished}"
            )
            TraceSection.endSection("CelebrationRepo@2cdd.requestOneCelebrationMaterial\$2")
            // At this point only the pull-rate deadlines and the landing schema have been stored.
            // The listener config for the type is cleared and the schemas map is returned.
            return RequestCelebrationMaterialResult(-7, landingSchemas)
        }

        // 上报成功状态
        CelebrationMonitor.reportStatus(
            scene,
            "3",
            type,
            response.data?.size,
            response.renderedVideo != null
        )

        // 处理Aweme缓存更新
        if (hasCachedAwemes) {
            // 用缓存的Aweme数据更新服务端返回的占位Aweme
            val serverData = response.data
            if (serverData != null && serverData.isNotEmpty() &&
                cachedAwemes != null && cachedAwemes.isNotEmpty()
            ) {
                // If the cache holds two posts with the same aid, the later one wins.
                val awemeMap = cachedAwemes.associateBy { aweme -> aweme.aid }

                serverData.forEach { serverAweme ->
                    if (serverAweme.isUseAwemeCache) {
                        // A placeholder with no cached post of the same aid is left unchanged,
                        // with its cache flag still set.
                        awemeMap[serverAweme.aid]?.let { cachedAweme ->
                            runCatching {
                                serverAweme.update(cachedAweme)
                                serverAweme.setUseAwemeCache(false)
                            }.onFailure { e ->
                                serverAweme.setUseAwemeCache(true)
                                CeleLog.error(
                                    CeleTemplateTag.MAIN,
                                    "CeleRepo, [error] replaceFakeAwemeWithCache failed",
                                    e
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // 将素材数据缓存到Keva仓库
            val materialList = response.data ?: emptyList()
            // With a null storeKey no snapshot or timestamp is written.
            storeKey?.let { key ->
                val cacheKey = type.toString()
                val kevaRepo = MaterialStore.getAwemeRepo(key)
                val simpleAwemes = ArrayList<SimpleAweme>(materialList.size)

                for (aweme in materialList) {
                    // Only these fields go into the snapshot, and every other Aweme field is
                    // dropped from the cache.
                    val simpleAweme = SimpleAweme().apply {
                        setAid(aweme.aid)
                        setAwemeType(aweme.awemeType)
                        setVideo(aweme.video)
                        setDesc(aweme.desc)
                        setAuthor(aweme.author)
                        setMusic(aweme.music)
                        setPhotoModeImageInfo(aweme.photoModeImageInfo)
                        setCreateTime(aweme.createTime)
                        setTikTokStory(aweme.isTikTokStory)
                        setStreaksPost(aweme.isStreaksPost)
                        setAigcInfo(aweme.aigcInfo)
                    }
                    simpleAwemes.add(simpleAweme)
                }

                kevaRepo.storeString(cacheKey, JsonHelper.toJson(simpleAwemes))

                // 记录缓存时间戳
                val timestampKey = StringBuilderUtils.newStringBuilder()
                    .append("aweme_cache_time_")
                    .append(key)
                    .append('_')
                    .append(cacheKey)
                    .toString()

                // The stored time is the current time plus the extraRepo offset, not the write
                // time itself.
                kevaRepo.storeLong(
                    timestampKey,
                    System.currentTimeMillis() + MaterialStore.extraRepo
                )
            }
        }

        // 清除旧的转发媒体数据
        ForwardMediaRepo
            .entryFor(type)
            .reset()

        // 将Aweme数据转换为转发媒体
        val forwardMediaList: List<ForwardMedia>? = AppServices.getStoryCelebrationService()
            .convertAwemeToForwardMedia(response.data, type, response.uniqueId)

        // 缓存额外参数
        response.extraParams?.let { extraParams ->
            storeKey?.let { key ->
                val paramsKey = StringBuilderUtils.newStringBuilder()
                    .append(key)
                    .append('-')
                    .append(type)
                    .toString()
                MaterialStore.extraParamsCache
                    .put(paramsKey, extraParams)
            }
        }

        // 存储转发媒体数据
        val forwardEntry = ForwardMediaRepo.entryFor(type)
        CeleLog.debug(
            CeleTemplateTag.MAIN,
            "CeleMaterialDataStore",
            StringBuilderUtils.newStringBuilder()
                .append("storeForwardMedias, type = ").append(forwardEntry.type)
                .append(", size = ").append(forwardMediaList?.size)
                .toString()
        )
        // The entry is marked loaded even when conversion returned null, in which case it is left
        // with an empty media list.
        forwardEntry.loaded = true
        if (forwardMediaList == null) {
            forwardEntry.medias.clear()
        } else {
            forwardEntry.medias.clear()
            // Clearing first makes the new list replace the previous contents instead of appending
            // to them.
            forwardEntry.medias.addAll(forwardMediaList)
        }

        // 记录开始资源预加载日志
        CeleLog.info(
            CeleTemplateTag.MAIN,
            "CeleRepo",
            StringBuilderUtils.newStringBuilder()
                .append("[start] requestOneCelebrationMaterial, type = ").append(type)
                .append(", preloadResource materialSize = ")
                .append(response.data?.size)
                .append(", hasRenderVideo = ").append(response.renderedVideo != null)
                .append(']')
                .toString()
        )

        val startTime = System.currentTimeMillis()

        // 下载渲染视频
        val renderVideoDeferred = response.renderedVideo?.let { renderedVideo ->
            scope.async {
                // Started before the template and preload work so that the download overlaps with
                // it. The result is awaited only near the end of invoke.
                CelebrationVideoDownload(type, renderedVideo, response).invoke(this)
            }
        }

        // 类型不为1时预加载创建页内容
        if (type != 1) {
            val currentKey = KeyProvider.currentKey()
            // Type 1 skips this preload.
            repo.preloadCreateTabContent(currentKey, context)
        }

        // 更新模板信息缓存
        val templateInfoList = response.uiTemplateInfo
        if (!templateInfoList.isNullOrEmpty()) {
            // The in-memory map and the persisted copy are updated together. An empty or null list
            // leaves both holding whatever was stored before.
            MaterialKevaHolder.templateInfoCache[type] = templateInfoList
            val templateData = CelebrationTemplateData(templateInfoList)
            MaterialKevaHolder.templateInfoKeva
                .storeString(type.toString(), JsonHelper.toJson(templateData))
        }

        // 获取素材下载结果
        val materialDownloadResult = repo.fetchMaterialResult(response.celebrationType)

        // 预加载模板
        val celebrationType = response.celebrationType
        if (templateInfoList.isNullOrEmpty()) {
            CeleLog.debug(
                CeleTemplateTag.MAIN,
                "CeleRepo-template, [return] because template list is empty"
            )
        } else {
            CeleLog.debug(
                CeleTemplateTag.MAIN,
                "CeleRepo-template, [start] preload template, list size = ${templateInfoList.size}"
            )
            val templateIds = templateInfoList.map { info -> info.templateId }
            // Uses the response's celebrationType rather than the requested type, so the media
            // count comes from that type's forward-media entry and is 0 when there is none.
            val mediaCount = ForwardMediaRepo.mediasFor(celebrationType)?.size ?: 0
            val templateReady = CelebrationListenerHolder.listener
                ?.isTemplateReady(celebrationType, mediaCount) ?: false
            // A null fallback id is passed on as an empty string inside the list.
            val fallbackTemplateId =
                MaterialKevaHolder.fallbackTemplateId(celebrationType, mediaCount, templateReady)
            MaterialKevaHolder.preloadTemplates(
                templateIds,
                listOf(fallbackTemplateId ?: ""),
                context,
                celebrationType,
                mediaCount,
                forceReload
            )
        }

        // 预加载创建页资源
        repo.preloadCreateTabResources(response)

        // 判断是否可以显示庆祝页面
        val canShowCelebration = if (response.data.isNullOrEmpty()) {
            // 没有素材时检查模板是否已加载完成
            CelebrationListenerHolder.listener
                ?.isTemplateReady(type, null) == true
        } else {
            // Any non-empty material list is enough to show the celebration, and only an empty
            // list depends on template readiness.
            true
        }

        if (!canShowCelebration) {
            TraceSection.endSection("CelebrationRepo@2cdd.requestOneCelebrationMaterial\$2")
            // Forward media and template caches are already written here, but the recent record is
            // not updated. A render-video download, if one was started, is left running in the
            // scope without being awaited.
            return RequestCelebrationMaterialResult(-8, landingSchemas)
        }

        // 存储最近的庆祝数据
        val todayKey = MaterialStore.todayKey()
        // Must run before recentCelebrationData is read on the next line.
        MaterialStore.ensureRecentCelebrationCache(storeKey, todayKey)

        val recentCelebrationData = MaterialStore.recentCelebrationData
        CeleLog.debug(
            CeleTemplateTag.MAIN,
            StringBuilderUtils.newStringBuilder()
                .append("CeleMaterialKeva, storeRecentCelebration: ")
                .append("recent = ").append(recentCelebrationData?.recentCelebration)
                .append(", \ntoday = ").append(recentCelebrationData?.todayCelebration)
                .append("\nready = ").append(recentCelebrationData?.readyCelebration)
                .toString()
        )

        // 更新就绪庆祝列表
        val readyList = recentCelebrationData?.readyCelebration
        if (readyList == null || !readyList.contains(type)) {
            // The type is appended only when a ready list already exists; a null list stays null.
            // The list is copied and reassigned rather than changed in place.
            recentCelebrationData?.readyCelebration?.let { existingList ->
                val newList = ArrayList(existingList)
                newList.add(type)
                recentCelebrationData.readyCelebration = newList
            }
        }

        // 存储素材数据到Keva
        val materialData = CelebrationMaterialData(forwardMediaList)
        // Written even when forwardMediaList is null.
        MaterialStore.getMaterialRepo(storeKey).storeString(
            type.toString(),
            JsonHelper.toJson(materialData)
        )

        // 存储最近庆祝数据
        if (recentCelebrationData != null) {
            MaterialStore.getRecentCelebrationRepo().storeString(
                storeKey,
                JsonHelper.toJson(recentCelebrationData)
            )
        }

        // 等待渲染视频下载完成
        val renderVideoResult = if (renderVideoDeferred == null) false else renderVideoDeferred.await()
        val renderVideoDownloadResult = renderVideoResult

        // 上报渲染视频准备结果
        if (renderVideoDeferred != null) {
            // Either part failing marks the event as failed. For example, a downloaded video with
            // an unsuccessful material result is still reported as a failure.
            val renderVideoSuccess = renderVideoDownloadResult && materialDownloadResult.success
            CelebrationMonitor.reportEvent(
                type,
                "render_video_prepare",
                materialDownloadResult.resultCode,
                !renderVideoSuccess,
                System.currentTimeMillis() - startTime,
                response.data?.size ?: 0,
                "first_render",
                null,
                materialDownloadResult.extra,
                null
            )
        }

        val costTime = System.currentTimeMillis() - startTime

        // 记录最终日志
        CeleLog.info(
            CeleTemplateTag.MAIN,
            "CeleRepo",
            StringBuilderUtils.newStringBuilder()
                .append("[end] requestOneCelebrationMaterial, type = ").append(type)
                .append(", cost = ").append(costTime)
                .append(", MaterialDownloadResult = ").append(materialDownloadResult)
                .append(", renderVideoDownloadResult = ").append(renderVideoDownloadResult)
                .toString()
        )

        TraceSection.endSection("CelebrationRepo@2cdd.requestOneCelebrationMaterial\$2")
        // Null marks the full path, unlike the coded results of the early returns.
        return null
    }
}
