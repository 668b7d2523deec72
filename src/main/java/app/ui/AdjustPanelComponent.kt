/*
 * Runs the adjust panel of the editor, which handles taps on adjust items, slider moves, reset and
 * save. Each change goes through editorController, and the UI state is updated by posting copies
 * of AdjustPanelState. Changes that are kept are recorded through EditorUtils.apply and the player
 * is refreshed. Setup runs once from onCreate: it observes the preload effects, track-slot, HSL
 * and play-state sources, then restores the last adjust item from the selected node's extras. The
 * reset button and the preview canvas are enabled from the adapter's hasEnabledFilter, and most
 * actions also send an analytics event built with EventReporter12.
 */
package app.ui

import android.app.Activity

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEEditor

import unnamed.CurveFeatureFlags

/**
 * A presenter built on EditPresenter with its third flag set to true; it also serves as its own
 * SoundApi, since asComponent and apiComponent both return this instance.
 */
class AdjustPanelComponent(
    sceneFactory: SceneFactory,
    private val hostActivity: Activity,
    diContainer: DiContainer
) : EditPresenter(sceneFactory, diContainer, true), SoundApi {

    companion object

    /**
     * Keeps the constructor container so the overridden diContainer getter can return it; the
     * inject delegates below read this.diContainer.
     */
    private val diContainer15 = diContainer

    /**
     * Each injected API is nullable, so every use goes through a safe call and is skipped when
     * nothing is bound.
     */
    val editorProInitApi: EditorProInitApi?
        by DiInjector.inject(this.diContainer, EditorProInitApi::class.java, null)

    val resPreloadApi: IEditorProResPreloadApi?
        by DiInjector.inject(this.diContainer, IEditorProResPreloadApi::class.java, null)

    private val consoleBarApi: ConsoleBarApiComponent?
        by DiInjector.inject(this.diContainer, ConsoleBarApiComponent::class.java, null)

    val previewPanelApi: PreviewPanelApiComponent?
        by DiInjector.inject(this.diContainer, PreviewPanelApiComponent::class.java, null)

    private val epFullScreenApi: EditorProFullScreenApi?
        by DiInjector.inject(this.diContainer, EditorProFullScreenApi::class.java, null)

    /**
     * Taken from the selected node at setup; slot events for a node with this uuid bring back the
     * editing view.
     */
    private var selectedNodeUuid: String? = null
    /**
     * Holds the intensity set aside when a toggleable item is switched off. It is one value for
     * the whole panel, and it is cleared by non-toggle clicks and by resetAdjust.
     */
    private var savedIntensity: Float? = null

    private var isEditing = false
    private var isFromNewClip = false
    private var isHslShown = false

    /**
     * Created lazily on first use; sceneProvider hands this same instance to the base presenter.
     */
    val adjustViewModel: LiveDataAdapter by lazy { LiveDataAdapter(hostActivity, this) }

    val editorController: AdjustEditorController by lazy { AdjustEditorController(this) }

    // A toggleable item that is applied is set to 0 and its value kept; tapping it again restores that value.
    private fun applySavedIntensity(item: AdjustItemData) {
        // Example: a used item at 0.6 stores 0.6 and sets the slider to 0; a later tap on an
        // unused item restores 0.6. If nothing was stored, the tap does nothing.
        val intensity: Float?
        if (item.isUsed) {
            savedIntensity = item.intensity
            intensity = 0.0f
        } else {
            intensity = savedIntensity
        }
        if (intensity != null) {
            // The slider is set first, then the item state is posted again, then the change is
            // committed so it is recorded and the item's isUsed flag is recomputed.
            editorController.applySlider(intensity)
            adjustViewModel.getAdapter().getSelectedFilter()?.let { applyAdjustItem(it) }
            commitAdjust()
        }
    }

    override val diContainer: DiContainer
        get() = diContainer15

    override fun defaultState(): () -> AdjustPanelState = { AdjustPanelState() }

    override fun sceneProvider(): () -> LiveDataAdapter = { adjustViewModel }

    override fun logicProvider(): () -> AdjustPanelLogic = { AdjustPanelLogic() }

    /**
     * super.onCreate runs first, then the observers and restore logic, then the one-time guide.
     */
    override fun onCreate() {
        super.onCreate()
        ParsingCallback()
        showAutoAdjustGuide()
    }

    fun asComponent(): SoundApi = this

    override fun observeEvents() {
        super.observeEvents()
        // The readiness wait is set up only when the full-screen API is registered, and it
        // recomputes the enabled states once that API is ready.
        if (diContainer.isRegistered(EditorProFullScreenApi::class.java)) {
            whenReadyOrThrowInternal(diContainer, EditorProFullScreenApi::class.java) {
                updateAdjustEnabled()
            }
        }
    }

    override fun onDestroy() {
        // Turns the preview canvas off before the base teardown, so it does not stay enabled after
        // the panel closes.
        previewPanelApi?.setCanvasEnabled(false)
        super.onDestroy()
    }

    private fun ParsingCallback() {
        val preloadApi = resPreloadApi
        // If the preload is already ready with no effects, the current selection is cleared at
        // once instead of waiting for the observer.
        if (preloadApi != null && preloadApi.isReady()) {
            val effects = preloadApi.effectsData().value
            if (effects.isNullOrEmpty()) {
                resPreloadApi?.clearSelection()
            }
        }

        val manager = playerComponent
        selectedNodeUuid = manager?.getSelectedNode()?.uuid

        editorController.showEditing()

        // While editing, an empty effects list is ignored; in every other case the selection is
        // cleared.
        resPreloadApi?.effectsData()?.observe(this) { effects ->
            val hasEffects = !effects.isNullOrEmpty()
            if (isEditing && !hasEffects) return@observe
            resPreloadApi?.clearSelection()
        }

        playerComponent?.getStore()?.getLiveData<NLETrackSlot?>("selected_nle_track_slot")
            ?.observe(this) { slot ->
                if (slot != null && slot.uuid == selectedNodeUuid) {
                    editorController.showEditing()
                }
            }
        playerComponent?.getStore()?.getLiveData<Boolean>("edit_hsl_key")
            ?.observe(this) {
                toolbarCallback?.openPanel(LargePanelScene::class.java, null, null)
            }

        // Each play-state event re-shows editing and recomputes the slider and reset states.
        eventSource?.getPlayStateEvent()?.LIZ(this) { refreshAfterChange() }
        // Restores the last item before computing the enabled states, and the ready listener
        // recomputes them once the preview panel reports ready.
        restoreLastAdjust()
        updateAdjustEnabled()
        previewPanelApi?.setReadyListener { updateAdjustEnabled() }
    }

    override val apiComponent: ComponentMarker
        get() = asComponent()

    fun showAdjustPanel() {
        // Opens the panel; onSaveClick calls the same method with the flags reversed.
        editorController.updatePanelState(true, false)
    }

    fun refreshAfterChange() {
        editorController.showEditing()
        adjustViewModel.getAdapter().getSelectedFilter()?.let { applyAdjustItem(it) }
        updateAdjustEnabled()
    }

    fun onAdjustItemClick(item: AdjustItemData, position: Int) {
        // True only when init data is present and marks a template creation; a missing value
        // counts as false.
        val isTemplate = editorProInitApi?.getInitData()?.value?.isTemplateCreate() == true
        val editModel = getPublishEditModel()
        if (editModel != null) {
            val manager = playerComponent
            if (manager != null) {
                val name = item.type.getNleName()
                val resourceType = manager.getSelectedNode()?.LJIJJLI()?.LIZIZ()?.LJFF()
                // Video maps to "1", image to "2", and anything else, including no selected node,
                // to "0".
                val nodeType = when (resourceType) {
                    ResourceType3.VIDEO -> "1"
                    ResourceType3.IMAGE -> "2"
                    else -> "0"
                }
                val publishParams = EventReporter12.buildMobParams(-1L, editModel, manager, Pair(-1, -1))
                publishParams.putString("is_from_create_template", if (isTemplate) "1" else "0")
                publishParams.putString("is_editor_pro", "1")
                publishParams.putString("tab_name", name)
                publishParams.putString("select_material_type", nodeType)
                EventTracker43.trackEventAll("adjust_click", publishParams.params)
            }
        }

        // Toggleable non-HSL items only flip between 0 and the saved intensity, then return; they
        // skip selection, the auto-adjust handling and the HSL panel.
        if (HslFilterUtils.isTemplateEditEnabled(getPublishEditModel()) && item.canToggle && item.type != AdjustType.HSL) {
            applySavedIntensity(item)
            return
        }
        savedIntensity = null

        // Posts the selected index before the item state so the list and the slider update
        // together.
        post { copy(selectedIndex = position) }
        applyAdjustItem(item)

        if (!isEditing && !isFromNewClip) {
            post { copy(sliderVisible = true) }
            resPreloadApi?.clearSelection()
        }

        val selectedNode = playerComponent?.getSelectedNode()
        // With no selected node, the selection is reset, an apply action labelled with
        // R.string.cge is recorded, UNDO is sent to the console bar, and the editor's node uuid is
        // reported as text-changed.
        if (selectedNode == null) {
            editorController.resetSelection()
            val actionMsg = ActionMsg(
                OperationType2.APPLY_ADJUST.getNameId(),
                null, null,
                hostActivity.getString(R.string.cge),
                null
            )
            val pc = playerComponent
            if (pc != null) {
                EditorUtils.apply(pc, ModelConverter.convert(actionMsg))
            }
            val adapter = consoleBarApi
            if (adapter != null) {
                TrackGenerateHelper.dispatchAction(
                    adapter,
                    arrayOf(ToolbarAction4.UNDO),
                    null, false, null, null
                )
            }
            val nodeUuid = playerComponent?.getEditorContext()?.getEditor()?.LJII()?.LIZ()?.uuid
            if (nodeUuid != null) {
                consoleBarApi?.onTextChanged(nodeUuid, true)
            }
        }

        // auto adjust track reporting
        if (!item.isUsed && item.type == AdjustType.AUTO_ADJUST) {
            // When this extra already equals the auto-adjust name, both the success report and the
            // default-intensity step are skipped.
            val autoExtra = playerComponent?.getSelectedNode()
                ?.getExtra("has_use_default_intensity")
            if (autoExtra != AdjustType.AUTO_ADJUST.getNleName()) {
                val publishModel = getPublishEditModel()
                if (publishModel != null) {
                    val pc = playerComponent
                    if (pc != null) {
                        val resourceType = pc.getSelectedNode()?.LJIJJLI()?.LIZIZ()?.LJFF()
                        val matType = when (resourceType) {
                            ResourceType3.VIDEO -> "1"
                            ResourceType3.IMAGE -> "2"
                            else -> "0"
                        }
                        val publishParams = EventReporter12.buildMobParams(-1L, publishModel, pc, Pair(-1, -1))
                        publishParams.putString("is_from_create_template", if (isTemplate) "1" else "0")
                        publishParams.putString("is_editor_pro", "1")
                        publishParams.putString("tab_name", "auto_adjust")
                        publishParams.putString("select_material_type", matType)
                        publishParams.putString("status", "success")
                        EventTracker43.trackEventAll("auto_adjust_apply_status", publishParams.params)
                    }
                }
                if (isEditing) {
                    val defaultIntensity = item.defaultIntensity
                    if (defaultIntensity != null) {
                        // The default is stored as a percent and converted to a fraction, so 80
                        // becomes 0.8.
                        val intensityFloat = defaultIntensity.toFloat() / 100.0f
                        // Items without an nleFilter are applied by type with the final flag set
                        // to true; items with one go through the slider.
                        if (item.nleFilter == null) {
                            editorController.applyAdjust(item.type, intensityFloat, true)
                        } else {
                            editorController.applySlider(intensityFloat)
                        }
                        adjustViewModel.getAdapter().getSelectedFilter()?.let { applyAdjustItem(it) }
                        commitAdjust()
                        previewPanelApi?.refreshCanvas()
                    }
                }
            }
        }

        // HSL opens the large panel instead of using the slider, and sends its own show event.
        if (item.type == AdjustType.HSL) {
            isHslShown = true
            val toolbarCb = toolbarCallback
            toolbarCb?.openPanel(LargePanelScene::class.java, null, null)
            val hslEditModel = getPublishEditModel()
            if (hslEditModel != null) {
                val pc = playerComponent
                if (pc != null) {
                    val publishParams = EventReporter12.buildMobParams(-1L, hslEditModel, pc, Pair(-1, -1))
                    publishParams.putString("is_from_create_template", if (isTemplate) "1" else "0")
                    publishParams.putString("is_editor_pro", "1")
                    EventTracker43.trackEventAll("hsl_show", publishParams.params)
                }
            }
        }
    }

    fun onSaveClick() {
        // The panel state changes before the early returns, so saving closes the panel even when
        // the model or the player is missing.
        editorController.updatePanelState(false, true)
        val isTemplate = editorProInitApi?.getInitData()?.value?.isTemplateCreate() == true
        val model = getPublishEditModel() ?: return
        val manager = playerComponent ?: return
        EventReporter12.reportPublish(model, manager, isTemplate)
    }

    private fun commitAdjust() {
        val filter = adjustViewModel.getAdapter().getSelectedFilter()
        // With no selected filter there is nothing to record, so no action, refresh or state
        // update happens.
        if (filter == null) return

        val activity = hostActivity
        val manager = playerComponent
        if (manager != null) {
            val node = manager.getSelectedNode()
            // Stores the item's NLE name on the node so restoreLastAdjust can select it again
            // later.
            node?.setExtra("last_adjust_item", filter.type.getNleName())
        }

        val actionMsg = ActionMsg(
            OperationType2.APPLY_ADJUST.getNameId(),
            null, null,
            activity.getString(filter.labelRes),
            null
        )
        val pc = playerComponent
        if (pc != null) {
            EditorUtils.apply(pc, ModelConverter.convert(actionMsg))
        }
        // Forces an editor refresh so the preview shows the committed value.
        playerComponent?.getPlayer()?.refresh(VEEditor.SEEK_MODE.EDITOR_REFRESH_MODE_FOECE.getValue())

        val adapter = adjustViewModel.getAdapter()
        val current = adapter.lastSelectedFilter
        if (current != null) {
            // isUsed is recomputed from the item itself, and the row is rebound only when the flag
            // actually changed.
            val used = FilterListAdapter.computeUsed(current)
            if (current.isUsed != used) {
                current.isUsed = used
                val index = adapter.filters.indexOf(current)
                adapter.notifyItemChanged(index)
            }
        }
        updateAdjustEnabled()
    }

    fun resetAdjust() {
        // Resets the slider, records an apply action labelled with R.string.cg8, refreshes the
        // player, and reposts the selected item; the saved intensity is dropped at the end.
        editorController.setAdjustSliderDefault()
        val actionMsg = ActionMsg(
            OperationType2.APPLY_ADJUST.getNameId(),
            null, null,
            hostActivity.getString(R.string.cg8),
            null
        )
        val pc = playerComponent
        if (pc != null) {
            EditorUtils.apply(pc, ModelConverter.convert(actionMsg))
        }
        playerComponent?.getPlayer()?.refresh(VEEditor.SEEK_MODE.EDITOR_REFRESH_MODE_FOECE.getValue())
        val filter = adjustViewModel.getAdapter().getSelectedFilter()
        if (filter != null) {
            applyAdjustItem(filter)
        }
        updateAdjustEnabled()
        savedIntensity = null
    }

    fun updateAdjustEnabled() {
        // The reset button is enabled exactly when the adapter reports at least one enabled
        // filter.
        val hasAdjusted = adjustViewModel.getAdapter().hasEnabledFilter()
        post { copy(resetEnabled = hasAdjusted) }
        // The canvas is on only when something is adjusted and template editing is allowed.
        // Without the curve flag this goes into panel state; with it, the preview panel is called
        // directly.
        if (hasAdjusted && HslFilterUtils.isTemplateEditEnabled(getPublishEditModel())) {
            if (!CurveFeatureFlags.isEnabled()) {
                post { copy(canvasEnabled = true) }
                return
            }
            previewPanelApi?.setCanvasEnabled(true)
        } else {
            if (!CurveFeatureFlags.isEnabled()) {
                post { copy(canvasEnabled = false) }
                return
            }
            previewPanelApi?.setCanvasEnabled(false)
        }
    }

    private fun restoreLastAdjust() {
        val node = playerComponent?.getSelectedNode()
        // Returns quietly when the node has no stored key or the key maps to no known type.
        val lastKey = node?.getExtra("last_adjust_item") ?: return
        val type = FilterLazyHolder.typesByNleName.value[lastKey] ?: return
        val adapter = adjustViewModel.getAdapter()
        val pos = adapter.filters.indexOfFirst { it.type == type }
        adapter.selectFilter(pos)
        post { copy(selectedIndex = pos) }
        adjustViewModel.getAdapter().getSelectedFilter()?.let { applyAdjustItem(it) }
    }

    fun previewAdjustItem(item: AdjustItemData?) {
        if (item == null) return
        // Only items without an nleFilter are previewed at zero; the player is paused in every
        // case.
        if (item.nleFilter == null) {
            editorController.applyAdjust(item.type, 0.0f, false)
        }
        playerComponent?.getPlayer()?.pause(false)
    }

    private fun applyAdjustItem(item: AdjustItemData) {
        // HSL hides the slider; other items show it, enabled only while editing. currentItem is
        // posted afterwards in a separate update.
        if (item.type == AdjustType.HSL) {
            post { copy(sliderVisible = false) }
        } else if (isEditing) {
            post { copy(sliderVisible = true, sliderEnabled = true) }
        } else {
            post { copy(sliderVisible = true, sliderEnabled = false) }
        }
        post { copy(currentItem = item) }
    }

    fun onIntensityChanged(seekValue: Int, item: AdjustItemData) {
        // Refreshes the item state and commits before reporting, so the reported adjust_value is
        // the item's intensity after the commit.
        applyAdjustItem(item)
        commitAdjust()
        val isTemplate = editorProInitApi?.getInitData()?.value?.isTemplateCreate() == true
        val model = getPublishEditModel()
        if (model != null) {
            val manager = playerComponent
            if (manager != null) {
                val typeStr = item.type.getNleName()
                val valueStr = item.intensity.toString()
                val resourceType = manager.getSelectedNode()?.LJIJJLI()?.LIZIZ()?.LJFF()
                val resourceCode = when (resourceType) {
                    ResourceType3.VIDEO -> "1"
                    ResourceType3.IMAGE -> "2"
                    else -> "0"
                }
                val publishParams = EventReporter12.buildMobParams(-1L, model, manager, Pair(-1, -1))
                publishParams.putString("is_from_create_template", if (isTemplate) "1" else "0")
                publishParams.putString("is_editor_pro", "1")
                publishParams.putString("tab_name", typeStr)
                publishParams.putString("select_material_type", resourceCode)
                publishParams.putString("adjust_value", valueStr)
                EventTracker43.trackEventAll("adjust_value_slide", publishParams.params)
            }
        }
    }

    fun showIntensityToast(
        seekValue: Int,
        fromUser: Boolean,
        item: AdjustItemData?,
        effectiveValue: Int,
        dirty: Boolean
    ) {
        // Only changes made by the user are handled; moves made by the program are ignored.
        if (!fromUser) return
        val isDefault = item?.defaultIntensity != null &&
            item.defaultIntensity == seekValue
        // Vibrates when the value is non-zero or the seek lands on the default. Example: default
        // 50, seek 50, effective value 0 still vibrates.
        if (effectiveValue != 0 || isDefault) {
            val activity = hostActivity
            VibratorHelper2(activity).playPattern(0)
        }
        // The effective value is a percent, so 35 applies 0.35.
        editorController.applySlider(effectiveValue.toFloat() / 100.0f)
    }

    private fun showAutoAdjustGuide() {
        val publishModel = getPublishEditModel()
        // Shown once per install: the preference flag is set right after the auto-adjust row is
        // marked and rebound.
        if (HslFilterUtils.isTemplateEditEnabled(publishModel) && !EditorProPrefs.isFlagShown("has_show_auto_adjust_guide")) {
            val adapter = adjustViewModel.getAdapter()
            adapter.showAutoAdjustGuide = true
            val index = adapter.filters.indexOfFirst { it.type == AdjustType.AUTO_ADJUST }
            adapter.notifyItemChanged(index)
            EditorProPrefs.setFlagShown("has_show_auto_adjust_guide")
        }
    }

    fun reportAdjustShow(type: AdjustType, position: Int) {
        val model = getPublishEditModel()
        if (model != null) {
            val manager = playerComponent
            if (manager != null) {
                val name = type.getNleName()
                val resourceType = manager.getSelectedNode()?.LJIJJLI()?.LIZIZ()?.LJFF()
                val matType = when (resourceType) {
                    ResourceType3.VIDEO -> "1"
                    ResourceType3.IMAGE -> "2"
                    else -> "0"
                }
                // Unlike the other reports, this event sets only the editor-pro flag, tab name and
                // material type, with no template key.
                val baseTemplate = "1"
                val publishParams = EventReporter12.buildMobParams(-1L, model, manager, Pair(-1, -1))
                publishParams.putString("is_editor_pro", baseTemplate)
                publishParams.putString("tab_name", name)
                publishParams.putString("select_material_type", matType)
                EventTracker43.trackEventAll("adjust_show", publishParams.params)
            }
        }
    }
}
