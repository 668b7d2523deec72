package app.ui

import X._01J2
import X._01vE
import X._0shM
import X._0shQ
import X._0sld
import X._0sno
import X._0zQT
import Y.AfS155S0100000_2
import Y.AfS4S0000100_7
import android.app.Activity
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.google.gson.s
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam
import com.ss.android.ugc.aweme.music.model.MusicList
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.SuggestMusicList
import java.lang.reflect.Type
import java.util.Arrays
import kotlin.jvm.internal.AFwS181S0000000_7
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.text.a0

object MusicRepository : AiMusicListProvider {
    @JvmField
    var cancellableTask: BaseAIMusicUploadFrameTask? = null
    @JvmField
    var pendingMusicList: _0sno<MusicListParams>? = null
    @JvmField
    var lastFrameTask: BaseAIMusicUploadFrameTask? = null
    @JvmField
    var lastCapsuleMusicList: List<MusicModel>? = null
    @JvmField
    var cachedMusicList: MusicList? = null
    @JvmField
    var capsuleState: MusicRequestData? = null
    @JvmField
    var lastFrameParam: UploadTaskParam? = null
    @JvmField
    var lastPreloadUrl: String? = null
    @JvmField
    val cacheDirPathLazy = lazy(AFwS181S0000000_7.`get$arr$`(396))
    @JvmField
    var lastRequestSource: Pair<String?, Boolean> = "" to false

    fun startPreload(requestParam: MusicRequestParam) {
        val isEnter = MethodIDManager.LJI(196703)
        if (pendingMusicList != null) {
            if (isEnter) {
                MethodIDManager.LJ()
            }
            return
        }
        pendingMusicList = _0sno()
        val currentTimeMillis = System.currentTimeMillis()
        requestAiPanelMusicList(0, 30, currentTimeMillis, requestParam, false)
            .LJJLJ(
                AfS4S0000100_7(currentTimeMillis, 0),
                AfS4S0000100_7(currentTimeMillis, 1)
            )
        if (isEnter) {
            MethodIDManager.LJ()
        }
    }

    @JvmStatic
    fun loadSuggestMusicList(autoExperience: Boolean): SuggestMusicList? {
        val type: Type = AiMusicListTypeToken().type
        val saveObject = try {
            GsonProtectorUtils.fromJson(
                GsonHolder.getGson().getGson(),
                (AiMusicListCache.kevaLazy.value as Keva).getString(
                    if (autoExperience) "unlimited_ai_music_list" else "ai_music_list",
                    "[]"
                ),
                type
            ) as AiMusicList
        } catch (e: s) {
            AiMusicList()
        }
        val musicList = saveObject.musicList
        if (musicList != null && !musicList.isEmpty()) {
            // message is built but not logged
            "checkCache: return cache list, size=" + saveObject.musicList?.size
            return SuggestMusicList().apply {
                this.musicType = if (saveObject.musicType == 2) 2 else 3
                this.musicList = saveObject.musicList
                this.cursor = saveObject.cursor
                this.hasMore = saveObject.hasMore
            }
        }
        return null
    }

    @JvmStatic
    fun shouldUseCacheFallback(requestFrom: String?): Boolean {
        if (!PreloadToggle.isEnabled()) {
            return false
        }

        if (!SettingsProvider.getPrimaryProvider().getBoolean(
                31744,
                "auto_music_use_cache_fallback",
                true,
                false
            )
            && !AutoMusicUseCacheInShootVideoFallback.isEnabled()
            && !AutoMusicUseCacheInPictureModeFallbackExp.isAutoMusicUseCacheInPictureModeFallbackEnabled()
        ) {
            return false
        }

        if (requestFrom != "request_from_album") {
            return false
        }

        return true
    }

