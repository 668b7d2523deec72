package app.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.track.viewmodels.FrameCacheViewModel
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AFwS225S0000000_5
import kotlin.jvm.internal.AwS399S0200000_5
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS601S0100000_5
import lambdas.ObserverLambda
import lambdas.RunnableLambda
import lambdas.SlotOrderComparator
import unnamed.CurveFeatureFlags

class FreeLayerPanelComponent(
    private val host: SceneHost6,
    override val diContainer: DiContainer,
) : EditEditPresenter<PanelUiSlot, FreeLayerProps, FreeLayerState, FreeLayerActions>(host, diContainer, true) {

    var slotIndex: SlotIndex? = null
    var visibleSlots: List<TimedSlot>? = null
    var coverJob: TaskHandle? = null

    // Gesture flag that was active before the panel opened, restored on exit.
    var savedGestureState: Boolean? = null
    var layerOrderChanged = false
    var initialSelectedSlot: NLETrackSlot? = null
    var initialPosition = 0L

    override val initialState: Function0<FreeLayerState> = AwS532S0100000_5(this, 520)
    override val actionsFactory = ::createActions

    private val frameCacheViewModel: FrameCacheViewModel =
        ScopedViewModels.get(FrameCacheViewModel::class.java)

    private val adjustCanvasApi: EditorProAdjustCanvasApi? by
        DiInject.injectOptional(diContainer, EditorProAdjustCanvasApi::class.java, null)
    val trackApi: TrackPanelApi by DiInject.inject(diContainer, TrackPanelApi::class.java, null)
    val previewApi: PreviewPanelApiComponent by
        DiInject.inject(diContainer, PreviewPanelApiComponent::class.java, null)
    private val epLoadApi: EditorProLoaderApi by DiInject.inject(diContainer, EditorProLoaderApi::class.java, null)
    private val epLegacyApi: EPSceneLegacyApi by DiInject.inject(diContainer, EPSceneLegacyApi::class.java, null)
    private val textStickerApi: EditorProTextNewApi? by
        DiInject.injectOptional(diContainer, EditorProTextNewApi::class.java, null)
    private val editorProInfoStickerApi: EditorProInfoStickerApi? by
        DiInject.injectOptional(diContainer, EditorProInfoStickerApi::class.java, null)
    private val lyricApi: LyricStickerEditorProApi? by
        DiInject.injectOptional(diContainer, LyricStickerEditorProApi::class.java, null)

    val layerListHelper: LayerListHelper by lazy(AFwS179S0000000_5.`get$arr$`(158))

    private val previewListener = FreeLayerPreviewListener()

    companion object

    private fun saveGestureState() {
        savedGestureState = epLegacyApi.swapGestureEnabled(false)
    }

    private fun initSelection() {
        val slot = trackApi.selectedSlot().value?.slot
        if (slot != null) {
            trackApi.selectSlot(slot, SlotKind.CLIP, SelectMode.NORMAL, true, false, true)
            initialSelectedSlot = trackApi.selectedSlot().value?.slot
            initialPosition = trackApi.seekInfo().value?.position ?: 0L
            SceneHosts.runOnUi(host, RunnableLambda(this, 80))
        }
        CoroutineBuilders.launch(lifecycleScope, block = SeekStateCollector(this, null))
        CoroutineBuilders.launch(lifecycleScope, block = SelectionStateCollector(this, null))
        trackApi.selectedSlot().observe(this, ObserverLambda(this, 5))
    }

    // Forces text stickers to render through the effect pipeline with the slot's z order.
    private fun syncTextStickerZOrder() {
        val textItems = currentState().items.filter { item ->
            LayerKinds.fromItemType(item.type) == LayerKind.TEXT
        }
        for (item in textItems) {
            val stickerApi = textStickerApi
            if (stickerApi != null) {
                val model = stickerApi.findTextSticker(item.slot.uuid)
                if (model != null && (!model.isVERenderSticker()
                            || item.slot.transformZ != model.getBaseStickerModel().getZIndex())
                ) {
                    model.setForceEffectRender(true)
                    model.getBaseStickerModel().setZIndex(item.slot.transformZ)
                    textStickerApi?.updateTextSticker(model, true)
                }
            }
        }
    }

    private fun restoreGestureState() {
        val saved = savedGestureState
        if (saved != null) {
            epLegacyApi.swapGestureEnabled(saved)
        }
    }

    private fun loadLayers() {
        val context = editorContext() ?: return
        val model = EditorContexts.nleModel(context)
        val editor = editorContext()?.nleSession()?.editor() ?: return
        LayerOrderUtils.normalizeLayers(model, editor)
        val position = trackApi.seekInfo().value?.let { TimeConvert.toMillis(it.position) } ?: 0
        val slots = model.tracks
            .filter { track -> !track.LJIIJJI() && !NleExt.isHiddenTrack(track) }
            .flatMap { track -> track.LJIILLIIL() }
        val timedSlots = slots.map { slot ->
            TimedSlot(NleExt.toMillis(slot.startTime), slot, NleExt.toMillis(slot.endTime))
        }
        val index = TimedSlotIndex(timedSlots)
        slotIndex = index
        val visible = index.slotsAt(position)
        visibleSlots = visible
        val items = LayerItemFactory.create(
            visible,
            model,
            host.sceneContext,
            textStickerApi,
            editorContext()?.editorResources()?.coverProvider(),
            trackApi.selectedSlot().value?.slot,
        )
        setState(AwS567S0100000_5(items, 382))
        loadCovers(currentState().items)
    }

    private fun loadCovers(items: List<LayerItem>) {
        coverJob?.cancel(null)
        coverJob = CoroutineBuilders.launch(lifecycleScope, block = CoverLoadBlock(this, items, null))
    }

    fun onItemClicked(item: LayerItem) {
        val selectedNode: NLENode? = trackApi.selectedSlot().value?.slot
        if (item.slot.uuid == selectedNode?.uuid) {
            trackApi.updateSelection(null, false, false)
            return
        }
        trackApi.selectSlot(item.slot, SlotKind.CLIP, SelectMode.NORMAL, true, false, true)
    }

    fun onDragStarted() {
        trackApi.stopScrolling()
        val context = editorContext()
        if (context != null && context.player.isPlaying) {
            context.player.pause(false)
        }
    }

    override fun dismiss() {
        if (layerOrderChanged) {
            panelContainer()?.close()
        } else {
            discardPendingEdits()
            panelContainer()?.close()
        }
    }

    fun swapItem(from: Int, to: Int) {
        val context = editorContext() ?: return
        val model = EditorContexts.nleModel(context)
        val editor = editorContext()?.nleSession()?.editor() ?: return
        val fromItem = currentState().items.getOrNull(from) ?: return
        val toItem = currentState().items.getOrNull(to) ?: return
        val layerCount = currentState().items.size
        val layerName = fromItem.type.name.lowercase(Locale.getDefault())
        val editModel = epLoadApi.editModel
        if (editModel != null) {
            val positionBefore = from + 1
            val positionAfter = to + 1
            val isFromCreateTemplate = editModel.creativeModel.pugcTemplateData.isFromCreateTemplate
            val params = EventParamsBuilder()
            params.appendParam("is_from_create_template", if (isFromCreateTemplate) "1" else "0")
            params.appendParam("creation_id", editModel.creationId)
            params.appendParam("shoot_way", editModel.mShootWay)
            params.appendParam("content_source", EditModelExt.contentSource(editModel))
            params.appendInt(layerCount, "layer_num")
            params.appendParam("layer_name", layerName)
            params.appendInt(positionBefore, "layer_position_before")
            params.appendInt(positionAfter, "layer_position_after")
            EventReporter.onEvent("adjust_layer", params.params)
        }
        if (from == to) {
            return
        }
        LayerOrderUtils.normalizeLayers(model, editor)
        layerOrderChanged = true
        EditorLog.log(LogChannel.DEFAULT, "FreeLayerPanelUISlotComponent", "swapItem from:$from to:$to")
        if (from > to) {
            val slot = fromItem.slot
            val targetSlot = toItem.slot
            val kind = LayerKinds.ofSlot(targetSlot)
            if (kind != null) {
                // Moving up: place the slot just above the target.
                val newZ = targetSlot.transformZ + 1
                LayerOrderUtils.moveSlotToZ(slot, newZ, model, kind)
                slot.transformZ = newZ
            }
        } else if (from < to) {
            val slot = fromItem.slot
            val targetSlot = toItem.slot
            val kind = LayerKinds.ofSlot(targetSlot)
            if (kind != null) {
                val newZ = targetSlot.transformZ
                LayerOrderUtils.moveSlotToZ(slot, newZ, model, kind)
                slot.transformZ = newZ
            }
        }
        syncTextStickerZOrder()
        editorProInfoStickerApi?.refreshStickers(null)
        textStickerApi?.refresh()
        lyricApi?.refresh()
        val operation = UndoOperation(UndoOperationType.ADJUST_LAYER.nameId)
        val currentContext = editorContext()
        if (currentContext != null) {
            EditorContexts.commitUndo(currentContext, UndoRecords.of(operation))
        }
        val reordered = ArrayList(currentState().items)
        if (from >= 0 && to >= 0 && from < reordered.size && to < reordered.size && from != to) {
            ListProtector.add(reordered, to, ListProtector.remove(reordered, from))
        }
        setState(AwS567S0100000_5(reordered, 379))
    }

    fun onListHeightChanged(height: Int) {
        val bottom = trackApi.panelView()?.findViewById<View>(R.id.i5n)?.bottom ?: 0
        adjustCanvasApi?.adjustPreviewBottom(
            height + bottom + PanelMetrics.bottomBarHeight - PixelUtils.round(DpUtils.dpToPx(2)),
            true,
            null,
        )
    }

    fun sortByLayerOrder() {
        val context = editorContext() ?: return
        val model = EditorContexts.nleModel(context)
        val editor = editorContext()?.nleSession()?.editor() ?: return
        LayerOrderUtils.normalizeLayers(model, editor)
        val items = currentState().items
        val sortedItems = items.sortedWith(SlotOrderComparator(7)).map { item ->
            LayerItem(item.id, item.type, item.cover, item.order, item.name, item.isSelected, item.slot)
        }
        sortedItems.forEachIndexed { index, item ->
            item.order = index + 1
        }
        if (sortedItems != items) {
            setState(AwS567S0100000_5(sortedItems, 380))
        }
    }

    fun restoreEditorState() {
        editorContext()?.player?.pause(true)
        trackApi.stopScrolling()
        val canvasApi = adjustCanvasApi
        if (canvasApi != null) {
            if (!CurveFeatureFlags.isEnabled()) {
                canvasApi.applyCanvasState(canvasApi.initialCanvasState())
            }
        }
        restoreGestureState()
        trackApi.setSlotFilter(AFwS225S0000000_5.`get$arr$`(179))
        val slot = initialSelectedSlot
        if (slot != null) {
            UiThread.post(AwS399S0200000_5(this, slot, 53))
        }
        previewApi.removeListener(previewListener)
        previewApi.setStickerTypesDisabled(arrayOf(StickerLayerType.TEXT_STICKER), false)
    }

    fun onCloseClicked() {
        dismiss()
    }

    suspend fun refreshForSeekPosition() {
        val position = TimeConvert.toMillis(trackApi.seekInfo().value?.position ?: 0L).toLong()
        val changed = BooleanHolder()
        val found = ObjectHolder<List<TimedSlot>>()
        CoroutineBuilders.withContext(AppDispatchers.background, SlotLookupBlock(found, this, position, changed, null))
        if (!changed.element) {
            return
        }
        visibleSlots = found.element
        EditorLog.log(
            LogChannel.DEFAULT,
            "FreeLayerPanelUISlotComponent",
            "trackApi.seekState flow position: $position",
        )
        if (!CoroutineState.isActive(coroutineContext)) {
            return
        }
        val slots = found.element ?: return
        val context = editorContext() ?: return
        val model = EditorContexts.nleModel(context)
        val items = LayerItemFactory.create(
            slots,
            model,
            host.sceneContext,
            textStickerApi,
            editorContext()?.editorResources()?.coverProvider(),
            trackApi.selectedSlot().value?.slot,
        )
        setState(AwS567S0100000_5(items, 383))
        loadCovers(items)
    }

    override fun onCreate() {
        super.onCreate()
        saveGestureState()
        initSelection()
        loadLayers()
        panelContainer()?.dismissEvent()?.LJII(this, Lifecycle.State.RESUMED, ObserverLambda(this, 6))
        sceneEvents()?.refreshEvent()?.LIZ(this, ObserverLambda(this, 7))
        SceneHosts.runOnUi(host, RunnableLambda(this, 81))
        val editModel = epLoadApi.editModel
        if (editModel != null) {
            val isFromCreateTemplate = editModel.creativeModel.pugcTemplateData.isFromCreateTemplate
            val params = EventParamsBuilder()
            params.appendParam("is_from_create_template", if (isFromCreateTemplate) "1" else "0")
            params.appendParam("creation_id", editModel.creationId)
            params.appendParam("shoot_way", editModel.mShootWay)
            params.appendParam("content_source", EditModelExt.contentSource(editModel))
            EventReporter.onEvent("adjust_layers_panel_show", params.params)
        }
        previewApi.addListener(previewListener)
        previewApi.setStickerTypesDisabled(arrayOf(StickerLayerType.TEXT_STICKER), true)
    }

    fun createActions(): FreeLayerActions = FreeLayerActions(
        LayerClickHandler(this),
        AwS601S0100000_5(this, 98),
        AwS601S0100000_5(this, 99),
        AwS532S0100000_5(this, 519),
        AwS567S0100000_5(this, 381),
        LayerMoveHandler(this),
        PanelLayoutHandler(this),
    )

    override fun onPanelHidden() {
        if (!layerOrderChanged) {
            discardPendingEdits()
        }
    }
}
