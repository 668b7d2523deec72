/*
 * Handles the pro editor's timeline track-slot callbacks by pulling collaborators from a DI
 * container and passing each user action to the editor session's track operator, event bus or
 * timeline state. Nearly every handler first reads the editor session and skips its session work
 * when that is null. After changing the model, most handlers also send analytics events built from
 * the edit model, and some refresh add-lines or bottom-bar items. Slot moves and clips are posted
 * as events, while layer changes and main-track reorders are committed directly with
 * CommitState.DONE.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentImage
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils

/**
 * EditorPro 时间线轨道回调实现：处理轨道片段的移动、裁剪、静音等操作及相关埋点。
 */
class EditorProTrackController (
    override val diContainer: DiContainer,
) : TrackSlotController, DiContainerOwner {
    /**
     * The session is resolved only when editorSession is first read; a null result makes most
     * handlers below skip their session work.
     */
    private val editorSessionLazy = LazyFactory.create {
        diContainer.resolve(EditorContext::class.java, null)
    }
    /**
     * Optional providers may yield null and are always used with safe calls. Required ones such as
     * trackPanelApi, consoleBar and bottomBarApi are dereferenced directly.
     */
    val epLoaderApi by DiProvider.optional(diContainer, EditorContract::class.java, null)
    val trackPanelApi by DiProvider.required(diContainer, TimelineEditor::class.java, null)
    val epLegacyApi by DiProvider.optional(diContainer, EpLegacyApi::class.java, null)
    val consoleBar by DiProvider.required(diContainer, LiveStateAdapter::class.java, null)
    val bottomBarApi by DiProvider.required(diContainer, BottomBarApi::class.java, null)
    val epPanelApi by DiProvider.optional(diContainer, BottomPanelState::class.java, null)
    val textNewApi by DiProvider.optional(diContainer, TextStickerEditorApi::class.java, null)
    val infoStickerApi by DiProvider.optional(diContainer, InfoStickerEditor::class.java, null)

    val editorSession: EditorContext? get() = editorSessionLazy.value

    // ── Selection ──

    override fun hasSelection(): Boolean {
        val epModel = epLoaderApi?.editModel
        // The flag is false whenever any link in the chain is null, so a missing model counts as
        // not created from a template.
        val epExtendModel = epModel?.creativeModel?.pugcTemplateData?.isFromCreateTemplate == true
        val editorSession = editorSession
        if (editorSession != null) {
            val selectionState = PanelLookup.currentPanel(editorSession, epPanelApi)
            // Only an open animation panel, with the template switch enabled for that flag, counts
            // as a selection.
            if (selectionState != null && selectionState.show && selectionState.panelName == "video_anim_panel" && TemplateSwitch.isEnabled(epExtendModel)) {
                return true
            }
        }
        return false
    }

    // ── TimeSpaceNode / 字符串解析 ──

    override fun getTimeSpaceNode(): NLETimeSpaceNode? =
        editorSession?.timelineState()?.timeSpaceNodeData()?.value
    override fun resolveString(str: String): String? =
        editorSession?.resourceProvider()?.stringResolver()?.resolve(str)
    override fun setTimeSpaceNode(nLETimeSpaceNode: NLETimeSpaceNode?) {
        editorSession?.timelineState()?.timeSpaceNodeData()?.value = nLETimeSpaceNode
    }

    // ── isDragging ──

    override fun isDragging(): Boolean {
        // With no session or no current panel, the method reports dragging as true.
        val selectionState = editorSession?.let { PanelLookup.currentPanel(it, epPanelApi) }
            ?: return true
        if (selectionState.show) {
            // When a panel is shown, dragging is true only for these six panel names.
            return listOf("volume_panel", "adjust_range_panel", "sound_adjust_panel", "customize_cutout_panel", "adjust_opacity_panel", "mask_panel").contains(selectionState.panelName)
        }
        // When the panel is hidden, the result is true unless its name is a sticker panel.
        return !PanelStickerChecker.isStickerPanel(selectionState.panelName)
    }

    // ── updateTrackState ──

    override fun updateTrackState(locked: Boolean, isViewLock: Boolean) {
        // Locking the track happens only for a view lock, but the volume change and mute report
        // below run whenever an edit model exists.
        if (isViewLock) {
            val musicFunc = epLoaderApi?.musicState()?.value?.musicFunction
            // Music mode counts as adjustable when no ban value is set, including when the music
            // state is missing.
            val musicModeAdjustable = musicFunc?.changeBanMusicMode == null
            editorSession?.trackOperator()?.setTrackLocked(locked, musicModeAdjustable, CommitState.DONE)
        }
        epLoaderApi?.editModel?.let { editModel ->
            editModel.setVoiceVolume(if (locked) 0f else 1f)
            val tracker = editorSession
            if (tracker != null) {
                val trackMap = EventReporter11.buildParams(-1L, editModel, tracker, Pair(-1, -1))
                trackMap.putString("to_status", if (locked) "on" else "off")
                EventTracker.trackEventAll("mute_original_sound", trackMap.params)
            }
        }
    }

    // ── resetDrag ──

    override fun resetDrag() {
        // The scroll offset is divided by the time scale to get a time. For example, offset 300 at
        // scale 0.1 gives 3000 before it is mapped to timeline time.
        editorSession?.timelineState()?.setCurrentTime(
            TimelineQueries.toTimelineTime((TrackLayoutConstants.scrollOffset / TrackLayoutConstants.timeScale()).toLong())
        )
    }

    // ── 轨道片段操作 ──

    override fun moveSlot(leftIndex: Int, rightIndex: Int, nLETrackSlot: NLETrackSlot?, duration: Long, i: Long, j: Long, z: Boolean) {
        editorSession?.let {
            // The move is only broadcast, with the last flag false. onSlotTimeChanged posts its
            // clip event with true.
            it.eventBus().post(TrackSlotMoveEvent(leftIndex, rightIndex, nLETrackSlot, duration, i, j, z), "track_slot_move_event", false)
        }
    }

    override fun onSlotTimeChanged(j: Long, nLETrackSlot: NLETrackSlot, k: Long, l: Long) {
        val trackSlot0 = editorSession?.let { NleModelHelper.getNleModel(it).getTrackBySlot(nLETrackSlot) }
        val trackType = if (trackSlot0 != null) NleModelHelper.getTrackType(trackSlot0) else null
        // 裁剪过的 BGM 转为编辑器音乐
        if (trackType == TrackType.AUDIO && trackSlot0 != null && trackSlot0.getExtra("AudioTrackType") == "BGM"
            && (l != 0L || k / 1000 != nLETrackSlot.duration)) {
            trackSlot0.setExtra("AudioTrackType", "EDITOR_MUSIC")
        }
        editorSession?.let {
            // The event is posted after the retag, so listeners see the updated AudioTrackType
            // extra.
            it.eventBus().post(TrackSlotClipEvent(j, nLETrackSlot, k), "track_slot_clip_event", true)
        }
        val editModel = epLoaderApi?.editModel
        // 音频裁剪埋点
        if (TimelineQueries.isAudioPanel(editorSession?.activePanel())) {
            // If the cast gives null, this returns from the whole method and skips the text,
            // voiceover and animation reports below.
            val audioSegment = NLESegmentVideo.LJJIIZ(nLETrackSlot.LJIJJLI()) ?: return
            if (editModel != null) {
                EventReporter11.reportTrim(audioSegment.LJIIZILJ() / 1000, k / 1000, editModel, editorSession, "trim")
            }
        }
        // 文本时长调整埋点
        val isAnimDuration = TimelineQueries.isTextPanel(editorSession?.activePanel())
        if (isAnimDuration && editModel != null) {
            editorSession?.let {
                // The first count is reported as video_cnt and the second as pic_cnt. For example,
                // 1 video and 1 photo set is_multi_content to 1.
                val videoPhotoInfo = VideoEditPageUtils.countVideoAndPhoto(NleModelHelper.getNleModel(it), false)
                val track = videoPhotoInfo.first
                val track2 = videoPhotoInfo.second
                val trackMap = VideoEditPageUtils.buildEventParams(editModel, false, false, 6)
                trackMap.putInt(1, "is_editor_pro")
                trackMap.putInt(if (editModel.creativeModel.pugcTemplateData.isFromCreateTemplate) 1 else 0, "is_from_create_template")
                trackMap.putLong(it.player.totalDuration(), "creation_duration")
                trackMap.putInt(track, "video_cnt")
                trackMap.putInt(track2, "pic_cnt")
                trackMap.putInt(if ((track + track2) > 1) 1 else 0, "is_multi_content")
                EventTracker.trackEventAll("text_duration_adjust", trackMap.params)
            }
        }
        // 配音按钮状态
        if (SlotTypeChecker.isVoiceover(nLETrackSlot)) {
            val slotEnd = nLETrackSlot.startTime + k
            val playerDuration = editorSession?.player?.totalDuration() ?: 0L
            // slotEnd is divided by 1000 before the comparison. With a player duration of 10000
            // and slotEnd 9_950_000, the gap is 50, so the item is unselected. With no session,
            // the duration is 0, the gap is negative and the unselect branch runs.
            if (playerDuration - slotEnd / 1000 < 100L) {
                bottomBarApi.itemManager()?.unselectItem("bottom_item_voiceover_edit_copy")
            } else {
                bottomBarApi.itemManager()?.removeByName("bottom_item_voiceover_edit_copy")
            }
        }
        // 动画进度条埋点
        if (TimelineQueries.isAnimationPanel(editorSession?.activePanel()) && editModel != null) {
            val lh = LifetimeTrackingMap()
            lh.putString("content_source", PublishModelHelper.getContentSource(editModel))
            lh.putString("content_type", PublishModelHelper.getContentType(editModel))
            lh.putString("creation_id", editModel.creationId)
            lh.putString("is_from_create_template", if (editModel.creativeModel.pugcTemplateData.isFromCreateTemplate) "1" else "0")
            EventTracker.trackEventAll("click_editing_animation_progress_bar", lh.params)
        }
    }

    override fun onSlotTrackChanged(j: Long, nLETrackSlot: NLETrackSlot, i: Int, l: Long) {
        // Only the changeSlotLayer call is timed, and the elapsed milliseconds are reported.
        val l2 = System.currentTimeMillis()
        editorSession?.trackOperator()?.changeSlotLayer(nLETrackSlot, j, l, i, CommitState.DONE)
        val currentTimeMillis = System.currentTimeMillis() - l2
        val lh = LifetimeTrackingMap()
        lh.putLong(currentTimeMillis, "acc_advanced_edit_trim_video_clip_duration")
        EventTracker.trackEventAll("acc_advanced_edit_trim_video_clip_duration", lh.params)
        if (!NleSlotUtils.isVideoSlot(nLETrackSlot)) {
            val segment = nLETrackSlot.LJIJJLI()
            // A non-video slot gets the trim flag only if its segment casts to an image, shown by
            // a non-zero pointer.
            val imagePtr = NLEEditorJniJNI.NLESegmentImage_dynamicCast(NLENode.getCPtr(segment), segment)
            if (imagePtr != 0L) {
                NLESegmentImage(imagePtr)
                nLETrackSlot.setExtra("is_editorpro_trim_video_length", "1")
            }
        } else {
            nLETrackSlot.setExtra("is_editorpro_trim_video_length", "1")
        }
        // Posting with zero delay refreshes after the current main-thread work. i picks the line:
        // 0 for video, 1 for effect, anything else for music.
        MainThreadRunner.postDelayed(0L) {
            (if (i == 0) trackPanelApi.videoAddLine else if (i == 1) trackPanelApi.effectAddLine else trackPanelApi.musicAddLine)?.refresh()
        }
        SegmentConverter.update(consoleBar, true, false)
        // Non-video segments return here, so the trim report below is sent only for video
        // segments.
        val videoSegment = NLESegmentVideo.LJJIIZ(nLETrackSlot.LJIJJLI()) ?: return
        val editModel = epLoaderApi?.editModel
        if (editModel != null) {
            EventReporter11.reportTrim(videoSegment.LJIIZILJ() / 1000, l, editModel, editorSession, "trim")
        }
    }

    override fun onMainTrackMoveSlot(nLETrackSlot: NLETrackSlot?, i: Int, j: Int) {
        // Without a session, neither the reorder nor any report happens.
        val executeSession = editorSession ?: return
        if (i != j) {
            // The slot now at the target index j is flagged before the trim call. getOrNull skips
            // the flag when j is out of range, and it is also skipped when i equals j.
            val nLENode = executeSession.mainTrack().slots().getOrNull(j) as NLENode?
            if (nLENode != null) {
                nLENode.setExtra("is_editorpro_adjust_video_order", "1")
            }
        }
        val l = System.currentTimeMillis()
        // The call uses the i and j positions to reorder the main track, and text and info
        // stickers are notified afterwards.
        executeSession.trackOperator().trimSlot(nLETrackSlot, i, j, CommitState.DONE)
        textNewApi?.notifyChanged()
        infoStickerApi?.applyPublishEdit(null)
        val currentTimeMillis = System.currentTimeMillis() - l
        val lh = LifetimeTrackingMap()
        lh.putLong(currentTimeMillis, "acc_advanced_edit_move_video_clip_duration")
        EventTracker.trackEventAll("acc_advanced_edit_move_video_clip_duration", lh.params)
        // 埋点
        val editModel = epLoaderApi?.editModel
        if (editModel != null) {
            // material_location is the 1-based source index, so i = 2 is reported as "3".
            val i2 = i + 1
            val obj = i2.toString() + ""
            val lh2 = EventReporter11.buildParams(-1L, editModel, executeSession, Pair(-1, -1))
            lh2.putString("track_type", EventReporter11.trackTypeOf(executeSession))
            lh2.putString("material_location", obj)
            EventTracker.trackEventAll("long_press_material", lh2.params)

            val str2 = i2.toString() + ""
            val i3 = j - i
            val lh3 = EventReporter11.buildParams(-1L, editModel, executeSession, Pair(-1, -1))
            lh3.putString("track_type", EventReporter11.trackTypeOf(executeSession))
            lh3.putString("material_location", str2)
            // The direction comes from j - i. For example, i = 2 and j = 5 give "right", and equal
            // indexes give "0".
            val str3: String = if (i3 > 0) "right" else if (i3 < 0) "left" else "0"
            lh3.putString("action_type", str3)
            EventTracker.trackEventAll("move_material", lh3.params)
        }
    }
}
