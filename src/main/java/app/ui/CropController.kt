package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.gamora.editorpro.bottom.panel.SmartTrimFragment
import com.ss.android.ugc.gamora.editorpro.bottom.panel.SpeedFragment
import com.ss.android.ugc.gamora.editorpro.bottom.panel.animation.VideoAnimFragment
import com.ss.android.ugc.gamora.editorpro.bottom.panel.cutout.CutoutRootScene
import com.ss.android.ugc.gamora.editorpro.bottom.panel.video.adjust.VideoAdjustRootScene
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import com.ss.android.vesdk.VEEditor
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AwS218S0300000_7
import kotlin.jvm.internal.AwS367S0200000_8
import kotlin.jvm.internal.AwS436S0200000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.jvm.internal.AwS59S0301000_7
import kotlin.jvm.internal.AwS604S0100000_8

class CropController(
    di: DiContainer,
    scene: SceneHost6,
    val isMainTrackMode: Boolean,
) : EditorProCutComponentBase(scene, di) {
    var recordedTime: Long = 0L
    var loadingDialog: CreativeDialogWrapper? = null
    val sceneContainer: SceneHost6? = scene
    val lazyPanelState = lazy(AwS535S0100000_8(this, 907))
    var loadingStartTime: Long = -1L
    val lazyAlsManager = lazy(AwS535S0100000_8(di, 884))
    val alsServiceContainer: DiContainer? =
        (AlsContainerLookupKt.findLogicContainer(scene) as FeatureAlsLogicContainer).LLJILLL

    val supportedItemKeys = listOf(
        "bottom_item_root_edit",
        "bottom_item_edit_adjust",
        "bottom_item_edit_switch_to_pip",
        "bottom_item_edit_split",
        "bottom_item_edit_speed",
        "bottom_item_edit_volume",
        "bottom_item_edit_reduce_noise",
        "bottom_item_edit_replace",
        "bottom_item_edit_segment_effect",
        "bottom_item_edit_crop",
        "bottom_item_edit_rotate",
        "bottom_item_edit_delete",
        "bottom_item_edit_start_over",
        "bottom_item_edit_black_slot_delete",
        "bottom_item_edit_voice_effect",
        "bottom_item_edit_cutout",
        "bottom_item_edit_background",
        "bottom_item_video_transition",
        "bottom_item_edit_smart_trim",
        "bottom_item_root_smart_trim",
        "bottom_item_edit_video_anim",
        "bottom_item_edit_adjust_filter",
        "bottom_item_edit_retouch",
        "bottom_item_edit_filter",
        "bottom_item_edit_freeze",
        "bottom_item_edit_reverse_video",
        "bottom_item_edit_mask",
        "bottom_item_free_layer"
    )
    val lazyHapticFeedback = lazy(AFwS182S0000000_8.`get$arr$`(364))

    override fun onItemClick(
        item: BottomBarItem,
        view: View,
        map: Map<String, String>
    ) {
        val itemKey = item.itemKey

        // Lock logic
        val currentSession = session()
        val slot = currentSession?.selectedSlot()
        var isLocked = itemKey != "bottom_item_edit_delete" && slot != null && AIGCSlotUtils.isTaskStarted(slot)
        var isTransitionLocked = false
        if (itemKey == "bottom_item_video_transition") {
            val fromSlot = session()?.editorOps()?.getFromSlot()
            if (fromSlot != null && AIGCSlotUtils.isTaskStarted(fromSlot)) {
                isTransitionLocked = true
            } else {
                val toSlot = session()?.editorOps()?.getToSlot()
                isTransitionLocked = toSlot != null && AIGCSlotUtils.isTaskStarted(toSlot)
            }
        }
        if (isLocked || isTransitionLocked) {
            val checker = session(); EffectsUtils(checker).reportRepeatTip()
            val builder = CreativeToastBuilder()
            builder.messageRes(R.string.tqx)
            builder.isTuxToast(true)
            ToastHelper.show(scene.requireActivity(), 5012, builder)
            return
        }

        if (!item.enabled) {
            if ("bottom_item_edit_cutout" == item.itemKey) {
                val toast = TextToastBuilder(HandlerUtils.activityOf(scene))
                toast.setMessageRes(R.string.g44)
                toast.show()
            }
            if ("bottom_item_edit_speed" == item.itemKey) {
                if (!EditModelChecker.isValid(EditModelHolder.getEditModelProvider().getEditModel())) {
                    session()?.player()?.pause(false)
                    session()?.stateStore()
                        ?.post(Unit, "event_click_disable_replace_music_with_loop", false)
                }
            }
            return
        }
        if (session()?.stateStore()
                ?.read("is_clip_main_track", null) == true
        ) {
            return
        }
        val editor2 = session() ?: return
        when (itemKey) {
            "bottom_item_root_smart_trim", "bottom_item_edit_smart_trim" -> {
                val isRoot = item.itemKey == "bottom_item_root_smart_trim"
                editor2.player()?.pause(false)
                if (item.itemKey == "bottom_item_edit_smart_trim") {
                    editModel11?.let {
                        EventReporter.reportClick("smart_trim", it, editor2)
                        EventReporter.reportTrim(
                            it,
                            editor2,
                            false
                        )
                    }
                } else {
                    editModel11?.let { EventReporter.reportTrim(it, editor2, true) }
                }
                openSmartTrim(isRoot)
            }

            "bottom_item_edit_video_anim" -> {
                session()?.player()?.pause(false)
                val selectedTrack = session()?.selectedTrack()
                val isPipTrack = if (selectedTrack != null) TimelineQueries.isPipTrack(selectedTrack) else false
                val fragment: VideoAnimFragment
                if (!VideoAnimGate.isEnabled(isPipTrack)) {
                    editorState?.resetSelection(null, false, false)
                    // True when there is no overlay track at all
                    val tracks = session()?.let { EditorUtils.modelOf(it).tracks }
                    val hasNoOverlayTrack = tracks != null && tracks.none { TimelineQueries.isOverlayTrack(it) }
                    // True when the first overlay track holds no clips
                    val overlayTracks = session()?.let { EditorUtils.modelOf(it).tracks }
                    val firstOverlayTrack = overlayTracks?.firstOrNull { TimelineQueries.isOverlayTrack(it) }
                    val isOverlayTrackEmpty = firstOverlayTrack != null && firstOverlayTrack.LJIILLIIL().isEmpty()
                    fragment = VideoAnimFragment("edit_panel", 1)
                    fragment.noOverlayContent = hasNoOverlayTrack || isOverlayTrackEmpty
                } else {
                    fragment = VideoAnimFragment("edit_panel", 1)
                }
                openFragment(fragment)
                editModel11?.let {
                    it.creativeModel.effectEntrancePosition = "editor_pro_animation"
                    EventReporter.reportPanelOpen(it, session(), true, "edit_panel")
                }
                editModel11?.let { EventReporter.reportClick("animation", it, editor2) }
            }

            "bottom_item_edit_background" -> {
                editModel11?.let {
                    CutoutMobReporter.reportClickChroma(it)
                    EventReporter.reportClick("background", it, editor2)
                }
                editor2.player()?.pause(false)
                val activity = HandlerUtils.activityOf(scene)
                val isFirstTimeUse = AlbumSettings.INSTANCE.getValue()
                AlbumPicker.pickAlbum(
                    activity,
                    editor2,
                    isFirstTimeUse as Boolean?,
                    AwS535S0100000_8(this, 891)
                )
            }

            "bottom_item_edit_voice_effect" -> {
                editor2.player()?.pause(false)
                editModel11?.let { EventReporter.reportClick("voice_effect", it, editor2) }
                System.currentTimeMillis()
                PanelLauncher.openPanel(
                    scene,
                    editor2,
                    SmallPanelScene::class.java,
                )
            }

            "bottom_item_edit_switch_to_pip" -> {
                val mainTrack = editor2.mainTrack()
                if (mainTrack != null && mainTrack.LJIIJJI()) {
                    switchToPipTrack(
                        AwS218S0300000_7(slot, editor2, this, 27)
                    )
                    val model = editModel11
                    if (model != null) {
                        EventReporter.reportClick("switch_overlay", model, editor2)
                    }
                } else {
                    val mainTrack2 = editor2.mainTrack()
                    if (mainTrack2 != null && TimelineQueries.isVisibleVideoTrack(mainTrack2)) {
                        val templateModel = editModel11
                        if (templateModel != null && PublishEditHelper3.isFromCreateTemplate(templateModel) &&
                            slot != null && TimelineQueries.hasAIMatting(slot)
                        ) {
                            editor2.editorOps()!!.removeSlot(slot, CommitMode.NONE, null)
                            val builder = CreativeToastBuilder()
                            builder.messageRes(R.string.ing)
                            ToastHelper.show(activity(), 9006, builder)
                        }
                        editor2.editorOps()!!.selectSlot(slot)
                        EditorUtils.sendEvent(
                            editor2,
                            "select_slot_event",
                            SelectSlotEvent(slot, 0, null, false, 0, 254)
                        )
                        val model2 = editModel11
                        if (model2 != null) {
                            EventReporter.reportClick("switch_maintrack", model2, editor2, isMainTrack = true)
                        }
                    }
                }
            }

            "bottom_item_edit_delete" -> {
                deleteSlot(slot, false)
            }

            "bottom_item_edit_split" -> {
                if (slot != null) {
                    slot.setExtra("is_editor_pro_split_used", "true")
                    slot.setExtra("is_editorpro_split_video", "1")
                }
                val measureTimeMillis = System.currentTimeMillis()
                if (AigcEditorHelper.hasPendingAigcForSlot(editModel11, slot)) {
                    val splitListener = AigcSlotListener(this)
                    val model = cutViewModel
                    if (model != null && !model.splitClip(
                            CommitMode.COMMIT,
                            splitListener
                        )
                    ) {
                        (lazyHapticFeedback.value as HapticFeedback).perform(
                            view,
                            HapticType.VIBRATE_NOTIFICATION_ERROR
                        )
                    } else {
                        EditorUtils.dispatchAction(
                            editor2,
                            GsonUtils.toJson(ActionMsg(OperationType2.SPLIT.getNameId()))
                        )
                    }
                } else {
                    val model2 = cutViewModel
                    if (model2 != null && !model2.splitClip()) {
                        (lazyHapticFeedback.value as HapticFeedback).perform(
                            view,
                            HapticType.VIBRATE_NOTIFICATION_ERROR
                        )
                    }
                }
                EventReporter.reportSplitDuration(
                    System.currentTimeMillis() - measureTimeMillis
                )
                editModel11?.let { EventReporter.reportClick("split", it, editor2) }
            }

            "bottom_item_edit_speed" -> {
                editor2.player()?.pause(false)
                openFragment(SpeedFragment())
                editModel11?.let { EventReporter.reportClick("speed", it, editor2) }
                slot?.setExtra(
                    "enter_video_speed_time",
                    System.currentTimeMillis().toString()
                )
            }

            "bottom_item_edit_volume" -> {
                editor2.player()?.pause(false)
                showVolumePanel()
                editModel11?.let { EventReporter.reportClick("volume", it, editor2) }
                slot?.setExtra(
                    "enter_video_volume_time",
                    System.currentTimeMillis().toString()
                )
            }

            "bottom_item_edit_adjust" -> {
                session()?.player()?.pause(false)
                if (sceneContainer != null) {
                    session()?.let {
                        PanelLauncher.openPanel(
                            sceneContainer,
                            it,
                            VideoAdjustRootScene::class.java,
                        )
                    }
                }
                editModel11?.let { EventReporter.reportClick("adjust", it, editor2) }
            }

            "bottom_item_edit_reduce_noise" -> if (slot != null) {
                val isSupported = ResourceLookup.resolveReduceNoise(
                    slot, scene
                )
                editModel11?.let {
                    EventReporter.reportReduceNoise(
                        it,
                        editor2,
                        false,
                        isSupported
                    )
                }
            }

            "bottom_item_edit_replace" -> {
                EditorRegistry.currentSession = editor2
                editor2.player()?.pause(false)
                editModel11?.let { EventReporter.reportClick("replace", it, editor2) }
                if (slot != null) {
                    val canReTakeLocked = TimelineQueries.isLockedSlot(slot) || AigcSlotFlags.isAiGenerated(
                        slot
                    )
                    if (canReTakeLocked || editModel11?.shootMode == 15 || editModel11?.shootMode == 16 ||
                        editModel11?.let { PublishEditUtils.hasCameraLayout(it) } == true
                    ) {
                        if (!TimelineQueries.isRecordFromEditorPro(slot)) {
                            val video = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
                            val duration =
                                (slot.getMeasuredEndTime() - slot.getMeasuredStartTime()) * TimelineQueries.getVideoSpeed(video) / 1000
                            val activity = HandlerUtils.activityOf(
                                scene
                            )
                            AlbumPicker.pickReplace(
                                activity,
                                editor2,
                                duration.toLong(),
                                false,
                                TimelineQueries.isReplaceAllowed(slot),
                                AwS535S0100000_8(this, 895)
                            )
                        } else {
                            retakeVideo(true)
                        }
                        return
                    }
                    retakeVideo(true)
                }
            }

            "bottom_item_edit_retouch" -> {
                editor2.player()?.pause(false)
                openTrackPanel()
                editModel11?.let { EventReporter.reportClick("retouch", it, editor2) }
            }

            "bottom_item_edit_filter" -> {
                openFilters()
                editModel11?.let { EventReporter.reportClick("filters", it, editor2) }
            }

            "bottom_item_free_layer" -> {
                editor2.player()!!.pause(true)
                editModel11?.let {
                    EventReporter.reportClick(
                        "layer",
                        it,
                        editor2,
                        isFromCreateTemplate = it.creativeModel.pugcTemplateData.isFromCreateTemplate
                    )
                }
                PanelLauncher.openPanel(
                    scene,
                    editor2,
                    TransitionMediumScene::class.java,
                )
            }

            "bottom_item_edit_segment_effect" -> {
                val panelType = EffectType5.SEGMENT_EFFECT
                val timelineType = EditAction.ADD
                val effectPair =
                    EffectUtils4.findSegmentEffect(editor2.selectedSlot())
                val style = if (effectPair != null) effectPair.first as String else null
                val panelContext = VideoEffectPanel(
                    editor2,
                    "effect_panel",
                    EditorProEffectState(panelType, timelineType, style, 0L, 0L, 56),
                    8
                )
                PanelLauncher.openPanel(
                    scene,
                    editor2,
                    LyricStickerFragment::class.java,
                    panelContext
                )
                editModel11?.let {
                    EventReporter.reportClick("effect", it, editor2)
                    it.creativeModel.effectEntrancePosition = "editor_pro_clip_select"
                    EventReporter.reportPanelOpen(it, editor2, null, "")
                }
            }

            "bottom_item_edit_crop" -> {
                editor2.player()?.pause(false)
                editModel11?.let { EventReporter.reportClick("crop", it, editor2) }
                startCropFlow(AwS604S0100000_8(this, 41))
            }

            "bottom_item_edit_rotate" -> {
                editor2.player()?.pause(false)
                val videoTime = EditorUtils.lastEvent(
                    editor2,
                    "video_position_event"
                ) as Long?
                if (videoTime != null) {
                    val range = LongArray(2)
                    editor2.getRange(range)
                    val (minTime, maxTime) = range
                    // A playhead outside the clip is moved one second into it
                    val targetTime = when {
                        minTime >= videoTime -> minTime + 1000
                        videoTime < maxTime -> null
                        else -> maxTime - 1000
                    }
                    if (targetTime != null && targetTime != -1L) {
                        editor2.player()?.seekTo(
                            targetTime,
                            DefaultSeekMode
                        )
                    }
                }
                slot?.setExtra("is_editor_pro_rotate_used", "true")
                slot?.setExtra("is_editorpro_rotate_video", "1")
                val model3 = editModel11
                cutViewModel?.rotate()
                refreshCutState()
                editor2.player()?.refreshFrame(
                    VEEditor.SEEK_MODE.EDITOR_REFRESH_MODE_FOECE.getValue()
                )
                if (model3 != null) {
                    val mainTrack = editor2.mainTrack()
                    EventReporter.reportClick(
                        "rotate",
                        model3,
                        editor2,
                        isMainTrack = !(mainTrack != null && mainTrack.LJIIJJI())
                    )
                }
            }

            "bottom_item_video_transition" -> {
                session()?.let {
                    PanelLauncher.openPanel(
                        scene,
                        it,
                        TransitionPanelSpec::class.java,
                    )
                }
            }

            "bottom_item_edit_adjust_filter" -> {
                val model3 = editModel11
                model3?.let {
                    val openSource = 1
                    EventReporter.reportFilterPanel(it, editor2, isMainTrackMode, openSource)

                    val mainTrack = editor2.mainTrack()
                    EventReporter.reportClick(
                        "adjust_filter",
                        it,
                        editor2,
                        isMainTrack = !(mainTrack != null && mainTrack.LJIIJJI())
                    )
                }
                PanelLauncher.openPanel(
                    scene,
                    editor2,
                    MediumBorderedScene::class.java,
                )
            }

            "bottom_item_edit_freeze" -> {
                val errorHandler =
                    AwS535S0100000_8(this, 905)
                val successHandler =
                    AwS535S0100000_8(this, 902)

                editor2.player()!!.pause(false)
                EditorUtils.setPlaybackEnabled(editor2, false)
                editor2.editorOps()!!.startTrackTask(
                    errorHandler,
                    successHandler,
                    null,
                    CommitMode.COMMIT,
                    FreezeFrameParams(false, 63),
                )
                val mainTrack = editor2.mainTrack()
                val isMainTrack = !(mainTrack != null && mainTrack.LJIIJJI())
                val model = editModel11
                model?.let {
                    EventReporter.reportClick(
                        "freeze",
                        it,
                        editor2,
                        isMainTrack = isMainTrack
                    )
                }
            }

            "bottom_item_edit_reverse_video" -> {
                val model = editModel11
                model?.let {
                    val mainTrack = editor2.mainTrack()
                    EventReporter.reportClick(
                        "reverse",
                        it,
                        editor2,
                        isMainTrack = !(mainTrack != null && mainTrack.LJIIJJI())
                    )
                }
                val selectedSlot = editor2.selectedSlot()
                if (selectedSlot == null || !TimelineQueries.hasAIMatting(selectedSlot)) {
                    val selectedSlot2 = editor2.selectedSlot()
                    if (selectedSlot2 == null || !TimelineQueries.isReverseEligible(selectedSlot2)) {
                        showReverseLoading()
                        return
                    }
                }
                editModel11?.let { EventReporter.reportReverse(it, editor2) }

                val confirmDialog =
                    TextSheetBuilder(activity())
                confirmDialog.setMessageRes(R.string.ioh)
                DialogHelper.bindConfirm(
                    confirmDialog,
                    AwS367S0200000_8(this, editor2, 186)
                )
                confirmDialog.build().show()
            }

            "bottom_item_edit_cutout" -> {
                if (!item.enabled || ViewClickThrottle.isRapidClick(
                        HandlerUtils.activityOf(
                            scene
                        ).findViewById<View>(this.cutoutViewId)
                    )
                ) {
                    return
                }

                val model = editModel11
                if (model != null) {
                    EventReporter.reportClick("cutout", model, session())
                }
                val editor = session() ?: return
                val slot = editor.selectedSlot() ?: return
                val manager = CutoutHelper
                manager.startCutout(
                    editModel11,
                    hostActivity(),
                    slot,
                    AwS436S0200000_8(this, slot, 7)
                )
            }

            "bottom_item_edit_mask" -> {
                openPanelAboveNavBar()
                val model = editModel11
                if (model != null) {
                    EventReporter.reportClick("mask", model, editor2)
                }
            }

            "bottom_item_edit_black_slot_delete" -> {
                deleteBlackSlot()
                if (SettingsManager.get(SettingKey.ENABLE_BLACK_SLOT_OPERATE, false) as Boolean) {
                    EditorUtils.sendEvent(editor2, "check_effect_func_event", Unit)
                }
                val model = editModel11
                if (model != null) {
                    EventReporter.reportClick("delete", model, editor2)
                }
            }

            "bottom_item_edit_start_over" -> {
                EditorRegistry.currentSession = editor2
                retakeVideo(false)
                editModel11?.let { EventReporter.reportClick("start_over", it, editor2) }
            }
        }
    }

    override fun isItemSupported(item: BottomBarItem): Boolean {
        return supportedItemKeys.contains(item.itemKey)
    }

    override fun onRelease() {
    }

    fun checkPipTrackLimit(): Boolean {
        val editor = session()
        val videoTracks =
            if (editor == null) emptyList() else TimelineQueries.getSortedVideoTracks(
                EditorUtils.modelOf(editor)
            ) ?: emptyList()
        val layerCount = videoTracks.size
        val maxLayer = (videoTracks.lastOrNull() as NLETimeSpaceNode?)?.getLayer()?.plus(
            1
        ) ?: 0
        val maxPipLayer = (
                SettingsManager.get(SettingKey.MAX_PIP_TRACK_COUNT, Int.MAX_VALUE) as Number
                ).toInt()
        val session = session()
        val prevModel =
            session?.let { EditorUtils.modelOf(it).getExtra("model_extra_is_pip_count_limit_remind_toasted") }
        AppLogger.log(
            PipCategory.DEFAULT,
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append("maxPipTrackLayer=").append(maxLayer)
            )
        )
        return when {
            maxLayer > maxPipLayer -> {
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.ini)
                ToastHelper.show(activity(), 1061, builder)
                false
            }

            layerCount == 2 && !(prevModel?.toBoolean() ?: false) -> {
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.tyo)
                builder.acrossActivities(true)
                ToastHelper.show(activity(), 1061, builder)
                if (TemplateCreateSecondaryGate.isEnabled(editModel11)) {
                    session()?.let {
                        EditorUtils.modelOf(it).setExtra(
                            "model_extra_is_pip_count_limit_remind_toasted",
                            "true"
                        )
                    }
                }
                true
            }

            else -> true
        }
    }

    fun switchToPipTrack(onSwitch: AwS218S0300000_7) {
        val editor = session()
        val currentTrack = editor?.mainTrack()
        if (currentTrack != null && !currentTrack.LJIIJJI()) {
            return
        }
        val selectedTrack = session()?.selectedTrack()
        val slotCount = selectedTrack?.let { it.LJIILLIIL().size }
        if (selectedTrack != null && slotCount == 1) {
            editModel11?.let { EventReporter.reportSingleClip(it, session()) }
            val builder = CreativeToastBuilder()
            builder.messageRes(R.string.inh)
            ToastHelper.show(activity(), 1039, builder)
            return
        }
        if (session()?.selectedSlot() == null) {
            return
        }
        if (slotCount != null && slotCount == 2) {
            val effectPanel = effectPanel
            if (effectPanel != null && effectPanel.isActive()) {
                val editor2 = session()
                val mainTrack = editor2?.mainTrack()
                val selectedSlot = session()?.selectedSlot()
                if (mainTrack != null) {
                    val pipIndex = mainTrack.LJIIZILJ().indexOf(selectedSlot)
                    if (pipIndex == -1) {
                        return
                    }
                    if (checkPipTrackLimit()) {
                        val action = AwS59S0301000_7(pipIndex, mainTrack, this, onSwitch, 1)
                        val textSheetBuilder = TextSheetBuilder(activity())
                        textSheetBuilder.cancelable = false
                        textSheetBuilder.setMessageRes(R.string.tyk)
                        DialogHelper.bindConfirm(
                            textSheetBuilder,
                            AwS570S0100000_8(action, 682)
                        )
                        CoinTaskDialog(textSheetBuilder).show()
                    }
                }
                return
            }
        }
        if (checkPipTrackLimit()) {
            onSwitch.invoke(null)
        }
    }

    fun deleteSlot(slot: NLETrackSlot?, skipAigcCheck: Boolean) {
        val editModel = editModel11
        editModel?.let { model ->
            val isBlackFrame = slot?.getExtra("is_black_frame")?.toBoolean() == true
            val isAudioTrack = TimelineQueries.isAudioSlotEligible(slot)
            EventReporter.reportClick(
                "delete",
                model,
                session(),
                isAudioTrack = isAudioTrack
            )
        }

        val selectedTrack = session()?.selectedTrack()
        val slotCount = selectedTrack?.let { it.LJIILLIIL().size }

        val mainTrack = session()?.mainTrack()

        when {
            session() != null && mainTrack != null && mainTrack.LJIIJJI() && slotCount == 1 -> {
                editModel11?.let { EventReporter.reportSingleClip(it, session()) }
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.i4g)
                ToastHelper.show(HandlerUtils.activityOf(scene), 1039, builder)
            }
            else -> run deleteFlow@{
                if (!skipAigcCheck) {
                    val slotUuid = if (slot != null) SlotIdHelper.getSlotUuid(slot) ?: "" else ""
                    val hasPendingCutout = AigcEditorHelper.getT2IHistoryList(editModel11, slotUuid).isNotEmpty()
                    session()?.let { editor ->
                        val selectedSlot = editor.selectedSlot()
                        if (selectedSlot != null && AigcSlotFlags.isAiTaskSlot(
                                selectedSlot
                            )
                        ) {
                            if (canDeleteAigcItem(slotUuid)) {
                                removeSlotAndCancelAigc(slot)
                                return@deleteFlow
                            }
                            val aigcPrefs =
                                AigcPreferences.getPrefs()
                            val hasShownTip =
                                aigcPrefs.getBoolean(
                                    StringBuilderUtils.toText(
                                        StringBuilderUtils.newBuilder().append(
                                            "delete_"
                                        ).append(
                                            AigcPreferences.getCurrentUserId()
                                        )
                                    ),
                                    false
                                )
                            if (hasShownTip) {
                                removeSlotAndCancelAigc(slot)
                                return@deleteFlow
                            }
                            val tipModel = editModel11
                            val tipSession = session()
                            if (tipModel != null) {
                                EventTracker.track(
                                    "ai_clip_delete_popup_show",
                                    AigcEventReporter.buildParams(tipModel, tipSession).params
                                )
                            }
                            val context: Context = activity()
                            PromptDialogHelper.showDeleteConfirm(
                                context,
                                context.getString(R.string.cl4),
                                if (hasPendingCutout) context.getString(R.string.cl0) else context.getString(R.string.cl1),
                                context.getString(R.string.g68),
                                context.getString(R.string.cl6),
                                true,
                                false,
                                AwS367S0200000_8(this, slot, 180),
                                AwS535S0100000_8(this, 883),
                                false,
                                null
                            )
                            return@deleteFlow
                        }
                    }
                    session()?.let { editor ->
                        val selectedSlot = editor.selectedSlot()
                        if (selectedSlot != null && AigcSlotFlags.isAiLockedSlot(
                                selectedSlot
                            )
                        ) {
                            removeSlotAndCancelAigc(slot)
                            return@deleteFlow
                        }
                    }
                    session()?.let { editor ->
                        val selectedSlot = editor.selectedSlot()
                        if (selectedSlot != null && AigcSlotFlags.isAiGenerated(
                                selectedSlot
                            )
                        ) {
                            AigcEditorHelper.updateMediaItemStatusByEpId(
                                editModel11,
                                slotUuid,
                                EditorProAIGCMediaItemModelStatus.CANCEL
                            )
                        }
                    }
                }

                val editor = session()
                if (editor != null && TimelineQueries.canBulkDelete(editor)) {
                    cutViewModel?.deleteClip(null, CommitMode.DONE)
                } else if (slotCount == 2) {
                    val effectPanel = effectPanel
                    if (effectPanel == null || effectPanel.isActive()) {
                        session()?.selectedSlot()?.let { slot2 ->
                            val dialog = TextSheetBuilder(
                                HandlerUtils.activityOf(
                                    scene
                                )
                            )
                            dialog.cancelable = false
                            dialog.setMessageRes(R.string.tyk)
                            DialogHelper.bindConfirm(
                                dialog,
                                AwS367S0200000_8(this, slot2, 182)
                            )
                            CoinTaskDialog(dialog).show()
                        }
                        return@deleteFlow
                    }
                    val startTime = System.currentTimeMillis()
                    cutViewModel?.deleteClip(null, CommitMode.DONE)
                    val duration = System.currentTimeMillis() - startTime
                    val eventParams = EventParams()
                    eventParams.putLong(
                        duration,
                        "acc_advanced_edit_delete_video_clip_duration"
                    )
                    EventTracker.track("acc_advanced_edit_delete_video_clip_duration", eventParams.params)
                } else {
                    val startTime = System.currentTimeMillis()
                    cutViewModel?.deleteClip(null, CommitMode.DONE)
                    val duration = System.currentTimeMillis() - startTime
                    val eventParams = EventParams()
                    eventParams.putLong(
                        duration,
                        "acc_advanced_edit_delete_video_clip_duration"
                    )
                    EventTracker.track("acc_advanced_edit_delete_video_clip_duration", eventParams.params)
                }
            }
        }

        session()?.stateStore()?.post(Unit, "check_effect_func_event", false)
    }

    fun removeSlotAndCancelAigc(slot: NLETrackSlot?) {
        val alsManager = alsServiceContainer?.getService(null, AigcRepository::class.java) as AigcRepository? ?: return
        val slotUuid = if (slot != null) SlotIdHelper.getSlotUuid(slot) ?: "" else ""
        val canDelete = canDeleteAigcItem(slotUuid)
        val id = alsManager.findValue(slotUuid, null)
        if (canDelete && id.length > 0) {
            AsyncTaskManagerProvider.getManager()?.cancelTask(id)
        }
        val commitMode = if (canDelete) CommitMode.DONE else CommitMode.COMMIT
        cutViewModel?.deleteClip(null, commitMode)
        alsManager.unbindListener(id, DeleteAction(false, false, true, false, 11))
        alsManager.bindListener(slotUuid, null, DeleteAction(false, false, true, false, 11))
        if (alsManager.listMedia(slotUuid, null).isNotEmpty()) {
            AigcEditorHelper.updateMediaItemStatusByEpId(
                editModel11,
                slotUuid,
                EditorProAIGCMediaItemModelStatus.CANCEL
            )
        }
    }

    fun retakeVideo(isSelectedTrack: Boolean) {
        val retakeManager = RetakeManager
        val retakeCtx =
            retakeManager.buildContext(
                session(),
                isSelectedTrack,
                false
            )
        if (retakeCtx != null) {
            val editModel = editModel11 ?: return
            val router = VideoPublishEditRouter
            retakeManager.attachContext(session(), retakeCtx)
            session()?.let { editor ->
                EditorUtils.modelOf(editor).also {
                    EventReporter.reportTimestamp(
                        "enter_reshoot_video_time",
                        System.currentTimeMillis().toString()
                    )
                }
            }
            val extras = session()?.let { editor ->
                EditorUtils.modelOf(editor)
            }
            val action = RetakeTask(
                HandlerUtils.activityOf(scene),
                retakeCtx,
                editModel,
                true,
                extras
            )
            router.dispatchAction(action)
        }
        val mattingListener = session()?.selectedSlot()
        mattingListener?.let { trackSlot ->
            trackSlot.LJJIJLIJ(null)
            AIMattingManager.getListeners()
            AIMattingManager.resetAllTask(session())
        }
    }

    fun deleteBlackSlot() {
        TimelineUtils.removeTailSlotsFromStage(session())
        val action = ActionMsg(OperationType2.DELETE.getNameId())
        session()?.let { EditorUtils.dispatchAction(it, GsonUtils.toJson(action)) }
        session()?.stateStore()
            ?.post(DeleteSlotEvent(TrackType.VIDEO, null, null), "delete_slot_event", false)
    }

    fun showReverseLoading() {
        val factory = LoadingDialogFactory
        val activity = activity()
        loadingDialog = factory.createLoadingDialog(
            activity,
            1202,
            CreativeLoadingDialogBuilder().apply {
                showProgress(true)
                cancelViewVisibleType(CreativeLoadingDialogBuilder.CancelType.VISIBLE)
                loadingMessage(activity().getString(R.string.ioj))
                clickCancelListener(AwS570S0100000_8(this@CropController, 688))
            }) as CreativeDialogWrapper
        loadingStartTime = System.currentTimeMillis()
        session()?.editorOps()?.addCallback(LoadingDialogCallback(this))
    }

    fun openCutout(di: DiContainer) {
        scene ?: return
        val nextModel = editModel11
        val mainTrack = session()?.mainTrack()
        val isMainTrack = mainTrack?.LJIIJJI() == true
        CutoutMobReporter.reportClickCutout(nextModel, isMainTrack)
        editorState?.setTrackFlags(false, false)
        session()?.let {
            PanelLauncher.openPanel(
                scene,
                it,
                CutoutRootScene::class.java,
                CutoutPanelContext(scene, di, it)
            )
        }
    }

    fun openSmartTrim(isRoot: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("is_main_menu_smart_trim", isRoot)
        val dialog = SmartTrimFragment()
        dialog.setArguments(bundle)
        openFragment(dialog)
    }

    fun canDeleteAigcItem(slotId: String): Boolean {
        val model = editModel11
        if (model == null || slotId.length == 0) {
            return true
        }
        if (!ImageRemovePreprocessingLoadingKt.isImageRemovePreprocessingLoading() &&
            !VideoRemovePreprocessingLoadingKt.isVideoRemovePreprocessingLoading()
        ) {
            return false
        }
        val item = model.creativeModel.editorProAIGCInfoModel.editorProAIGCMediaItemModelList
            .firstOrNull {
                (it?.epAIGCId == slotId) && it.status == EditorProAIGCMediaItemModelStatus.LOADING
            }
        return item?.progress?.toInt()?.let { it <= 5 } ?: true
    }

    fun openFilters() {
        editModel11?.let {
            FilterReporter.reportModifyEntrance(it, session(), "editorpro_edit")
        }
        val filterState = FilterEditState(
            null,
            null,
            0L,
            "editorpro_edit",
            15
        )
        val editor = session() ?: return
        val panelContext = FilterPanelContext(filterState, editor)
        PanelLauncher.openPanel(
            scene,
            editor,
            FilterPanelScene::class.java,
            panelContext
        )
    }
}
