/*
 * Repairs an NLE editor's model, then commits and refreshes the editor. fixEditor and
 * fixEditorWithMsg both lead into fixEditorCore. It first trims TEXT_SPEAK audio tracks to the end
 * of the longest qualifying track, then touches keyframe fields. Depending on the main track's
 * flags, it also converts keyframes to swing keyframes and moves LJIL layers above the slot's
 * effect layers. It then calls LIZJ unless valueUpdate is set. When updateBounds is true, it
 * adjusts slot animations and calls LJ or LJFF with the action message, wrapped in sticker
 * listener onPrepare and onReset calls when fixSwingKeyframe is set.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import kotlin.math.max

object NleEditorFixer {

    /**
     * Passes no action message and valueUpdate false, so LIZJ is called in fixEditorCore whenever
     * editor is not null.
     */
    fun fixEditor(
        editor: NLEEditor?,
        updateBounds: Boolean,
        fixSwingKeyframe: Boolean,
    ) {
        fixEditorCore(editor, updateBounds, null, false, fixSwingKeyframe)
    }

    /**
     * For example, a defaultMask of 5 sets updateBounds and forces valueUpdate to false.
     * fixSwingKeyframe is true on this path, and actionName becomes the targetService of the
     * message.
     */
    fun fixEditorWithMsg(
        editor: NLEEditor?,
        actionName: String,
        valueUpdate: Boolean,
        defaultMask: Int
    ) {
        // defaultMask 第1位决定 updateBounds，第3位置位时 valueUpdate 取 false
        fixEditorCore(
            editor,
            updateBounds = (defaultMask and 1) != 0,
            actionMsg = JsonConverter.toMsgModel(ActionMsg(
                targetService = actionName,
            )),
            if ((defaultMask and 4) != 0) false else valueUpdate,
            true
        )
    }

    /**
     * A null editor or model skips the model repairs. The later editor calls then do nothing, but
     * the sticker listener calls still run when updateBounds and fixSwingKeyframe are true.
     */
    fun fixEditorCore(
        editor: NLEEditor?,
        updateBounds: Boolean,
        actionMsg: String?,
        valueUpdate: Boolean,
        fixSwingKeyframe: Boolean
    ) {
        // 修补NLE数据
        editor?.LJIIIIZZ()?.let { model ->
            // 校验音频时序
            var validBoundary = 0L
            // validBoundary ends as the largest LJIIL() among enabled tracks whose follow_max
            // extra is not "FALSE" and whose AudioTrackType is not TEXT_SPEAK. If no track
            // qualifies it stays 0. map is used here only for this side effect.
            model.tracks
                .filter {
                    val followMax = it.getExtra("follow_max") != "FALSE"
                    val enable = it.getEnable()
                    val inner = it.getExtra("AudioTrackType") != "TEXT_SPEAK"
                    followMax && enable && inner
                }
                .map { validBoundary = max(validBoundary, it.LJIIL()) }

            // Only the first slot of each TEXT_SPEAK track is examined. A slot whose end time is
            // -2, or that ends at or before validBoundary, is left alone.
            model.tracks
                .filter { it.getExtra("AudioTrackType") == "TEXT_SPEAK" }
                .map { track ->
                    track.LJIILLIIL().getOrNull(0)?.let { slot ->
                        if (slot.getEndTime().toInt() != -2 && slot.getEndTime() > validBoundary) {
                            // A slot that starts after the boundary lies wholly past it and is
                            // passed to track.LJIL. Otherwise it crosses the boundary and is cut
                            // there.
                            if (slot.getStartTime() > validBoundary) {
                                track.LJIL(slot)
                            } else {
                                val speed = slot.LJIJJLI().getSegmentSpeed()
                                val oldEndTime = slot.getEndTime()
                                val newEndTime = validBoundary
                                // The trimmed timeline span is scaled by the segment speed. For
                                // example, an end of 5_000_000 with a boundary of 4_000_000 at
                                // speed 2.0 gives 2_000_000, which is subtracted from the audio
                                // segment's LJIIZILJ value.
                                val deltaDuration = ((oldEndTime - newEndTime) * speed).toLong()
                                slot.setEndTime(newEndTime)
                                (NLESegmentAudio.LJ(slot.LJIJJLI()))?.let {
                                    it.LJJIII(it.LJIIZILJ() - deltaDuration)
                                    // If less than 100_000 remains between LJIIZILJ and LJIJ after
                                    // the cut, the slot is passed to track.LJIL, as in the
                                    // wholly-past case.
                                    if (it.LJIIZILJ() - it.LJIJ() < 100_000L) {
                                        track.LJIL(slot)
                                    }
                                }
                            }
                        }
                    }
                }

            model.tracks
                .flatMap { it.LJIILLIIL() }
                .filter { it.LJIJJ().size > 0 }
                .forEach { slot ->
                    slot.LJIJJ().forEach { keyFrame ->
                        if (keyFrame.getScale() == 1.0f) {
                            keyFrame.setScale(1.0f)
                        }
                        if (keyFrame.getVisualScale() == 1.0f) {
                            keyFrame.setVisualScale(1.0f)
                        }
                        if (keyFrame.getTransformX() == 0f) {
                            keyFrame.setTransformX(0f)
                        }
                        if (keyFrame.getTransformY() == 0f) {
                            keyFrame.setTransformY(0f)
                        }
                        if (keyFrame.getRotation() == 0f) {
                            keyFrame.setRotation(0f)
                        }
                    }
                }

            // 将ep的关键帧转成摇关键帧
            if ((model.mainTrack?.isFromPugcTemplate() ?: false).isKeyframeSwingEnabled()) {
                // 所有关键帧转换成摇动关键帧
                model.tracks
                    .filter { it.getEnable() }
                    .asSequence()
                    .flatMap {
                        // Only slots with at least one keyframe on enabled tracks are converted,
                        // and LJII is called on each slot right after its conversion.
                        it.LJIILLIIL()
                            .asSequence()
                            .filter { slot -> slot.LJIJJ().size > 0 }
                    }.forEach { slot ->
                        NLEEditorJniJNI.NLETrackSlot_convertSlotKeyframe2SwingKeyframe(slot.LIZ, slot)
                        slot.LJII()
                    }
            }

            // 找到视频轨道已有的最大固定图层号，将分层调节的图层号放大一个区间
            if ((model.mainTrack?.isFromPugcTemplate() ?: false).isLayerAdjustEnabled()) {
                // 视频轨道
                model.tracks
                    .filter {
                        // Layer renumbering applies only to enabled VIDEO tracks, and within them
                        // only to slots whose LJIL list is not empty.
                        it.getEnable() && TrackType.VIDEO == it.LJIJ()
                    }
                    // 视频轨道上的槽位
                    .flatMap { it.LJIILLIIL() }
                    // 带蒙版的槽位
                    .filter { it.LJIL().isNotEmpty() }
                    .forEach {
                        // 已使用的图层号最大的一个
                        val layer = if (it.LJJIIJZLJL().isNotEmpty()) {
                            // layer is one above the highest getLayer among LJJIIJZLJL entries, or
                            // 1 when there are none. With a maximum of 3, every LJIL entry gets
                            // layer 10_004; with no entries it gets 10_001.
                            it.LJJIIJZLJL().maxOf { e -> e.getLayer() } + 1
                        } else {
                            1
                        }
                        // 固定图层号与分层调节图层号之间相隔1w
                        it.LJIL().forEach { m -> m.setLayer(layer + 10_000) }
                    }
            }
        }

        // 非 valueUpdate 时提交修改
        if (!valueUpdate) {
            editor?.LIZJ()
        }

        // Runs after the commit above and reads the model again through LJIIIIZZ. Animations are
        // adjusted for the main track's slots and for slots on VIDEO tracks whose LJIIJJI is
        // false, using each slot's transition-in offset and effective duration.
        if (updateBounds) {
            editor?.LJIIIIZZ()?.let { model ->
                model.getSortedTracks()
                    .filter { it.LJIJ() == TrackType.VIDEO && !it.LJIIJJI() }
                    .flatMap { it.LJIIZILJ() }
                    .also { list ->
                        model.mainTrack?.let { mainTrack ->
                            mainTrack.LJIIZILJ()
                                .filterNotNull()
                                .filter { it.hasNonTrivialVideoAnimation() }
                                .map {
                                    it.adjustAnimsForSlot(
                                        model.mainTrack.getTransitionInOffset(it),
                                        it.getEffectiveDuration(),
                                    )
                                }
                        }
                        list.filterNotNull()
                            .filter { it.hasNonTrivialVideoAnimation() }
                            .map { it.adjustAnimsForSlot(null.getTransitionInOffset(it), it.getEffectiveDuration()) }
                    }
            }

            // Sticker listeners get onPrepare before the editor calls below and onReset after
            // them. Each time, the registry list is called first and activeListener last.
            if (fixSwingKeyframe) {
                for (it in StickerListenerRegistry.listeners) {
                    it.onPrepare()
                }
                StickerListenerRegistry.activeListener?.onPrepare()
            }
            // fixEditor passes a null actionMsg, so it takes the LJ branch. Both branches then
            // call LJIILLIIL(500L, 500L).
            if (actionMsg == null) {
                editor?.LJ()
                editor?.LJIILLIIL(500L, 500L)
            } else {
                editor?.LJFF(actionMsg)
                editor?.LJIILLIIL(500L, 500L)
            }
            if (fixSwingKeyframe) {
                for (it in StickerListenerRegistry.listeners) {
                    it.onReset()
                }
                StickerListenerRegistry.activeListener?.onReset()
            }
        }
    }

}
