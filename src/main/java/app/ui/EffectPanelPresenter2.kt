/*
 * Connects an effect-picking panel to the editor scene that hosts it. Each panel callback is
 * turned into changes on the host's selection state, the editor timeline or its player, and into
 * analytics events. The class keeps one flag of its own; all other state, such as the pending
 * selected key, the selected slot and the sync flags, lives on the host and is read fresh on every
 * call. An effect is applied in one of two ways, chosen by the panel's entry config. A global
 * effect becomes a timeline slot or a video-anim slot, while a segment effect is attached to the
 * main slot. Extras written to slots while applying are read back when the panel exits, so the
 * previous effect can be restored.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import androidx.lifecycle.Lifecycle
import com.bytedance.ies.nle.editor_jni.NLEFilter
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.effect.EffectSearchModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements every panel callback by delegating to host, so it can only be used while host can
 * still hand out its editor session, view and state holders.
 */
internal class EffectPanelPresenter2(
    private val host: EditorProEffectScene,
) : EffectPanelCallback2 {
    /**
     * Makes onPanelExit run only once per presenter: later exits neither record a second duration
     * nor restore the effect again.
     */
    private var hasReported: Boolean = false

    /**
     * Read again on each access rather than cached, so a session created or dropped later is
     * picked up; every use goes through a safe call, and a null session turns those steps into
     * no-ops.
     */
    private val bridge: NleEditorContext? get() = host.editorSession()
    /**
     * Also read from the static accessor on each access; reports that need it are skipped while it
     * returns null.
     */
    private val editModel: VideoPublishEditModel? get() = BaseEditorFragment.getEditModel2()

    /**
     * Pauses playback before syncing host state. The show event goes out only when an edit model
     * exists; isSingle is true only when a selection handler exists and it is not multi-track.
     */
    override fun onPanelShow() {
        bridge?.player?.pause(false)
        host.applyEffectState()
        editModel?.let { model ->
            EventReporter12.reportApply(
                editModel = model,
                featureType = "effect",
                isShow = true,
                isSingle = host.selectionHandlerLazy.value.let { it != null && !it.isMultiTrack },
            )
        }
    }

    /**
     * This key is what isEffectSelected compares against, and applyEffect reads it as the
     * previously selected key.
     */
    override fun setSelectedEffectKey(key: String) {
        host.pendingSelectedId = key
    }

    /**
     * Always returns true, so the back press is always consumed here. An expanded view model
     * returns early without a refresh, a loaded one is refreshed, and a null view model does
     * nothing beyond the state sync.
     */
    override fun onBackPressed(): Boolean {
        host.applyEffectState()

        val viewModel = host.effectViewModel

        if (viewModel?.isExpanded() == true) {
            return true
        }

        if (viewModel?.isLoaded() == true) {
            viewModel.refresh()
        }

        return true
    }

    /**
     * A retry does not reload anything; it asks the panel bridge to close the panel.
     */
    override fun onRetry() {
        host.panelBridge.onCloseRequest()
    }

    /**
     * applyDisabled is a nullable Boolean, so only an explicit true disables applying; both null
     * and false enable it.
     */
    override fun isEffectApplyEnabled(): Boolean {
        return host.panelStateHolder.value.applyDisabled != true
    }

    override fun onPanelExit(category: String, triggerByUser: Boolean) {
        if (hasReported) return
        hasReported = true

        // Time spent since the host was created, in milliseconds of wall-clock time.
        val duration = System.currentTimeMillis() - host.createdTimeMillis

        host.trackCallbackLazy.value?.durationTracker?.recordDuration(duration)

        // The earlier effect is restored only when the user triggered the exit; a programmatic
        // exit records the duration only.
        if (triggerByUser) {
            restorePreviousEffect(category)
        }
    }

    /**
     * Un-highlights the category that was active before and restores its effect only when that
     * category equals the one being left. Segment panels take the previous resource id and
     * category from the main slot. Global panels take the category from the selected slot's extras
     * and pass the entry config's panelCategory as the resource id.
     */
    private fun restorePreviousEffect(category: String) {
        val panelType = host.panelStateHolder.value.entryConfig.effectType

        if (panelType == EffectPanelType.SEGMENT_EFFECT) {
            val previousEffectNames = EffectUtils4.getEffectNames(bridge?.mainSlot())
            // Destructures the returned pair as (resourceId, categoryKey); a null result skips the
            // restore entirely.
            previousEffectNames?.let { (resourceId, categoryKey) ->
                host.editView?.highlightCategory(categoryKey, false)
                if (categoryKey == category) {
                    host.editView?.restoreEffect(resourceId, categoryKey)
                    host.panelBridge.onEffectChanged(resourceId)
                }
            }
        } else {
            val panelCategory: String? = host.panelStateHolder.value.entryConfig.panelCategory
            var previousCategory: String? =
                host.selectedSlot?.getExtra("editor_pro_effect_category")
            // Falls back to the extra on the slot's LJIJJLI() when the direct extra is missing or
            // empty; with no selected slot the fallback is null too, so nothing is restored.
            if (host.selectedSlot == null || previousCategory.isNullOrEmpty()) {
                previousCategory = host.selectedSlot?.LJIJJLI()?.getExtra("nleExtraEffectCategory")
            }

            // Both values must be non-empty before anything is un-highlighted or restored.
            if (TextChecker.isNotEmpty(panelCategory) && TextChecker.isNotEmpty(previousCategory)) {
                host.editView?.highlightCategory(previousCategory, false)
                if (previousCategory == category) {
                    host.editView?.restoreEffect(panelCategory, previousCategory)
                    host.panelBridge.onEffectChanged(panelCategory)
                }
            }
        }
    }

    /**
     * Opening a video-anim tab stores the current time, as a string of epoch milliseconds, under
     * KEY_TIME_OPEN_ANIMATION_TAB. The show action is reported only when the rollback config is
     * enabled. Any other tab clears the view model's highlight.
     */
    override fun onCategorySelected(categoryEntry: SelectedTabState) {
        val categoryId = categoryEntry.categoryId
        if (EmptyChecker.isVideoAnim(categoryId)) {
            EditorProPrefs.prefs.data.storeString(
                KEY_TIME_OPEN_ANIMATION_TAB,
                System.currentTimeMillis().toString()
            )
            if (AnimationRollbackConfig.isEnabled(null)) {
                AnimationReporter.reportAction(
                    editModel = editModel,
                    bridge = bridge,
                    action = ClickStartAction.SHOW
                )
            }
        } else {
            host.effectViewModel?.setHighlighted(false)
        }
    }

    /**
     * This presenter never blocks a download; canApplyEffect, canSwitchTab and canScrollTo below
     * likewise always return true.
     */
    override fun canDownloadEffect(model: EffectModel?): Boolean {
        return true
    }

    override fun canApplyEffect(model: EffectModel?): Boolean {
        return true
    }

    /**
     * An item counts as selected only while host is at least RESUMED and its key equals the
     * pending key set through setSelectedEffectKey.
     */
    override fun isEffectSelected(key: String): Boolean {
        return host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && host.pendingSelectedId == key
    }

    override fun canSwitchTab(position: Int): Boolean {
        return true
    }

    override fun canScrollTo(position: Int, itemCount: Int): Boolean {
        return true
    }

    /**
     * Reports the click first, then applies by panel type, then sends the click analytics. The
     * returned flag comes from the apply step alone and is not affected by reporting.
     */
    override fun applyEffect(model: EffectModel, position: Int, triggerByUser: Boolean): Boolean {
        // Captured before applying, so the report's last argument is true only when a different
        // effect than the pending one was clicked.
        val previousKey = host.pendingSelectedId
        AnimPanelEvent.reportPanelEvent(
            bridge,
            "video_effect_panel",
            model.key,
            model.key != previousKey
        )

        // Favorites get the search model the editor view model stored for that resource id, so the
        // reporting below can see that the effect came from search.
        if (model.category == "Favorite") {
            host.editorViewModel?.getSearchModel(model.resourceId)?.let {
                model.searchModel = it
            }
        }

        // The apply time is stamped only once, so re-applying keeps the first time. Nothing is
        // stamped when there is no search model.
        if (model.searchModel?.applyTime == null) {
            model.searchModel?.applyTime = System.currentTimeMillis()
        }

        val effectType = host.panelStateHolder.value.entryConfig.effectType

        val applied = when (effectType) {
            EffectPanelType.GLOBAL_EFFECT -> applyGlobalEffect(model)
            EffectPanelType.SEGMENT_EFFECT -> applySegmentEffect(model)
        }

        // A null flag counts as "not from search panel", so the click is reported unless the flag
        // is explicitly true.
        if (model.searchModel?.appliedFromSearchPanel != true) {
            editModel?.let { editModel ->
                val currentTab =
                    host.editVideoModelLazy.value.getSelectedTab().value as SelectedTabState?
                val mappedCategory = when {
                    // Animation tabs report their mapped tab id. Video-anim tabs report the mapped
                    // videoAnimType of the model (an empty string when it is null). Any other tab
                    // reports its raw id, or null when no tab is selected.
                    currentTab?.categoryId?.let { CategoryFilter2.isAnimationCategory(it) } == true -> {
                        EffectReporter4.mapCategory(currentTab.categoryId)
                    }

                    EmptyChecker.isVideoAnim(currentTab?.categoryId) -> {
                        EffectReporter4.mapCategory(model.videoAnimType ?: "")
                    }

                    else -> {
                        currentTab?.categoryId
                    }
                }

                val isAddTo1TrackUnder45s = host.selectionHandlerLazy.value.let {
                    it != null && !it.isMultiTrack
                }

                // False when the session, main track or LJIIJJI() result is missing, which makes
                // isInMultiTrack below true.
                val isAddToMainTrack =
                    bridge?.mainTrack()?.LJIIJJI() == true

                EffectReporter4.reportClick(
                    editModel = editModel,
                    effectModel = model,
                    tabCategory = mappedCategory,
                    publisherParams = EffectPublishParams(95, null, null, EffectReportHelper.buildExtra(model)),
                    index = position,
                    isAddTo1TrackUnder45s = isAddTo1TrackUnder45s,
                    isAppliedFromSearchResult = model.searchModel != null,
                    clickFrom = "click_icon",
                    panelSource = host.panelStateHolder.value.panelSource,
                    isInMultiTrack = !isAddToMainTrack
                )
            }
        }

        return applied
    }

    /**
     * Returns false when the editor view model is absent; the lookup is scoped to the
     * editing-effect source.
     */
    private fun checkFavoriteStatus(resourceId: String): Boolean {
        return host.editorViewModel?.containsEffectIds(EFFECT_ENTITY_SOURCE_EDITING_EFFECT, listOf(resourceId)) ?: false
    }

    /**
     * Applies to the selected slot, or to a new slot, on the timeline. Video-anim categories go
     * through the anim controller; everything else goes through the selection handler. The result
     * then tags the slot, posts a select event and notifies the bridge.
     */
    private fun applyGlobalEffect(model: EffectModel): Boolean {
        // The selection sync flag is raised for the normal effect path; the video-anim branch
        // lowers it again right away.
        host.skipSelectionSync = true
        host.needForceUpdate = true
        val isVideoAnim = listOf("in_video_anim", "out_video_anim", "combo_video_anim").any { it == model.category }

        val applied: Boolean
        if (isVideoAnim) {
            host.skipSelectionSync = false
            val controller = host.videoAnimController
            // index is shifted by one, so a model at index 0 is written as 1.
            val videoAnimParam = VideoAnimParams(
                subType = model.videoAnimType ?: "",
                defaultDuration = model.videoAnimDefaultDuration,
                resDir = model.resDir,
                resName = model.name,
                effectId = model.key,
                sdkEffectId = model.resourceId,
                extraParams = model.extra,
                source = EFFECT_ENTITY_SOURCE_EDITING_EFFECT,
                entrancePoint = model.entrancePoint,
                index = model.index + 1
            )

            // Only the second element of the returned pair is used. A null controller or a null
            // result leaves the selected slot unchanged and marks the apply as failed.
            val updatedSlot = controller?.write(videoAnimParam, host.selectedSlot, true, null)?.second
            if (updatedSlot != null) {
                host.selectedSlot = updatedSlot
                // Counts as applied only when the anim track could remember the new proxy slot
                val animTrack = bridge?.let {
                    EditorUtils.getModel(it).tracks?.firstOrNull { track ->
                        TimelineQueries.isVideoAnimTrack(track)
                    }
                }
                animTrack?.setExtra(
                    EXTRA_LAST_SELECTED_ANIM_PROXY_UUID,
                    updatedSlot.uuid
                )
                // The selected slot has already been replaced at this point even when no anim
                // track exists and the result is false.
                applied = animTrack != null
            } else {
                applied = false
            }
        } else {
            val controller = host.selectionHandlerLazy.value
            if (controller != null) {
                val actionConfig =
                    (host.panelStateHolder.value).entryConfig
                val mySlot = host.selectedSlot
                // Evaluates to null when the handler has no editor context, in which case nothing
                // is inserted and the selection stays as it was.
                val mySlotNew = controller.editorContext?.let { context ->
                    var masterRestore = false
                    // For a linked slot, the animation is first removed from its master slot and
                    // an empty effect track is ensured. masterRestore then forces the insert path
                    // below instead of in-place replacement.
                    if (mySlot != null && TimelineQueries.isLinkedSlot(mySlot)) {
                        masterRestore = true
                        val selectedModel = controller.getModel()
                        if (selectedModel != null) {
                            val masterSlot = AnimationTrackHelper.findMainSlot(
                                model = selectedModel,
                                slot = mySlot
                            )
                            if (masterSlot != null) {
                                val preApplyType = TimelineQueries.getAnimType(mySlot) ?: ""
                                val param = RemoveAnimParam(
                                    targetSlot = masterSlot,
                                    preApplyType = preApplyType
                                )
                                context.slotOperations()?.applyAnimation(
                                    param,
                                    commitMode = CommitMode.COMMIT
                                )
                                TimelineUtils.ensureEmptyEffectTrack(selectedModel)
                            }
                        }
                    }

                    // In ADD mode the model duration is scaled by 1000 and capped at maxDuration:
                    // duration 3 with maxDuration 5000 gives 3000, while duration 8 gives 5000.
                    // Other modes always use maxDuration.
                    val myDuration = when (actionConfig.insertMode) {
                        SlotInsertMode.ADD -> minOf(actionConfig.maxDuration, model.duration * 1000L)
                        else -> actionConfig.maxDuration
                    }
                    val effectParam = EffectParam(
                        id = model.key,
                        resPath = model.resDir,
                        name = model.name,
                        extra = model.extra ?: "",
                        startTime = actionConfig.startTime,
                        duration = myDuration,
                        isNewEngine = model.isNewEngineEffect,
                        priority = if (NleGlobalEffectConfig.isGlobalEffectEnabled()) 2 else 0,
                        panelJson = model.adjustParams?.takeIf { it.isNotEmpty() } ?: "{}",
                        searchModel = model.searchModel,
                        iconUrl = model.iconUrl
                    )
                    val slotNew: NLETrackSlot?
                    if (((actionConfig.insertMode != SlotInsertMode.ADD && mySlot != null)
                            || model.duration == actionConfig.maxDuration) && !masterRestore
                    ) {
                        // Carries the old slot's add order over to the replacement, defaulting to
                        // 0 when the slot is absent or has no order extra.
                        val slotAddOrder = if (mySlot != null && mySlot.hasExtra(ATTR_KEY_EFFECT_ADD_ORDER)) {
                            CastIntegerProtector.parseInt(mySlot.getExtra(ATTR_KEY_EFFECT_ADD_ORDER))
                        } else {
                            0
                        }
                        slotNew = context.slotOperations().appendSlotNode(
                            slot = mySlot,
                            param = effectParam,
                            commitMode = CommitMode.COMMIT
                        )
                        slotNew?.setExtra(ATTR_KEY_EFFECT_ADD_ORDER, slotAddOrder.toString())
                    } else {
                        // Insert path: a replaceable selected slot is removed first, then a free
                        // track is searched over [startTime, startTime + duration]; for example,
                        // startTime 2000 with duration 3000 searches 2000..5000.
                        if (mySlot != null && TimelineQueries.isReplaceable(mySlot)) {
                            context.slotOperations().removeSlot(
                                slot = mySlot,
                                commitMode = CommitMode.COMMIT
                            )
                        }

                        val findFreeTrackPos =
                            Pair(
                                actionConfig.startTime,
                                actionConfig.startTime + myDuration
                            )
                        val myTracks = EditorUtils.getModel(context).getTrackList()
                        // The track list is copied into a fresh ArrayList before being handed to
                        // the free-track search.
                        val candidateTracks = ArrayList<NLETrack>().apply { addAll(myTracks) }
                        val freeTrack =
                            TimelineUtils.findFreeTrack(
                                timerRange = findFreeTrackPos,
                                tracks = candidateTracks
                            )
                        slotNew = context.slotOperations().insertSlotAtEnd(
                            newTrack = freeTrack,
                            param = effectParam,
                            commitMode = CommitMode.COMMIT
                        )
                        // The new slot's order is the highest effect order found in the model
                        // after the insert.
                        val slotAddOrder = TimelineQueries.getMaxEffectSlotOrder(EditorUtils.getModel(context))
                        slotNew?.setExtra(ATTR_KEY_EFFECT_ADD_ORDER, slotAddOrder.toString())
                    }

                    // Set on the model even when no slot was created.
                    model.isFromEditPro = true
                    if (slotNew != null) {
                        controller.getModel()?.let {
                            EffectUtils4.applyEffectSlot(
                                effectSlot = slotNew,
                                effect = model,
                                model = it,
                                mode = if (controller.isMultiTrack)
                                    EffectUtils4.EditorMode2.MULTI_TRACK
                                else
                                    EffectUtils4.EditorMode2.EDITOR_PRO,
                            )
                        }

                        // Previews exactly the new slot's time range.
                        context.player.playRange(slotNew.startTime, slotNew.endTime, false, true)
                    }
                    slotNew
                }

                if (mySlotNew != null) {
                    host.selectedSlot = mySlotNew
                }
            }
            // On this branch the result is true whatever the selection handler produced, including
            // when it is null.
            applied = true
        }

        // The marker, favorite flag and select event all target host.selectedSlot, which may still
        // be the old slot or null.
        if (applied) {
            host.selectedSlot?.setExtra(EXTRA_IS_EDITOR_PRO_EFFECT, "1")
        }

        val favorite = checkFavoriteStatus(model.resourceId)
        host.selectedSlot?.setExtra(EXTRA_IS_FAVORITE_RESOURCE, favorite.toString())
        bridge?.eventBus?.post(SelectSlotEvent(slot = host.selectedSlot), "select_slot_event", false)
        if (applied) {
            host.panelBridge.onEffectChanged(model.key)
        }

        return applied
    }

    /**
     * Attaches the effect to the main slot rather than creating a timeline slot. It always returns
     * true and always notifies the bridge, even when there is no main slot.
     */
    private fun applySegmentEffect(model: EffectModel): Boolean {
        host.clearSelection()
        host.skipSelectionSync = false
        // A duration of -1 is passed instead of a real length, and the start comes from the entry
        // config.
        val effectParam = EffectParam(
            id = model.key,
            resPath = model.resDir,
            name = model.name,
            extra = model.extra ?: "",
            startTime = host.panelStateHolder.value.entryConfig.startTime,
            duration = -1L,
            isNewEngine = model.isNewEngineEffect,
            priority = if (NleGlobalEffectConfig.isGlobalEffectEnabled()) 2 else 0,
            panelJson = model.adjustParams?.takeIf { it.isNotEmpty() } ?: "{}",
            searchModel = model.searchModel,
            iconUrl = model.iconUrl
        )
        // Combines the resource id with the mapped "normal_effect" category key.
        val bizResId = BizResIdBuilder.build(model.resourceId, EffectCategoryMapper.map(EFFECT_CATEGORY_KEY))
        bridge?.mainSlot()?.let { slot ->
            val effectNode = bridge?.slotOperations()?.addSegmentEffect(slot, effectParam, CommitMode.COMMIT)
            slot.setExtra(EXTRA_IS_EDITOR_PRO_EFFECT, "1")
            // This is the same extra key that restorePreviousEffect reads back on the global path.
            effectNode?.setExtra("editor_pro_effect_category", model.category)
            // A serialization failure is caught, and the info extra is then simply not written.
            val segmentInfo = runCatching { EffectJsonSerializer.toJson(model) }.getOrNull()
            if (segmentInfo != null) {
                effectNode?.setExtra("nle_extra_segment_effect_info", segmentInfo)
            }
            // Only video effects and filters expose a resource node; any other node type skips the
            // biz_res_id extra.
            val resourceNode = when (effectNode) {
                is NLEVideoEffect -> effectNode.LIZJ()?.LJ()
                is NLEFilter -> effectNode.LIZJ()?.LJI()
                else -> null
            }
            resourceNode?.setExtra("biz_res_id", bizResId)
            // Preview the slot without its first and last second
            bridge?.player?.playRange(slot.startTime + 1000, slot.endTime - 1000, false, true)
        }
        host.panelBridge.onEffectChanged(model.key)
        return true
    }

    /**
     * Notifies the bridge, then dispatches the designer details as an editor event when a session
     * exists.
     */
    override fun onEffectSelect(model: EffectModel) {
        host.panelBridge.onEffectChanged(model.key)

        bridge?.let {
            EditorUtils.dispatchEvent(
                bridge = it,
                eventName = EVENT_NAME_EFFECT_PANEL_SELECT_EFFECT,
                data = SoundTrackParams(
                    designerId = model.designerId,
                    designerEncryptedId = model.designerEncryptedId,
                    source = model.source
                )
            )
        }
    }

    /**
     * Does nothing; point updates are ignored by this presenter.
     */
    override fun onEffectPointsUpdate(effectKey: String, points: List<EffectPointModel>) {

    }

    /**
     * Clears the host selection and always accepts the confirm.
     */
    override fun onEffectConfirm(model: EffectModel): Boolean {
        host.clearSelection()
        return true
    }

    /**
     * Does nothing when an item is bound.
     */
    override fun onEffectItemBind(position: Int, model: EffectModel) {

    }

    /**
     * Maps the category in the same way as applyEffect does, but from the model's own category,
     * where a null category becomes an empty string.
     */
    override fun onEffectEntryClick(
        index: Int,
        model: EffectModel
    ) {
        val category = model.category ?: ""
        val categoryKey = when {
            CategoryFilter2.isAnimationCategory(category) -> {
                EffectReporter4.mapCategory(category)
            }
            EmptyChecker.isVideoAnim(category) -> {
                EffectReporter4.mapCategory(model.videoAnimType ?: "")
            }
            else -> {
                category
            }
        }

        editModel?.let { editModel ->
            EffectReporter4.reportSelect(
                editModel = editModel,
                resourceId = model.key,
                categoryKey = categoryKey,
                index = index,
                onApplied = host.selectionHandlerLazy.value.let { it != null && !it.isMultiTrack },
                isReplaceable = true,
                source = model.source,
                designerId = model.designerId,
                effectModel = model,
                panelSource = host.panelStateHolder.value.panelSource,
                recommendReason = model.recommendReason,
                recommendRuleTags = model.recommendRuleTags,
                publisherParams =
                        EffectPublishParams(95, null, null, EffectReportHelper.buildExtra(model)),
                isInMultiTrack = !(bridge?.mainTrack()?.LJIIJJI() == true)
            )

        }
    }

    /**
     * Plays vibration pattern 0 when a scene context exists, then reports prop_save when the
     * effect was applied or prop_cancel_save otherwise. When it was applied, it wiggles the
     * related tool tab.
     */
    override fun onEffectPanelClose(
        model: EffectModel,
        tab: String,
        applied: Boolean,
        searchModel: EffectSearchModel?
    ) {
        host.requireSceneContext()?.let {
            VibratorHelper2(it).playPattern(0)
        }

        editModel?.let { editModel ->
            val tabName = if (EmptyChecker.isFavorite(tab)) {
                "collection"
            } else {
                tab
            }

            val reportParam = EventReporter12
                .createParams(
                    reporterModel = -1L,
                    editModel = editModel,
                    bridge = bridge,
                    extraParams = Pair(-1, -1)
                ).apply {
                    putString("effect_entrance_position", editModel.creativeModel.effectEntrancePosition)
                    putString("tab_name", tabName)
                    putString("is_editor_pro", "1")
                    // Segment panels report clip_select or clip_select_pip depending on the main
                    // track's LJIIJJI(); global panels report click_ep_effect_panel.
                    putString(
                        "enter_method",
                        if (host.panelStateHolder.value.entryConfig.effectType == EffectPanelType.SEGMENT_EFFECT) {
                            if (bridge?.mainTrack()?.LJIIJJI() == true) {
                                "editor_pro_clip_select"
                            } else {
                                "editor_pro_clip_select_pip"
                            }
                        } else {
                            "click_ep_effect_panel"
                        }
                    )
                    putString("enter_from", "editor_pro_page")
                    putString("carousel_open", "0")
                    putString("prop_id", model.key)

                    // The AI fields are written only when AIType is non-empty. is_ai_prop is "1"
                    // only for the exact string "true". Malformed JSON throws JSONException, which
                    // is caught, so those fields are just omitted.
                    if (editModel.creativeModel.aigcMetadataModel.isAigcEffect) {
                        try {
                            val aigcMetadataJson = editModel.creativeModel.aigcMetadataModel.currentEffectSdkExtra
                            val jsonObject = JSONObject(aigcMetadataJson)
                            if (jsonObject.optString("AIType").isNotEmpty()) {
                                putString(
                                    "is_ai_prop",
                                    if (jsonObject.optString("IsAIGC") == "true") "1" else "0"
                                )
                                putString("ai_prop_type", jsonObject.optString("AIType"))
                                putString("ai_prop_model_name", jsonObject.optString("AIModelName"))
                                putString("sub_ai_prop_type", jsonObject.optString("AIGCSubType"))
                            }
                        } catch (e: JSONException) {
                        }
                    }

                    putString("editorpro_click_from", editModel.editorProModel.clickFrom)

                    // Search fields are added only when a search model was passed in.
                    searchModel?.let { searchInfo ->
                        putString("search_id", searchInfo.searchId)
                        putString("editing_effect_search_from", searchInfo.searchFrom)
                        putString("search_keyword", searchInfo.searchKeyword)
                        putString("search_result_id", searchInfo.searchResultId)
                        putString("search_universal_rank", searchInfo.searchUniversalRank)
                        putString("creator_search_info", searchInfo.creatorSearchInfo)
                    }
                }

            val eventName = if (applied) {
                "prop_save"
            } else {
                "prop_cancel_save"
            }

            EventTracker6.track(eventName, reportParam.params)
        }

        // The tab index is 1 when the current filter is an IconFuncItemConfig of SEARCH_HEAD type,
        // and 0 for any other IconFuncItemConfig or when there is no filter. Any other filter
        // class throws NoWhenBranchMatchedException.
        if (applied) {
            host.editView?.let { view ->
                val currentSelectedToolType = view.filterHolder.currentFilter?.let { tool ->
                    when (tool) {
                        is IconFuncItemConfig -> {
                            if (tool.funcType == SearchFuncType.SEARCH_HEAD.typeVal) {
                                1
                            } else {
                                0
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                } ?: 0
                view.tabLayout.getTabAt(currentSelectedToolType)?.let { tab ->
                    // Wiggle the tab icon to hint where the saved effect went
                    AnimatorSet().apply {
                        // The icon rotates 0→14→-10→6→0 degrees in sequence, lasting
                        // 250+250+200+150 = 850 ms in total.
                        playSequentially(
                            ObjectAnimator.ofFloat(tab.iconView, "rotation", 0f, 14f).apply {
                                duration = 250
                                interpolator = Interpolators.standard()
                            },
                            ObjectAnimator.ofFloat(tab.iconView, "rotation", 14f, -10f).apply {
                                duration = 250
                                interpolator = Interpolators.standard()
                            },
                            ObjectAnimator.ofFloat(tab.iconView, "rotation", -10f, 6f).apply {
                                duration = 200
                                interpolator = Interpolators.standard()
                            },
                            ObjectAnimator.ofFloat(tab.iconView, "rotation", 6f, 0f).apply {
                                duration = 150
                                interpolator = Interpolators.standard()
                            }
                        )
                        start()
                    }
                }
            }
        }
    }

    /**
     * Paging is handled entirely by the panel bridge.
     */
    override fun loadEffects(
        page: Int,
        categoryKey: String
    ): List<EffectModel> {
        return host.panelBridge.queryEffects(page, categoryKey)
    }

    /**
     * Only posts the unselect event; unlike onEffectUnselectAll, the host selection is kept.
     */
    override fun onEffectUnselected() {
        bridge?.eventBus?.post(Unit, "editing_effect_panel_unselect_effect_event", false)
    }

    override fun onEffectUnselectAll() {
        host.clearSelection()
        bridge?.eventBus?.post(Unit, "editing_effect_panel_unselect_effect_event", false)
    }

    /**
     * Does nothing when the listener list becomes empty; onEffectDownloadStart below does nothing
     * either.
     */
    override fun onEffectPanelListenerEmpty() {

    }

    override fun onEffectDownloadStart(model: EffectModel) {
    }

    /**
     * Extra keys and event names that are shared between the code that writes slot extras and the
     * code that reads or reports them.
     */
    private companion object {
        /**
         * Used both as the video-anim source and as the scope of the favorite lookup.
         */
        private const val EFFECT_ENTITY_SOURCE_EDITING_EFFECT = "editingeffect"
        private const val EXTRA_IS_EDITOR_PRO_EFFECT = "is_editorpro_effect"
        private const val ATTR_KEY_EFFECT_ADD_ORDER = "ep_slot_add_order"
        private const val EXTRA_IS_FAVORITE_RESOURCE = "slot_extra_is_favorite_resource"
        private const val EFFECT_CATEGORY_KEY = "normal_effect"
        private const val EXTRA_LAST_SELECTED_ANIM_PROXY_UUID =
            "last_selected_anim_proxy_uuid"
        private const val EVENT_NAME_EFFECT_PANEL_SELECT_EFFECT =
            "editing_effect_panel_select_effect_event"
        private const val KEY_TIME_OPEN_ANIMATION_TAB = "time_open_animation_tab"
    }
}