    @JvmStatic
    fun canUseCachedMusic(currentMusicId: String?, requestFrom: String?): Boolean {
        if (!PreloadToggle.isEnabled()) {
            return false
        }

        if (!SettingsProvider.getPrimaryProvider().getBoolean(
                31744,
                "auto_music_use_cache_fallback",
                true,
                false
            )
            && !AutoMusicUseCacheInShootVideoFallback.isEnabled()
            && !AutoMusicUseCacheInPictureModeFallbackExp.isAutoMusicUseCacheInPictureModeFallbackEnabled()
        ) {
            return false
        }

        if (cachedMusicList == null) {
            return false
        }

        if (StringParser.isNotEmpty(currentMusicId)) {
            return false
        }

        return requestFrom != "request_from_album"
    }

    @JvmStatic
    fun requestAiPanelMusicList(
        pageNum: Int,
        pageSize: Int,
        langId: Long,
        param: IMusicRequestParam,
        autoExperience: Boolean
    ): _0sld<*> {

        if (!CloudUnderstandingGate.isEnabled())
        {
            val result: _0sld<*> =
                if (param.noWaitFrameResult) UploadFrameTaskManager.getPendingTask()
                    ?: _0sld.LJJJJLI("") else UploadFrameTaskManager.getUploadResult()
                    ?: _0sld.LJJJJLI("")
            return result
                .LJJIL(
                    FrameResultMusicListFunction(langId, param, autoExperience, pageSize, pageNum),
                    false
                )
        }
        else
        {
            val keyName = ValueBox<String>()
            keyName.element = "tos_uri"
            val keyResult: _0sld<*> = if (CloudUnderstandingGate.isEnabled() && param.isEditPageImageMode
                || VideoCloudUnderstandingSwitch.isEnabled()){
                keyName.element = "cloud_understanding_key"
                if (param.noWaitFrameResult) {
                    val result = MusicUnderstandingHelper.getKeyUrl()
                    if (StringParser.isNotEmpty(result)){
                        _0sld.LJJJJLI(result) ?: _0sld.LJJJJLI("")
                    }else{
                        _0sld.LJJJJLI("")
                    }
                }
                else {
                    MusicUnderstandingHelper.observeKeyTask() ?: _0sld.LJJJJLI("")
                }
            }
            else
            {
                if (param.noWaitFrameResult) UploadFrameTaskManager.getPendingTask()
                    ?: _0sld.LJJJJLI("")
                else UploadFrameTaskManager.getUploadResult()
                    ?: _0sld.LJJJJLI("")
            }

            val result = keyResult

            val tag = "AIChooseMusicManager"
            ToolsLog.info(tag, "getAIPanelMusicList start, isWeakNet=" + ServiceManager.get().getService(INetworkStateService::class.java).isWeakNetwork)
            return result
                .LJJIL(
                    CloudKeyMusicListFunction(
                        langId,
                        param,
                        keyName,
                        pageNum,
                        pageSize
                    ),
                    false
                )
        }
    }

    /**
     * Returns the understanding key of the preload task when preloading in the edit page is active,
     * otherwise the frame zip url of the last frame task.
     */
    @JvmStatic
    fun getPreloadFrameZipUrl(): String? {
        return if (PreEmbTaskManager.isPreloadEnabledInEdit() && PreEmbTaskManager.hasPendingSelection()) {
            val preloadFinalResult = PreEmbTaskManager.getCurrentUnderstandingKey()
            ToolsLog.info(
                "PreEmbTaskManager",
                "getPreloadFrameZipUrl finalResult:$preloadFinalResult"
            )
            if (preloadFinalResult == null) {
                lastFrameTask?.frameZipUrl
            } else preloadFinalResult
        } else {
            lastFrameTask?.frameZipUrl
        }
    }

    @JvmStatic
    fun notifyZipFilePathReady(tosUrl: String?) {
        if (tosUrl == null) {
            return
        }
        if (VideoCloudUnderstandingSwitch.isEnabled()) {
            val zipPath = BaseAIMusicUploadFrameTask.stringCache[tosUrl]
            if (zipPath != null) {
                ToolsLog.error(
                    "PreEmbTaskManager",
                    "notifyZipFilePathReadyIfNeed-->tosUrl:$tosUrl zipPath:$zipPath creationId:${UploadFrameTaskManager.creationId}"
                )
                ZipPathNotifier.notifyZipFilePathReady(UploadFrameTaskManager.creationId, zipPath)
            }
        }
    }

