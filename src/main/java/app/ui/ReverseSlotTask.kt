/*
 * Runs as a Function0 that applies a reversed clip to the editor model and reports progress in
 * three steps. It first resolves replacement audio for the realigned slot and the associated slot
 * into clipData. Unless slotSelectedMap marks the slot, it then rewrites the video segment,
 * keyframes, speed points, linked stickers and both audio slots against the new duration, and
 * refreshes the editor with a REVERSE_VIDEO action. Every run ends by notifying the listener and
 * seeking to duration.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLERenderProxySegment
import com.bytedance.ies.nle.editor_jni.NLESegment
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecNLEPointSPtr

/**
 * durationMs below comes from the replacement file. The duration parameter is used only for the
 * final seek.
 */
class ReverseSlotTask(
    val listener: ReverseProgressListener2?,
    val progressData: ReverseProgressData,
    val editor: VideoSlotEditor,
    val slot: NLETrackSlot,
    val clipData: ReverseClipData,
    val isReverse: BooleanHolder,
    val duration: Long
) : Function0<Unit> {

    override fun invoke() {
        // Progress is reported in a fixed order: reverseProgressRatio before the first audio step,
        // finalProgressRatio before the associated slot, and 1.0 before the model edits.
        listener?.onProgress(progressData.reverseProgressRatio)
        val effectSlots = AudioTrackSync.getRealignedSlots(editor.getModel(), slot)
        val firstEffect = effectSlots.first as NLETrackSlot?
        if (firstEffect != null) {
            if (TrackUtils.isVideoSlot(firstEffect)) {
                clipData.replaceAudioPath =
                    TrackUtils.getOriginMediaPath(firstEffect.LJIJJLI())
            } else {
                val audio = firstEffect.LJIJJLI()
                val path = audio?.LIZIZ()?.LIZJ()
                if (path != null) {
                    val reverseAudioPath =
                        editor.getReverseFilePath(ResourceType3.AUDIO, path)
                    // The || short-circuits, so reverseAudioFile runs only when nothing exists at
                    // the target yet, and only a return of 0 counts as success. On any other
                    // result replaceAudioPath is left unchanged.
                    if (reverseAudioPath != null &&
                        (FileExistUtils.fileExists(reverseAudioPath) ||
                                VideoSlotEditor.reverseAudioFile(path, reverseAudioPath) == 0)
                    ) {
                        clipData.replaceAudioPath = reverseAudioPath
                    }
                }
            }
        }

        listener?.onProgress(progressData.finalProgressRatio)
        val vcSlot = AssociatedVcSlotFinder.findAssociatedSlotInModel(editor.getModel(), slot)
        val vcSegment = vcSlot?.LJIJJLI()
        if (vcSegment != null) {
            // A non-empty origin path that differs from the current path LIZIZ().LIZJ() is taken
            // as is. An origin path equal to the current one falls through to producing a reversed
            // copy of the current path.
            if (TrackUtils.getOriginMediaPath(vcSegment).isNotEmpty() &&
                TrackUtils.getOriginMediaPath(vcSegment) != vcSegment.LIZIZ().LIZJ()
            ) {
                clipData.replaceVCAudioPath = TrackUtils.getOriginMediaPath(vcSegment)
            } else {
                val path = vcSegment.LIZIZ().LIZJ()
                val reverseAudioPath =
                    editor.getReverseFilePath(ResourceType3.AUDIO, path)
                if (reverseAudioPath != null &&
                    (FileExistUtils.fileExists(reverseAudioPath) ||
                            VideoSlotEditor.reverseAudioFile(path, reverseAudioPath) == 0)
                ) {
                    clipData.replaceVCAudioPath = reverseAudioPath
                }
            }
        }

        listener?.onProgress(1.0)
        val durationMs: Long
        // A missing key counts the same as false. When the entry is true, the whole block is
        // skipped and control goes straight to the listener callbacks and the final seek.
        if (editor.slotSelectedMap[slot.getUUID()] != true) {
            slot.LJJIJLIJ(null)
            slot.LJI()
            val videoSegment = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
            if (videoSegment != null) {
                val replacePath = clipData.replaceVideoPath
                val resourceType = videoSegment.LIZJ()
                ResourceHelper2.instanceLazy
                MediaInfoProvider.getInstance()
                val resourceData = TrackUtils.findResourceOfType(replacePath, resourceType)
                // This duration drives every reflected range below, including both audio slots.
                durationMs = TimeUtils2.toMillis(resourceData.duration)
                val burnIn = resourceData.rotation
                // Rotated media swaps width and height
                when (burnIn) {
                    90, 270 -> {
                        videoSegment.LIZIZ()?.LJIILIIL(resourceData.height)
                        videoSegment.LIZIZ()?.LJII(resourceData.width)
                    }

                    else -> {
                        videoSegment.LIZIZ()?.LJIILIIL(resourceData.width)
                        videoSegment.LIZIZ()?.LJII(resourceData.height)
                    }
                }

                // The original path is recorded only for a reverse. It is read before LJIIIIZZ
                // receives replaceVideoPath, so the extra holds the earlier value.
                if (isReverse.element) {
                    val originPath = videoSegment.LJFF()?.LIZJ() ?: ""
                    videoSegment.setExtra("ep_origin_media_path", originPath)
                }
                videoSegment.LJFF()?.LJIIIIZZ(clipData.replaceVideoPath)
                slot.setExtra("is_ep_reverse_video", isReverse.element.toString())

                // The range (LJIJ, LJIIZILJ) is reflected about durationMs. With durationMs 10000,
                // LJIJ 1000 and LJIIZILJ 4000, LJJIII gets 9000 and LJJIIJ gets 6000. When
                // LJIIZILJ equals the duration of LIZIZ(), LJJIIJ gets 0 instead.
                val reverseEffectStart = if (videoSegment.LIZIZ() != null &&
                    videoSegment.LJIIZILJ() == videoSegment.LIZIZ()!!.getDuration()
                ) {
                    0L
                } else {
                    durationMs - videoSegment.LJIIZILJ()
                }
                videoSegment.LJJIII(durationMs - videoSegment.LJIJ())
                videoSegment.LJJIIJ(reverseEffectStart)
                videoSegment.LIZIZ()?.setDuration(durationMs)

                // The new end is the start plus the segment length divided by speed times 1000,
                // truncated and scaled back by 1000, and never later than the current end. For
                // example, a length of 8000 at speed 1.5 gives 5.33, which truncates to 5, so 5000
                // is added.
                slot.setEndTime(
                    java.lang.Math.min(
                        slot.getStartTime() +
                                ((videoSegment.LJIIZILJ() - videoSegment.LJIJ()) /
                                        (TrackUtils.getVideoSpeed(videoSegment) * 1000)).toLong() * 1000,
                        slot.getEndTime()
                    )
                )

                // Both keyframe lists are captured before LJII() is called, and the loops below
                // work only from these captured lists.
                val stickerKeyframes = slot.LJIJJ()
                val soundKeyframes = slot.LJJIII()
                slot.LJII()
                // Keyframe times are mirrored within the slot
                if (!stickerKeyframes.isEmpty()) {
                    val clonedNodes: ArrayList<NLETrackSlot> = ArrayList(
                        CollectionUtils2.capacityFor(stickerKeyframes, 10)
                    )
                    for (current in stickerKeyframes) {
                        clonedNodes.add(
                            NLETrackSlot.LJIIL(current.deepClone(true))
                        )
                    }
                    // A keyframe at 1000 in a slot of duration 5000 moves to 4000. The clones
                    // carry the new times and are then added to slot through
                    // NLETrackSlot_addKeyframe.
                    for ((_, node) in clonedNodes.withIndex()) {
                        val offset = slot.getDuration() - node.getStartTime()
                        node.setStartTime(offset.toLong())
                    }

                    clonedNodes.forEach { node ->
                        NLEEditorJniJNI.NLETrackSlot_addKeyframe(
                            slot.LIZ,
                            slot,
                            NLETrackSlot.LJIILL(node),
                            node
                        )
                    }
                }
                if (!soundKeyframes.isEmpty()) {
                    // LJIIIZ() runs once before the loop. Each frame's keyframes then get the
                    // offset slot duration minus LIZ(), the same reflection, before the frame goes
                    // to LIZLLL.
                    slot.LJIIIZ()
                    soundKeyframes.forEach { frame ->
                        frame.LJ().forEach { keyframe ->
                            val offset =
                                slot.getDuration() - keyframe.LIZ()
                            NLEEditorJniJNI.NLECommonKeyframe_setTimeOffset(
                                keyframe.LIZ, keyframe, offset
                            )
                        }
                        slot.LIZLLL(frame)
                    }
                }

                val segmentAudio = SegmentAudioConverter.getSegmentAudio(slot)
                if (segmentAudio != null) {
                    // Each point's LIZIZ() value is replaced by 1 minus itself, so 0.25 becomes
                    // 0.75.
                    segmentAudio.LJIILL().forEach { point ->
                        point.LIZLLL(1 - point.LIZIZ())
                    }
                }

                val audio = SegmentAudioConverter.getSegmentAudio(slot)
                if (audio != null) {
                    // The edited points are copied by ListUtils17.copyList into a VecNLEPointSPtr
                    // and written back with NLESegmentAudio_setSegCurveSpeedPoints.
                    val points = VecNLEPointSPtr(
                        SegmentAudioConverter.getSegmentAudio(slot)?.let {
                            ListUtils17.copyList(
                                it.LJIILL()
                            )
                        }
                    )
                    NLEEditorJniJNI.NLESegmentAudio_setSegCurveSpeedPoints(
                        audio.LIZJ,
                        audio,
                        points.LL,
                        points
                    )
                }

                // The overlap test is strict, so touching ends do not count: a sticker spanning
                // 5000 to 8000 is left alone by a slot spanning 2000 to 5000.
                editor.getModel().getTracks()
                    .filter { it.LJIJ() == TrackType.STICKER }
                    .flatMap { it.LJIILLIIL() }
                    .forEach { stickerSlot ->
                        if (TrackUtils.hasSlotLinkedNode(stickerSlot) &&
                            stickerSlot.getStartTime() < slot.getEndTime() &&
                            slot.getStartTime() < stickerSlot.getEndTime()
                        ) {
                            stickerSlot.LJJJ(null)
                            stickerSlot.LJJJI(null)
                        }
                    }
            } else {
                // With no video segment, both audio steps below clamp and reflect against 0.
                durationMs = 0
            }

            val replaceVideoMagicPath = clipData.replaceVideoMagicPath
            // Unlike the video segment, the proxy segment's origin path is recorded whatever
            // isReverse holds.
            if (replaceVideoMagicPath != null) {
                val magicEffectSlot = slot.LJJIFFI()
                if (magicEffectSlot != null && magicEffectSlot.LJIJJLI() != null) {
                    val segment: NLESegment? =
                        slot.LJJIFFI()?.LJIJJLI()
                    NLERenderProxySegment.LIZLLL(segment)?.let { proxySegment ->
                        val originPath = proxySegment.LJ()?.LIZJ() ?: ""
                        proxySegment.setExtra("ep_origin_media_path", originPath)
                        proxySegment.LJ()?.LJIIIIZZ(replaceVideoMagicPath)
                    }
                }
            }

            val replaceAudioPath = clipData.replaceAudioPath
            if (replaceAudioPath != null) {
                // The realigned slot is fetched again instead of reusing the first lookup. It is
                // then tagged, pointed at replaceAudioPath and given slot's new end time.
                val audioEffectSlot =
                    AudioTrackSync.getRealignedSlots(editor.getModel(), slot).first as NLETrackSlot?
                if (audioEffectSlot != null) {
                    audioEffectSlot.setExtra(
                        "is_ep_reverse_video", isReverse.element.toString()
                    )
                    val segment: NLESegment? =
                        audioEffectSlot.LJIJJLI()
                    NLESegmentAudio.LJ(segment)?.let { audioSegment ->
                        if (isReverse.element) {
                            val originPath = audioSegment.LIZIZ()?.LIZJ() ?: ""
                            audioSegment.setExtra("ep_origin_media_path", originPath)
                        }
                        audioSegment.LIZIZ()?.LJIIIIZZ(replaceAudioPath)
                        // A value of LJIIZILJ() above durationMs is first passed to LJJIII.
                        // reverseEffectStart is computed after that call, and the pair is then
                        // reflected as for the video segment, without the zero case.
                        if (audioSegment.LJIIZILJ() > durationMs) {
                            audioSegment.LJJIII(durationMs)
                        }
                        val reverseEffectStart =
                            durationMs - audioSegment.LJIIZILJ()
                        audioSegment.LJJIII(durationMs - audioSegment.LJIJ())
                        audioSegment.LJJIIJ(reverseEffectStart)
                    }
                    audioEffectSlot.setEndTime(slot.getEndTime())
                }
            }

            val replaceVcAudioPath = clipData.replaceVCAudioPath
            // This segment is reached through LJFF() rather than LIZIZ(), and its origin path is
            // always recorded. The duration handling matches the audio slot.
            if (replaceVcAudioPath != null) {
                val audioEffectSlot =
                    AssociatedVcSlotFinder.findAssociatedSlotInModel(editor.getModel(), slot)
                if (audioEffectSlot != null) {
                    val segment: NLESegment? =
                        audioEffectSlot.LJIJJLI()
                    NLESegmentAudio.LJ(segment)?.let { audioSegment ->
                        val originPath = audioSegment.LJFF()?.LIZJ() ?: ""
                        audioSegment.setExtra("ep_origin_media_path", originPath)
                        audioSegment.LJFF()?.LJIIIIZZ(replaceVcAudioPath)
                        if (audioSegment.LJIIZILJ() > durationMs) {
                            audioSegment.LJJIII(durationMs)
                        }
                        val reverseEffectStart =
                            durationMs - audioSegment.LJIIZILJ()
                        audioSegment.LJJIII(durationMs - audioSegment.LJIJ())
                        audioSegment.LJJIIJ(reverseEffectStart)
                    }
                    audioEffectSlot.setEndTime(slot.getEndTime())
                }
            }

            // The setting defaults to true. Only when it reads false are the trailing slots
            // removed from editor.stage before the refresh.
            val enableBlackSlot: Boolean =
                SettingsManager3.getValue(SettingKey.ENABLE_OPERATE_CAUSE_BLACK_SLOT, true)
                    as Boolean
            if (!enableBlackSlot) {
                TimelineUtils.removeTailSlotsFromStage(editor.stage)
            }

            // The refresh carries a JSON ActionMsg holding the REVERSE_VIDEO name id. Afterwards
            // the player is seeked to the position it already reports.
            EditorRefresher.refreshEditor(
                editor.editorLazy.value as NLEEditor,
                true,
                GsonUtils5.toJson(
                    ActionMsg(OperationType2.REVERSE_VIDEO.nameId)
                ),
                false,
                true
            )
            val pos = editor.player.getPosition()
            editor.player.seek(pos)
        }

        // These calls run whether or not the model edits ran. The last seek uses the duration
        // parameter converted by TimeUtils2.toMillis, with a no-op listener.
        listener?.onPlayingChanged(isReverse.element)
        listener?.onEnd()
        editor.player.seekWithListener(
            TimeUtils2.toMillis(duration), NoOpIntListener.INSTANCE
        )
    }
}
