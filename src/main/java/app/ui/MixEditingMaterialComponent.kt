/*
 * Builds the request for the mix-editing material panel from the edit model and the preview, sends
 * it through one fetcher, and exposes the loading, paging, list and track-fingerprint state to the
 * panel view. setPanelState is the central entry point. The loading flag and the paging state
 * guard it; it then gathers counts, duration, reference assets, asset-type filters and segment
 * JSON, and calls fetch with a callback. The loading flag stays set until onFetchFinished clears
 * it. onCreate chooses one starting source: no fetch, state carried over from an image switch, a
 * switch payload, or a direct fetch or feature preload. Sync events with onResume, and a delayed
 * retry, trigger later fetches.
 */
package app.ui

import android.content.Context
import com.bytedance.als.StateHolder
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.image.switchmode.payload.MixEditingMaterialPayload
import com.ss.android.ugc.aweme.image.switchmode.payload.SwitchModePayload
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.AssetType
import com.ss.android.ugc.effectmanager.effect.model.FromAssetInfo
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService

class MixEditingMaterialComponent(
    private val host: SceneHost,
    override val diContainer: DiContainer,
    private val dataConfig: MixEditingDataConfig
) : BaseComponent(), DiContainerOwner, MixMaterialListView {
    /**
     * Number of main-track resource paths counted by the last updateTrackInfo call, or an index
     * carried over from an image switch in onCreate.
     */
    var segmentCount = 0
    /**
     * Set by sync events and consumed by onResume, so a refetch waits until the page resumes
     * instead of running while it is in the background.
     */
    var pendingRefetch = false
    /**
     * When true, isVisibleToUser reports visible without checking whether the top activity is in
     * the foreground.
     */
    var isPageVisible = false

    // 可查阅的状态
    val isLoadingPanel = StateHolder(false)
    val hasMoreState = StateHolder(true)
    /**
     * Current panel items; clearPanelItems empties it, and onFetchFinished hides the assets view
     * when it is empty.
     */
    val materialList: StateHolder<List<MixEditingMaterialItem>> = StateHolder(emptyList())
    val effectPlatform: IEffectPlatform by DiDelegates.inject(diContainer, IEffectPlatform::class.java, null)
    private val switchModeSwitchPayloadProviderApi: ImageModeSwitchPayloadProviderApi? by DiDelegates.injectOptional(
        diContainer, ImageModeSwitchPayloadProviderApi::class.java, null
    )
    private val imageEditData: ImageEditPageData by DiDelegates.inject(diContainer, ImageEditPageData::class.java, null)
    private val scheduleTaskDelegateLogicApi: ScheduleTaskDelegateLogicApi? by DiDelegates.injectOptional(
        diContainer, ScheduleTaskDelegateLogicApi::class.java, null
    )
    /**
     * Lazy, so the switch is read once, on first use, and keeps that value for this component's
     * lifetime.
     */
    private val isFeatureEnabled by lazy { MixEditingFeatureSwitch.isMixEditingEnabled }
    val trackFingerprint = StateHolder<String?>(null)
    val editModel: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)
    val editPreviewApi: EditPreviewApi by DiDelegates.inject(diContainer, EditPreviewApi::class.java, null)
    val editMusicApi: EditMusicApi? by DiDelegates.injectOptional(diContainer, EditMusicApi::class.java, null)
    val mixEditingAssetsApi: MixEditingAssetsApi by DiDelegates.inject(diContainer, MixEditingAssetsApi::class.java, null)
    val videoPicCountHolder: MixEditingCurrentEditModelVideoPicCountHolder by DiDelegates.inject(
        diContainer, MixEditingCurrentEditModelVideoPicCountHolder::class.java, null
    )
    /**
     * Single instance created on first use; fetcher() always returns this same object.
     */
    val materialFetcher by lazy { MaterialFetcher() }
    /**
     * Read once when the component is constructed, not on each fetch.
     */
    val abEnabled = EditAbConfig.isEnabled()
    /**
     * Added to the foreground monitor in onCreate and removed in onDestroy; the two calls must
     * stay paired so the listener does not outlive the component.
     */
    private val appStateListener: AppStateListener = MixEditingAppStateListener(this)

    /**
     * Returns null when the preview has no value yet, or when no model can be built from it.
     */
    private fun getCurrentMainTrack(): NLETrack? {
        val value = editPreviewApi.previewInfo().value ?: return null
        return NleModels.fromPreview(value)?.getMainTrack(true)
    }

    // 返回主轨素材数量，以及各素材路径 hashCode 异或得到的指纹
    @TrackSummary
    private fun buildTrackFingerprint(): Pair<Int, String?> {
        // Each missing step (preview, model, main track, paths) gives (0, null), so callers cannot
        // tell an empty track from a preview that is not ready.
        val value = editPreviewApi.previewInfo().value ?: return Pair(0, null)
        val model = NleModels.fromPreview(value) ?: return Pair(0, null)
        val mainTrack = model.getMainTrack(true) ?: return Pair(0, null)
        val paths = NleTrackUtils.getResourcePaths(mainTrack) ?: return Pair(0, null)
        // XOR of path hash codes: hashes 5 and 3 give 6 with count 2. One path gives its own hash,
        // an empty list gives null, and the result ignores order, so reordered clips give the same
        // fingerprint.
        val fingerprint = paths.map { it.hashCode() }.reduceOrNull { acc, hash -> acc xor hash }
        return Pair(paths.size, fingerprint?.toString())
    }

    private fun observeSyncEvents() {
        // The observer only marks a pending refetch; onResume performs it.
        scheduleTaskDelegateLogicApi?.syncEvent()?.observe(this) {
            pendingRefetch = true
        }
    }

    private fun scheduleRetry() {
        // The retry passes clearFingerprint = false, so the device-support check is not run again
        // on that call.
        MainThread.postDelayed(3000L) {
            setPanelState(clearFingerprint = false, resetHasMore = false, showAfterFetch = true, silentOnEmpty = false, params = null)
        }
    }

    private fun isFromImageSwitch(): Boolean {
        // All three must hold: the page was entered from an image switch, the selected segment has
        // more than one runtime image (a null segment counts as 0), and shared info is present.
        return editModel.enterFromImageSwitch && (imageEditData.selectedSegment?.runtimeImageCount ?: 0) > 1 && AigcSharedHolder.info != null
    }

    private fun buildAssetTypeFilter(): List<Int>? {
        val assetTypes = mutableListOf<Int>()
        // When template assets are not allowed, both template asset types are put into the filter
        // list first.
        if (!MixEditingTemplates.allowTemplateAssets(null, editModel)) {
            assetTypes.add(AssetType.CAPCUT_TEMPLATE.value)
            assetTypes.add(AssetType.AUTOCUT_AI_TEMPLATE_V2.value)
        }
        // 添加不重复的类型
        val configTypes = MixEditingSettings.getFeatureConfig(editModel).filterAssetTypeList
        // Config types already in the list are skipped. Example: with the template types present
        // and config [X, CAPCUT_TEMPLATE], only X is appended.
        configTypes.filterNot { it in assetTypes }.let { assetTypes.addAll(it) }
        // Returns null instead of an empty list when nothing is filtered.
        return assetTypes.takeIf { it.isNotEmpty() }
    }

    private fun clearPanelItems() {
        // Does nothing when the list is already empty, so repeated calls neither refetch nor
        // toggle visibility.
        if (materialList.value.isNotEmpty()) {
            materialList.postValue(emptyList())
            mixEditingAssetsApi.setVisible(false)
            // resetHasMore = true restores paging and clears the upload parameters before the new
            // fetch. The call is skipped if a fetch is already loading.
            setPanelState(clearFingerprint = false, resetHasMore = true, showAfterFetch = false, silentOnEmpty = false, params = null)
        }
    }

    private fun updateTrackInfo() {
        // Writes the count directly, but posts the fingerprint, so trackFingerprint may update
        // after this returns.
        val (count, fingerprint) = buildTrackFingerprint()
        segmentCount = count
        trackFingerprint.postValue(fingerprint)
    }

    private fun getMainTrackDuration(): Int =
        editPreviewApi.previewInfo().value?.duration ?: 0

    private fun getVideoPicCount(params: FetchPanelDataParams?): List<Int> {
        // Explicit counts are used only when both the picture count and the video count are zero
        // or greater. Example: picCount 2 and videoCount 1 give the pair (1, 2); otherwise the
        // holder's counts are used.
        if (params != null && params.picCount >= 0) {
            val videoCount = params.videoCount
            if (videoCount >= 0) {
                return VideoPicCounts.toList(Pair(videoCount, params.picCount))
            }
        }
        return VideoPicCounts.toList(videoPicCountHolder.videoPicCount())
    }

    override fun setPanelState(
        clearFingerprint: Boolean,
        resetHasMore: Boolean,
        showAfterFetch: Boolean,
        silentOnEmpty: Boolean,
        params: FetchPanelDataParams?
    ) {
        // Only one fetch runs at a time; calls made while the flag is set are dropped, not queued.
        if (isLoadingPanel.value) {
            logInfo("requesting panel data, skip")
            return
        }
        // With paging on, resetHasMore reopens paging. Otherwise a finished list (hasMore false)
        // stops the call before any work is done.
        if (MixEditingPaging.isEnabled()) {
            if (resetHasMore) {
                hasMoreState.setValue(true)
            } else if (!hasMoreState.value) {
                logInfo("hasMore is false")
                return
            }
        }
        // 设备不支持时不处理，过3s重试判断
        if (clearFingerprint && !isDeviceSupported(AppEnv.context)) {
            scheduleRetry()
            return
        }
        val startTimeStamp = System.currentTimeMillis()
        videoPicCountHolder.updateRecommendPhotoInfo(editModel)
        logInfo("start fetching panel data")
        // Set before any request data is built, so a reentrant call made during the build is
        // skipped by the guard above.
        isLoadingPanel.setValue(true)
        MixEditingDownloader.downloadingItems.clear()
        // silentOnEmpty keeps the previous segmentCount and fingerprint instead of recomputing
        // them from the preview.
        if (!silentOnEmpty) updateTrackInfo()
        // A reset also drops the upload parameters, marks the media list as modified and clears
        // the reporting session id, so the next request starts fresh.
        if (resetHasMore) {
            editModel.creativeModel.mixEditingModel.uploadAssetsParams = null
            editModel.creativeModel.mixEditingModel.hasModifiedMediaListInEP = true
            MixEditingReporter.sessionId = null
        }
        val useSD = AigcFlag.isUseAigcFlow.value && AigcCheck.isSDPipelineEnable()
        // NEB auto-cut is allowed for the SD pipeline or easy mode, never when the data config
        // says withoutFetch.
        val allowAutoCutNeb = (useSD || EnhanceFlag.isEasyModeEnabled.value) && !dataConfig.withoutFetch
        var featureExtractionTask: FeatureExtractionTask? = null
        // Because the reset above sets hasModifiedMediaListInEP, a reset fetch always takes the
        // else branch. The if branch yields a deferred provider of the stored visual features; the
        // else branch yields null and may create an extraction task instead.
        val extractList = if (MixEditingFeatureSwitch.isEnableReport() && !editModel.creativeModel.mixEditingModel.hasModifiedMediaListInEP) {
            {
                editModel.allVisualEpFeatures.orEmpty()
            }
        } else {
            // An extraction task is created only when auto-cut is not allowed and the settings
            // switch is on; otherwise the task stays null.
            if (!allowAutoCutNeb) {
                val featureTypes = ExtractFeatureTypes.get()
                if (SettingsReader.getInstance()
                        .getBoolean(31744, "studio_mix_material_enable_extract_visual_features", true, false)
                ) {
                    featureExtractionTask = FeatureExtractionTask(
                        editModel, "list", featureTypes, editModel.mShootWay, EditModelInfo.getContentType(editModel)
                    )
                }
            }
            // The extraction event is reported even when no task was created.
            if (MixEditingFeatureSwitch.isEnableReport()) {
                val eventParams = EventParamsBuilder()
                eventParams.append("creation_id", editModel.creationId)
                EventReporter.onEvent("tools_mix_material_ep_feature_extraction", eventParams.params)
            }
            null
        }
        val videoPicCount = getVideoPicCount(params)
        val duration = getMainTrackDuration()
        val referenceAssetList = if (ReferenceAssetFlag.enabled.value) {
            buildAssetListWithEffects()
        } else {
            buildMusicAndPropAssets()
        }
        val recommendMusicId = getRecommendMusicId()
        val creationId = editModel.creationId
        val shootWay = editModel.mShootWay ?: ""
        val enterFrom = EditModelInfo.getEnterFrom(editModel)
        val contentType = EditModelInfo.getContentType(editModel)
        val isLogin = AppEnv.serviceHub().accountService.isLogin()
        val assetTypeList = buildAssetTypeFilter()
        val eventTrackParam = MixEditingEventTrackParams(editModel.mShootWay, editModel.creationId)
        // A spinner is requested unless this is a preload. Example: the retry call (false, false,
        // true) gives false, while any reset or clearFingerprint call gives true.
        val showLoading = !showAfterFetch || resetHasMore || clearFingerprint
        val imageUrl = dataConfig.imageUrl
        val aiModelParams = editModel.getAILivePhotoModel().recommendInfo.recommendQuery
        val musicId = dataConfig.musicId
        val nleModel: NLEModel? = editPreviewApi.previewInfo().value?.let { NleModels.fromPreview(it) }

        // 优先使用多段拍摄的分段信息，没有时再取 NLE 轨道上非模板素材的信息
        val segmentInfoArray = JsonArray()
        // Segments from multi-segment recording come first; each gives its duration (end minus
        // start), width, height, an isVideo flag taken from the path type, and hasAudio false.
        editModel.curMultiEditVideoRecordData?.segmentDataList?.forEach { data ->
            val segmentInfo = JsonObject()
            segmentInfo.LJJIFFI(data.endTime - data.startTime, "duration")
            segmentInfo.LJJIFFI(data.width, "width")
            segmentInfo.LJJIFFI(data.height, "height")
            segmentInfo.LJJI(!MediaPathUtils.isImage(data.videoPath), "isVideo")
            segmentInfo.LJJI(false, "hasAudio")
            segmentInfoArray.add(segmentInfo)
        }
        val extraInfoJson: String
        // The NLE tracks are read only when recording gave no segments.
        if (segmentInfoArray.size() == 0) {
            if (nleModel != null) {
                val resourceArray = JsonArray()
                val mainTrack = nleModel.mainTrack
                if (mainTrack != null) {
                    // Slots whose extra "is_from_template" equals "true" are skipped on the main
                    // track and on every sub video track; only slots whose main segment casts to a
                    // video segment add a resource.
                    mainTrack.getSlotList()
                        .filter { it.getExtra("is_from_template") != "true" }
                        .forEach { slot ->
                            NLESegmentVideo.castFrom(slot.getMainSegment())?.getResourceNode()?.let {
                                resourceArray.add(ResourceJsonBuilder.toJson(it))
                            }
                        }
                }
                for (track in NleTrackUtils.getSubVideoTracks(nleModel)) {
                    track.getSlotList()
                        .filter { it.getExtra("is_from_template") != "true" }
                        .forEach { slot ->
                            NLESegmentVideo.castFrom(slot.getMainSegment())?.getResourceNode()?.let {
                                resourceArray.add(ResourceJsonBuilder.toJson(it))
                            }
                        }
                }
                // When no non-template resources are found, an empty string is sent rather than an
                // empty array.
                extraInfoJson = if (resourceArray.size() == 0) {
                    ""
                } else {
                    resourceArray.toString() ?: segmentInfoArray.toString()
                }
            } else {
                extraInfoJson = segmentInfoArray.toString()
            }
        } else {
            extraInfoJson = segmentInfoArray.toString()
        }
        // Festival scenes send a fixed activity JSON as the category id; other scenes send an
        // empty string.
        val magicCategoryId = if (MixEditingConditions.isFestivalScene(editModel)) {
            "{\"activity\": \"eoy_2025\"}"
        } else {
            ""
        }
        // Cursor and size are both -1. The request's clearFingerprint field carries resetHasMore,
        // not this method's clearFingerprint argument, and isPreload carries showAfterFetch.
        val fetchParams = MixEditingFetchCategoryParam(
            cursor = -1,
            size = -1,
            clearFingerprint = resetHasMore,
            nebExtractionTask = featureExtractionTask,
            creationId = creationId,
            shootWay = shootWay,
            duration = duration,
            referenceAssetList = referenceAssetList,
            channelSource = enterFrom,
            channelSource2 = contentType,
            isLogin = isLogin,
            videoPicCount = videoPicCount,
            eventTrackParam = eventTrackParam,
            assetTypeList = assetTypeList,
            useSD = useSD,
            showLoading = showLoading,
            isPreload = showAfterFetch,
            imageUrl = imageUrl,
            aiModelParams = aiModelParams,
            musicId = musicId,
            nebExtractionList = extractList,
            recommendMusicId = recommendMusicId,
            extraInfoJson = extraInfoJson,
            magicCategoryId = magicCategoryId
        )
        // The callback receives the start time and showAfterFetch; the loading flag set above
        // stays on until onFetchFinished.
        fetcher().fetch(fetchParams, FetchPanelDataCallback(this, startTimeStamp, showAfterFetch))
    }

    override fun loadingState(): LiveState<Boolean> = isLoadingPanel

    fun getRecommendMusicId(): String? {
        val enabled = RecommendMusicFlag.enabled.value
        if (!enabled) {
            return null
        }
        val musicOrigin = editModel.musicOrigin
        // A music id is returned only when the flag is on and the music origin is one of these
        // single-song, recommend, recent or search sources; otherwise null.
        return if (setOf(
                "single_song", "shoot_page_recommend", "shoot_page_recommend_favourite",
                "shoot_page_recent", "shoot_page_search", "edit_page_recommend", "edit_page_recommend_favourite",
                "edit_page_recent", "edit_page_search"
            ).contains(musicOrigin)
        ) {
            editModel.musicId
        } else {
            null
        }
    }

    fun asInterface(): MixMaterialListView = this

    fun isVisibleToUser(): Boolean {
        // Returns false only when the page is not marked visible and the top activity is not in
        // the foreground.
        if (!isPageVisible) {
            if (!AppForegroundMonitor.isForeground(ActivityStack.topActivity())) {
                return false
            }
        }
        return true
    }

    override fun trackFingerprintState(): LiveState<String?> = trackFingerprint

    override fun currentSegmentCount(): Int = segmentCount

    fun onFetchFinished() {
        // Ends the loading guard so the next setPanelState can run; the assets view is hidden when
        // no items arrived.
        isLoadingPanel.setValue(false)
        val items = materialList.value
        if (items.isNullOrEmpty()) {
            mixEditingAssetsApi.setVisible(false)
        }
    }

    override fun materialListState(): LiveState<List<MixEditingMaterialItem>> = materialList

    fun logInfo(message: String) {
        MixLogger.info(LogModule.MIX_EDITING, "MixEditingMaterialComponent", message)
    }

    override fun getApiComponent(): ApiComponent {
        asInterface()
        return this
    }

    override fun getHasMore(): LiveState<Boolean> = hasMoreState

    override fun loadMore() {
        val fingerprint = buildTrackFingerprint().second
        // Acts only in advanced edit, and only when the main track's current fingerprint differs
        // from the stored one; it does not itself request the next page.
        if (editModel.editorProModel.isAdvancedEdit && trackFingerprint.value != fingerprint) {
            trackFingerprint.postValue(fingerprint)
            // The fingerprint is posted before the panel is cleared. clearPanelItems refetches
            // only if items were showing, while the model flags below are reset either way.
            clearPanelItems()
            editModel.creativeModel.mixEditingModel.uploadAssetsParams = null
            editModel.creativeModel.mixEditingModel.hasModifiedMediaListInEP = true
        }
    }

    override fun fetcher(): MaterialFetcher = materialFetcher

    override fun onCreate() {
        super.onCreate()
        val payload: SwitchModePayload? = switchModeSwitchPayloadProviderApi?.switchPayload()?.value
        // Exactly one of four start paths runs. withoutFetch only records the track state and
        // leaves fetching to later setPanelState calls.
        if (dataConfig.withoutFetch) {
            logInfo("onCreate -> don't fetchPanelData, only fetch data when fetchPanelData is called")
            updateTrackInfo()
        } else if (isFromImageSwitch()) {
            // Restores the list, paging state, segment count and fingerprint from the carried-over
            // info, then clears the shared info so the restore happens once.
            AigcSharedHolder.info?.let {
                materialList.setValue(it.materialList)
                hasMoreState.setValue(it.hasMore)
                segmentCount = it.selectedIndex
                trackFingerprint.setValue(it.trackSelectedTime)
            }
            MixLogger.log(LogModule.MIX_EDITING, "clearLastMixEditingInfo")
            AigcSharedHolder.info = null
            MixAssetHcUiEventReporter.reportAigcEnterPackage(0L, 0, null, null) { updateTrackInfo() }
            if (editModel.creativeModel.imageEditModel.fromBenchmark) {
                val assetsApi = mixEditingAssetsApi
                if (assetsApi is AudioBeatsDataSource) {
                    assetsApi.setVisible(true)
                }
            }
        } else if (payload is MixEditingMaterialPayload) {
            // The payload items are mapped to panel items and posted. An assets view of the
            // audio-beats kind is shown, with the payload's margin and selected index.
            materialList.postValue(payload.mixEditingDataList.map {
                MixEditingMaterialItem(it.type, it.name, it.icon, it.originAsset, fromRecommend = it.fromRecommend)
            })
            val assetsApi = mixEditingAssetsApi
            if (assetsApi is AudioBeatsDataSource) {
                assetsApi.setVisible(true)
                assetsApi.setBottomMargin(payload.bottomMargin)
                assetsApi.setSelectedIndex(payload.selectedIndex)
            }
        } else {
            // When the feature is off, a fetch starts at once without a prior updateTrackInfo
            // (silentOnEmpty false updates it inside setPanelState).
            if (isFeatureEnabled) updateTrackInfo()
            if (!isFeatureEnabled) {
                setPanelState(clearFingerprint = false, resetHasMore = false, showAfterFetch = true, silentOnEmpty = false, params = null)
            } else if ((MixEditingSettings.getFeatureConfig(editModel).delayShowContainer == 1 || AutoCutLabelFlag.preLoadTemplateEnable.value == 1) && !(AigcFlag.isUseAigcFlow.value && AigcCheck.isSDPipelineEnable()) && !EnhanceFlag.isEasyModeEnabled.value) {
                val model = editModel
                val featureTypes = ExtractFeatureTypes.get()
                if (SettingsReader.getInstance()
                        .getBoolean(31744, "studio_mix_material_enable_extract_visual_features", true, false)
                ) {
                    val shootWay = model.mShootWay
                    val contentType = EditModelInfo.getContentType(model)
                    val extractItems = MixEditingExtractUtils.buildExtractItems(model, true)
                    if (extractItems != null) {
                        ServiceManager.get().getService(IMixEditingFeatureExtractionService::class.java)
                            .extractFeatures(extractItems, featureTypes, MixEditingFeatureParam(shootWay, contentType))
                    }
                }
            }
        }
        // Runs after every start path, including restored and payload states.
        videoPicCountHolder.updateRecommendPhotoInfo(editModel)
        MusicLogIdHandlerRegistry.handlers["mix_sync_page_recommend"] = RecommendMusicLogIdHandler()
        // Registered after the start path is chosen; sync-event observation follows and is tied to
        // this component's lifecycle.
        AppForeground.monitor.addListener(appStateListener)
        observeSyncEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in onCreate.
        AppForeground.monitor.removeListener(appStateListener)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before fetching, so one sync event triggers at most one refetch. If
        // a fetch is still loading, that refetch is dropped.
        if (pendingRefetch) {
            pendingRefetch = false
            logInfo("onResume fetchPanelData again")
            setPanelState(clearFingerprint = false, resetHasMore = false, showAfterFetch = true, silentOnEmpty = false, params = null)
        }
    }

    fun buildMusicAndPropAssets(): List<FromAssetInfo> {
        val referenceAssetList = mutableListOf<FromAssetInfo>()
        val musicId = editModel.musicId
        // The music id is added only for a single-song origin; the prop is added only when it is
        // the default prop.
        if (editModel.creativeModel.musicBuzModel.musicOrigin == "single_song" && !musicId.isNullOrEmpty()) {
            referenceAssetList.add(FromAssetInfo(musicId, 3))
        }

        // 若有道具
        val propId = editModel.fromPropId
        if (editModel.isDefaultProp && !propId.isNullOrEmpty()) {
            referenceAssetList.add(FromAssetInfo(propId, 1))
        }

        val scene = ApplySceneResolver.resolve(editModel)
        // Any of the five benchmark scenes, forward or redo allows the template effect id; other
        // scenes never add it.
        val isBenchmark = scene == ApplyScene.BENCHMARK_EDIT || scene == ApplyScene.BENCHMARK_UPLOAD || scene == ApplyScene.BENCHMARK_RECORD || scene == ApplyScene.BENCHMARK || scene == ApplyScene.BENCHMARK_RESHOOT
        val isForward = scene == ApplyScene.FORWARD
        val isRedo = scene == ApplyScene.REDO
        val templateEffectId = EffectModelUtils.getEffectModelId(editModel, false)
        if ((isBenchmark || isForward || isRedo) && !templateEffectId.isNullOrEmpty()) {
            referenceAssetList.add(FromAssetInfo(templateEffectId, 2))
        }
        return referenceAssetList
    }

    fun buildAssetListWithEffects(): List<FromAssetInfo> {
        val referenceAssetList = mutableListOf<FromAssetInfo>()
        // Unlike the builder above, any non-null music id is added, whatever its origin.
        editModel.musicId?.let {
            referenceAssetList.add(FromAssetInfo(it, 3))
        }
        val model = editModel
        // The effect id is added only when a template is applied to the preview and the id is not
        // already listed.
        if (TemplateUsage.isTemplateApplied(editPreviewApi.previewInfo().value, model)) {
            val effectId = EffectModelUtils.getEffectModelId(editModel, false)
            if (effectId != null && !referenceAssetList.any { it.asset_id == effectId }) {
                referenceAssetList.add(FromAssetInfo(effectId, 2))
            }
        }
        // mutableSetOf keeps insertion order and removes duplicates. Example: effect ids [a, a]
        // plus prop p give [p, a].
        val ids = mutableSetOf<String>()
        val propId = editModel.fromPropId
        if (editModel.isDefaultProp && !propId.isNullOrEmpty()) {
            ids.add(propId)
        }
        ids.addAll(editModel.effectList.map { it.resourceId })
        // 获取滤镜ID
        if (TextChecks.hasText(editModel.editFilterId)) {
            ids.add(editModel.editFilterId)
        } else if (TextChecks.hasText(editModel.recordFilterIds)) {
            editModel.recordFilterIds?.let { ids.add(it) }
        }
        // Ids already present as music or effect entries are skipped; the rest are appended with
        // type 1 in set order.
        ids.asSequence()
            .filterNot { referenceAssetList.any { item -> item.asset_id == it } }
            .forEach {
                referenceAssetList.add(FromAssetInfo(it, 1))
            }
        return referenceAssetList
    }

    companion object {
        @JvmStatic
        fun isDeviceSupported(context: Context): Boolean {
            return try {
                // Any exception from the support check is treated as unsupported, which sends a
                // clearFingerprint call to the delayed retry.
                DeviceSupport.isSupported()
            } catch (e: Exception) {
                false
            }
        }
    }
}