    @JvmStatic
    fun removeZipFilePathObserver(creationId: String?) {
        ToolsLog.info(
            "AIMusicConfigHelper",
            "BaseAIMusicUploadFrameTask removeZipFilePathObserver.creationId:$creationId"
        )
        BaseAIMusicUploadFrameTask.flowCache.remove(creationId ?: "")
    }

    @JvmStatic
    fun resetAiMusicState(forceRestart: Boolean) {
        val lastTaskIsRunning =
            lastFrameTask?.uploadJob?.isActive == true && PreloadRequestFlag.enabled.value
        val isReUseLastFrameTask =
            lastTaskIsRunning || (!forceRestart && StringParser.isNotEmpty(lastFrameTask?.frameZipUrl))
        pendingMusicList = null
        lastFrameParam = null
        if (!isReUseLastFrameTask) {
            lastFrameTask = null
            UploadFrameTaskManager.cancelTask()
        }
        val savedCancellableTask = cancellableTask
        val completeReUseLastCancellableTask =
            (savedCancellableTask?.uploadJob?.isActive == true && PreloadRequestFlag2.enabled.value)
                    || (!forceRestart && StringParser.isNotEmpty(cancellableTask?.frameZipUrl))
        if (!completeReUseLastCancellableTask) {
            cancellableTask?.cancel()
            cancellableTask = null
        }
        FileHelper.deleteRecursive(LocalFile(cacheDirPathLazy.value as String))
        val monitorParams = EventParams()
        monitorParams.putString(
            "login",
            ServiceLocator30.getInstance().getAccountService().isLogin().toString()
        )

        EventTracker43.trackEventAll("ai_music_reset", monitorParams.params)
    }

    @JvmStatic
    fun setRequestSource(requestFrom: String) {
        if (!a0.LJJJ(requestFrom)) {
            lastRequestSource = requestFrom to true
        }
    }

