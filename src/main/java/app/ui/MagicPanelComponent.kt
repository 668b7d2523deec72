package app.ui

import Y.AComparatorS497S0100000_8
import Y.AObjectS227S0100000_8
import Y.AObjectS278S0200000_7
import Y.AObserverS195S0100000_8

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLERenderProxySegment
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.gamora.editorpro.EditorProChecker
import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.base.resource.ResourceItem

import java.io.File
import java.util.Locale

import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS117S1100000_8
import kotlin.jvm.internal.AwS11S0211000_8
import kotlin.jvm.internal.AwS19S0001000_8
import kotlin.jvm.internal.AwS21S0010000_8
import kotlin.jvm.internal.AwS254S0300000_8
import kotlin.jvm.internal.AwS366S0200000_7
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS53S1000000_8
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.jvm.internal.AwS58S0210000_7
import kotlin.jvm.internal.AwS59S0210000_8
import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

import unnamed.PanelHeightConfig

class MagicPanelComponent(
    sceneHost: SceneHost6,
    val hostActivity: Activity,
    val diContainer8: DiContainer
) :
    EditPresenter(sceneHost, diContainer8, true), ResourceMarkerContract {

    private val newPanelEnabledLazy: Lazy<Boolean> =
        lazy(AFwS182S0000000_8.`get$arr$`(208))

    private val resourcePanelViewLazy: Lazy<MagicPanelFragment> =
        lazy(AwS535S0100000_8(this, 465))
    val resourcePanelView: MagicPanelFragment
        get() = resourcePanelViewLazy.value

    var progressDialog: LoadingProgressHUD? = null

    // Snapshot of the model taken before a magic is applied, restored on cancel
    var pendingNode: NLENode? = null

    var selectedSlotUuid: String? = null

    var selectedNodeUuid: String? = null

    var lastApplied: Pair<ResourceItem, Int>? = null

    var applyStartTime: Long = 0L

    private val asyncTasksViewModelLazy: Lazy<AsyncTasksPanelViewModel?> =
        lazy(AwS535S0100000_8(this, 460))

    val trackedUuids = UuidTracker()

    var pendingChangedEvent = false

    var needsReselect = false

    var wasStopped = false

    var exitHandled = false

    var guideLoading = false

    var bottomSheetShown = false

    var guideCallback: (() -> Unit)? = null

    var pendingItem: ResourceItem? = null

    val panelDataApi: MagicDataApi?
    by DiProvider.inject(getDiContainer(), MagicDataApi::class.java, null)

    val panelContext: MagicPanelContext?
    by DiProvider.inject(getDiContainer(), MagicPanelContext::class.java, null)

    val trackApi: TrackPanelApi?
    by DiProvider.inject(getDiContainer(), TrackPanelApi::class.java, null)

    var resourceItems: List<ResourceItem> = emptyList()

    var isResumed = true

    var currentMagicResourceId: String = ""

    val previewPanelApi: PreviewPanelApiComponent?
    by DiProvider.inject(getDiContainer(), PreviewPanelApiComponent::class.java, null)

    private val epPanelHeightApi: EPPanelHeightApiComponent?
    by DiProvider.inject(getDiContainer(), EPPanelHeightApiComponent::class.java, null)

    val previewListener = PreviewListener(this)

    var lastUuid = ""

    fun isNewPanelEnabled(): Boolean {
        return newPanelEnabledLazy.value
    }

    fun getAsyncTasksPanelViewModel(): AsyncTasksPanelViewModel? {
        return asyncTasksViewModelLazy.value
    }

    override fun onCreate() {
        super.onCreate()
        if (PanelHeightConfig.isEnabled()) {
            epPanelHeightApi?.setPanelHeightMode(false, true)
        }
        previewPanelApi?.setControlsVisible(false)
        panelDataApi?.init(hostActivity, null)
        getBottomPanelApi()?.setPanelShown(true)
        bindObservers()
        loadMagicResourceId()
        val model = dialogModel
        if (model != null) {
            val editorContext = getEditorContext()
            if (editorContext != null) {
                val isFromPip = panelContext?.isFromPip ?: false
                val params = EditModelReporter.buildParams(-1L, model, editorContext, Pair(-1, -1))
                params.put("is_editor_pro", "1")
                params.put("is_from_pip", if (!isFromPip) "0" else "1")
                params.put("enter_from", "video_edit_page")
                EventReporter.onEvent("magic_panel_show", params.params)
            }
        }
        previewPanelApi?.addPreviewListener(previewListener)
        getPlayerComponentOrNull()?.setBackHandler(AwS535S0100000_8(this, 466))
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        val dialog: Dialog? = progressDialog
        if (dialog != null && dialog.isShowing && wasStopped) {
            cancelApply()
            wasStopped = false
        }
        isResumed = true
        val item = pendingItem
        if (item != null && pendingChangedEvent) {
            showAppliedToast(item)
            pendingChangedEvent = false
            pendingItem = null
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    override fun onDestroy() {
        progressDialog = null
        panelDataApi?.release()
        previewPanelApi?.setControlsVisible(true)
        previewPanelApi?.removePreviewListener(previewListener)
        if (PanelHeightConfig.isEnabled()) {
            epPanelHeightApi?.resetPanelHeight()
        }
        super.onDestroy()
    }

    fun getScrollMode(currentSelectItemId: String?, isSlotChanged: Boolean): ScrollMode {
        if (!isNewPanelEnabled()) {
            return ScrollMode.DIRECT_SCROLL
        }
        if (StringUtils3.isNotEmpty(currentSelectItemId)) {
            return ScrollMode.DIRECT_SCROLL
        }
        if (isSlotChanged) {
            return ScrollMode.DIRECT_SCROLL
        }
        return ScrollMode.NO_SCROLL
    }

    fun getApiComponentSelf(): ResourceMarkerContract {
        return this
    }

    override fun getApiComponent(): ApiComponent {
        getApiComponentSelf()
        return this
    }

    override fun getCloseCallback(): () -> PanelCloseConfig {
        return AFwS182S0000000_8.`get$arr$`(207)
    }

    override fun getSceneFactory(): () -> MagicPanelFragment {
        return AwS535S0100000_8(this, 462)
    }

    override fun getShowCallback(): () -> PanelShowConfig {
        return AwS535S0100000_8(this, 461)
    }

    private fun bindObservers() {
        getEditorContext()?.let { editorContext ->
            editorContext.getEventBus().getLiveData("selected_nle_track_slot")
                ?.observe(this, AObserverS195S0100000_8(this, 122))
        }
        getEditorContext()?.let { editorContext ->
            editorContext.getEventBus().getLiveData("magic_changed_event")
                ?.observe(this, AObserverS195S0100000_8(this, 123))
        }
        getBottomPanelApi()?.getPanelHeightEvent()
            ?.LIZ(this, AObjectS227S0100000_8(this, 161))
        getPlayerComponentOrNull()?.getCloseEvent()?.let { event ->
            val observer = AObjectS227S0100000_8(this, 162)
            event.LIZ(this, AObjectS278S0200000_7(event, observer, 1))
        }
    }

    fun getSlotTimeRange(slot: NLETrackSlot): Pair<Float, Float>? {
        val proxySlot = slot.LJJIFFI()
        val segment = NLERenderProxySegment.LIZLLL(proxySlot?.LJIJJLI())
        if (segment != null) {
            val node = segment.LJ()
            if (node != null) {
                val start = node.LJI()
                val endNode = segment.LJ()
                if (endNode != null) {
                    val end = endNode.LIZIZ()
                    return Pair(start.toFloat(), end.toFloat())
                }
            }
        }
        var range: Pair<Float, Float>? = null
        val audio = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
        if (audio != null) {
            val node = audio.LJFF()
            if (node != null) {
                val start = node.LJI()
                val endNode = audio.LJFF()
                if (endNode != null) {
                    val end = endNode.LIZIZ()
                    range = Pair(start.toFloat(), end.toFloat())
                }
            }
        }
        return range
    }

    fun onSlotSelectionChanged(event: SlotSelectEvent) {
        val editorContext = getEditorContext() ?: return
        if (PublishGuard.isInlineMode(dialogModel)) {
            val context = panelContext
            if (context == null || !context.isFromPip) {
                trackApi?.clearSelection()
                notifyMagicChanged(this, false, null, null)
                return
            }
        }
        if (PublishGuard.isInlineMode(dialogModel) && panelContext?.isFromPip == true) {
            val trackModel = TrackTypeResolver.getModel(editorContext)
            for (uuid in trackedUuids.uuids.toList()) {
                val magicSlot = SlotFinder.find(trackModel, uuid)
                if (magicSlot != null) {
                    val seekInfo = trackApi?.getSeekInfo()?.value ?: break
                    val position = seekInfo.position
                    val startTime = magicSlot.getStartTime()
                    // Select the magic slot that covers the current playback position
                    if (position <= magicSlot.getMeasuredEndTime() && startTime <= position) {
                        editorContext.getEventBus()
                            .post(SelectSlotEvent(magicSlot, 1), "select_slot_event", false)
                    }
                }
            }
        } else if (panelContext?.isFromPip == true) {
            val nodeId = editorContext.getSelectedSlot()?.getUUID()
            val selectedSlot = SlotFinder.find(TrackTypeResolver.getModel(editorContext), nodeId)
            editorContext.getEventBus()
                .post(SelectSlotEvent(selectedSlot, 1), "select_slot_event", false)
        }
        notifyMagicChanged(this, false, null, null)
    }

    override fun finishEditing(z: Boolean) {
        exitMagicPanel(false)
        super.finishEditing(z)
    }

    override fun onSkip() {
        exitMagicPanel(true)
    }

    fun isSelectedItemOnTrack(item: ResourceItem?): Boolean {
        if (item != null) {
            val magicTypeList = toMagicTypeList(item)
            val slot = getEditorContext()?.getSelectedSlot()
            if (slot != null) {
                return shouldUseRenderProxy(slot, magicTypeList)
            }
        }
        return false
    }

    fun getCurrentCategory(): String {
        return resourcePanelView.resourcePanel?.resourceListAdapter?.getItems()
            ?.firstOrNull()?.getCategory()?.key ?: ""
    }

    fun indexInCategory(item: ResourceItem): Int {
        val items = resourcePanelView.resourcePanel?.resourceListAdapter?.getItems() ?: return -1
        val categoryItems = items.filter {
            it.getCategory()?.key == item.getCategory()?.key
        }
        return categoryItems.indexOfFirst { it.getResourceId() == item.getResourceId() }
    }

    fun processResourceList(list: List<ResourceItem>): List<ResourceItem> {
        val filtered = filterByPermission(list)
        val filteredList = filterDisabledItems(filtered)
        resourceItems = filteredList

        var result = filteredList
        val context = panelContext
        if (context != null && context.isFromPip) {
            val slot = getEditorContext()?.getSelectedSlot()
            if (slot != null) {
                result = sortResourceList(slot, filteredList)
            }
        } else {
            val editorContext = getEditorContext()
            if (editorContext != null) {
                val slot = TrackUtils.findCurrentSlot(TrackTypeResolver.getModel(editorContext), editorContext)
                if (slot != null) {
                    return sortResourceList(slot, filteredList)
                }
            }
        }
        return result
    }

    private fun scheduleScroll(currentSelectItem: String?, isSlotChanged: Boolean) {
        if (!isNewPanelEnabled()) {
            return
        }
        if (StringUtils3.isNotEmpty(currentSelectItem)) {
            updateState(AwS53S1000000_8(currentSelectItem, 9))
        } else if (isSlotChanged) {
            updateState(AwS570S0100000_8(this, 433))
        }
    }

    fun resortResourceList(currentSlot: NLETrackSlot) {
        val originalItems: List<ResourceItem> = if (isNewPanelEnabled()) {
            resourceItems
        } else {
            resourcePanelView.resourcePanel?.resourceListAdapter?.getItems() ?: emptyList()
        }
        val sortedItems = sortResourceList(currentSlot, originalItems)

        val currentItems = resourcePanelView.resourcePanel?.resourceListAdapter?.getItems()
        val isUnchanged = currentItems != null && currentItems.withIndex().all { (index, item) ->
            sortedItems.getOrNull(index)?.getResourceId() == item.getResourceId()
        }
        if (!isUnchanged) {
            resourcePanelView.resourcePanel?.submitList(sortedItems)
            resourcePanelView.onResourceListUpdated()
        }

        val editorContext = getEditorContext()
        if (editorContext != null) {
            TrackTypeResolver.postEvent(
                editorContext,
                "magic_changed_event",
                getEditorContext()?.getEventBus()?.getValue("magic_changed_event", null)
            )
        }
    }

    fun setNodeExtras(node: NLENode, color: Int, item: ResourceItem, itemIndex: Int) {
        node.setExtra("nleExtraEffectSelectedColor", color.toString())
        node.setExtra("nleExtraEffectKey", item.getEffectId())
        node.setExtra("nle_extra_resource_id", item.getResourceId())
        node.setExtra("nleExtraEffectTag", item.extra)
        node.setExtra("original_effect_name", item.getName())
        node.setExtra("nleExtraIsEditPro", "true")
        node.setExtra("nleExtraIsFromEditProMagic", "true")
        node.setExtra("nleExtraEffectEntrancePoint", "editor_pro_magic")
        node.setExtra("nleExtraEffectDirectory", item.getPath())
        node.setExtra("nleExtraEffectIconUrl", item.getIcon())
        node.setExtra("nleExtraEffectSelectFrom", "magic")
        node.setExtra("nleExtraEffectExtra", item.extra)
        node.setExtra("nleExtraEffectIndex", itemIndex.toString())
    }

    fun closePanel() {
        exitMagicPanel(true)
        getPlayerComponentOrNull()?.close()
    }

    fun onItemClick(item: ResourceItem?, itemIndex: Int, isVip: Boolean, result: ApplyResultCallback) {
        if (item == null) {
            return
        }
        if (isVip) {
            getEditorContext()?.getPlayer()?.pause(false)
            if (item.gameplayType != GamePlayType.SERVER_GAME_PLAY.getTypeName()
                && item.gameplayType != GamePlayType.COMBINE_GAME_PLAY.getTypeName()
            ) {
                if (NoneItemChecker.isUnavailable(item, hostActivity)) {
                    result.onResult(false)
                    return
                }
                val isLogin = ServiceLocator13.get().getAccountService().isLogin()
                checkLoginThen(false, null, AwS59S0210000_8(this, result, isLogin, 1))
                return
            }
            checkServerRenderingConsent(AwS570S0100000_8(result, 432))
            return
        }
        val slot = getEditorContext()?.getSelectedSlot()
        if (slot == null || !ExcludedSlotChecker.isExcluded(slot)) {
            val type = item.magicResourceTypeList?.getOrNull(0)
            if (type != null) {
                val titleRes = if (type == "photo") {
                    R.string.fhn
                } else {
                    R.string.fhr
                }
                val builder = CreativeToastBuilder()
                builder.messageRes(titleRes)
                builder.isTuxToast(true)
                ToastHelper5.show(hostActivity, 5012, builder)
            }
        }
        val categoryPosition = indexInCategory(item)
        val isFromPip = panelContext?.isFromPip ?: false
        MagicApplyReporter.reportClick(
            dialogModel,
            getEditorContext(),
            item,
            itemIndex,
            false,
            categoryPosition,
            isFromPip,
            null
        )
        result.onResult(true)
    }

    fun updateItemEnabled(slot: NLETrackSlot) {
        val panel = resourcePanelView.resourcePanel ?: return
        val items = panel.resourceListAdapter?.getItems() ?: return
        val mediaType = MagicEffectUtils.getMediaType(slot)
        val mediaTypeName = MagicTypeMatcher.typeName(MagicEffectUtils.getMediaType(slot))
        val isExcluded = ExcludedSlotChecker.isExcluded(slot)
        items.forEachIndexed { index, item ->
            if (NoneItemChecker.isUnavailable(item, hostActivity)) {
                return@forEachIndexed
            }
            val isInlineMode = PublishGuard.isInlineMode(dialogModel)
            // A photo magic can still be applied to a video slot in inline mode
            val isPhotoOnVideo = isInlineMode
                && mediaType == MediaType.VIDEO
                && item.magicResourceTypeList.contains("photo")
            var isEnabled = true
            if (!item.magicResourceTypeList.contains(mediaTypeName) && !isPhotoOnVideo || isExcluded) {
                isEnabled = false
            }
            panel.setItemEnabled(index, isEnabled)
        }
    }

    private fun exitMagicPanel(z: Boolean) {
        exitHandled = true
        if (z) {
            dismissPanel()
        }
        updateState(AFwS230S0000000_8.`get$arr$`(231))
        val slot = getEditorContext()?.getSelectedSlot()
        if (slot != null) {
            panelContext?.let {
                val duration =
                    EditModelReporter.getSlotExtraLong(slot, "add_magic_duration") + (System.currentTimeMillis() - it.openTime)
                EditModelReporter.putSlotExtra(slot, "add_magic_duration", duration.toString())
            }
            val magicId = slot.getExtra("ep_magic_resource_id")
            if (CombinedPrimaryGate.isEnabled()) {
                val model = dialogModel
                if (model != null && currentMagicResourceId != magicId) {
                    if (MagicEffectUtils.isMagicSlot(slot)) {
                        currentMagicResourceId = ""
                        CoroutineLauncher4.launch(
                            CoroutineScopeFactory.create(MainDispatcher2.dispatcher),
                            null,
                            null,
                            _0I6Y(model, slot, null),
                            3
                        )
                    }
                }
            }
        }
        if (panelContext?.bottomItemKey == "bottom_item_root_magic") {
            trackApi?.updateTrackState(AFwS230S0000000_8.`get$arr$`(232))
            getEditorContext()?.let { editorContext ->
                editorContext.getEventBus().post(SelectSlotEvent(null), "select_slot_event", false)
            }
        }
        val model = dialogModel
        if (model != null) {
            val editorContext = getEditorContext()
            if (editorContext != null) {
                val params = EditModelReporter.buildParams(-1L, model, editorContext, Pair(-1, -1))
                params.put("is_editor_pro", "1")
                params.put("enter_from", "video_edit_page")
                EventReporter.onEvent("magic_panel_exit", params.params)
            }
        }
    }

    override fun getDiContainer(): DiContainer {
        return diContainer8
    }

    companion object {
        @JvmStatic
        fun selectMagicById(component: MagicPanelComponent, id: String?, isSlotChanged: Boolean, forceScroll: Boolean) {
            if (id == null || !StringUtils3.isNotEmpty(id)) {
                return
            }
            val items = component.resourcePanelView.resourcePanel
                ?.resourceListAdapter
                ?.getItems() ?: return
            val resourceId = component.panelContext?.anchorData?.resourceId
            val selectedByResourceId =
                items.firstOrNull { it.getResourceId() == resourceId }
            if (selectedByResourceId != null) {
                component.selectItemAndScroll(
                    selectedByResourceId.getResourceId(),
                    selectedByResourceId.getCategory()?.key,
                    isSlotChanged,
                    forceScroll,
                )
                return
            }
            val selectedByEffectId =
                items.firstOrNull { it.getEffectId() == id }
            if (selectedByEffectId != null) {
                component.selectItemAndScroll(
                    selectedByEffectId.getResourceId(),
                    selectedByEffectId.getCategory()?.key,
                    isSlotChanged,
                    forceScroll,
                )
            }
        }

        @JvmStatic
        fun notifyMagicChanged(component: MagicPanelComponent, isAdd: Boolean, itemId: String?, slot: NLETrackSlot?) {
            val magicIds = component.panelDataApi?.getMagicIds(slot) ?: return
            val magicCategory = component.panelDataApi?.getMagicCategory(slot) ?: return
            val magicId = magicIds.split(",").firstOrNull() ?: ""
            if (StringUtils3.isNotEmpty(itemId)) {
                selectMagicById(component, itemId, false, component.panelContext?.anchorData != null)
            } else {
                component.getEditorContext()?.let { editorContext ->
                    editorContext.getEventBus()
                        .post(MagicChangedEvent(magicId, magicCategory, isAdd), "magic_changed_event", false)
                }
            }
        }
    }

    private fun loadMagicResourceId() {
        getEditorContext()?.getSelectedSlot()?.let { node ->
            currentMagicResourceId = node.getExtra("ep_magic_resource_id")
        }
    }

    private fun isTrendingCategory(category: String?): Boolean {
        return category?.lowercase(Locale.ROOT)?.contains("trending") == true
    }

    private fun getSelectedMagicInfo(): Pair<Boolean, String?> {
        val editorContext = getEditorContext() ?: return false to null
        val slot = editorContext.getSelectedSlot() ?: return false to null
        val activeMagicIds = panelDataApi?.getMagicIds(slot) ?: return false to null
        val magicId = activeMagicIds.split(",").firstOrNull()
        if (magicId.isNullOrEmpty()) {
            return false to null
        }
        val name = resourceItems.firstOrNull { it.getResourceId() == magicId }?.getName()
        return true to name
    }

    private fun sortResourceList(slot: NLETrackSlot, list: List<ResourceItem>): List<ResourceItem> {
        if (isNewPanelEnabled()) {
            return buildGroupedList(slot, list)
        }
        val sortSwitch = SettingsProvider.get()
            .getInt(31744, 0, "studio_editor_pro_sort_magic_resource_list", true)
        if (sortSwitch != 1) {
            return list
        }

        // Group into the empty item, photo resources and video resources
        val groups = list.groupBy { item ->
            if (item.isNullItem) {
                "null"
            } else if (MagicTypeMatcher.supports(item, MediaType.IMAGE)) {
                "photo"
            } else {
                "video"
            }
        }
        val nullItems = groups["null"] ?: emptyList()
        val photos = groups["photo"] ?: emptyList()
        val videos = groups["video"] ?: emptyList()
        val sorted = ArrayList<ResourceItem>()
        if (nullItems.isNotEmpty()) {
            sorted.add(ListProtector.get(nullItems, 0))
        }
        if (TrackUtils.isImageSlot(slot)) {
            sorted.addAll(photos)
            sorted.addAll(videos)
            return sorted
        }
        sorted.addAll(videos)
        sorted.addAll(photos)
        return sorted
    }

    private fun buildGroupedList(slot: NLETrackSlot, list: List<ResourceItem>): List<ResourceItem> {
        val mediaType = MagicEffectUtils.getMediaType(slot)
        val defaultDisabled = DisabledMagicCategories.defaults
        val configuredDisabled = SettingsProvider.get()
            .getArray("studio_editor_pro_magic_disable_categories", defaultDisabled) as Array<Any?>?
        val disabledCategories = (configuredDisabled ?: defaultDisabled).toList()
        val enabledItems = list.filter { !disabledCategories.contains(it.getCategory()?.key) }

        val categories = ArrayList<ResourceCategory>()
        for (category in ResourceGrouping.group(enabledItems)) {
            // Trending categories only keep the items that fit the slot's media type
            val items = category.items
                ?.sortedWith(AComparatorS497S0100000_8(mediaType, 0))
                ?.filter { item ->
                    !(isTrendingCategory(item.getCategory()?.key) && !MagicTypeMatcher.supports(item, mediaType))
                }
            categories.add(
                ResourceCategory(
                    category.id,
                    category.key,
                    category.title,
                    category.position,
                    category.style,
                    category.icon,
                    items
                )
            )
        }

        val trendingCategories = ArrayList<ResourceCategory>()
        val matchingCategories = ArrayList<ResourceCategory>()
        val otherCategories = ArrayList<ResourceCategory>()
        for (category in categories) {
            if (isTrendingCategory(category.key)) {
                trendingCategories.add(category)
                continue
            }
            val items = category.items
            if (items != null && items.any { MagicTypeMatcher.supports(it, mediaType) }) {
                matchingCategories.add(category)
                continue
            }
            otherCategories.add(category)
        }
        val ordered = trendingCategories + matchingCategories + otherCategories
        return filterByPermission(filterDisabledItems(ResourceGrouping.flatten(ordered)))
    }

    private fun filterDisabledItems(items: List<ResourceItem>): List<ResourceItem> {
        return items.filter { item ->
            if (GamePlayResourceUtils.isI2V(item)
                && !FeatureToggle13.isEnabled()
                && !I2VAccess.isAllowed(dialogModel)
            ) {
                false
            } else {
                true
            }
        }
    }

    private fun findResourceById(id: String?): ResourceItem? {
        val items = resourcePanelView.resourcePanel?.resourceListAdapter?.getItems() ?: return null
        return items.firstOrNull { it.getResourceId() == id }
    }

    private fun handleAlreadyApplied(item: ResourceItem, slot: NLETrackSlot?, index: Int): Boolean {
        val selectedId = panelDataApi?.getMagicIds(null)?.split(",")?.firstOrNull() ?: ""
        if (selectedId != item.getResourceId() && slot != null) {
            slot.LJJIJLIJ(null)
            getEditorContext()?.let { editorContext ->
                TrackTypeResolver.refresh(editorContext, false)
            }
        }
        if (selectedId != item.getResourceId()) {
            return false
        }
        val task = AsyncTaskManagerHolder.get()
            ?.getTask(NleSegmentQuery.getTaskId(slot) ?: "")
        val taskStatus: String? = task?.status
        if (task != null && taskStatus == "FAILED") {
            getAsyncTasksPanelViewModel()?.retryFailedTask(item.getResourceId(), task.taskId)
        } else if (selectedId.isBlank()) {
            getEditorContext()?.getPlayer()?.let { player ->
                player.seekWithCallback(slot!!.getStartTime(), SeekDoneCallback(player, 0))
            }
        } else {
            if (task != null && !FeatureToggle13.isEnabled()) {
                return false
            }
            panelDataApi?.refreshMagicState()
        }
        return true
    }

    private fun getGameplayType(item: ResourceItem): GamePlayType {
        return when (item.gameplayType) {
            GamePlayType.SERVER_GAME_PLAY.getTypeName() -> GamePlayType.SERVER_GAME_PLAY
            GamePlayType.CLIENT_GAME_PLAY.getTypeName() -> GamePlayType.CLIENT_GAME_PLAY
            else -> GamePlayType.COMBINE_GAME_PLAY
        }
    }

    private fun buildGamePlayExtras(item: ResourceItem): HashMap<String, Any> {
        val extras = HashMap<String, Any>()
        if (GamePlayResourceUtils.isI2V(item)) {
            extras["GamePlayResourceSubType"] =
                GamePlaySubType.I2V.getTypeName()
        }
        return extras
    }

    private fun buildMagicInfo(item: ResourceItem, magicTypeList: ArrayList<MagicResourceType>): MagicEffectParams {
        val shouldUseBlankVideo =
            SettingsProvider.get()
                .getBoolean(
                    31744,
                    "studio_magic_i2i_disable_effect_display",
                    true,
                    false,
                )
                && PublishGuard.isI2IEnabled(dialogModel)
                && SettingsProvider.get()
                .getBoolean(
                    31744,
                    "studio_magic_i2i_combine_gameplay_straightout_use_render_proxy",
                    true,
                    false,
                )
                && !MagicEffectUtils.isRenderProxyDisabled(item.extra ?: "{}")
                && MagicCategory.values().any {
                    it.getTypeName() == item.getCategory()?.key
                }

        val gamePlayResourceType = getGameplayType(item)
        val extraPath = "${item.getPath()}${File.separator}extra.json"
        val seekFramesCount = try {
            val content = LocalFile.readText(extraPath)
            if (content != null) {
                JSONObject(content).optInt("client_seek_frame_count")
            } else {
                20
            }
        } catch (e: JSONException) {
            20
        }
        return MagicEffectParams(
            name = item.getName(),
            resId = item.getResourceId(),
            effectID = item.getEffectId(),
            path = item.getPath(),
            magicResourceTypeMutableList = magicTypeList,
            gamePlayResourceType = gamePlayResourceType,
            gamePlayExtra = buildGamePlayExtras(item),
            categoryName = item.getCategory()?.key ?: "",
            icon = item.getIcon(),
            seekFramesCount = seekFramesCount,
            shouldUseBlankVideo = shouldUseBlankVideo,
        )
    }

    private fun showLoadingDialog(item: ResourceItem, position: Int) {
        lastApplied = item to position
        val dialog = progressDialog
        if (dialog != null) {
            dialog.setProgress(0f, false)
        } else {
            val newDialog = LoadingProgressHUD(hostActivity)
            newDialog.setMessage(hostActivity.getString(if (GamePlayResourceUtils.isI2V(item)) R.string.tqw else R.string.fut))
            newDialog.setCloseIconVisible(true)
            newDialog.dismissListener = DismissListener9(this)
            progressDialog = newDialog
        }
        progressDialog?.let {
            ViewUtils2.showDialog(it)
        }
    }

    fun restoreAfterCancel() {
        trackApi?.setTrackInteractive(true, false)
        panelDataApi?.setInteractionEnabled(true)
        restoreSelectedSlot()
        val dialog: Dialog? = progressDialog
        if (dialog != null && dialog.isShowing) {
            progressDialog?.let {
                it.dismiss()
                DialogHelper2.release(it)
            }
        }
        updateState(AFwS230S0000000_8.`get$arr$`(230))
    }

    private fun applyMagicCommit(item: ResourceItem, params: MagicEffectParams, position: Int) {
        panelDataApi?.setInteractionEnabled(false)
        getEditorContext()?.getSelectedSlot()?.getUUID()?.let { uuid ->
            trackedUuids.add(uuid)
        }
        if (!GamePlayResourceUtils.isI2V(item)) {
            val selectedSlot = getEditorContext()?.getSelectedSlot()
            val processorManager = EditModelProviderStore.get().magicProcessorManager
            if (processorManager != null) {
                panelDataApi?.bindProcessor(selectedSlot, processorManager)
            }
            trackApi?.setTrackInteractive(false, false)
            val editorHolder = getEditorContext()?.getEditorHolder()
            if (editorHolder != null) {
                val result = editorHolder.runAction(
                    null,
                    null,
                    MagicSlotAction(params, this, item, position, selectedSlot),
                    CommitMode.COMMIT,
                    FreezeFrameParams(needApply = true),
                )
                if (result != null && result != TaskResult2.SUCCESS) {
                    restoreAfterCancel()
                }
            }
        } else {
            val editorHolder = getEditorContext()?.getEditorHolder()
            if (editorHolder != null) {
                val result = editorHolder.runAction(
                    null,
                    null,
                    MagicSlotFreezeAction(this, params, item, position),
                    CommitMode.NONE,
                    FreezeFrameParams(needApply = true, keepFrame = true),
                )
                if (result != null && result != TaskResult2.SUCCESS) {
                    restoreAfterCancel()
                }
            }
        }
    }

    private fun toMagicTypeList(item: ResourceItem): ArrayList<MagicResourceType> {
        val types = ArrayList<MagicResourceType>()
        for (type in item.magicResourceTypeList) {
            types.add(if (type == "photo") MagicResourceType.PHOTO else MagicResourceType.VIDEO)
        }
        return types
    }

    private fun mapMagicTypeList(item: ResourceItem): List<MagicResourceType> {
        return item.magicResourceTypeList.map {
            if (it == "photo") {
                MagicResourceType.PHOTO
            } else {
                MagicResourceType.VIDEO
            }
        }
    }

    private fun buildApplyRequest(item: ResourceItem, params: MagicEffectParams, position: Int, useTness: Boolean): GameplayRequest {
        val type = when (item.gameplayType) {
            GamePlayType.SERVER_GAME_PLAY.getTypeName() -> "server"
            GamePlayType.CLIENT_GAME_PLAY.getTypeName() -> "client"
            else -> "combine"
        }
        val duration = getEditorContext()?.getMainTrack()?.LJIIL() ?: 0L
        val model = NLEModel.dynamicCast(
            getEditorContext()?.let { TrackTypeResolver.getModel(it).deepClone() }
        )
        val selectedSlot = getEditorContext()?.getSelectedSlot()
            ?.deepClone()
            ?.let { NLETrackSlot.LJIIL(it) }
        return MagicApplyRequest(this, useTness, params, position, item, duration, model, selectedSlot, type)
    }

    fun dispatchApply(item: ResourceItem, params: MagicEffectParams, position: Int, replacedSlot: NLETrackSlot?, retainSlot: NLETrackSlot?, useTness: Boolean) {
        val request = buildApplyRequest(item, params, position, useTness)
        panelDataApi?.applyMagic(params, replacedSlot, retainSlot, request)
    }

    private fun restoreSelectedSlot() {
        val editorContext = getEditorContext() ?: return
        val node = pendingNode ?: return
        val model = NLEModel.dynamicCast(node) ?: return
        editorContext.getEditorHolder().getNleEditor().LJIILJJIL(model)
        TrackTypeResolver.refresh(editorContext, false)
        val player = editorContext.getPlayer()
        player.seek(player.getCurrentPosition())
        selectedSlotUuid?.let { uuid ->
            val slot = TrackUtils.findSlotByUuid(TrackTypeResolver.getModel(editorContext), uuid)
            needsReselect = true
            editorContext.getEventBus()
                .post(SelectSlotEvent(slot, 1), "select_slot_event", false)
        }
    }

    private fun filterByPermission(list: List<ResourceItem>): List<ResourceItem> {
        return list.filter { isItemVisible(it) }
    }

    private fun isItemVisible(item: ResourceItem): Boolean {
        if (EditorProChecker.isLimitedEdit(dialogModel)) {
            if (!SettingHolderP.setting.value) {
                if (!PublishGuard.isMagicUnrestricted(dialogModel)) {
                    if (MagicAfterEffectSetting.setting.value) {
                        return item.gameplayType == GamePlayType.SERVER_GAME_PLAY.getTypeName()
                            || item.gameplayType == GamePlayType.CLIENT_GAME_PLAY.getTypeName()
                    }
                    return true
                }
            }
            if (StringUtils3.isNotEmpty(item.extra)) {
                runCatching {
                    return JSONObject(item.extra ?: "").optString("GamePlayResourceSubType") != "slow_motion"
                }
            }
        }
        return true
    }

    private fun checkServerRenderingConsent(function: (Boolean) -> Unit) {
        val currentUserId = ServiceLocator13.get().getAccountService().getCurrentUserID()
        if (!ConsentStore.keva.getBoolean("server_rendering_consent_$currentUserId", false)) {
            val builder = TextSheetBuilder(hostActivity)
            builder.setTitleRes(R.string.fur)
            builder.setMessageRes(R.string.fho)
            TextSheetHelper.setConfirmAction(builder, AwS366S0200000_7(this, function, 113))
            TextSheetDialog(builder).show()
            val model = dialogModel
            if (model != null) {
                val editorContext = getEditorContext()
                if (editorContext != null) {
                    val params = EditModelReporter.buildParams(-1L, model, editorContext, Pair(-1, -1))
                    params.put("creation_tool", "magic")
                    params.put("is_editor_pro", "1")
                    EventReporter.onEvent("upload_authorization_popup_show", params.params)
                }
            }
            return
        }
        val isLogin = ServiceLocator13.get().getAccountService().isLogin()
        checkLoginThen(true, true, AwS58S0210000_7(this, function, isLogin, 5))
    }

    fun checkLoginThen(z: Boolean, consent: Boolean?, function: (Boolean) -> Unit) {
        if (!ServiceLocator13.get().getAccountService().isLogin()) {
            val enterFrom = dialogModel?.getEnterFrom() ?: ""
            LoginHelper.login(hostActivity, "video_edit_page", enterFrom, null, LoginResultCallback(z, consent, function))
            return
        }
        if (z && consent == false) {
            val currentUserId = ServiceLocator13.get().getAccountService().getCurrentUserID()
            ConsentRecorder.saveConsent(currentUserId)
        }
        function.invoke(false)
    }

    fun showGuideTips(function: () -> Unit): Boolean {
        if (KevaHolder.store.getBoolean("has_show_magic_tips", false)) {
            return false
        }
        if (guideLoading || bottomSheetShown) {
            guideCallback = function
            return true
        }

        val targetBasePath =
            GeckoChannelChecker.getResourcePath(
                GuideResourceConfig.accessKey,
                GuideResourceConfig.channelDir,
                "studio_ep_magic_guide_res"
            )
        val logTag = EditorLogTag.editor

        Logger6.log(
            logTag,
            "GuideResGeckoUtil",
            "target basePath: $targetBasePath"
        )

        val targetFilePath = if (targetBasePath != null && targetBasePath.length != 0) {
            val targetFile: File = SafeFile(
                targetBasePath,
                "studio_ep_magic_guide_res/studio_ep_magic_guide_res.png"
            )
            if (targetFile.exists() && targetFile.isFile) {
                targetFile.absolutePath
            } else {
                Logger6.log(
                    logTag,
                    "GuideResGeckoUtil",
                    "gecko file not exist: ${targetFile.absolutePath}"
                )
                ""
            }
        } else {
            Logger6.log(
                logTag,
                "GuideResGeckoUtil",
                "gecko basePath is null or empty"
            )
            ""
        }
        if (targetFilePath.isBlank()) {
            GuideResCleaner.clean()
            return false
        }

        guideLoading = true
        guideCallback = function

        CoroutineLauncher4.launch(
            lifecycleScope,
            null,
            null,
            _0EmH(this, targetFilePath, null),
            3,
        )
        return true
    }

    private fun getI2IFilePath(slot: NLETrackSlot): String? {
        val model = dialogModel ?: return null
        val creativeModel = model.creativeModel ?: return null
        val key = ModelRefresher.getI2IKey(slot)
        if (StringUtils3.isNotEmpty(key)) {
            val filePath = creativeModel.editorProAIGCInfoModel.magicI2IInfoModelMap.get(key)?.filePath
            if (StringUtils3.isNotEmpty(filePath)) {
                return filePath
            }
        }
        return null
    }

    // Builds a render proxy slot that plays the generated I2I file instead of the original segment
    private fun createRenderProxySlot(slot: NLETrackSlot, resourceInfo: ResourceFileInfo): NLETrackSlot {
        val proxySlot = NLETrackSlot()
        val audio = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
        val segment = NLERenderProxySegment()
        val node = audio.LJFF()
        val resource = NLEResourceAV.LJIILJJIL(node?.deepClone())
        if (resource != null) {
            segment.LJFF(resource)
        }
        segment.LJ()?.LJIIIIZZ(resourceInfo.filePath)
        segment.LJ()?.LJIILIIL(resourceInfo.width)
        segment.LJ()?.LJII(resourceInfo.height)
        proxySlot.LJJIZ(segment)
        proxySlot.setExtra("ep_replaced_i2i_magic_by_render_proxy", "true")
        slot.setExtra("ep_replaced_i2i_magic_by_render_proxy", "true")
        return proxySlot
    }

    fun applyRenderProxyIfNeeded() {
        if (hostActivity == null) {
            return
        }
        val editorContext = getEditorContext() ?: return
        val slot = editorContext.getSelectedSlot() ?: return
        val editorHolder = getEditorContext()?.getEditorHolder() ?: return
        if (editorHolder.getNleEditor() == null) {
            return
        }
        if (SettingsProvider.get()
                .getBoolean(31744, "studio_magic_i2i_combine_gameplay_straightout_use_render_proxy", true, false)
            && !PublishGuard.isRenderProxySlot(slot)
            && ModelRefresher.getRenderProxyMark(slot) == null
        ) {
            val filePath = getI2IFilePath(slot) ?: return
            slot.LJJJIL(createRenderProxySlot(slot, TrackUtils.readResourceInfo(filePath)))
            val magicNode = (if (MagicEffectUtils.isMagicSlot(slot)) slot.LJJIIJZLJL() else emptyList<NLENode>()).firstOrNull()
            if (magicNode != null) {
                slot.LJJIFFI()?.setExtra("ep_magic_resource_id", magicNode.getExtra("ep_magic_resource_id"))
                slot.LJJIFFI()?.setExtra("is_from_ep_magic", magicNode.getExtra("is_from_ep_magic"))
                magicNode.setEnable(false)
            }
        }
    }

    private fun shouldUseRenderProxy(slot: NLETrackSlot, magicTypeList: ArrayList<MagicResourceType>): Boolean {
        val mediaType = MagicEffectUtils.getMediaType(slot)
        val hasPhotoType = magicTypeList.contains(MagicResourceType.PHOTO)
        return mediaType == MediaType.VIDEO && hasPhotoType
    }

    fun selectItemAndScroll(resourceId: String?, category: String?, isSlotChanged: Boolean, forceScroll: Boolean) {
        val categoryRef = Ref.ObjectRef<String?>()
        categoryRef.element = category
        val categories = resourcePanelView.resourcePanel?.resourceListAdapter?.getItems()
            ?.map { it.getCategory()?.key }
            ?.distinct()
        if (!(categories != null && categories.contains(categoryRef.element))) {
            categoryRef.element = ""
        }
        if (resourceId != null) {
            val resource = findResourceById(resourceId)
            if (resource != null) run selection@{
                if (GamePlayResourceUtils.isI2V(resource)) {
                    val slot = getEditorContext()?.getSelectedSlot() ?: return@selection
                    // An I2V task that is still running keeps its current selection
                    if (!isSlotChanged && !NleSegmentQuery.isTaskDone(slot)
                        && StringUtils3.isNotEmpty(NleSegmentQuery.getTaskId(slot))
                    ) {
                        return
                    }
                }
                if (forceScroll) {
                    val index = resourcePanelView.resourcePanel?.resourceListAdapter?.getItems()
                        ?.indexOfFirst { it.getEffectId() == resource.getEffectId() } ?: -1
                    val selectableItem = resourcePanelView.resourcePanel?.resourceListAdapter
                        ?.selectableItems?.getOrNull(index)
                    resourcePanelView.resourcePanel?.resourceListAdapter
                        ?.selectListener?.onSelect(selectableItem, index)
                }
            }
        }
        val slotChanged = Ref.BooleanRef()
        if (resourceId.isNullOrEmpty()) {
            if (categoryRef.element.isNullOrEmpty()) {
                var uuid = ""
                getEditorContext()?.getSelectedSlot()?.getUUID()?.let {
                    uuid = it
                }
                slotChanged.element = lastUuid != uuid
                lastUuid = uuid
            }
        }
        val view: View? = resourcePanelView.resourcePanel
        if (view != null) {
            if (view.isLaidOut && !view.isLayoutRequested) {
                resourcePanelView.resourcePanel?.scrollToItem(
                    AwS117S1100000_8(resourceId, categoryRef, 5),
                    getScrollMode(resourceId, slotChanged.element),
                    null
                )
                refreshPanelState()
            } else {
                view.addOnLayoutChangeListener(ScrollOnLayoutListener(this, resourceId, slotChanged, categoryRef))
            }
        }
        scheduleScroll(categoryRef.element, slotChanged.element)
    }

    fun updateLoadingProgress(progress: Int) {
        if (!OperationType2.isActive(hostActivity)) {
            return
        }
        if (PublishGuard.isInlineMode(dialogModel)) {
            updateState(AwS19S0001000_8(progress, 13))
        } else {
            val dialog = progressDialog
            if (dialog != null && dialog.isShowing) {
                dialog.setProgress(progress.toFloat(), false)
            }
        }
    }

    fun showBottomSheet(bitmap: Bitmap) {
        val sheetRef = Ref.ObjectRef<PanelFragmentSheet9?>()
        val behavior = CreativeBottomSheetBehavior<View>()
        behavior.LJJ = false
        behavior.LJIIJ = false
        val builder = SheetBuilder()
        builder.setContent(AwS254S0300000_8(this, bitmap, sheetRef, 9))
        builder.sheet.behavior = behavior
        builder.setHeightMode(SheetHeightMode.AUTO_SIZE)
        val sheet = builder.sheet
        sheet.peekOffset = 0
        sheet.cancelableOnTouchOutside = false
        builder.sheet.onShow = AwS535S0100000_8(this, 463)
        val builtSheet = builder.sheet
        builtSheet.onDismiss = AwS535S0100000_8(this, 464)
        sheetRef.element = builtSheet
        bottomSheetShown = true
        builtSheet.show(resourcePanelView)
    }

    fun selectItem(item: ResourceItem?, itemIndex: Int, z: Boolean) {
        val editorContext = getEditorContext() ?: return
        val slot = editorContext.getSelectedSlot() ?: return
        val activeId = panelDataApi?.getMagicIds(null)?.split(',')?.firstOrNull() ?: ""
        // Replacing an existing magic or a replaced segment needs a confirmation first
        if (slot.LJIILIIL() != null && activeId != item?.getResourceId() || TrackUtils.isReplacedSlot(slot)) {
            val builder = TextSheetBuilder(hostActivity)
            builder.setTitleRes(R.string.g3v)
            builder.cancelable = false
            builder.setMessageRes(R.string.g3u)
            TextSheetHelper.setConfirmAction(builder, AwS11S0211000_8(itemIndex, this, item, z, 0))
            TextSheetDialog(builder).show()
            return
        }
        applyMagicAsync(z, item, itemIndex)
    }

    fun resetSlotIfNeeded() {
        val editorContext = getEditorContext() ?: return
        val slot = editorContext.getSelectedSlot() ?: return
        if (TrackUtils.isReplacedSlot(slot)) {
            editorContext.getEditorHolder().resetSlot(slot, CommitMode.COMMIT, null)
        }
    }

    fun cancelApply() {
        trackApi?.setTrackInteractive(true, false)
        panelDataApi?.setInteractionEnabled(true)
        restoreSelectedSlot()
        panelDataApi?.cancelApply()
        progressDialog?.let {
            it.dismiss()
            DialogHelper2.release(it)
        }
        updateState(AFwS230S0000000_8.`get$arr$`(228))
        val last = lastApplied ?: return
        MagicApplyReporter.reportApply(
            dialogModel,
            getEditorContext(),
            last.first,
            last.second,
            "apply_cancel"
        )
        val currentTime = System.currentTimeMillis()
        val appType = when (last.first.gameplayType) {
            GamePlayType.SERVER_GAME_PLAY.getTypeName() -> "server"
            GamePlayType.CLIENT_GAME_PLAY.getTypeName() -> "client"
            else -> "combine"
        }
        EditModelReporter.reportApplyResult(
            2,
            null,
            "apply_cancel",
            currentTime - applyStartTime,
            last.first.getEffectId(),
            last.first.getName(),
            appType,
            "editor_pro",
            null
        )
    }

    suspend fun syncI2IInfo(slot: NLETrackSlot?) {
        val model = dialogModel ?: return
        if (slot == null) {
            return
        }
        val result = CoroutineLauncher4.withContext(DispatcherHolder.io, _0I6a(model, slot, this, null)) as Pair<*, *>
        val first = result.first as String
        val second = result.second as String
        CoroutineLauncher4.withContext(MainDispatcher2.dispatcher, _0I6Z(model, first, second, null))
    }

    fun applyMagicAsync(z: Boolean, item: ResourceItem?, position: Int) {
        CoroutineLauncher4.launch(
            lifecycleScope,
            null,
            null,
            _0LBr(this, item, z, position, null),
            3,
        )
    }

    private fun applyMagicDirect(item: ResourceItem, params: MagicEffectParams, position: Int) {
        dispatchApply(item, params, position, null, null, false)
    }

    fun refreshPanelState() {
        val hasSelection = hasSelection()
        updateState(AwS21S0010000_8(hasSelection, 31))
    }

    fun showAppliedToast(item: ResourceItem) {
        getEditorContext()?.let { editorContext ->
            editorContext.getEventBus()
                .post(MagicChangedEvent(item.getResourceId(), item.getCategory()?.key), "magic_changed_event", false)
        }
        val record = OperationRecord(MagicOperation.MAGIC.getNameId(), description = item.getName())
        getEditorContext()?.let { editorContext ->
            val editor = editorContext.getEditorHolder().getNleEditor()
            if (editor != null) {
                EditorCommitter.commit(editor, true, RecordSerializer.toJson(record), false, true)
            }
        }
        panelDataApi?.refreshMagicState()
        val builder = CreativeToastBuilder()
        builder.message(ViewUtils2.format(hostActivity.getString(R.string.kqw), item.getName()))
        builder.isTuxToast(true)
        ToastHelper5.show(hostActivity, 5012, builder)
    }

    fun applyMagic(item: ResourceItem, position: Int) {
        val editorContext = getEditorContext() ?: return
        val slot = editorContext.getSelectedSlot() ?: return
        editorContext.getPlayer().pause(false)
        if (handleAlreadyApplied(item, slot, position)) {
            return
        }
        if (BlankResourceChecker.isBlank(item)) {
            showSelectRequiredTip()
            return
        }
        val magicTypeList = toMagicTypeList(item)
        pendingNode = TrackTypeResolver.getModel(editorContext).deepClone(false)
        selectedSlotUuid = editorContext.getSelectedSlot()?.getUUID()
        val params = buildMagicInfo(item, magicTypeList)
        applyStartTime = System.currentTimeMillis()
        if (PublishGuard.isInlineMode(dialogModel)) {
            updateState(AFwS230S0000000_8.`get$arr$`(226))
            updateState(AFwS230S0000000_8.`get$arr$`(227))
        } else {
            showLoadingDialog(item, position)
        }
        if (shouldUseRenderProxy(slot, magicTypeList)) {
            applyMagicCommit(item, params, position)
            return
        }
        applyMagicDirect(item, params, position)
    }

    fun removeMagic() {
        val currentSelectItem = resourcePanelView.resourcePanel?.currentSelectItem
        val activeInfo = getSelectedMagicInfo()
        val isActive = activeInfo.first
        var displayName = activeInfo.second
        if (currentSelectItem == null && !isActive) {
            return
        }
        getEditorContext()?.getSelectedSlot()?.let { slot ->
            slot.LJJIJLIJ(null)
            getEditorContext()?.let { editorContext ->
                TrackTypeResolver.refresh(editorContext, false)
            }
        }
        val name = currentSelectItem?.item?.getName()
        if (name != null) {
            displayName = name
        } else if (displayName == null) {
            displayName = ""
        }
        showMagicTip(MagicOperation.REMOVE_MAGIC, displayName)
        if (displayName.length > 0) {
            val builder = CreativeToastBuilder()
            builder.message(ViewUtils2.format(hostActivity.getString(R.string.kr1), displayName))
            builder.isTuxToast(true)
            ToastHelper5.show(hostActivity, 5012, builder)
        }
    }

    private fun showMagicTip(type: MagicOperation, value: String) {
        resourcePanelView.resourcePanel?.setScrollMode(ScrollMode.NO_SCROLL)
        panelDataApi?.showTip(type, value)
        refreshPanelState()
    }

    private fun hasSelection(): Boolean {
        val panel = resourcePanelView.resourcePanel
        val hasSelectedItems = panel != null && panel.currentSelectItems.isNotEmpty()
        val hasActiveMagic = getSelectedMagicInfo().first
        return hasSelectedItems || hasActiveMagic
    }

    private fun showSelectRequiredTip() {
        if (resourcePanelView.resourcePanel?.currentSelectItems?.isEmpty() == true) {
            return
        }
        showMagicTip(MagicOperation.MAGIC, hostActivity.getString(R.string.u6_))
    }
}
