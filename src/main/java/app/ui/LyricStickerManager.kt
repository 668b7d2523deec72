package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.LiveEvent
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.sticker.data.Word
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricMiniDraftData
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.InitialTrimInfo
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.RichContentDependRes
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerCompatModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NLETextRichContent
import com.ss.android.ugc.gamora.editor.lyric.api.ILyricMiniDraftService
import com.ss.android.ugc.gamora.editor.lyric.api.ILyricStickerEffectDownloadService
import com.ss.android.ugc.gamora.editor.lyric.api.LyricMiniDraftItemData
import com.ss.android.ugc.gamora.editor.lyric.api.LyricMiniDraftRespData
import com.ss.android.vesdk.VESize
import com.ss.ugc.android.editor.base.resource.ResourceItem
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS98S0400000_8
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class LyricStickerManager(override val diContainer: DiContainer) : BaseComponent2(), LyricBusinessApi, ApiComponentOwner {

    private val effectPlatformLazy = lazy(AFwS182S0000000_8.`get$arr$`(148))

    val deferredMap: MutableMap<String, Deferred<Pair<LyricMiniDraftData, DepResCacheEntry>>> = LinkedHashMap()

    val miniDraftDeferredMap: MutableMap<String, Deferred<LyricMiniDraftResponse>> = LinkedHashMap()

    val lock = Mutex()

    val effectSmallCache = LyricEffectSmallCache()

    val resultCache = LyricResultCache()

    val editPreviewApi: EditPreviewApi? by DiProvider.create(diContainer, EditPreviewApi::class.java, null)

    private val editorSessionLazy = lazy(AwS535S0100000_8(this, 287))

    private val editStickerApi: EditStickerApi? by DiProvider.create(diContainer, EditStickerApi::class.java, null)

    private val editorProAdapterApi: EditorProAdapterApiComponent? by DiProvider.create(
        diContainer,
        EditorProAdapterApiComponent::class.java,
        null
    )

    private val editModel: VideoPublishEditModel? by DiProvider.create(diContainer, VideoPublishEditModel::class.java, null)

    override val apiComponent: LyricBusinessApi = this

    private val resourceListStateData = MutableLiveData<Result<Pair<List<ResourceItem>, Boolean>>>()

    private val lyricLoadStateData = MutableLiveData<LyricLoadState>()

    private val loadingStateData = MutableLiveData<Boolean>()

    private val panelEventData = EventLiveData<ConsumeOnce<LyricLoadState>>()

    override val resourceListState: LiveData<Result<Pair<List<ResourceItem>, Boolean>>>
        get() = resourceListStateData

    override val lyricLoadState: LiveData<LyricLoadState>
        get() = lyricLoadStateData

    override val loadingState: LiveData<Boolean>
        get() = loadingStateData

    override val panelEvents: LiveEvent<ConsumeOnce<LyricLoadState>>
        get() = panelEventData

    private var cachedBaseStickerModel: BaseStickerModel? = null

    private fun getLyricEditor(useNew: Boolean): LyricStickerEditor? {
        return if (useNew) {
            editorProAdapterApi?.getStickerComponent()?.getLyricStickerEditor()
        } else {
            editStickerApi?.getLyricStickerEditor()
        }
    }

    private fun filterMiniDraftByIds(musicIds: List<String>, response: LyricMiniDraftResponse?): LyricMiniDraftResponse? {
        val miniDraftList = response?.data?.miniDraftList ?: return null
        val matched = musicIds.mapNotNull { id ->
            miniDraftList.firstOrNull { it.musicId == id }
        }
        return LyricMiniDraftResponse().apply {
            data = if (response.data != null) LyricMiniDraftRespData(matched) else null
        }
    }

    private fun getEditorSession(): EditorSession? = editorSessionLazy.value as EditorSession?

    private fun stickerTabName(useNew: Boolean): String {
        return if (useNew) "edit_pro_sound" else "edit_page_stickers"
    }

    private fun setLyricToggleState(enabled: Boolean) {
        editModel?.creativeModel?.stickerModel?.globalLyricToggleState = enabled
    }

    private fun postPanelEvent(success: Boolean, resourceId: String) {
        panelEventData.post(
            if (success) ConsumeOnce(LyricLoadSuccess(resourceId, null)) else ConsumeOnce(LyricLoadFailure(resourceId))
        )
    }

    private fun cacheBaseModel(useNew: Boolean) {
        val editor = getLyricEditor(useNew) ?: return
        val model = editor.getLyricStickers()?.firstOrNull() ?: return
        model.baseStickerModel?.let {
            cachedBaseStickerModel = it
        }
    }

    override fun loadLyricsStyleResources() {
        lifecycleScope.launch(Dispatchers.IO) {
            resourceListStateData.postValue(fetchLyricsStyleResources())
        }
    }

    suspend fun getDefaultLyricStyleResource(): ResourceItem? {
        val result = fetchLyricsStyleResources()
        val defaultApplyResId = LyricsEffectExperiment.config.defaultApplyResId
        if (result.exceptionOrNull() == null) {
            val items = result.getOrThrow().first
            if (items.isNotEmpty()) {
                if (!defaultApplyResId.isNullOrEmpty()) {
                    items.firstOrNull { it.resourceId == defaultApplyResId }?.let { return it }
                }
                return items[0]
            }
        }
        return null
    }

    fun postResult(success: Boolean, resourceId: String, result: Pair<List<LyricItem>?, DepResCacheEntry>?) {
        lyricLoadStateData.postValue(if (success) LyricLoadSuccess(resourceId, result) else LyricLoadFailure(resourceId))
    }

    suspend fun findLyricStyleResource(resourceId: String, effectId: String): ResourceItem? {
        return fetchLyricsStyleResources().getOrNull()?.first?.firstOrNull {
            it.resourceId == resourceId || it.effectId == effectId
        }
    }

    override fun setLoading(useNew: Boolean) {
        getLyricEditor(useNew)?.startLoading()
    }

    override fun setPanelVisible(visible: Boolean) {
        setLyricToggleState(visible)
        if (loadingStateData.value != visible) {
            loadingStateData.postValue(visible)
        }
        if (!visible) {
            cachedBaseStickerModel = null
        }
    }

    override suspend fun loadLyricTrack(
        isPreRecord: Boolean,
        loadResult: Pair<List<LyricItem>?, DepResCacheEntry>,
        clearExisting: Boolean,
        progressReporter: ProgressReporter?
    ): Boolean {
        val cacheEntry = loadResult.second
        val success = loadLyricTrackForResource(isPreRecord, loadResult, clearExisting, progressReporter)
        postPanelEvent(success, cacheEntry.resourceId)
        return success
    }

    fun filterMiniDraftByMusic(selectedMusicList: List<AVMusic?>, response: LyricMiniDraftResponse?): LyricMiniDraftResponse? {
        val miniDraftList = response?.data?.miniDraftList ?: return null
        val matched = selectedMusicList.mapNotNull { music ->
            miniDraftList.firstOrNull { it.musicId == music?.musicId }
        }
        return LyricMiniDraftResponse().apply {
            data = if (response.data != null) LyricMiniDraftRespData(matched) else null
        }
    }

    fun getMiniDraftService(): ILyricMiniDraftService? {
        return pluggableSpi(ILyricMiniDraftService::class.java)
    }

    override suspend fun loadLyricTrackForResource(
        isPreRecord: Boolean,
        loadResult: Pair<List<LyricItem>?, DepResCacheEntry>,
        clearExisting: Boolean,
        progressReporter: ProgressReporter?
    ): Boolean {
        val lyricItems = loadResult.first
        val cacheEntry = loadResult.second
        val editor = getLyricEditor(isPreRecord) ?: return false
        if (lyricItems.isNullOrEmpty()) {
            return false
        }

        // Each lyric item takes its own audio slot, so the slot lists are mutable copies.
        val slotsMap = LinkedHashMap<String, ArrayList<NLETrackSlot>>()
        for (musicId in lyricItems.map { it.musicId }) {
            val model = getEditorSession()?.modelHolder?.getModel() ?: continue
            val trackSlots = AudioSlotFinder.findSlots(model, musicId)
            if (trackSlots != null) {
                slotsMap[musicId] = ArrayList(trackSlots)
            }
        }

        cacheBaseModel(isPreRecord)

        val stickerModels = lyricItems.flatMap { item ->
            val slot = slotsMap[item.musicId]?.removeFirstOrNull() ?: return@flatMap emptyList<LyricStickerModel>()
            val selectedFrom = item.selectedFrom
            val composites = item.miniDraftData?.composites ?: return@flatMap emptyList<LyricStickerModel>()
            composites.mapNotNull { composite ->
                val canvasSize = getEditorSession()?.modelHolder?.getCanvasConfig()?.getCanvasSize()
                    ?: return@mapNotNull null
                var model = LyricStickerModel(
                    BaseStickerModel(),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ArrayList(),
                    ArrayList(),
                    null,
                    null
                )
                val screenWidth: Int? = IntUtils.validOrNull(ScreenUtils.getScreenWidth(ActivityResolver.getActivity(this)))
                var size = VESize(canvasSize.LIZ(), canvasSize.LIZIZ())
                val fallbackFonts = composite.fallbackFonts
                model.musicId = item.musicId
                model.lyricId = item.lyricId
                model.musicName = item.musicName
                model.lyricStyleUrs = EffectKeyParser.buildUri(cacheEntry.resourceId, "lyrics_style")
                model.lyricStyleEffectId = cacheEntry.effectId
                model.recommendWidth = cacheEntry.recommendSize?.width
                model.recommendHeight = cacheEntry.recommendSize?.height
                model.fallbackFonts = fallbackFonts?.let { ArrayList(it) }
                val audio = NLESegmentAudio.LJ(slot.LJIJJLI())
                if (screenWidth != null) {
                    size = VESize(screenWidth, (screenWidth.toFloat() / size.width * size.height).toInt())
                }
                model.baseStickerModel = BaseStickerModel(
                    type = StickerType.LYRIC_STICKER,
                    translateX = (composite.transform?.x ?: 0.0F) / 2 * size.width,
                    translateY = (composite.transform?.y ?: 0.0F) / -2 * size.height,
                    scale = composite.scaleXy?.x ?: 1.0F,
                    rotation = composite.rotation ?: 0.0F,
                    startTime = (slot.measuredStartTime / 1000L).toFloat(),
                    endTime = (slot.measuredEndTime / 1000L).toFloat(),
                    uiStartTime = (slot.measuredStartTime / 1000L).toFloat(),
                    uiEndTime = (slot.measuredEndTime / 1000L).toFloat(),
                    keyframes = composite.keyframes?.map { keyframe -> KeyframeConverter.convert(keyframe) } ?: emptyList()
                )
                model.selectedFrom = selectedFrom
                val trim = composite.trim
                model.initialTrimInfo = trim?.let { InitialTrimInfo(it.inTime / 1000L, it.outTime / 1000L) }
                model.clipStart = (audio?.LJIJ() ?: 0L) / 1000L
                model.clipEnd = if (ValueChecks.isPositive(audio?.LJIIZILJ())) {
                    audio!!.LJIIZILJ() / 1000L
                } else {
                    (slot.measuredEndTime - slot.measuredStartTime) / 1000L
                }
                composite.texts?.forEach { element ->
                    val content = NLETextRichContent.parse(element.richContent)
                    val fontPaths: Collection<String> = fallbackFonts?.mapNotNull { it.path }?.toSet() ?: emptyList()
                    content.fallbackFontPathList = NLETextRichContent.defaultFallbackFontPaths("") + fontPaths
                    val dependRes = ArrayList<RichContentDependRes>()
                    for (dependency in cacheEntry.dependencies) {
                        val fontKey = content.richTextData.font?.first?.let { FontKeyFormatter.strip(it, 0).toString() } ?: ""
                        if (EffectKeyParser.parse(fontKey)?.second == dependency.resource.resourceId) {
                            content.richTextData.font = Pair(fontKey, dependency.resource.unzipPath)
                            dependRes.add(RichContentDependRes(fontKey, dependency.resource.unzipPath))
                        }
                        val styleKey = content.richTextData.effectStyle?.first?.let { FontKeyFormatter.strip(it, 0).toString() } ?: ""
                        if (EffectKeyParser.parse(styleKey)?.second == dependency.resource.resourceId) {
                            content.richTextData.effectStyle = Pair(styleKey, dependency.resource.unzipPath)
                            dependRes.add(RichContentDependRes(styleKey, dependency.resource.unzipPath))
                        }
                    }
                    content.richText = content.richTextData.toLabelStr()
                    val textBase = BaseStickerModel(
                        type = StickerType.TEXT,
                        translateX = (element.transform?.x ?: 0.0F) / 2 * size.width,
                        translateY = (element.transform?.y ?: 0.0F) / -2 * size.height,
                        scale = element.scaleXy?.x ?: 1.0F,
                        rotation = element.rotation ?: 0.0F,
                        startTime = ((element.timerange?.start ?: 0L) / 1000L).toFloat(),
                        endTime = (((element.timerange?.start ?: 0L) + (element.timerange?.duration ?: 0L)) / 1000L).toFloat(),
                        uiStartTime = ((element.timerange?.start ?: 0L) / 1000L).toFloat(),
                        uiEndTime = (((element.timerange?.start ?: 0L) + (element.timerange?.duration ?: 0L)) / 1000L).toFloat(),
                        keyframes = element.keyframes?.map { keyframe -> KeyframeConverter.convert(keyframe) } ?: emptyList()
                    )
                    val richContent = content.toJsonStr()
                    val textStr = content.richTextData.textStr
                    val textStrWithLineBreak = content.richTextData.textStr
                    val words = element.subtitles?.map { subtitle ->
                        val start = (subtitle.start ?: 0L) / 1000L
                        val end = ((subtitle.start ?: 0L) + (subtitle.duration ?: 0L)) / 1000L
                        Word(end, start, subtitle.text ?: "", "", false, subtitle.isKey == true)
                    } ?: emptyList()
                    val compatModel = TextStickerCompatModel(
                        atomAnimations = element.atomAnimations,
                        animation = element.animation,
                        dependResList = dependRes,
                        anchor = element.anchor
                    )
                    model.textStickerModels.add(
                        TextStickerModel(
                            baseStickerModel = textBase,
                            richContent = richContent,
                            textStr = textStr,
                            textStrWithLineBreak = textStrWithLineBreak,
                            words = words,
                            forceEffectRender = true,
                            compatModel = compatModel
                        )
                    )
                }
                if (clearExisting) {
                    val fallbackModel = cachedBaseStickerModel
                    if (fallbackModel != null) {
                        val baseModel = model.baseStickerModel
                        model = model.copy(
                            baseStickerModel = baseModel.copy(
                                translateX = fallbackModel.translateX,
                                translateY = fallbackModel.translateY,
                                scale = fallbackModel.scale,
                                rotation = fallbackModel.rotation
                            )
                        )
                    }
                }
                model
            }
        }
        progressReporter?.onOverallProgress(1.0F, DownloadStage.CONVERT_MINI_DRAFT_MODEL)

        return runCatching {
            withContext(Dispatchers.Main) {
                editor.getLyricStickers()?.forEach { existing ->
                    editor.removeLyricSticker(existing.uuid ?: "", CommitMode.NONE)
                }
                stickerModels.forEach { sticker ->
                    editor.applyLyricSticker(sticker, CommitMode.COMMIT)
                }
            }
        }.isSuccess
    }

    override fun setSourceTag(isPreRecord: Boolean, tagName: String) {
        cacheBaseModel(isPreRecord)
        if (tagName.isEmpty()) {
            return
        }
        getLyricEditor(isPreRecord)?.selectLyricSticker(tagName, CommitMode.COMMIT)
    }

    fun withSourceTag(
        result: Pair<List<LyricItem>?, DepResCacheEntry>?,
        sourceTag: String?
    ): Pair<List<LyricItem>?, DepResCacheEntry>? {
        if (result != null && !sourceTag.isNullOrEmpty()) {
            val items = result.first?.map {
                LyricItem(it.musicName, it.musicId, it.lyricId, it.resourceId, it.miniDraftData, sourceTag)
            }
            return Pair(items, result.second)
        }
        return result
    }

    fun refreshToggleState() {
        val enabled = editModel?.creativeModel?.stickerModel?.lyricStickerModels?.isEmpty() == false ||
            getEditorSession()?.nleEditor?.LJIIIIZZ()?.let { NLEModelExt.containsLyricSticker(it) } == true ||
            editModel?.creativeModel?.stickerModel?.globalLyricToggleState == true
        setPanelVisible(enabled)
    }

    suspend fun fetchLyricsStyleResources(): Result<Pair<List<ResourceItem>, Boolean>> {
        return suspendCancellableCoroutine { continuation ->
            val platform = getEffectPlatform()
            val callback = ResourcePairCallback(continuation)
            val cacheKey = StringBuilder().append("lyrics_style").append("all").toString()
            if (EffectCache.hasCache(cacheKey)) {
                callback.onResult(LyricEffectPairSupport.toEffectPair(EffectCache.getCache(cacheKey)), true)
            } else {
                val listener = CategoryEffectFetchListener(cacheKey, callback)
                if (platform is EffectPlatform && platform.isCategoryCached("lyrics_style", "all")) {
                    CategoryEffectFetcher.fetchWithCache(0, 0, 0, 0, listener, platform, "lyrics_style", "all", "0", null, false)
                } else {
                    CategoryEffectFetcher.fetch(0, 0, 0, 0, listener, platform, "lyrics_style", "all", "0", null)
                }
            }
        }
    }

    override fun isMusicEnabled(isPreRecord: Boolean): Boolean {
        return getLyricEditor(isPreRecord)?.getLyricStickers()?.isNotEmpty() == true
    }

    override fun setMusicEnabled(enabled: Boolean) {
        setLyricToggleState(enabled)
        if (loadingStateData.value != enabled) {
            loadingStateData.setValue(enabled)
        }
        if (!enabled) {
            cachedBaseStickerModel = null
        }
    }

    override fun getSourceTagName(isPreRecord: Boolean, tagName: String?): String? {
        if (tagName.isNullOrEmpty()) {
            return null
        }
        val editor = getLyricEditor(isPreRecord) ?: return null
        return editor.getLyricStickers()?.firstOrNull {
            it.musicId == tagName
        }?.uuid
    }

    fun getDownloadService(): ILyricStickerEffectDownloadService? {
        return pluggableSpi(ILyricStickerEffectDownloadService::class.java)
    }

    override fun setLyricEnabled(enabled: Boolean) {
        val editor = getLyricEditor(enabled) ?: return
        val previewState = editPreviewApi?.getPreviewState()?.value ?: return
        val selected = editor.getLyricStickers()?.firstOrNull() ?: return
        val nleModel = getEditorSession()?.modelHolder?.getModel() ?: return
        val tracks = NLEModelExt.getAudioTracks(nleModel) ?: return
        val targetSlot = tracks.flatMap { it?.LJIILLIIL() ?: emptyList() }
            .firstOrNull { NLEModelExt.getMusicId(it) == selected.musicId } ?: return
        PreviewActionRunner.run("", previewState, AwS98S0400000_8(this, targetSlot, editor, selected, 2))
    }

    fun buildCacheKey(resourceId: String, selectedMusicList: List<AVMusic?>): String {
        val musicIds = selectedMusicList.filterNotNull()
            .mapNotNull { it.musicId }
            .filter { it.isNotEmpty() }
        return (resourceId + "#" + musicIds.joinToString(",")).hashCode().toString()
    }

    suspend fun buildMiniDraft(
        lyricStyleResource: ResourceItem,
        selectedMusicList: List<AVMusic?>,
        progressReporter: ProgressReporter?
    ): Pair<List<LyricItem>?, DepResCacheEntry>? {
        return coroutineScope {
            val cacheEntry = getDownloadService()?.downloadLyricStyle(lyricStyleResource, progressReporter)
                ?: return@coroutineScope null
            val response = getMiniDraftDeferred(lyricStyleResource.resourceId, selectedMusicList).await()
            val matched = filterMiniDraftByMusic(selectedMusicList, response)
            Pair(convertMiniDrafts(matched?.data?.miniDraftList, selectedMusicList, cacheEntry), cacheEntry)
        }
    }

    override suspend fun fetchMusicLyrics(
        isPreRecord: Boolean,
        selectedMusicList: List<AVMusic?>,
        lyricStyleId: String,
        sourceTag: String
    ): Pair<List<LyricItem>?, DepResCacheEntry>? {
        return coroutineScope {
            val item = findLyricStyleResource(lyricStyleId, lyricStyleId) ?: return@coroutineScope null
            fetchLyricsForResource(false, selectedMusicList, item, sourceTag, null)
        }
    }

    override fun getPanelName(useNew: Boolean): String? {
        return getLyricEditor(useNew)?.getLyricStickers()?.firstOrNull()?.resourceId
    }

    override fun isResourceAvailable(musicId: String, isPreRecord: Boolean, useNew: Boolean): Boolean {
        val editor = getLyricEditor(useNew) ?: return false
        if (!isPreRecord) {
            val models = editor.getLyricStickers()
            if (models.isNullOrEmpty()) {
                return false
            }
            for (model in models.drop(1)) {
                editor.removeLyricSticker(model.uuid ?: "", CommitMode.NONE)
            }
            return true
        }
        val nleModel = getEditorSession()?.modelHolder?.getModel() ?: return false
        val slots = AudioSlotFinder.findSlots(nleModel, musicId)
        if (slots.isNullOrEmpty()) {
            return false
        }
        val extraSlots = slots.drop(1)
        val selected = editor.getLyricStickers()?.firstOrNull() ?: return false
        for (slot in extraSlots) {
            val (clipStart, clipEnd) = audioStartEnd(slot)
            val baseStickerModel = selected.baseStickerModel
            val rebuiltBase = baseStickerModel.copy(
                id = 0,
                startTime = (slot.startTime / 1000L).toFloat(),
                endTime = (slot.endTime / 1000L).toFloat(),
                uiStartTime = (slot.measuredStartTime / 1000L).toFloat(),
                uiEndTime = (slot.measuredEndTime / 1000L).toFloat()
            )
            val textModels = selected.textStickerModels.map { textModel ->
                textModel.copy(
                    textModel.baseStickerModel, null, textModel.richContent, textModel.textStr,
                    textModel.textStrWithLineBreak, textModel.mode, textModel.color, textModel.align,
                    textModel.lineSpacingExtra, textModel.fontModel, textModel.editable, textModel.clickable,
                    textModel.enableGesture, textModel.visible, textModel.enable, textModel.ttsModel,
                    textModel.textStickerInfo, textModel.captionModel, textModel.guideType, textModel.mobModel,
                    textModel.hint, textModel.words, textModel.filterTag, textModel.filterSelected,
                    textModel.cacheWords, textModel.clipStart, textModel.clipEnd, textModel.sourceType,
                    textModel.textMotionModel, textModel.textTemplateModel, textModel.isManualEdited,
                    textModel.mentionList, textModel.hashtagList, textModel.isDMTextSticker, textModel.wasGuide,
                    textModel.captionTemplateModel, textModel.textStyle, textModel.textEventTracking,
                    textModel.editViewUIState, textModel.businessSource, textModel.streakTextStyleModel,
                    textModel.autoLineBreak, textModel.forceEffectRender, textModel.canvasWHFixed,
                    textModel.autoAdaptCanvas, textModel.autoAdaptDpi, textModel.fixedFontSize, textModel.compatModel
                )
            }
            editor.updateLyricSticker(
                selected.copy(
                    baseStickerModel = rebuiltBase,
                    uuid = null,
                    clipStart = clipStart,
                    clipEnd = clipEnd,
                    textStickerModels = ArrayList(textModels)
                ),
                CommitMode.NONE
            )
        }
        return true
    }

    override suspend fun fetchLyricsForMusic(
        isPreRecord: Boolean,
        selectedMusicList: List<AVMusic?>,
        sourceTag: String
    ): Pair<List<LyricItem>?, DepResCacheEntry>? {
        return coroutineScope {
            val item = getDefaultLyricStyleResource() ?: return@coroutineScope null
            fetchLyricsForResource(false, selectedMusicList, item, sourceTag, null)
        }
    }

    override fun getLyricSourceId(useNew: Boolean): String? {
        return getLyricEditor(useNew)?.getLyricStickers()?.firstOrNull()?.musicId
    }

    override fun onCreate() {
        super.onCreate()
        editPreviewApi?.getPreviewReadyEvent()?.observe(this) {
            observeLiveEvent()
        }
    }

    override fun onDestroy() {
        for (entry in deferredMap.entries) {
            val deferred = entry.value
            if (deferred.isActive) {
                deferred.cancel(null)
            }
        }
        deferredMap.clear()
        super.onDestroy()
    }

    fun syncLyricWithMusic(useNew: Boolean): Boolean {
        val musicBuzModel = editModel?.creativeModel?.musicBuzModel ?: return true
        if (!MusicBuzModelUtils.hasMusic(musicBuzModel)) {
            return true
        }
        val musicId = MusicIdResolver.getMusicId(musicBuzModel)
        if (musicId.isEmpty()) {
            return true
        }
        return isResourceAvailable(musicId, true, useNew)
    }

    fun audioStartEnd(slot: NLETrackSlot): Pair<Long, Long> {
        val audio = NLESegmentAudio.LJ(slot.LJIJJLI())
        val clipStart = (audio?.LJIJ() ?: 0L) / 1000L
        val clipEnd = if (ValueChecks.isPositive(audio?.LJIIZILJ())) {
            audio!!.LJIIZILJ() / 1000L
        } else {
            (slot.measuredEndTime - slot.measuredStartTime) / 1000L
        }
        return Pair(clipStart, clipEnd)
    }

    suspend fun getMiniDraftDeferred(resourceId: String, selectedMusicList: List<AVMusic?>): Deferred<LyricMiniDraftResponse> {
        return coroutineScope {
            miniDraftDeferredMap.getOrPut(buildCacheKey(resourceId, selectedMusicList)) {
                async {
                    getMiniDraftService()?.fetchMiniDrafts(resourceId, selectedMusicList) ?: LyricMiniDraftResponse()
                }
            }
        }
    }

    fun convertMiniDrafts(
        miniDrafts: List<LyricMiniDraftItemData>?,
        selectedMusicList: List<AVMusic?>,
        cacheEntry: DepResCacheEntry
    ): List<LyricItem>? {
        val service = getMiniDraftService() ?: return null
        if (miniDrafts.isNullOrEmpty()) {
            return null
        }
        return miniDrafts.filter { data ->
            data != null && TextChecks.isValid(data.miniDraft)
        }.map { data ->
            val musicId = data.musicId ?: ""
            val lyricId = data.lyricId ?: ""
            val musicName = selectedMusicList.firstOrNull { it?.musicId == data.musicId }?.musicName ?: ""
            val resourceId = data.resourceId ?: ""
            val miniDraftData = service.parseMiniDraft(cacheEntry, data.miniDraft)
            LyricItem(musicName, musicId, lyricId, resourceId, miniDraftData, null)
        }
    }

    fun observeLiveEvent() {
        val editor = getLyricEditor(false) ?: return
        editor.getStickerChangeEvent()?.let {
            it.LIZ(this) {
                refreshToggleState()
            }
        }
    }

    override fun isLyricPanelShown(useNew: Boolean): Boolean {
        val editor = getLyricEditor(useNew) ?: return false
        return editor.isPanelShown()
    }

    fun getEffectPlatform(): EffectPlatformApi = effectPlatformLazy.value as EffectPlatformApi

    override fun setExpanded(expanded: Boolean) {
        cacheBaseModel(expanded)
        getLyricEditor(expanded)?.confirm(CommitMode.COMMIT)
    }

    override suspend fun fetchLyricsForResource(
        isPreRecord: Boolean,
        selectedMusicList: List<AVMusic?>,
        lyricStyleResource: ResourceItem,
        sourceTag: String?,
        progressListener: ProgressListener?
    ): Pair<List<LyricItem>?, DepResCacheEntry>? {
        val cacheKey = buildCacheKey(lyricStyleResource.resourceId, selectedMusicList)
        val cached = lock.withLock { resultCache.get(cacheKey) }
        if (cached != null) {
            val result = withSourceTag(cached, sourceTag)
            postResult(true, lyricStyleResource.resourceId, result)
            return result
        }

        // Drops trackers that were already collected, then reuses or registers the one for this resource.
        val progressTracker: LyricProgressTracker? = if (progressListener != null) {
            val resourceId = lyricStyleResource.resourceId
            val weights = ProgressWeights(0)
            val iterator = LyricProgressTracker.trackers.entries.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().value.get() == null) {
                    iterator.remove()
                }
            }
            val trackers = LyricProgressTracker.trackers
            var tracker = trackers[resourceId]?.get()
            if (tracker == null) {
                tracker = LyricProgressTracker(resourceId, weights, progressListener)
                trackers[resourceId] = WeakReference(tracker)
            }
            tracker
        } else {
            null
        }
        val progressReporter = progressTracker?.let { ProgressReporter(it) }

        val cachedAgain = lock.withLock { resultCache.get(cacheKey) }
        if (cachedAgain != null) {
            val result = withSourceTag(cachedAgain, sourceTag)
            postResult(true, lyricStyleResource.resourceId, result)
            progressTracker?.finish()
            LyricEffectReporter.report(DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_TOTAL, true, 0L, true, 0, "")
            return result
        }

        val built = buildMiniDraft(lyricStyleResource, selectedMusicList, progressReporter)
        if (built == null) {
            postResult(false, lyricStyleResource.resourceId, null)
            progressTracker?.finish()
            return null
        }
        val lyricItems = built.first
        if (lyricItems.isNullOrEmpty()) {
            postResult(false, lyricStyleResource.resourceId, null)
            progressTracker?.finish()
            return null
        }
        lock.withLock { resultCache.put(cacheKey, built) }
        val result = withSourceTag(built, sourceTag)
        postResult(true, lyricStyleResource.resourceId, result)
        progressTracker?.finish()
        return result
    }

    companion object {
        @JvmStatic
        fun applyLyricSticker(
            component: LyricStickerManager,
            editor: LyricStickerEditor,
            model: LyricStickerModel,
            session: EditorSession,
            mode: CommitMode
        ) {
            editor.applyLyricSticker(model, if (mode != CommitMode.NONE) CommitMode.COMMIT else CommitMode.NONE)
            if (mode == CommitMode.DONE) {
                val record = OperationRecord(OperationType.EDIT_STICKER.nameId)
                NLEEditorHelper.commit(session.nleEditor, true, OperationRecordCodec.encode(record), false, true)
            }
        }
    }
}