    @JvmStatic
    fun submitAiMusicFrameTask(params: UploadTaskParam, preloadFrameParams: UploadConfig): _0shQ<*>? {
        val tag = "PreEmbTaskManager"
        // message is built but not logged
        "submitAIMusicFrameTask-->result:" + lastFrameTask?.frameZipUrl

        val isMvParam = params is MvUploadFrameParam
        if (isMvParam || params is PhotoModeFrameParam) {
            if (PreEmbTaskManager.isPreloadEnabledInEdit()
                && preloadFrameParams.panelType != PanelType.PANEL_PIC.ordinal
            ) {
                val result = PreEmbTaskManager.getCurrentUnderstandingKey()
                if (result != null && StringParser.isNotEmpty(result)) {
                    ToolsLog.info(
                        tag,
                        "submitAIMusicFrameTask no need to extract frame \uff0cexit frame cache")
                    return _0sld.LJJJJLI(result).LJJIJ(
                        PreloadKeyResultMapper.INSTANCE
                    )
                }
            }
        }

        ToolsLog.info(
            tag,
            "submitAIMusicFrameTask lastTask isContentSame param:" + !(lastFrameTask?.params?.isEqualTo(params) ?: false) + ", preloadFrameType:" + preloadFrameParams.preloadFrameType
        )
        if (preloadFrameParams.sourceType == 1
            && isMvParam && (AlbumFeatureGate.getMode() == 2 || AlbumFeatureGate.getMode() == 3)
            && lastFrameTask?.preloadFrameType == PhotoSelectType.SINGLE_SELECT_PHOTO.ordinal
        ) {
            // check is same file
            if (!(lastFrameTask?.params?.isEqualTo(params) ?: false)) {
                if (lastFrameParam?.isEqualTo(params) ?: false) {
                    ToolsLog.error(tag, "is same content not need compare")
                    return lastFrameTask?.resultObservable?.LJJIJ(
                        SameParamResultMapper.INSTANCE
                    )
                }
                val leftMvParam = lastFrameTask?.params
                if (leftMvParam is MvUploadFrameParam && leftMvParam.imagePaths.size == 1) {
                    val rightMvParam = params as MvUploadFrameParam
                    if (rightMvParam.imagePaths.size == 1) {
                        val application = ServiceLocator30.application
                        val lt = ListProtector.get(leftMvParam.imagePaths, 0)
                        val rt = ListProtector.get(rightMvParam.imagePaths, 0)
                        if (lt.length != 0 && rt.length != 0) {
                            val leftFile = LocalFile(lt)
                            val rightFile = LocalFile(rt)
                            // files of different size can't hold the same image
                            if (!leftFile.exists() || !rightFile.exists() || leftFile.length() == rightFile.length()) {
                                val picPathToUrl = PreEmbTaskManager.picPathToUrl
                                if (picPathToUrl.containsKey(lt)) {
                                    val leftFileName = picPathToUrl[lt]
                                    val isSameFileName = a0.LJJIIJZLJL(rt, leftFileName ?: "", false)
                                    ToolsLog.info(
                                        tag,
                                        "areImagesIdentical fileName = $leftFileName, path2 = $rt, isSame = $isSameFileName"
                                    )
                                    if (isSameFileName) {
                                        ToolsLog.error(tag, "is same content")
                                        lastFrameParam = params
                                        return lastFrameTask?.resultObservable?.LJJIJ(
                                            IdenticalImageResultMapper.INSTANCE
                                        )
                                    }
                                }
                                val start = System.currentTimeMillis()
                                val hash1 = PreEmbTaskManager.computeFileSha256(application, lt)
                                if (hash1 != null) {
                                    val hash2 = PreEmbTaskManager.computeFileSha256(application, rt)
                                    if (hash2 != null) {
                                        val end = System.currentTimeMillis()
                                        val isSameContent = Arrays.equals(hash1, hash2)
                                        ToolsLog.info(
                                            tag,
                                            "areImagesIdentical cost = "
                                                    + (end - start)
                                                    + ", result = "
                                                    + isSameContent
                                        )
                                        if (isSameContent) {
                                            ToolsLog.error(tag, "is same content")
                                            lastFrameParam = params
                                            return lastFrameTask?.resultObservable?.LJJIJ(
                                                IdenticalImageResultMapper.INSTANCE
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // images changed: run a separate cancellable task
        if (PreloadRequestFlag2.enabled.value) {
            if (!(lastFrameTask?.params?.isEqualTo(params) ?: false) && preloadFrameParams.shouldResubmit.invoke()) {
                ToolsLog.info(
                    tag,
                    "submitAIMusicFrameTask reSubmit tasks when images changed --> ${cancellableTask?.frameZipUrl}"
                )
                if (cancellableTask?.params?.isEqualTo(params) ?: false) {
                    ToolsLog.info(tag, "hit cancellable same task")
                } else {
                    ToolsLog.error(
                        tag,
                        "submitAIMusicFrameTask start new cancellable extract frame task"
                    )
                    cancellableTask?.cancel()

                    val savedCancellableTask = UploadFrameTaskManager.createTask(params, preloadFrameParams)
                    cancellableTask = savedCancellableTask

                    if (savedCancellableTask != null) {
                        savedCancellableTask.preloadFrameType = preloadFrameParams.preloadFrameType
                        savedCancellableTask.panelType = preloadFrameParams.panelType
                        savedCancellableTask.monitorData.reset()
                        savedCancellableTask.monitorData.stage = 3
                        savedCancellableTask.monitorData.startedAt = System.currentTimeMillis()
                        savedCancellableTask.startFrameExtract()
                        val resultAction = AFwS228S0000000_7.`get$arr$`(353)
                        val resultSubject = savedCancellableTask.resultSubject
                        _0shM(resultSubject).LJLI(1L).LJJLJ(
                            AfS155S0100000_2(resultAction, 130),
                            _01J2.LL
                        )
                    }
                }
                return cancellableTask?.resultObservable?.LJJIJ(
                    CancellableTaskResultMapper.INSTANCE
                )
            }
        }

        if (lastFrameTask?.params?.isEqualTo(params) ?: false) {
            if (!(lastFrameTask?.uploadJob?.isActive ?: false)) {
                ToolsLog.error(tag, "lastTask is not active")
                notifyZipFilePathReady(UploadFrameTaskManager.getCurrentUploadResult())
            }
        } else {
            // if last upload task is not same params, restart upload task
            ToolsLog.error(
                tag,
                "submitAIMusicFrameTask start extract frame"
            )
            lastFrameParam = null
            ToolsLog.error(tag, "submitAIMusicFrameTask continue")
            UploadFrameTaskManager.cancelTask()
            PreEmbTaskManager.lastIntersectionResult = null

            val currentTask = UploadFrameTaskManager.currentTask
            if (currentTask == null || currentTask.uploadJob == null) {
                UploadFrameTaskManager.currentTask = UploadFrameTaskManager.createTask(
                    params,
                    preloadFrameParams
                )
            }

            val lastFrameTaskResult = UploadFrameTaskManager.currentTask
            lastFrameTask = lastFrameTaskResult
            if (lastFrameTaskResult != null) {
                lastFrameTaskResult.preloadFrameType = preloadFrameParams.preloadFrameType
                lastFrameTaskResult.panelType = preloadFrameParams.panelType
                lastFrameTaskResult.monitorData
                    .reset()
                lastFrameTaskResult.monitorData
                    .stage = 3
                lastFrameTaskResult.monitorData
                    .startedAt = System.currentTimeMillis()
                lastFrameTaskResult.startFrameExtract()
            }
            if (PreloadRequestFlag3.enabled.value) {
                ToolsLog.info("AIMusicConfigHelper", "devuser clear lastCapsuleResult")
                lastCapsuleMusicList = null
            }
        }

        ToolsLog.error(
            tag,
            "observerLastUploadResult taskStatus: ${lastFrameTask?.uploadJob?.isActive} lastTask:$lastFrameTask getCurrentUploadResult:${UploadFrameTaskManager.getCurrentUploadResult()}"
        )

        return lastFrameTask?.resultObservable?.LJJIJ(
            LastTaskResultMapper.INSTANCE
        )
    }

    override fun getMusicListForCapsule(
        pageNum: Int,
        langId: Long,
        filterCurrentMusic: Boolean,
        role: String?,
        param: IMusicRequestParam,
        frameUrlObservable: _0sld<*>?,
        forceRefresh: Boolean,
        fromCloudUnderstanding: Boolean,
        requestFrom: String?,
        requestSource: String?,
        activity: Activity?,
        keyName: String?
    ): _0sld<*> {
        if (!CloudUnderstandingGate.isEnabled()) {
            ToolsLog.info("AIMusicConfigHelper", "getMusicListForCapsule")
            val resultHolder = ValueBox<Any?>()
            val responseHolder = ValueBox<Any?>()
            capsuleState = MusicRequestData(0)
            lastRequestSource = requestSource to false

            // set create id
            val paramCreationId = param.creationId
            if (paramCreationId != null) {
                capsuleState?.creationId = paramCreationId
            }

            val shouldFallback = shouldUseCacheFallback(requestFrom)
            if (shouldFallback) {
                ToolsLog.info(
                    "AIMusicPreRequestCacheManager",
                    "setPreRequesting status:"
                            + true
                )
                MusicPreRequestCacheManager.preRequesting.set(true)
            }
            // when set, the cached list is kept and a new request is made
            val skipCache: Boolean
            if (AutoMusicUseCacheInPictureModeFallbackExp.isAutoMusicUseCacheInPictureModeFallbackEnabled() && fromCloudUnderstanding) {
                skipCache = lastCapsuleMusicList != null
                if (skipCache) {
                    ToolsLog.info("AIMusicConfigHelper", "devuser request music use in pic mode")
                }
            } else if (!fromCloudUnderstanding && PreloadToggle.isEnabled() && lastCapsuleMusicList != null) {
                ToolsLog.info(
                    "AIMusicConfigHelper",
                    "devuser request music use in preload mode"
                )
                skipCache = true
            } else {
                skipCache = false
            }
            if (!skipCache) {
                val cachedList = lastCapsuleMusicList
                if (cachedList != null) {
                    lastCapsuleMusicList = null
                    if (!forceRefresh && param.enterFrom == "video_edit_page") {
                        _0zQT.LJJJLIIL(cachedList)?.isBestMatch = false
                        ToolsLog.info("AIMusicConfigHelper", "devuser request music use cache")
                        capsuleState?.listType = MusicListType.MUSIC_LIST.value
                        MusicCapsuleTracker.setMusicListStage()
                        return _0sld.LJJJJLI(cachedList)
                    }
                }
            }

            ToolsLog.info("AIMusicConfigHelper", "devuser request music")
            return _0sld.LJIJI(
                CapsuleMusicListCallable(
                    pageNum, filterCurrentMusic, role, param, fromCloudUnderstanding,
                    responseHolder, frameUrlObservable, langId, resultHolder,
                    requestSource, requestFrom, activity, shouldFallback
                )
            )
        }
        val keyRef = ValueBox<String?>()
        keyRef.element = keyName
        ToolsLog.info("AIChooseMusicManager", "getMusicListForCapsule")
        val responseHolder = ValueBox<Any?>()
        val frameKeyHolder = ValueBox<Any?>()
        val musicListHolder = ValueBox<Any?>()
        capsuleState = MusicRequestData(0)
        lastRequestSource = requestSource to false

        // set create id
        val paramCreationId = param.creationId
        if (paramCreationId != null) {
            capsuleState?.creationId = paramCreationId
        }

        val shouldFallback = shouldUseCacheFallback(requestFrom)
        if (shouldFallback) {
            ToolsLog.info(
                "AIMusicPreRequestCacheManager",
                "setPreRequesting status:"
                        + true
            )
            MusicPreRequestCacheManager.preRequesting.set(true)
        }
        // when set, the cached list is kept and a new request is made
        val skipCache: Boolean
        if (AutoMusicUseCacheInPictureModeFallbackExp.isAutoMusicUseCacheInPictureModeFallbackEnabled() && fromCloudUnderstanding) {
            skipCache = lastCapsuleMusicList != null
            if (skipCache) {
                ToolsLog.info("AIChooseMusicManager", "request music use in pic mode")
            }
        } else if (!fromCloudUnderstanding && PreloadToggle.isEnabled() && lastCapsuleMusicList != null) {
            ToolsLog.info("AIChooseMusicManager", "request music use in preload mode")
            skipCache = true
        } else {
            skipCache = false
        }
        if (!skipCache) {
            val cachedList = lastCapsuleMusicList
            if (cachedList != null) {
                lastCapsuleMusicList = null
                if (!forceRefresh && param.enterFrom == "video_edit_page") {
                    _0zQT.LJJJLIIL(cachedList)?.isBestMatch = false
                    ToolsLog.info("AIChooseMusicManager", "request music use cache")
                    capsuleState?.listType = MusicListType.MUSIC_LIST.value
                    MusicCapsuleTracker.setMusicListStage()
                    return _0sld.LJJJJLI(cachedList)
                }
            }
        }

        ToolsLog.info("AIChooseMusicManager", "request music")
        val retryState = _01vE()
        return _0sld.LJIJI(
            CloudCapsuleMusicListCallable(
                pageNum, filterCurrentMusic, role, param, keyRef, fromCloudUnderstanding,
                frameUrlObservable, langId, retryState, frameKeyHolder, musicListHolder,
                responseHolder, requestSource, requestFrom, activity, shouldFallback
            )
        )
    }
}
