/*
 * Turns panel state changes from the keyframe control into editor work. Depending on the state, it
 * reports analytics, switches full-screen playback on or off, or adds or deletes a keyframe at the
 * playhead. Every dependency comes from the DI container, and every editor lookup goes through
 * currentEditor(). Each branch except IdleState11/ErrorState8 returns early. That branch, unless
 * an AIGC task blocks it, and any unmatched state fall through to the control-bar refresh at the
 * end. seekWithinSlot puts the playhead back inside the selected slot after an edit.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.core.api.params.MaskParam

/**
 * handle returns false only when no editor exists and true on every other path, so the result
 * signals editor availability, not whether anything changed.
 */
class KeyFrameActionHandler(
    private val scene: EditorProScene,
    override val diContainer: DiContainer,
    private val activity: HostActivity,
) : DiContainerOwner, EventHandler5 {

    private val editorLazy = LazyFactory2.create { scene.peekEditor() }

    /**
     * A null result here makes handle return false and makes seekWithinSlot do nothing.
     */
    private fun currentEditor(): EditorContext2? = editorLazy.value
    private val trackApi by DiProvider.service<TimelineEditor2?>(diContainer)
    private val keyFrameAPI by DiProvider.prop<KeyFrameApi>(diContainer)
    private val keyFrameApi: KeyFrameApi
        get() = keyFrameAPI
    private val fullScreenApi by DiProvider.service<BackPressablePanel?>(diContainer)
    private val consoleBarApi by DiProvider.prop<LiveStateAdapter>(diContainer)
    private val epPanelApi by DiProvider.prop<BottomPanelState>(diContainer)

    override fun handle(state: PanelStateBase2): Boolean {
        // Without an editor nothing can be done, so the event is reported as not handled.
        val ctx = currentEditor() ?: return false
        when (state) {
            DisabledState -> {
                // Logs only when an edit model exists; the player's current position is added to
                // the params under the "duration" key.
                currentEditModel()?.let { model ->
                    EventTracker43.trackEventAll(
                        "editor_pro_long_video_toast",
                        EventReporter12.createParams(
                            -1L, model, ctx, Pair(-1, -1),
                        ).apply { put(ctx.player.currentPosition(), "duration") }.params,
                    )
                }
                return true
            }
            EmptyState7 -> {
                // Reads the current branch's action JSON. A null or empty string means no
                // ActionMsg is parsed, and the report then marks the action as not a speed-curve
                // change.
                val json = ctx.maskEditor().timeline().currentBranch()?.LIZ()?.LIZ()
                ctx.history().setEnabled(true)
                currentEditModel()?.let { model ->
                    val actionMsg =
                        json?.takeIf { it.isNotEmpty() }?.let { GsonUtils5.fromJson(it, ActionMsg::class.java) }
                    // True only when the parsed name equals one of the two curve-speed operation
                    // ids; any other name, or no action at all, gives false.
                    val isSpeedCurve = actionMsg != null && (
                        actionMsg.name == OperationType2.CHANGE_CURVE_SPEED.getNameId() ||
                            actionMsg.name == OperationType2.CHANGE_CURVE_SPEED_EDIT.getNameId()
                        )
                    // The third argument is true here and false in LoadingState13, which sends the
                    // same report after flushing history.
                    EventReporter12.reportCurveSpeed(model, ctx, true, isSpeedCurve)
                }
                return true
            }
            LoadingState13 -> {
                // History is flushed before the action JSON is read, whereas EmptyState7
                // re-enables history first.
                ctx.history().flush()
                currentEditModel()?.let { model ->
                    val actionMsgJson = ctx.maskEditor().timeline().currentBranch()?.LIZ()?.LIZ()
                    val actionMsg =
                        actionMsgJson?.takeIf { it.isNotEmpty() }?.let { GsonUtils5.fromJson(it, ActionMsg::class.java) }
                    val isSpeedCurve = actionMsg != null && (
                        actionMsg.name == OperationType2.CHANGE_CURVE_SPEED.getNameId() ||
                            actionMsg.name == OperationType2.CHANGE_CURVE_SPEED_EDIT.getNameId()
                        )
                    EventReporter12.reportCurveSpeed(model, ctx, false, isSpeedCurve)
                }
                return true
            }
            ExpandedState -> {
                // Only an IDLE play state starts full-screen playback. When trackApi is absent,
                // playState is null and the branch just returns true.
                val playState = trackApi?.playStateLiveData()?.value
                if (playState == LoadState13.IDLE) {
                    // Sets the full-screen flag in the editor extras; CollapsedState clears it
                    // again.
                    ctx.extras().put(true, "is_playing_in_full_screen", false)
                    ctx.player.setPlaying(false)
                    currentEditModel()?.let { model ->
                        EventReporter12.reportPlayback(model, ctx, true)
                    }
                }
                return true
            }
            CollapsedState -> {
                ctx.extras().put(false, "is_playing_in_full_screen", false)
                ctx.player.pause(false)
                ctx.player.setCallback(null)
                // A stored bounce event matters only when it is shown and targets
                // video_transition; in any other case the transition is left untouched.
                ctx.extras().get("panel_bounce_event", null)?.let { bounce ->
                    if (bounce.show && bounce.target == "video_transition") {
                        ctx.player.resetTransition()
                    }
                }
                currentEditModel()?.let { model ->
                    EventReporter12.reportPlayback(model, ctx, false)
                }
                return true
            }
            HiddenState -> {
                // Does nothing when the full-screen service is not bound.
                fullScreenApi?.setDismissible(true)
                currentEditModel()?.let { model ->
                    EventTracker43.trackEventAll(
                        "click_screen_preview",
                        EventReporter12.createParams(
                            -1L, model, ctx, Pair(-1, -1),
                        ).params,
                    )
                }
                return true
            }
            IdleState11, ErrorState8 -> {
                // If the selected slot's AIGC task has already started, keyframe editing is
                // refused. A repeat-popup report and a toast are shown, and the method returns
                // before touching keyframes or the control bar.
                val taskSlot = ctx.selectedSlot()
                if (taskSlot != null && AIGCSlotUtils.isTaskStarted(taskSlot)) {
                    AsyncTaskReporter(ctx).reportRepeatPopupShow()
                    ActionHandler5.showToast(
                        activity,
                        5012,
                        CreativeToastBuilder().apply {
                            messageRes(R.string.tqx)
                            isTuxToast(true)
                        },
                    )
                    return true
                }

                // Playback is paused before the play position is read. Each read is converted from
                // milliseconds to microseconds, e.g. 1500 ms becomes 1,500,000.
                ctx.player.pause(false)
                // Both lookups use the playhead. The list from keyframesAt drives the keyFrameApi
                // delete path; the single value from slotAt drives the fallback removeKeyFrames
                // path.
                val keyframe = ctx.keyFrameOps().slotAt(TimelineQueries.millisToMicros(ctx.player.playPosition()))
                val keyframes = ctx.keyFrameOps().keyframesAt(TimelineQueries.millisToMicros(ctx.player.playPosition()))
                val isAudioTrack = TrackType.AUDIO == ctx.selectedTrack()?.LJIJ()
                val selectedTrack = ctx.selectedTrack()
                selectedTrack?.LJIJ()
                val selectedSlot = ctx.selectedSlot()
                // Captured before any edit and handed to seekWithinSlot afterwards, so the
                // playhead returns to this position, clamped into the slot.
                val positionMicros = TimelineQueries.millisToMicros(ctx.player.playPosition())
                // Delete path: when keyFrameApi is supported and keyframes exist at the playhead,
                // they are all deleted. Otherwise a single slot keyframe is removed, or one is
                // added if none exists.
                if (keyFrameApi.isSupported() && keyframes != null && keyframes.isNotEmpty()) {
                    // Compares the size of the slot's Mask values before and after the delete. For
                    // example, 2 before and 1 after triggers the rebind below; 1 before and 0
                    // after does not.
                    val beforeCount = selectedSlot?.LJJJJ(EffectType7.Mask)?.values?.size ?: 0
                    keyFrameApi.deleteKeyFrames(TimelineQueries.millisToMicros(ctx.player.playPosition()))
                    val afterCount = selectedSlot?.LJJJJ(EffectType7.Mask)?.values?.size ?: 0
                    // Each listed mask type found on the slot is rebound with the main mask's
                    // center, rotation and feather. Where the main mask has no value, the type's
                    // own value is used.
                    if (beforeCount > 1 && afterCount <= 1) {
                        val selectedSlot2 = ctx.selectedSlot()
                        val ctx2 = currentEditor()
                        val mainMask = ctx2?.maskEditor()?.getMask(selectedSlot2)
                        if (mainMask != null) {
                            // Five mask types are tried in this order; a type missing from the
                            // slot is skipped.
                            for (maskType in ListUtils16.toList(
                                "line",
                                "mirror",
                                "circle",
                                "text",
                                "rectangle",
                            )) {
                                val maskParam = (currentEditor())?.maskEditor()?.findMask(selectedSlot2, maskType)
                                if (maskParam != null) {
                                    (currentEditor())?.maskEditor()?.bindMask(
                                        selectedSlot2,
                                        MaskParam.LIZ(
                                            maskParam,
                                            mainMask.maskCenterX ?: maskParam.maskCenterX,
                                            mainMask.maskCenterY ?: maskParam.maskCenterY,
                                            mainMask.maskRotate ?: maskParam.maskRotate,
                                            null,
                                            null,
                                            mainMask.maskFeather ?: maskParam.maskFeather,
                                            null,
                                            null,
                                            15331,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                    // Both delete paths then refresh the editor, clamp the playhead back into the
                    // slot and send a DELETE_KEY_FRAME ActionMsg as JSON.
                    EditorUtils.updateEditor(ctx, false)
                    seekWithinSlot(positionMicros)
                    EditorUtils.sendAction(ctx, GsonUtils5.toJson(ActionMsg(OperationType2.DELETE_KEY_FRAME.getNameId())))
                } else {
                    if (keyframe != null) {
                        ctx.keyFrameOps().removeKeyFrames(keyframe)
                        EditorUtils.updateEditor(ctx, false)
                        seekWithinSlot(positionMicros)
                        EditorUtils.sendAction(ctx, GsonUtils5.toJson(ActionMsg(OperationType2.DELETE_KEY_FRAME.getNameId())))
                    } else {
                        // Add path with support: the keyframe type follows the bounce panel that
                        // is showing (mask, volume or opacity), otherwise the track kind. Without
                        // support, only keyframe mode is switched on.
                        if (keyFrameApi.isSupported()) {
                            // The bounce event is fetched anew for each of the three checks. A
                            // null event, or one not shown, falls through to the next check.
                            val event2 = currentEditor()?.let { BouncePanelUtils.getBounceEvent(it, epPanelApi) }
                            if (event2 != null && event2.show && event2.target == "mask_panel") {
                                ctx.keyFrameOps().setKeyframeType(EffectType7.Mask, true)
                            } else if (currentEditor()?.let {
                                    BouncePanelUtils.getBounceEvent(it, epPanelApi)
                                }?.let { it.show && it.target == "volume_panel" } == true) {
                                // 录音轨道上已做过音量增强时，先还原增强前的音量
                                val selTrack = ctx.selectedTrack()
                                // The volume undo applies only to audio-record tracks whose slot
                                // has no slot or transient keyframes and carries both enhance
                                // extras.
                                if (selTrack != null && TimelineQueries.isAudioRecordTrack(selTrack) && !TimelineQueries.hasSlotKeyframes(
                                        ctx.selectedSlot(),
                                    ) && !TimelineQueries.hasTransientKeyframes(ctx.selectedSlot())
                                ) {
                                    val node = ctx.selectedSlot()
                                    if (node != null && node.hasExtra("volume_before_enhance")) {
                                        val volumeSlot = ctx.selectedSlot()
                                        if (volumeSlot != null && volumeSlot.hasExtra("volume_enhance_rate")) {
                                            val enhanceRate =
                                                volumeSlot.getExtra("volume_enhance_rate").toFloatOrNull()
                                            // A missing, unparsable or zero rate skips the undo.
                                            // This also avoids dividing by zero and leaves both
                                            // extras in place.
                                            if (enhanceRate != null && enhanceRate != 0.0f) {
                                                // Recovers the volume before enhancement by dividing
                                                // out the rate, e.g. 1.5 with rate 1.5 gives 1.0.
                                                // The result is written back before both extras are
                                                // removed.
                                                val volume = TimelineQueries.getSlotVolumeValue(
                                                    volumeSlot,
                                                ) / enhanceRate
                                                NLESegmentAudio.LJ(volumeSlot.LJIJJLI())?.LJJIIJZLJL(volume)
                                                volumeSlot.removeExtraWithKey("volume_before_enhance")
                                                volumeSlot.removeExtraWithKey("volume_enhance_rate")
                                            }
                                        }
                                    }
                                }
                                ctx.keyFrameOps().setKeyframeType(EffectType7.Volume, true)
                            } else if (currentEditor()?.let {
                                    BouncePanelUtils.getBounceEvent(it, epPanelApi)
                                }?.let { it.show && it.target == "adjust_opacity_panel" } == true) {
                                ctx.keyFrameOps().setKeyframeType(EffectType7.Alpha, true)
                            } else {
                                // An audio track gets a Volume keyframe, any other track or no
                                // selection gets Video.
                                val targetType = if (isAudioTrack) EffectType7.Volume else EffectType7.Video
                                ctx.keyFrameOps().setKeyframeType(targetType, true)
                            }
                        } else {
                            ctx.keyFrameOps().setKeyframeMode(true)
                        }

                        // When the gate is on, the volume panel session opens for music,
                        // audio-record or sound-effect tracks; other track kinds open nothing.
                        if (NleTemplateGate.isEnabled(currentEditModel(), null)) {
                            val track = ctx.selectedTrack()
                            if (track != null) {
                                val source = when {
                                    TimelineQueries.isMusicTrack(track) -> "music"
                                    TimelineQueries.isAudioRecordTrack(track) -> "audio_record"
                                    TimelineQueries.isSoundEffectTrack(track) -> "sound_effect"
                                    else -> null
                                }
                                if (source != null) {
                                    PageRouter.openPanel(
                                        scene,
                                        ctx,
                                        FontSizeConfigPanel::class.java,
                                        VolumePanelSession(ctx, source),
                                        16,
                                    )
                                }
                            }
                        }
                        // On this path the ADD_KEY_FRAME action is sent before seeking back, the
                        // reverse of the delete paths' order.
                        EditorUtils.sendAction(ctx, GsonUtils5.toJson(ActionMsg(OperationType2.ADD_KEY_FRAME.getNameId())))
                        seekWithinSlot(positionMicros)
                    }
                }
                // Posted after every delete or add path of this branch, wrapped in ConsumeOnce.
                ctx.keyFrameOps().keyframeUpdates().setValue(ConsumeOnce(true))
            }
        }
        // 刷新控制栏上关键帧按钮的状态
        currentEditor()?.let { liveCtx ->
            val canEditSlot = liveCtx.keyFrameOps().canEditSlot(liveCtx.selectedSlot())
            // Queried after the edits above, so the toggle reflects whether a keyframe now sits at
            // the playhead.
            val hasKeyframe = keyFrameApi.slotAt(TimelineQueries.millisToMicros(liveCtx.player.playPosition())) != null
            consoleBarApi.onToggleChanged(canEditSlot, hasKeyframe)
        }
        return true
    }

    /**
     * Clamps absMicros into the selected slot with 1000-microsecond margins. With a slot from
     * 2,000,000 to 5,000,000: 1,500,000 seeks to 2,001,000, 3,000,000 seeks unchanged, and
     * 5,500,000 seeks to 4,999,000.
     */
    fun seekWithinSlot(absMicros: Long) {
        val ctx = currentEditor() ?: return
        val slotRange = LongArray(2)
        // Filled with the slot's start and end, which are compared directly with the microsecond
        // absMicros.
        ctx.getSlotRange(slotRange)
        val start = slotRange[0]
        val end = slotRange[1]
        // A position at or before the start is moved 1000 inside it, so exactly the start also
        // moves.
        if (start >= absMicros) {
            ctx.player.seekTo(start + 1000, NoOpIntListener)
        } else if (absMicros >= end) {
            // The exact position is kept only if the player already reports it in milliseconds and
            // it passes the end by at most 1000. For example, with end 5,000,000, position
            // 5,001,000 and the player at 5001 ms, it seeks to 5,001,000.
            if (TimelineQueries.microsToMillis(absMicros) == ctx.player.currentPosition() && absMicros - end <= 1000) {
                ctx.player.seekTo(absMicros, NoOpIntListener)
            } else {
                ctx.player.seekTo(end - 1000, NoOpIntListener)
            }
        } else {
            ctx.player.seekTo(absMicros, NoOpIntListener)
        }
    }

    override val priority: Int get() = 0

    companion object {

        /**
         * Read anew on each call. When it is null, every analytics report in handle is skipped,
         * while editor changes still happen.
         */
        fun currentEditModel(): VideoPublishEditModel? =
            EditModelHolder.editModelProvider.editModel
    }
}
