/*
 * Drives the cut-same camera slot panel. It loads slot definitions and media from the shared
 * creative model, pushes them into panel state through dispatch, and chooses what the recorder
 * shows for the selected slot. Reads go through state() and templateSelectState; writes go through
 * dispatch and the cameraSlotModel on ShortVideoContext. showPanel with renderNewTemplate runs
 * loadCameraSlot, which sets the slots, switches to the stored slot, then recomputes media
 * readiness and editability. Recorded files come back through showError, which wraps them as
 * TikTokMediaModel and selects them into the current slot.
 */
package app.ui

import adapt.AnalyticsHolder
import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.template.VideoTemplateSlot
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame.CutSameVideoImageExtraData
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import ui.slot.UISlotComponent

/**
 * Camera slot panel for cut-same template recording. Tracks the selected slot and the media
 * picked for each slot, and sets up the recorder for the slot that is selected.
 */
class CutSameRecordPresenter(
    private val hostContext: SceneHost,
    override val diContainer: DiContainer
) : UISlotComponent<CutSameCaptureCallback, TemplateSelectFragment, VideoTemplateSlotStates, SlotBottomActions>(hostContext), CutSameCaptureCallback, AutoPickEvent, ApiComponentOwner {

    private val shortVideoComponent: ShortVideoComponent = diContainer.resolve(
        ShortVideoComponent::class.java, null
    )
    private val shortVideoContext: ShortVideoContext = diContainer.resolve(
        ShortVideoContext::class.java, null
    )
    private val splitShootApiComponent: TabSwitchController by diContainer
        .api(TabSwitchController::class.java, null)
    private val recordControApi: RecordPanelApi? by diContainer
        .optionalApi(RecordPanelApi::class.java, null)
    private val vtFlowApiComponent: DurationPanelView? by diContainer
        .optionalApi(DurationPanelView::class.java, null)
    var panelView: AutoPickPanelView? = null
    /**
     * Starts at -1 so hasEnoughMedia is true for any list until loadCameraSlot stores a positive
     * minimum; a later zero or negative minimum leaves the previous value in place.
     */
    private var minMediaCount = -1

    val templateSelectState: TemplateSelectFragment by lazy {
        diContainer.resolve(TemplateSelectFragment::class.java, null)
    }

    private val sceneFactory: () -> TemplateSelectFragment = { templateSelectState }
    private val sheetStateFactory: () -> VideoTemplateSlotStates = { VideoTemplateSlotStates() }
    private val panelStateFactory: () -> SlotBottomActions = { SlotBottomActions() }

    override fun getSceneFactory(): () -> TemplateSelectFragment = sceneFactory
    override fun getSheetStateFactory(): () -> VideoTemplateSlotStates = sheetStateFactory
    override fun getPanelStateFactory(): () -> SlotBottomActions = panelStateFactory

    override fun onCreate() {
        super.onCreate()
        // The panel view must be bound before events arrive, because event handlers call into
        // panelView.
        bindPanelView()
        observeLiveEvents()
    }

    private fun bindPanelView() {
        // Binds only once, and only when the container registers an AutoPickPanelView; otherwise
        // panelView stays null and every panelView call below is skipped.
        if (panelView == null && diContainer.contains(AutoPickPanelView::class.java)) {
            whenReadyOrThrowInternal(diContainer, AutoPickPanelView::class.java) { panelView = it }
        }
    }

    private fun observeLiveEvents() {
        // Each sheet-shown live event re-enables recording through onSheetShown.
        shortVideoComponent.getLiveEvents().observe(this) { onSheetShown(it) }
        recordControApi?.getTimeSpeedEvent()?.observe(this) { handleTimeSpeedEvent(it) }
    }

    override fun onClearSelection() {
        // A negative index means no slot is selected, so there is nothing to clear.
        if (templateSelectState.selectedIndex() >= 0) {
            dispatch { clearSelection() }
        }
    }

    override fun setRecordEnabled(enabled: Boolean) {
        dispatch { updateRecordState(enabled) }
    }

    override fun setProgressVisible(visible: Boolean) {
    }

    override fun setPlaybackControls(show: Boolean, renderNewTemplate: Boolean) {
        // Showing a panel that is already showing is a no-op, so the template is not reloaded
        // twice; a false flag hides it.
        if (show) if (isShowing()) return else showPanel(renderNewTemplate) else hide()
    }

    /**
     * Turns a file path from the recorder into a media model and puts it into the selected slot;
     * with no selected slot it does nothing.
     */
    override fun showError(isVideoSlot: Boolean?, mediaPath: String) {
        val slotIndex = templateSelectState.selectedIndex()
        if (slotIndex < 0) return
        val mediaType = when (isVideoSlot) {
            true -> MediaType.VIDEO
            false -> MediaType.IMAGE
            // With no slot type given, the path's cached media-type flag decides: true means
            // image, false or missing means video.
            null -> if (MediaModelManager.getInstance().getMediaTypeStore().getMediaTypeCache(mediaPath) == true) MediaType.IMAGE else MediaType.VIDEO
        }
        val isPhoto = mediaType == MediaType.IMAGE
        val localMediaModel = MediaModel(UUID.randomUUID().toString()).apply {
            extra = "from_record"
            relativePath = mediaPath
            setPathInfo(mediaPath)
            // Seconds since the epoch, not milliseconds.
            date = System.currentTimeMillis() / 1000
            if (isPhoto) {
                val pair = ImageSizeReader.readSize(mediaPath)
                // Images get a fixed 3000 ms duration and type 1; videos take size, duration and
                // fps from probing the file and use type 4.
                duration = 3000L
                width = pair.first
                height = pair.second
                type = 1
            } else {
                val videoFileInfo = EditPreviewHelper.probeVideoFileInfo(mediaPath)
                width = videoFileInfo.width
                height = videoFileInfo.height
                duration = videoFileInfo.duration.toLong()
                startTime = 0
                endTime = videoFileInfo.duration.toInt()
                fps = videoFileInfo.fps
                type = 4
            }
        }

        val mediaModel = localMediaModel.toTikTokMedia().apply { isFromRecord = true }

        // getExtraData falls back to slot 0, so this is non-null whenever any extra data exists,
        // even if slotIndex lies past its end.
        if (getExtraData() != null) {
            dispatch { selectMedia(slotIndex, mediaModel) }
        }
    }

    override fun getSelectedMedia(): List<TikTokMediaModel> = templateSelectState.templateListView?.selectedMediaModels ?: emptyList()
    override fun getExtraData(): CutSameVideoImageExtraData? = extraDataList.getOrNull(clampSlotIndex())

    /**
     * Maps an out-of-range selection to 0; for example, index -1 or 5 with three entries gives 0.
     * An empty list also gives 0, and getOrNull then returns null.
     */
    private fun clampSlotIndex(): Int {
        val index = templateSelectState.selectedIndex()
        return if (index in extraDataList.indices) index else { // 回退到第一个。
            0
        }
    }

    /**
     * Returns the selected slot index from templateSelectState.
     */
    override fun getMaxCount(): Int = templateSelectState.selectedIndex()

    private fun loadCameraSlot() {
        // Without a camera slot model there is nothing to load, and the panel keeps its current
        // state.
        val slotModel = shortVideoContext.creativeModel.templateData.cameraSlotModel ?: return
        val slotIndex = slotModel.slotIndex
        val templateSlots = convertSlots(slotModel.templateSlots)
        val mediaModels = slotModel.mediaList?.mapNotNull { it.toTikTokMedia() }
        // A null media list becomes an empty ArrayList, so setSlots and updateMediaList always
        // receive a list.
        val finalMediaModels = mediaModels.toMutableArrayList() ?: ArrayList()
        val minCount = slotModel.minVideoOrPhotoCount
        if (minCount > 0) {
            minMediaCount = minCount
        }
        // Slots are set in state before switchToSlot, which then looks up that slot's extra data
        // from state.
        dispatch { setSlots(slotModel, slotIndex, templateSlots, finalMediaModels) }
        switchToSlot(slotIndex)
        updateMediaList(finalMediaModels)
    }

    private fun convertSlots(templateSlots: ArrayList<VideoTemplateSlot>): ArrayList<CutSameVideoImageExtraData> {
        val extraDataList = templateSlots.map { slot ->
            TemplateSlotMapper.toCutSameExtra(slot, shortVideoContext)
        }.toMutableArrayList()
        return extraDataList ?: ArrayList()
    }

    private fun updateMediaList(model: List<TikTokMediaModel>) {
        // A placeholder entry does not count toward readiness; see isEmptyMedia.
        setMediaReady(hasEnoughMedia(model))
        val validMediaList = model.filterNot { isEmptyMedia(it) }.toMutableList()
        // Locks editing once every slot holds real media; for example, 3 slots with 3 valid items
        // gives true. With no slots, editing always stays allowed.
        val shouldLock = validMediaList.size >= extraDataList.size && extraDataList.isNotEmpty()
        vtFlowApiComponent?.setEditable(!shouldLock)
        dispatch { updateMediaModels() }
    }

    private fun showPanel(renderNewTemplate: Boolean) {
        super.show()
        // Readiness resets to false on every show; loadCameraSlot recomputes it when a new
        // template is rendered.
        setMediaReady(false)
        if (renderNewTemplate) loadCameraSlot()
    }

    fun updateAvailableDuration() {
        val adaptedHeight = ScreenMetrics.getScreenHeight() - DimensionUtils.toPx(ScreenUtils.dimen(49))
        // When surface adaptation is on, the planner's height is used, or 0 if there is no
        // planner; otherwise it is screen height minus 49 dp converted to pixels.
        val adaptHeight = if (FeatureFlags.isSurfaceAdaptEnabled()) AnalyticsHolder.surfaceAdaptPlanner?.getAdaptedHeight() ?: 0 else adaptedHeight

        dispatch { updateAvailableHeight(adaptHeight) }
    }

    fun refreshMedia(mediaList: List<TikTokMediaModel>) {
        updateMediaList(mediaList)
    }

    fun submitClips(clipInfos: List<ClipInfo>, isLoadedFromHistory: Boolean) {
        panelView?.showCovers(clipInfos, isLoadedFromHistory)
    }

    private fun hasEnoughMedia(mediaList: List<TikTokMediaModel>): Boolean {
        var count = 0
        for (model in mediaList) {
            if (!isEmptyMedia(model)) {
                count++
            }
        }
        // For example, with minMediaCount 3, two real items and one placeholder give 2 >= 3, which
        // is false.
        return count >= minMediaCount
    }

    private fun isEmptyMedia(mediaModel: TikTokMediaModel?): Boolean {
        if (mediaModel == null) return true
        // Unavailable media counts as filled, so it still counts toward readiness and the edit
        // lock.
        if (MediaCountUtils.isUnavailable(mediaModel)) return false
        // A model is empty only when both its file path and its thumbnail are empty.
        return TextUtils.isEmpty(mediaModel.getFilePath()) && TextUtils.isEmpty(mediaModel.thumbnail)
    }

    private fun setMediaReady(isReady: Boolean) {
        dispatch { updateMediaReady(isReady) }
    }

    private val extraDataList: List<CutSameVideoImageExtraData>
        get() = state().initTemplateEvent?.content?.extraDataList ?: emptyList()

    fun recordForSlot(slotIndex: Int, reset: Boolean) {
        val currentState = templateSelectState
        val index = currentState.selectedIndex()
        // Acts on the current selection, and stops when that index has no slot definition.
        val extraData = extraDataList.getOrNull(index) ?: return
        val model = currentState.templateListView?.selectedMediaModels.orEmpty().getOrNull(index)
        applySlotDuration(index, extraData)
        openRecorder(extraData, model)
    }

    private fun openRecorder(extraData: CutSameVideoImageExtraData, model: TikTokMediaModel?) {
        // A slot index past the selected media list yields null, which skips recorder setup
        // entirely.
        if (model == null) return
        // An empty slot sets the recording tab for the slot's material type; a filled slot shows
        // its clip as a cover.
        if (MediaSlotUtils.isEmptySlot(model)) {
            panelView?.onRetry()
            val isVideo = extraData.materialType == "video"
            // Material type "video" uses the custom-duration label and "image" uses the record-now
            // tag. Any other type just re-enables tab clicks and returns without relabeling.
            val label = if (extraData.materialType != "image") {
                if (!isVideo) {
                    splitShootApiComponent.setTabClickable(true)
                    return
                }
                "record_custom_duration_video"
            } else if (!isVideo) {
                RecordTabType.RECORD_NOW.getTag()
            } else {
                "record_custom_duration_video"
            }
            splitShootApiComponent.setTabLabel(label, true)
            // The tab is labeled and locked so the user records the slot's material type.
            splitShootApiComponent.setTabClickable(false)
        } else {
            val clipInfo = ClipInfo(
                videoPath = model.getFilePath(),
                musicPath = shortVideoContext.getMusicPath(),
                channels = shortVideoContext.cameraComponentModel.mMaxDuration.toInt(),
                extractFrameWorkThreadNum = shortVideoContext.getExtractFrameThreadNum().toInt(),
                musicEndTime = shortVideoContext.cameraComponentModel.musicEndTime,
                hasFilter = model.isMusicEnabled()
            )
            val clipInfos = arrayListOf(clipInfo)
            // Shown as a fresh clip, not one loaded from history.
            panelView?.showCovers(clipInfos, false)
        }
    }

    private fun applySlotDuration(slotIndex: Int, extraData: CutSameVideoImageExtraData) {
        // The slot index is always written back, even when the duration is not applied.
        shortVideoContext.creativeModel.templateData.cameraSlotModel.slotIndex = slotIndex
        val duration = extraData.extraDuration.toLong()
        // The float duration is truncated toward zero, so a slot duration of 0.5 becomes 0 and
        // leaves the current max duration unchanged.
        if (duration > 0L) {
            shortVideoContext.setMaxDuration(duration)
            recordControApi?.setLayoutOption(MaxDurationChangeEvent(duration))
        }
    }

    private fun onSheetShown(unit: Unit) {
        setRecordEnabled(true)
    }

    private fun handleTimeSpeedEvent(timeSpeedModelExtension: TimeSpeedModelExtension) {
        timeSpeedModelExtension.isReverse && timeSpeedModelExtension.reverseVideoPath.isNullOrEmpty()
    }

    private val extraDuration: Float
        get() {
            val slotIndex = selectedSlotIndex
            return extraDataList.takeIf { slotIndex in it.indices }?.let { ListProtector.get(it, slotIndex).extraDuration.toFloat() } ?: 0.0f
        }

    private fun switchToSlot(index: Int) {
        val slotIndex = index
        dispatch { selectSlot(slotIndex) }
        // Writes the index only when it differs from the stored one.
        if (shortVideoContext.creativeModel.templateData.cameraSlotModel.slotIndex != slotIndex) {
            shortVideoContext.creativeModel.templateData.cameraSlotModel.slotIndex = slotIndex
        }
        // Does the same as recordForSlot, but for the given index instead of the current
        // selection.
        extraDataList.getOrNull(slotIndex)?.let { extraData ->
            val currentState = templateSelectState
            val model = currentState.templateListView?.selectedMediaModels.orEmpty().getOrNull(slotIndex)
            applySlotDuration(slotIndex, extraData)
            openRecorder(extraData, model)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private val selectedSlotIndex: Int
        get() = state().selectedSlotEvent?.content ?: -1

    fun hidePanelIfShown() {
        // onRetry runs only while the panel is visible.
        panelView?.takeIf { it.isShowing() }?.onRetry()
    }

    fun postMediaSelectedEvent() {
        val selectCount = getMaxCount()
        // Hands a RecorderBackEvent with the selected media and getMaxCount's value to
        // EventBus.LIZLLL().LJIILL.
        EventBus.LIZLLL().LJIILL(RecorderBackEvent(getSelectedMedia(), selectCount, true))
    }

    private fun MediaModel.toTikTokMedia(): TikTokMediaModel {
        // Uses the MediaModelCache from the container when one is registered, and otherwise a
        // default config.
        val cachedMetadata = diContainer.findOrNull(null, MediaModelCache::class.java) ?: MediaConfigFactory.createDefaultConfig()
        val toTikTokMediaModel = TikTokMediaModelCompanion.fromMediaModel(cachedMetadata, this)
        return toTikTokMediaModel
    }

    fun resetPanel() {
    }
}
