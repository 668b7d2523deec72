/*
 * Handles taps on the text and caption items of an editor's bottom bar, turning each item key into
 * an edit of the timeline model, a panel or dialog, and analytics events. onItemClick is the
 * single entry point: it needs an edit model from the companion, routes unselected caption keys to
 * the precondition check in canShowCaptions, and otherwise switches on the item key. The per-key
 * branches share a few helpers: adjustPlayheadForSlot moves playback into the selected slot,
 * showCaptionPanel and openCaptionEditor build the caption panels, and addText runs the limits
 * checked before text is added. The firstOpen flag is shared by every InlineCaptionFragment built
 * here, so only the first one ever receives true.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionFragment
import com.ss.android.ugc.gamora.editorpro.tts.EditorProTTSHelper
import com.ss.android.ugc.gamora.editorpro.tts.TTSFragment
import com.ss.android.ugc.tiktok.lite.R

/**
 * 功能: 文本快捷面板
 */
class QuickActionController(
    hostProvider: HostProvider,
    diComponent: DiComponent,
    val menuController: SoundMenuPresenter,
    val captionPresenter: TextStickerEditorApi?,
    val trackEditor: TimelineEditor?
) : BaseBottomItemHandler(hostProvider, diComponent) {

    /**
     * Passed into each InlineCaptionFragment when it is built, then cleared right after. It is
     * cleared even if a confirmation dialog is later dismissed, so a cancelled first open still
     * uses up the flag.
     */
    var firstOpen = true

    /**
     * The only keys isItemVisible accepts; an item whose key is missing here is hidden even if
     * onItemClick has a branch for it.
     */
    val itemKeys = listOf(
        "bottom_item_root_text",
        "bottom_item_text_add_text",
        "bottom_item_text_edit_text_to_speech",
        "bottom_item_text_edit_copy",
        "bottom_item_text_edit_delete",
        "bottom_item_root_caption",
        "bottom_item_text_captions",
        "bottom_item_captions_edit_bulk_edit",
        "bottom_item_captions_edit_split",
        "bottom_item_captions_edit_delete",
        "bottom_item_captions_edit_style",
        "bottom_item_captions_edit_remove",
        "bottom_item_text_edit_open_edit"
    )

    /**
     * Created once per controller and handed to every TTSFragment this controller opens, so all of
     * them share one holder.
     */
    val captionSession: ReadTextBeanHolder = ReadTextBeanHolder()

    /**
     * Lazy, so getActivity is first read on the first caption style or filler-word panel open, not
     * during construction.
     */
    val offsetLazy = lazy {
        // calculate() minus PanelOffsets.BOTTOM_OFFSET gives the control height passed to both the
        // style panel and the filler-word panel.
        ControlHeightCalculator(getActivity())
    }

    companion object {

        /**
         * Every branch of onItemClick, and most helpers, read the edit model through this; a null
         * result makes onItemClick do nothing at all.
         */
        @JvmStatic
        fun getEditModel(): VideoPublishEditModel? =
            EditModelHolder.getEditModelProvider().editModel
    }

    init {
        // A selection from the sound menu adds text with showTextMenu = true, which only changes
        // the logged entrance to "click_popup_secondary_menu".
        menuController.onSelected = { addText(true) }
    }

    override fun onItemClick(option: BottomBarItem, view: View?, params: Map<String, String>?) {
        // Without an edit model nothing is logged and no branch runs, including the
        // unselected-item paths below.
        val reportModel = getEditModel() ?: return
        // Unselected caption items never reach the when below; they only run the precondition
        // check, whose toasts explain why the item is off.
        if (!option.selected && (option.itemKey == "bottom_item_root_caption" ||
                    option.itemKey == "bottom_item_text_captions")
        ) {
            // The Boolean result is ignored here; the call is made for the toast it may show.
            canShowCaptions()
            return
        }

        when {
            // Selected items dispatch by key; only the two caption keys have an unselected branch,
            // and the check above already returns for both of them.
            option.selected -> when (option.itemKey) {
                "bottom_item_captions_edit_remove" -> {
                    // Pausing before adjustPlayheadForSlot keeps the seek from being overtaken by
                    // running playback.
                    getSession()?.player?.pause(false)
                    adjustPlayheadForSlot()

                    // Returns when a filler-word scene is already open, so a second tap does not
                    // stack another panel.
                    if (CaptionSceneHandler.hasFillerWordScene(hostProvider)) return

                    val session = getSession() ?: return
                    val nleModel = EditorUtils.getNleModel(session)
                    // Falls back to the compat lookup when the primary lookup returns null.
                    val caption = CaptionTextUtil.getCaptionText(reportModel, nleModel)
                        ?: CaptionTextUtil.getCaptionTextCompat(nleModel)
                    // Invalid caption text stops here with a toast and opens no panel.
                    if (!CaptionTextUtil.isValidText(caption)) {
                        val toast = CreativeToastBuilder()
                        toast.message(getActivity().getString(R.string.i2s))
                        ToastHelper.show(getActivity(), 3027, toast)
                        return
                    }

                    val selected = CaptionTextUtil.getCaptionSelection(nleModel)
                    val lastSelected = captionPresenter?.getLastText()
                    // When the caption selection still matches the presenter's last text, the
                    // editor opens with defaultChecked = true, which makes openCaptionEditor look
                    // for filler words in the cached captions.
                    if (selected == lastSelected) {
                        openCaptionEditor(caption, true)
                        return
                    }

                    // A non-empty selected text means a different selection is active, so a
                    // network check, the caption preconditions and a confirmation dialog come
                    // before the editor opens.
                    if (TextChecks.isNotEmpty(captionPresenter?.getSelectedText())) {
                        if (!NetworkChecker.isNetworkAvailable(AppContextHolder.context)) {
                            val toastError = CreativeToastBuilder()
                            toastError.messageRes(R.string.djy)
                            toastError.isTuxToastLegacy(true)
                            ToastHelper.show(getActivity(), 6001, toastError)
                            return
                        }
                        // canShowCaptions returns true when it blocked (no session, or a toast was
                        // shown), so a true result ends the branch here.
                        if (canShowCaptions()) return

                        val context = DialogThemeContext(getActivity(), R.style.x2)
                        val builder = DialogBuilder(context)
                        builder.setTitleRes(R.string.i2q)
                        builder.setMessageRes(R.string.i2n)
                        // The editor opens only from the confirm button; dismissing the dialog
                        // leaves the timeline unchanged.
                        DialogButtons.setConfirm(builder) { _, _ ->
                            openCaptionEditor(caption, false)
                        }
                        TextDialog(builder).show()
                        return
                    }

                    // With no selected text the editor opens at once with defaultChecked = false.
                    openCaptionEditor(caption, false)
                }

                "bottom_item_captions_edit_bulk_edit" -> {
                    // Read before the fragment is shown so the bulk editor receives the slot that
                    // was selected at tap time.
                    val lastSegment = getSession()?.selectedSlot
                    // When captions are not editable the preview panel is hidden before the bulk
                    // editor appears.
                    if (!CaptionPanelUtils.isCaptionEditable(reportModel)) {
                        ServiceLocator.getPreviewService()?.getPreviewPanelApi()?.setPanelVisible(false)
                    }
                    // The fragment, the flag change and all events below run only when the
                    // presenter exists and returns an edit state; otherwise the tap has no effect.
                    captionPresenter?.getEditState()?.let { editState ->
                        showFragment(
                            InlineCaptionFragment(
                                editState,
                                "bulk_editing",
                                firstOpen,
                                lastSegment,
                                captionPresenter,
                                null,
                                null,
                                false,
                                224
                            )
                        )
                        // Cleared only after the fragment has been built with the old value, so
                        // the first bulk edit still sees true.
                        if (firstOpen) firstOpen = false

                        val contentLang = reportModel.creativeModel
                            .inlineCaptionModel
                            ?.selectLanguageCode
                        // True only when at least one sticker is a caption; a null presenter or
                        // sticker list gives false through the == true comparison.
                        val hasCaption = captionPresenter?.getAllTextStickers()
                            ?.any { StickerUtils.isCaptionSticker(it) } == true
                        CaptionEventReporter.logCaptionEvent(
                            reportModel,
                            "menu",
                            1,
                            contentLang,
                            "bulk_editing_button",
                            hasCaption,
                            16
                        )

                        // Counted separately for the caption_cnt field; a null list counts as 0.
                        val captionCount = captionPresenter?.getAllTextStickers()
                            ?.count { StickerUtils.isCaptionSticker(it) } ?: 0
                        // The click_edit_captions event is sent only when captions are editable,
                        // while the menu event above is always sent.
                        if (CaptionPanelUtils.isCaptionEditable(reportModel)) {
                            val langCode = reportModel.creativeModel
                                .inlineCaptionModel
                                ?.selectLanguageCode ?: ""
                            // A missing language code is sent as an empty string.
                            val event = v4.buildEditorProEvent(1, reportModel, langCode)
                            event.putInt(captionCount, "caption_cnt")
                            EventLogger.onEvent("click_edit_captions", event.params)
                        }
                    }
                }

                "bottom_item_text_captions",
                "bottom_item_root_caption" -> showCaptionPanel(
                    isTextEntry = false,
                    dropdownEffect = null,
                    previewEffect = null,
                    useDrawerOverlay = false
                )

                "bottom_item_root_text" -> {
                    // Refreshes the caption items in the bottom list before the menu is shown;
                    // skipped when there is no session.
                    val session = getSession()
                    if (session != null) {
                        BottomItemUpdater.updateBottomCaptionItems(
                            itemListLazy.value,
                            menuController,
                            reportModel,
                            EditorUtils.getNleModel(session)
                        )
                    }

                    // A null view means no visible anchor, so logging and the menu work are
                    // skipped and only the item refresh above runs.
                    if (view != null) {
                        TextEditReporter.logTextEntrance(reportModel, getSession(), "click_button")
                        // When captions are enabled the menu is bypassed and text is added
                        // directly.
                        if (CaptionsHelper.isCaptionsEnabled(reportModel)) {
                            PanelTrackCollector.startCollect(getSession(), "click_ep_text_edit")
                            addText(showTextMenu = false)
                            return
                        }

                        // No session counts as false, so the menu is then built with the sound
                        // item shown.
                        val hideSound = getSession()?.let {
                            CaptionUtils.shouldRefreshCaptionMenu(
                                reportModel,
                                EditorUtils.getNleModel(it)
                            )
                        } ?: false
                        // Both branches clear a menu that is already open before showing a new
                        // one; they differ only in showSound, which is the inverse of hideSound.
                        if (hideSound) {
                            if (menuController.isMenuOpen) {
                                menuController.getEffectPanel().clear()
                            }
                            menuController.getEffectPanel()
                                .showMenu(menuController.buildCaptionItems(showSound = false))
                        } else {
                            if (menuController.isMenuOpen) {
                                menuController.getEffectPanel().clear()
                            }
                            menuController.getEffectPanel()
                                .showMenu(menuController.buildCaptionItems(showSound = true))
                        }
                        // Dims the tapped item to 0.6 while its menu is open.
                        ViewExtensions.setAlpha(view, 0.6f)
                        // If an earlier panel is still showing, it is dismissed and the previous
                        // anchor is restored to full alpha before the new anchor is stored.
                        if (menuController.panelHelper().isShowing()) {
                            menuController.panelHelper().dismiss()
                            menuController.anchorView?.let { ViewExtensions.setAlpha(it, 1.0f) }
                            menuController.needsRefresh = true
                        }
                        // Scroll adjustment and the stored anchor both point at the tapped view,
                        // so a later tap can restore its alpha.
                        menuController.getEffectPanel().setScrollAdjust(view)
                        menuController.anchorView = view
                    }
                }

                "bottom_item_captions_edit_split" -> {
                    val session = getSession()
                    if (session != null) {
                        // Commits the timeline with CommitMode.DONE and an AdjacentClipAdjuster;
                        // with no session nothing is committed but the presenter is still
                        // notified.
                        ClipConverter.commit(
                            session,
                            CommitMode.DONE,
                            AdjacentClipAdjuster(),
                            null,
                            null,
                            true
                        )
                    }
                    captionPresenter?.notifyChanged()
                }

                "bottom_item_text_edit_copy" -> {
                    // The copy tab event is sent before any limit check, so it is logged even when
                    // the copy is refused.
                    EventLogger.onEvent(
                        "click_text_copy_tab",
                        TextEditReporter.buildTextParams(-1L, reportModel, getSession(), Pair(-1, -1)).params
                    )
                    TextEditReporter.logTextAction(
                        "copy",
                        reportModel,
                        getSession(),
                        null,
                        false,
                        false,
                        null,
                        null,
                        1016
                    )

                    val session = getSession() ?: return
                    // The same 30-slot cap as addText: at 30 or more editor slots a toast is shown
                    // and no copy is made.
                    if (NleModelCheck.countEditorSlots(session) >= 30) {
                        val toast = CreativeToastBuilder()
                        toast.messageRes(R.string.k7t)
                        toast.isTuxToastLegacy(true)
                        ToastHelper.show(getActivity(), 1035, toast)
                        return
                    }

                    // Without a selected slot there is nothing to copy, and playback is not
                    // paused.
                    val movedSlot = session.selectedSlot ?: return
                    session.player?.pause(false)
                    val slot = NLETrackSlot()
                    // The segment is deep-cloned, so edits to the copy's segment do not reach the
                    // original slot.
                    movedSlot.LJIJJLI()
                        ?.deepClone(true)
                        ?.let { slot.LJJIZ(NLESegmentTextSticker.LJIIIIZZ(it)) }

                    // The copy's Z is set to the top text layer, so it is drawn above existing
                    // text rather than at the original's depth.
                    val zIndex = TrackLayerHelper.findTopLayer(
                        EditorUtils.getNleModel(session),
                        LayerType.TEXT
                    )
                    slot.setTransformZ(zIndex)
                    // Position, rotation, scale and time range are copied unchanged, so the copy
                    // covers the original exactly.
                    slot.setTransformX(movedSlot.getTransformX())
                    slot.setTransformY(movedSlot.getTransformY())
                    slot.setRotation(movedSlot.getRotation())
                    slot.setScale(movedSlot.getScale())
                    slot.setStartTime(movedSlot.getStartTime())
                    slot.setEndTime(movedSlot.getEndTime())

                    // Only these extras are carried over; any other extra on the source slot is
                    // absent on the copy.
                    val extraKeys = listOf(
                        "text_sticker_data",
                        "text_wrap_list",
                        "font_size",
                        "motion_id",
                        "motion_res_id",
                        "animation_type",
                        "animation_duration",
                        "motion_enabled_on_last_use",
                        "lineSpacingExtra",
                        "color",
                        "font_type",
                        "align",
                        "bg_mode",
                        "text",
                        "text_slot_type",
                        "text_inline_styles",
                        "is_use_auto_size",
                        "font_size_changed",
                        "is_editorpro_trim_text_length",
                        "is_editorpro_adjust_text_style",
                        "is_editorpro_adjust_text_paragraph",
                        "is_editorpro_adjust_text_font",
                        "is_editorpro_adjust_text_color",
                        "is_editorpro_adjust_text_position",
                        "use_dropper_color",
                        "use_adjust_text_roll_bar"
                    )
                    for (key in extraKeys) {
                        var value = movedSlot.getExtra(key)
                        // A copied AI caption becomes a plain text sticker
                        if (key == "text_slot_type" && value == "AI_CAPTION") {
                            value = "TEXT_STICKER"
                        }
                        slot.setExtra(key, value)
                    }

                    // The sticker JSON is parsed from the copy, marked as editor text, and its id
                    // in the new engine is reset to 0 before it is written back. A missing value
                    // is parsed from an empty string.
                    val stickerData = TimelineUtilsCompat.getSafeStringExtra(slot, "text_sticker_data", null)
                    val data = ExtraJsonSerializer.deserialize(stickerData ?: "")
                    data.setEditorProText("1")
                    data.setIdInNewEngine(0)
                    slot.setExtra(
                        "text_sticker_data",
                        ExtraJsonSerializer.serialize(data)
                    )
                    slot.setExtra("is_editorpro_text", "1")

                    TextStickerHelper.copyLinkedResources(movedSlot, slot, session)

                    // The add order is set from the model's current maximum text slot order, read
                    // before the copy is placed.
                    slot.setExtra("ep_slot_add_order", TimelineUtilsCompat.getMaxTextSlotOrder(EditorUtils.getNleModel(session)).toString())
                    slot.setExtra("is_editorpro_copy_text", "1")

                    val nleModel = EditorUtils.getNleModel(session)
                    val segmentMap = NleModelCheck.getLayerList(nleModel)

                    // Finds or creates a track for the copy, using nleModel.addTrack when a new
                    // track is needed.
                    val placed = EditorProNleUtils.placeSlotOnTrack(
                        nleModel,
                        slot,
                        segmentMap,
                        { nleModel.addTrack(it) },
                        false
                    )
                    // With auto layering the copy's Z is its layer; otherwise the layer is one
                    // above the placed result plus 2000, e.g. a placed layer of 3 gives 2004.
                    val newLayer = if (TrackLayerHelper.isAutoLayer(nleModel)) {
                        slot.getTransformZ()
                    } else {
                        (placed?.getLayer() ?: 0) + 1 + 2000
                    }
                    slot.setLayer(newLayer)
                    // If no placement was found the branch stops after setting the layer: no
                    // action is recorded and nothing is selected.
                    if (placed == null) return

                    // Records the copy as a COPY_TEXT operation on the session.
                    EditorUtils.applyParams(
                        session,
                        JsonHelper.toJsonString(
                            ActionMsg(
                                OperationType.COPY_TEXT.nameId,
                                null,
                                null,
                                null,
                                null,
                                30
                            )
                        )
                    )

                    val slotStart = movedSlot.getStartTime()
                    val slotEnd = movedSlot.getEndTime()
                    // The player position is converted to microseconds so it can be compared with
                    // the slot's start and end times.
                    val timeRef = TimelineUtilsCompat.millisToMicros(session.player.getPosition())
                    // Seek only when the playhead lies outside the copied slot
                    val seek = slotStart > timeRef || timeRef > slotEnd
                    captionPresenter?.notifyChanged()
                    // The new slot is found by UUID after the presenter has been notified, and the
                    // select event carries its index and the seek flag.
                    val index = TrackUtils.findSlotIndex(EditorUtils.getNleModel(session), slot.getUUID())
                    val selectEvent = SelectSlotEvent(index, 0, null, seek, 0, 238)
                    session.eventBus.postEvent(selectEvent, "select_slot_event", false)
                }

                "bottom_item_captions_edit_delete" -> {
                    val session = getSession() ?: return
                    val slot = session.selectedSlot ?: return
                    val slotUuid = slot.getUUID()
                    val nleModel = EditorUtils.getNleModel(session)
                    // The slot's UUID is used to find its track; if no track holds it, nothing is
                    // paused or deleted.
                    val targetTrack = CaptionUtils.findTrackBySlotUuid(nleModel, slotUuid)
                        ?: return

                    val session2 = getSession()
                    session2?.player?.pause(false)
                    // The slot is handed to the owning track's LJIL.
                    targetTrack.LJIL(slot)

                    val actionMsg = ActionMsg(
                        OperationType.DELETE_CAPTION.nameId,
                        null,
                        null,
                        null,
                        null,
                        30
                    )
                    // Records DELETE_CAPTION, then clears the bottom item list and notifies the
                    // presenter.
                    getSession()?.let { EditorUtils.applyParams(it, JsonHelper.toJsonString(actionMsg)) }
                    getItemList()?.clear()
                    captionPresenter?.notifyChanged()
                }

                "bottom_item_captions_edit_style" -> {
                    // When CaptionStyleCandidateExp handles the edit model, the caption style
                    // scene opens and the rest of the branch is skipped.
                    if (CaptionStyleCandidateExp.shouldHandle(reportModel)) {
                        getSession()?.player?.pause(false)
                        adjustPlayheadForSlot()

                        // Stops when a caption scene is already open, after the playhead has
                        // already been adjusted.
                        if (CaptionSceneHandler.hasCaptionScene(hostProvider)) return

                        val session = getSession() ?: return
                        // The panel height is the lazy control height minus
                        // PanelOffsets.BOTTOM_OFFSET, the same value openCaptionEditor uses.
                        val scene = FontEffectController(
                            hostProvider,
                            session,
                            diComponent,
                            CaptionPanelConfig(
                                offsetLazy.value.calculate() - PanelOffsets.BOTTOM_OFFSET,
                                1
                            ),
                            48
                        )
                        PageRouter.openPanel(hostProvider, session, CaptionScene::class.java, scene, 16)
                        val event = v4.buildEditorProEvent(1, reportModel, "")
                        event.putString("enter_method", "click_caption_panel")
                        EventLogger.onEvent("click_caption_template_entrance", event.params)
                        return
                    }
                    // Fallback path: the entrance is logged first, with the text-slot flag false
                    // when there is no selected slot.
                    v4.logClickTextEntrance(
                        reportModel,
                        "click_caption_panel",
                        1,
                        null,
                        null,
                        null,
                        null,
                        null,
                        true,
                        getSession()?.selectedSlot?.let { TimelineUtilsCompat.isTextSlot(it) } == true,
                        248
                    )

                    val session = getSession()
                    // With no selected slot the branch ends after logging, and nothing is passed
                    // to the presenter.
                    val slot = session?.selectedSlot ?: return
                    val session2 = getSession()
                    session2?.player?.pause(false)
                    // Playback is paused before the selected slot is handed to the presenter's
                    // removeSlot.
                    captionPresenter?.removeSlot(slot)
                }

                "bottom_item_text_edit_delete" -> {
                    // The delete action is logged before any session check, so it is sent even
                    // when nothing gets deleted.
                    TextEditReporter.logTextAction(
                        "delete",
                        reportModel,
                        getSession(),
                        null,
                        false,
                        false,
                        null,
                        null,
                        1016
                    )
                    val session = getSession() ?: return
                    val slot = session.selectedSlot ?: return
                    val session1 = getSession()
                    // Tracks come from a fresh session lookup; a null result skips the search but
                    // still reaches logTextDelete below.
                    val tracks = if (session1 != null) EditorUtils.getNleModel(session1).getTracks() else null
                    if (tracks != null) {
                        val targetTracks = arrayListOf<NLETrack>()
                        // Keeps only tracks whose LJIJ() is STICKER; the next loop scans those
                        // tracks' LJIILLIIL() entries.
                        for (t in tracks) {
                            if (t.LJIJ() == TrackType.STICKER) {
                                targetTracks.add(t)
                            }
                        }
                        val matchedTracks = arrayListOf<NLETrack>()
                        for (t in targetTracks) {
                            for (n in t.LJIILLIIL()) {
                                // A null slot UUID is compared as an empty string; each track is
                                // added at most once, because the loop breaks on the first match.
                                if (n.getUUID() == (slot.getUUID() ?: "")) {
                                    matchedTracks.add(t)
                                    break
                                }
                            }
                        }
                        // Only the first matching track is used; when none match, no deletion or
                        // refresh happens.
                        if (matchedTracks.isNotEmpty()) {
                            getSession()?.player?.pause(false)
                            val targetTrack = ListProtector.get(matchedTracks, 0)
                            targetTrack.LJIL(slot)
                            // Any speech linked to the slot is removed after the slot, then the
                            // player is refreshed.
                            TextStickerHelper.removeTextToSpeech(slot, getSession())
                            getSession()?.let { EditorUtils.refreshPlayer(it, false) }
                            val actionMsg = ActionMsg(
                                OperationType.DELETE.nameId,
                                null,
                                null,
                                null,
                                null,
                                30
                            )
                            // Records a DELETE operation, clears the item list and the player
                            // callback, then notifies the presenter.
                            getSession()?.let { EditorUtils.applyParams(it, JsonHelper.toJsonString(actionMsg)) }
                            getItemList()?.clear()
                            getSession()?.player?.clearCallback(null)
                            captionPresenter?.notifyChanged()
                        }
                    }
                    // Sent whether or not a slot was actually deleted above.
                    v4.logTextDelete(reportModel, 0, "click_cross", null, 1, null)
                }

                "bottom_item_text_edit_open_edit" -> {
                    // Collection starts before the selection check, so it runs even when no slot
                    // is selected.
                    PanelTrackCollector.startCollect(getSession(), "click_ep_text_edit")
                    val session = getSession()
                    val slot = session?.selectedSlot ?: return
                    getSession()?.player?.pause(false)
                    // Playback is paused before the selected slot is handed to the presenter's
                    // removeSlot; the entrance log follows.
                    captionPresenter?.removeSlot(slot)
                    v4.logClickTextEntrance(
                        reportModel,
                        "click_text_edit",
                        1,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        TimelineUtilsCompat.isTextSlot(slot),
                        504
                    )
                }

                "bottom_item_text_add_text" -> {
                    PanelTrackCollector.startCollect(getSession(), "click_ep_text_edit")
                    // Same entry as the sound-menu callback but with showTextMenu = false, so the
                    // entrance is logged as "click_add_text".
                    addText(showTextMenu = false)
                }

                "bottom_item_text_edit_text_to_speech" -> {
                    val session = getSession() ?: return
                    val slot = session.selectedSlot ?: return
                    // With the registration flag on and the filter off, the tap toggles speech on
                    // the slot: a text slot without a speech id gets speech, and one with an id
                    // loses it. With the registration flag off, the branch does nothing.
                    if (RegistrationFlagExp.getEnabled() && !TextReadingFilterExp.getEnabled()) {
                        if (slot.hasExtra("text") && !slot.hasExtra("text_tts_id")) {
                            val text = slot.getExtra("text")
                            // The finish callback removes this option from the item list once
                            // speech generation completes.
                            EditorProTTSHelper.speak(
                                EditorProTTSHelper(
                                    getContext(),
                                    hostProvider.lifecycle,
                                    reportModel,
                                    getSession()
                                ),
                                true,
                                text,
                                slot,
                                "",
                                { itemListLazy.value?.removeItem(option) },
                                96
                            )
                            TtsEventReporter.reportDetailedGuide(
                                TtsEventReporter.INSTANCE,
                                ShortVideoCommonParams(
                                    reportModel.mShootWay,
                                    EditModelParams.getContentType(reportModel),
                                    EditModelParams.getContentSource(reportModel),
                                    reportModel.creationId,
                                    0,
                                    0,
                                    0,
                                    0,
                                    "",
                                    null,
                                    "",
                                    "",
                                    ""
                                ),
                                null,
                                "editor_pro",
                                null,
                                "1",
                                reportModel.creativeModel.pugcTemplateData.isFromCreateTemplate,
                                10
                            )
                            // This branch logs the action as "cancel".
                            TextEditReporter.logTextAction(
                                "cancel",
                                reportModel,
                                getSession(),
                                null,
                                false,
                                false,
                                null,
                                null,
                                1016
                            )
                        } else if (slot.hasExtra("text") && slot.hasExtra("text_tts_id")) {
                            // Speech is removed, the option is relabelled and then removed from
                            // the item list, and the editor is refreshed with a TEXT_TO_SPEECH
                            // operation.
                            TextStickerHelper.removeTextToSpeech(slot, getSession())
                            option.label = getActivity().getString(R.string.i51)
                            val updatedList = itemListLazy.value
                            updatedList?.removeItem(option)

                            NleEditorFixer.refreshEditor(
                                getSession()?.getTimelineApi()?.getEditor(),
                                OperationType.TEXT_TO_SPEECH.nameId,
                                false,
                                5
                            )
                            TtsEventReporter.report(
                                TtsEventReporter.INSTANCE,
                                ShortVideoCommonParams(
                                    reportModel.mShootWay,
                                    EditModelParams.getContentType(reportModel),
                                    EditModelParams.getContentSource(reportModel),
                                    reportModel.creationId,
                                    0,
                                    0,
                                    0,
                                    0,
                                    "",
                                    null,
                                    "",
                                    "",
                                    ""
                                ),
                                "1",
                                null,
                                4
                            )
                        }
                    }
                    // With both flags on, the speech panel opens instead of the direct toggle
                    // above. The two conditions exclude each other, so only one path runs per tap.
                    if (RegistrationFlagExp.getEnabled() && TextReadingFilterExp.getEnabled()) {
                        val context = getSession()
                        if (context != null) {
                            // Stamps the panel entry time on the model as a string of epoch
                            // milliseconds.
                            EditorUtils.getNleModel(context)
                                .setExtra("enter_tts_panel", System.currentTimeMillis().toString())
                        }
                        val ttsFragment = TTSFragment()
                        val di = diComponent
                        ttsFragment.inputText = slot.getExtra("text")
                        ttsFragment.editLayout = slot
                        ttsFragment.captionSession = captionSession
                        ttsFragment.panelController = captionPresenter
                        var taskScheduler: TaskScheduler7? = null
                        // The panel callback is resolved only when TtsPanelCallbackExp is on,
                        // while the task scheduler is resolved whenever diComponent is present.
                        // Without diComponent both stay null.
                        if (TtsPanelCallbackExp.getEnabled()) {
                            if (di != null) {
                                ttsFragment.panelCallback = di.resolve(null, ReorderTask::class.java)
                                taskScheduler = di.resolve(null, TaskScheduler7::class.java)
                            }
                        } else if (di != null) {
                            taskScheduler = di.resolve(null, TaskScheduler7::class.java)
                        }
                        ttsFragment.taskScheduler = taskScheduler
                        showFragment(ttsFragment)
                        TtsEventReporter.reportDetailedGuide(
                            TtsEventReporter.INSTANCE,
                            ShortVideoCommonParams(
                                reportModel.mShootWay,
                                EditModelParams.getContentType(reportModel),
                                EditModelParams.getContentSource(reportModel),
                                reportModel.creationId,
                                0,
                                0,
                                0,
                                0,
                                "",
                                null,
                                "",
                                "",
                                ""
                            ),
                            null,
                            "editor_pro",
                            null,
                            "1",
                            reportModel.creativeModel.pugcTemplateData.isFromCreateTemplate,
                            10
                        )
                        TextEditReporter.logTextAction(
                            "text_to_speech",
                            reportModel,
                            getSession(),
                            null,
                            false,
                            false,
                            null,
                            null,
                            1016
                        )
                    }
                }
            }

            else -> when (option.itemKey) {
                "bottom_item_root_caption",
                "bottom_item_text_captions" -> {
                    // Toast for an unselected caption item.
                    val toast = CreativeToastBuilder()
                    toast.messageRes(R.string.g9f)
                    toast.isTuxToastLegacy(true)
                    ToastHelper.show(getActivity(), 1050, toast)
                }
            }
        }
    }

    override fun isRootTextItem(item: BottomBarItem): Boolean {
        return TextUtils.equals(item.itemKey, "bottom_item_root_text")
    }

    override fun isItemVisible(item: BottomBarItem): Boolean {
        // Visibility depends only on the key being in itemKeys; the item's state is not checked.
        return itemKeys.contains(item.itemKey)
    }

    /**
     * Runs the preconditions for adding text: a remaining-time limit, the 30-slot cap, pausing,
     * saving pending edits and logging. showTextMenu only picks the logged entrance.
     */
    override fun addText(showTextMenu: Boolean) {
        val session = getSession() ?: return
        // The remaining-time check runs only when subtitle tracks may not run past the main track,
        // a setting that defaults to true.
        if (!(EditorSettings.get(EditorSettingKey.ENABLE_SUBTRACK_OVER_MAIN, true) as Boolean)) {
            val maxDuration = TimelineUtilsCompat.getMaxTrackDuration(EditorUtils.getNleModel(session))
            val limit = (EditorSettings.get(EditorSettingKey.IMPORT_LIMIT, 100) as Number).toInt()
            // Remaining time after the playhead, in milliseconds
            val gap = (maxDuration - session.player.getPosition() * 1000L) / 1000
            if (gap < limit) {
                val toast = CreativeToastBuilder()
                toast.messageRes(R.string.e1a)
                ToastHelper.show(getActivity(), 6007, toast)
                return
            }
        }

        val texCount = NleModelCheck.countEditorSlots(session)
        // 30 is the cap on editor slots, also enforced by the copy branch in onItemClick.
        if (texCount >= 30) {
            val toast = CreativeToastBuilder()
            toast.messageRes(R.string.k7t)
            toast.isTuxToastLegacy(true)
            ToastHelper.show(getActivity(), 1035, toast)
            return
        }

        if (session.player.isPlaying()) {
            session.player.pause(false)
        }
        // Pending edits are saved after playback is paused, and before the entrance is logged.
        captionPresenter?.saveEdits()

        val entrance = if (showTextMenu) "click_popup_secondary_menu" else "click_add_text"
        val reportModel = getEditModel()
        val slot = session.selectedSlot
        // False when nothing is selected.
        val isTextSlot = if (slot != null) TimelineUtilsCompat.isTextSlot(slot) else false
        v4.logClickTextEntrance(reportModel, entrance, 1, null, null, null, null, null, null, isTextSlot, 504)
    }

    override fun onEffectChanged(effect: Effect?, isDownloaded: Boolean) {
        // A downloaded effect is passed as the preview effect and any other as the dropdown
        // effect. Both calls use the drawer overlay, so no track is added first.
        if (isDownloaded) {
            showCaptionPanel(
                isTextEntry = false,
                dropdownEffect = null,
                previewEffect = effect,
                useDrawerOverlay = true
            )
        } else {
            showCaptionPanel(
                isTextEntry = false,
                dropdownEffect = effect,
                previewEffect = null,
                useDrawerOverlay = true
            )
        }
    }

    // Moves the playhead into the time range of the selected slot
    fun adjustPlayheadForSlot() {
        // Reads the selected slot's time range in microseconds and seeks only when the playhead
        // lies outside it. The branches below pick the target.
        val session = getSession() ?: return
        val micros = TimelineUtilsCompat.millisToMicros(session.player.getPosition())
        val slotRange = LongArray(2)
        session.fillSlotRange(slotRange)
        val slotStart = slotRange[0]
        val slotEnd = slotRange[1]
        // Playhead at or before the start: seek 1000 past the start, e.g. start 2,000,000 gives
        // 2,001,000. The exception is a playhead at 0, which seeks to the start exactly. A
        // playhead equal to the start also takes this branch.
        if (slotStart >= micros) {
            val offset = if (micros == 0L) 0L else 1000L
            session.player.seekWithListener(slotStart + offset, SeekListeners.DEFAULT)
            return
        }
        // Playhead at or after the end: usually seek to 1000 before the end, e.g. end 5,000,000
        // gives 4,999,000.
        if (micros >= slotEnd) {
            // When the frame-rounded playhead equals the player's duration and is within 1000 of
            // the slot end, it stays where it is (a seek to its own position).
            if (TimelineUtilsCompat.roundToFrame(micros) == session.player.getDuration() &&
                micros - slotEnd <= 1000L
            ) {
                session.player.seekWithListener(micros, SeekListeners.DEFAULT)
                return
            }
            // A playhead strictly inside the range skips both branches and is not moved.
            session.player.seekWithListener(slotEnd - 1000, SeekListeners.DEFAULT)
        }
    }

    fun showCaptionPanel(
        isTextEntry: Boolean,
        dropdownEffect: Effect?,
        previewEffect: Effect?,
        useDrawerOverlay: Boolean
    ) {
        // Only the non-overlay entry asks the track editor for a track, and only when a slot is
        // selected.
        if (!useDrawerOverlay) {
            val session = getSession()
            if (session != null && session.selectedSlot != null) {
                trackEditor?.addTrack(null, false, false)
            }
        }

        // No network: a toast is shown and no panel opens. The track request above has already
        // run.
        if (!NetworkChecker.isNetworkAvailable(AppContextHolder.context)) {
            val toast = CreativeToastBuilder()
            toast.messageRes(R.string.djy)
            toast.isTuxToastLegacy(true)
            ToastHelper.show(getActivity(), 6001, toast)
            return
        }
        // Without a presenter, an edit state or a session the method returns silently.
        val controller = captionPresenter ?: return
        val editState = controller.getEditState() ?: return

        val session = getSession() ?: return
        val model = EditorUtils.getNleModel(session)
        // True only when the model has video slots, every caption check passes, and the edit model
        // is not eligible for captions.
        val invalid = NleModelCheck.hasVideoSlots(model) && CaptionUtils.isAllCaptionValid(model) &&
                !CaptionEligibilityChecker.isCaptionEligible(getEditModel(), model)
        val captionText = CaptionTextUtil.getCaptionSelection(model)
        val lastText = controller.getSelectedText().orEmpty()
        // A blank selected text falls back to the model's caption selection, which makes the
        // comparison below true, so usedTemplate then depends only on the template experiment.
        val lastSelection = if (lastText.isBlank()) {
            CaptionTextUtil.getCaptionSelection(model)
        } else {
            lastText
        }
        // Example: selected text blank and TextTemplateExp on give usedTemplate = true; non-blank
        // text that differs from the selection, with invalid false, gives false.
        val usedTemplate = (captionText == lastSelection || invalid) && TextTemplateExp.isEnabled(getEditModel())

        val captionPanel: InlineCaptionFragment
        if (useDrawerOverlay) {
            // In the overlay the template flag also needs non-empty sticker data from the
            // presenter.
            val hasStickerData = usedTemplate &&
                    !CaptionUtils.getTextStickerDataFromModel(controller).isNullOrEmpty()
            captionPanel = InlineCaptionFragment(
                editState,
                "caption",
                firstOpen,
                null,
                controller,
                dropdownEffect,
                previewEffect,
                hasStickerData,
                8
            )
            // Only the overlay panel is attached to the fragment closer.
            FragmentCloser.attach(fragmentHostLazy, captionPanel)
        } else {
            captionPanel = InlineCaptionFragment(
                editState,
                "caption",
                firstOpen,
                null,
                controller,
                dropdownEffect,
                previewEffect,
                usedTemplate,
                8
            )
        }

        // Cleared after the panel object is built but possibly before it is shown, since a
        // confirmation dialog may still come.
        if (firstOpen) firstOpen = false

        // Captions being enabled takes priority over isTextEntry when naming the entrance.
        val entranceName = when {
            CaptionsHelper.isCaptionsEnabled(getEditModel()) -> "editorpro_panel"
            isTextEntry -> "text_sub_button"
            else -> "text_track_option"
        }

        val stickerList = CaptionUtils.getTextStickerDataFromModel(captionPresenter)
        // Existing captions ask for confirmation before the panel regenerates them
        val shouldConfirmSwitch = !stickerList.isNullOrEmpty() && dropdownEffect == null && previewEffect == null && !usedTemplate
        // When confirmation is needed, the panel is shown only from the dialog's confirm button,
        // and the "main_reclick" event is logged before the dialog.
        if (shouldConfirmSwitch) {
            val reportModel = getEditModel()
            if (reportModel != null) {
                val selectLanguageCode = reportModel.creativeModel.inlineCaptionModel?.selectLanguageCode
                val hasCaption = captionPresenter?.getAllTextStickers()?.any {
                    StickerUtils.isCaptionSticker(it)
                } == true
                CaptionEventReporter.logCaptionEvent(
                    reportModel,
                    "main_reclick",
                    1,
                    selectLanguageCode,
                    entranceName,
                    hasCaption,
                    16
                )
            }
            val context = DialogThemeContext(getActivity(), R.style.x2)
            val builder = DialogBuilder(context)
            builder.setTitleRes(R.string.elx)
            builder.setMessageRes(R.string.elv)
            DialogButtons.setConfirm(builder) { _, _ ->
                showFragment(captionPanel)
            }
            TextDialog(builder).show()
            return
        }

        // The direct path shows the panel and logs "main_first" with an empty language code.
        showFragment(captionPanel)
        val reportModel = getEditModel()
        if (reportModel != null) {
            val hasCaption = captionPresenter?.getAllTextStickers()
                ?.any { StickerUtils.isCaptionSticker(it) } == true
            CaptionEventReporter.logCaptionEvent(
                reportModel,
                "main_first",
                1,
                "",
                entranceName,
                hasCaption,
                16
            )
        }
    }

    /**
     * Returns true when it blocks caption use (no session, or one of the toasts below) and false
     * only when every check passes. No session gives true without a toast.
     */
    fun canShowCaptions(): Boolean {
        val session = getSession() ?: return true
        val nleModel = EditorUtils.getNleModel(session)
        // First check: the model must have a playable track.
        if (!CaptionUtils.hasPlayableTrack(nleModel)) {
            getActivity()?.let {
                val toast = CreativeToastBuilder().apply {
                    messageRes(R.string.dk6)
                    isTuxToastLegacy(true)
                }
                ToastHelper.show(it, 3027, toast)
            }
            return true
        }

        val isEmpty = CaptionUtils.isAllCaptionValid(nleModel)
        val isAllEmpty = CaptionUtils.isAllTracksValid(nleModel)
        // Second check: both the caption check and the track check returning true block with a
        // toast.
        if (isEmpty && isAllEmpty) {
            getActivity()?.let {
                val toast = CreativeToastBuilder().apply {
                    messageRes(R.string.g9f)
                    isTuxToastLegacy(true)
                }
                ToastHelper.show(it, 1050, toast)
            }
            return true
        }

        // True only when some track is an audio type in the list and the edit model is not
        // caption-eligible; a null track list gives false.
        val hasUnsupportedTrack = nleModel.getTracks()?.any { TimelineUtilsCompat.isAudioTrackTypeInList(it) }
            ?.let { it && !CaptionEligibilityChecker.isCaptionEligible(getEditModel(), nleModel) } == true
        // Third check: the caption check from above together with that audio condition blocks with
        // its own toast.
        if (isEmpty && hasUnsupportedTrack) {
            getActivity()?.let {
                val toast = CreativeToastBuilder().apply {
                    messageRes(R.string.els)
                    isTuxToastLegacy(true)
                }
                ToastHelper.show(it, 3027, toast)
            }
            return true
        }

        return false
    }

    /**
     * Opens the filler-word caption panel for the caption text in param, then logs the caption
     * count. A null presenter skips both blocks.
     */
    fun openCaptionEditor(param: String?, defaultChecked: Boolean) {
        captionPresenter?.let {
            // return@let leaves only this block, so the count log below still runs; missing text
            // params skip the panel.
            val captionEditing = it.getTextParams() ?: return@let
            // The cache is keyed by the caption text, so a text missing from the cache leaves the
            // sticker list null.
            val captionData = captionEditing.captionCache[param]
            var textStickerList: ArrayList<TextStickerData>? = null
            // Filler words are looked for only when defaultChecked is true and a cached caption
            // list exists.
            if (captionData != null && defaultChecked) {
                val captionsList = captionData.captionsList
                if (captionsList != null) {
                    val filterData = CaptionRepository.toStickerList(captionsList)
                    // A caption counts when its own filter tag, or the tag of any of its words, is
                    // one of the FillerWordTag values.
                    val containsFillerWord = filterData.any { data ->
                        CaptionUtils.containsTagValue(data.getFilterTag(), FillerWordTag.values().toList()) ||
                                data.getWords().any { word ->
                                    CaptionUtils.containsTagValue(word.getTag(), FillerWordTag.values().toList())
                                }
                    }
                    // No filler words: a toast is shown and the panel is not opened, but the count
                    // below is still logged.
                    if (!containsFillerWord) {
                        val toast = CreativeToastBuilder()
                        toast.message(getActivity().getString(R.string.i2r))
                        ToastHelper.show(getActivity(), 3027, toast)
                        return@let
                    }
                    textStickerList = filterData
                }
            }

            getSession()?.let { session ->
                if (session.selectedSlot != null) {
                    // A selected slot makes the track editor add a track before the panel opens,
                    // as in showCaptionPanel.
                    trackEditor?.addTrack(null, false, false)
                }
            }
            // This return leaves the whole method, so without a session the count below is not
            // logged either.
            val session = getSession() ?: return
            val controlHeight = offsetLazy.value.calculate() - PanelOffsets.BOTTOM_OFFSET
            // Built from the lazy control height minus the bottom offset, with the caption text
            // passed as param.
            val fillersConfig = CaptionFillerWordPanelConfig(controlHeight, false, param, 10)
            PageRouter.openPanel(
                hostProvider,
                session,
                InlineCaptionPanelScene::class.java,
                CaptionFillerWordScene(
                    hostProvider,
                    session,
                    diComponent,
                    captionEditing,
                    fillersConfig,
                    textStickerList,
                    { EditorUtils.refreshPlayer(session, false) },
                    64
                ),
                16
            )
        }

        captionPresenter?.let {
            // Counts only caption stickers among all text stickers held by the presenter.
            val allCaptionCount = it.getAllTextStickers().count { sticker ->
                StickerUtils.isCaptionSticker(sticker)
            }
            val reportModel = getEditModel()
            val langCode = getEditModel()?.creativeModel?.inlineCaptionModel?.selectLanguageCode
            // The language code may be null when the model has no inline caption model.
            CaptionEventReporter.logCaptionCount(allCaptionCount, reportModel, "click_caption_panel", langCode)
        }
    }
}
