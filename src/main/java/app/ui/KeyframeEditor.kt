/*
 * Edits keyframes on the current track slot through native editor calls on NLETrackSlot. Edits
 * such as addOrUpdateKeyframe and setTrackVisible take the playback position in microseconds and
 * pause playback. They then write keyframes natively and tag the slot with an extra, may refresh
 * the transient volume through seekToTime, and post a KeyframeChangeEvent to selectionData.
 * Queries only return data while the slot's LJJIII() list is non-empty (canUndo). The currentTime
 * field is the shared time argument for several native queries and removals.
 */
package app.ui

import androidx.lifecycle.MutableLiveData

import com.bytedance.ies.nle.editor_jni.NLECommonKeyframe
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEKeyframe
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecNLEKeyframe

import kotlin.math.abs

/**
 * 支持帧编辑.
 */
class KeyframeEditor(editorContext: EditorContext) : BaseAnimationHandler(editorContext), TrackSlotOperator {
    /**
     * Defaults to 100 and changes only through setCurrentTime. swapSlots, getSlotAt,
     * getKeyframeList and removeSwingKeyframesAt pass it as their last time argument; other
     * methods read the value through editorContext.trackSlotOperator instead.
     */
    @JvmField
    var currentTime: Long = 100L
    /** 支持关键帧插值计算帮助类. */
    val keyframeHelper = KeyframeValueHelper()

    /**
     * setTrackVisible reads this: when it holds an NLECommonKeyframe, its LIZ() offset plus the
     * slot start becomes the target time.
     */
    @JvmField
    val timeSpaceNodeData = MutableLiveData<NLETimeSpaceNode>()

    /**
     * Receives the visible flag from setTrackVisible and the renderNeeded flag from
     * addOrUpdateKeyframe as their last step.
     */
    @JvmField
    val selectionData = MutableLiveData<KeyframeChangeEvent>()

    @JvmField
    val keyframeEvents = MutableLiveData<ConsumeOnce<Boolean?>?>(null)

    /**
     * 判断slot是否有指定类型的动效.
     */
    override fun hasTrack(type: EffectType): Boolean {
        // Gives false when there is no current slot; otherwise true only if some LJJIII() element
        // has LIZJ() equal to type.
        return currentSlot?.LJJIII()?.filter { it.LIZJ() == type }?.isNotEmpty() ?: false
    }

    /**
     * getSlotAt depends on this; a null slot counts as not seeking.
     */
    override fun isSeeking(): Boolean {
        return currentSlot?.let { it.LJIJJ().isNotEmpty() } ?: false
    }

    /**
     * Guards getKeyframesAt and getKeyframeList, which return an empty list when this is false.
     */
    override fun canUndo(): Boolean {
        return currentSlot?.let { it.LJJIII().isNotEmpty() } ?: false
    }

    override fun isSlotLocked(slot: NLETrackSlot?): Boolean {
        // Needs both the audio keyframe switch and an LJIJJLI() node that converts to an
        // NLESegmentAudio; hasKeyframes applies this to the current slot.
        return slot?.let { (BoolUtils.isAudioKeyframeEnabled()) && NLESegmentAudio.LJ(slot.LJIJJLI()) != null } ?: false
    }

    override fun moveSlotTo(currentPosition: Long, slot: NLETrackSlot) {
        slot.LJJIIZI(currentPosition)
    }

    override fun addSlotToTrack(currentPosition: Long, track: NLETrack, slot: NLETrackSlot) {
        // The two checks are independent, so a slot can be both moved and pushed to the player.
        if (TimelineQueries.hasSlotKeyframes(slot)) {
            slot.LJJIIZI(currentPosition)
        }
        if (TimelineQueries.hasTransientKeyframes(slot)) {
            editorContext.player.updateSlot(currentPosition, track, slot)
        }
    }

    override fun hasKeyframes(): Boolean = isSlotLocked(currentSlot)

    override fun getTimeSpaceNodeData(): MutableLiveData<NLETimeSpaceNode> {
        return timeSpaceNodeData
    }

    override fun getSelectionData(): MutableLiveData<KeyframeChangeEvent> {
        return selectionData
    }

    override fun getKeyframeEvents(): MutableLiveData<ConsumeOnce<Boolean?>?> {
        return keyframeEvents
    }

    /**
     * 按当前容差调整全部类型的摆动关键帧.
     */
    override fun deleteSlot(slot: NLETrackSlot) {
        // Takes the time from trackSlotOperator, not from this class's currentTime field, and
        // passes the slot's native handle LIZ with the slot.
        val editorHg =
            editorContext.trackSlotOperator.getCurrentTime()

        NLEEditorJniJNI.NLETrackSlot_adjustSwingKeyframeForAllType__SWIG_1(slot.LIZ, slot, editorHg)
    }

    /**
     * 分割，移除指定的插值点.
     */
    override fun splitSlot(slot: NLETrackSlot) {
        // Acts only when a selected slot exists and its LJIJJ() holds an element with the same
        // uuid; otherwise it returns without pausing.
        editorContext.selectedSlot?.apply {
            val selectedSlot = LJIJJ().find { it.uuid == slot.uuid } ?: return //根据uuid check
            //这里要先移除旧的轴关键帧
            playback.pause(false)
            NLEEditorJniJNI.NLETrackSlot_removeKeyframe__SWIG_0(
                LIZ, this, NLETrackSlot.LJIILL(selectedSlot), selectedSlot
            )

            // When exactly one element is left, its value, or 1f if it has none, goes to the audio
            // segment and to the transient slot-volume extra as a string.
            if (LJIJJ().size == 1) { //segment插值直接变slot属性
                NLESegmentAudio.LJ(LJIJJLI())?.let { audio ->
                    val playBackHg = playback.getCurrentPosition() * 1000
                    val value = if (LJIJJ().size == 1) {
                        //插值点只有一个的时候，直接取关键帧的值而不是计算
                        LJIJJ().firstOrNull()?.LJIJJLI()?.let { keyframeHelper.getKeyframeValue(it) } ?: 1f
                    } else {
                        keyframeHelper.getKeyframeVolume(playBackHg, this) ?: 1f
                    }
                    audio.LJJIIJZLJL(value)
                    setTransientExtra(NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getSlotVolume(), value.toString())
                }
            }
            // 通过反射按名称取得视频片段
            (NLESegmentVideo::class.java.getMethod("LJJIIZ", NLENode::class.java)
                .invoke(null, LJIJJLI()) as NLESegmentVideo?)?.apply {
                LJJIZ(hasVideoKeyframeFlag())
            }
            // setTrackVisible and addOrUpdateKeyframe run the same step after they edit a slot.
            if (AudioTrackSync.hasRealignTarget(model)) {
                AudioTrackSync.detachOriginalAudio(model, this)
            }

            // Runs only if a "volume_changed_event" source is registered; the posted volume may be
            // null when getKeyframeVolume gives none.
            editorContext.getRawEventSource().get("volume_changed_event")?.let { data ->
                val playBackHg = playback.getCurrentPosition()
                val playbackHgMircro =
                    TimeUtils.msToUs(playBackHg)
                data.value = VolumeChangedEvent(keyframeHelper.getKeyframeVolume(playbackHgMircro, this))
            }
        }
    }

    override fun swapSlots(left: NLETrackSlot, right: NLETrackSlot) {
        // The template flag picks which of the two adjustment paths below runs.
        val isFromPUGC =
            editorContext?.track?.let { TimelineQueries.isFromPugcTemplate(it) } ?: false
        if (BoolUtils.isSwingKeyframeEnabled(isFromPUGC)) {
            // Adjusts every type on left using right and currentTime, then prunes common keyframes
            // that fall outside left's duration.
            NLEEditorJniJNI.NLETrackSlot_adjustSwingKeyframeForAllType__SWIG_0(
                left.LIZ, left, currentTime, NLETrackSlot.LJIILL(right), right
            )
            //移除越界插值点
            val rightDuration = left.duration

            fun removeExceedKeyframe(durationLeft: Long, list: List<NLEKeyframe>) {
                list.forEach { keyframe ->
                    keyframe.LJ().forEach {
                        // Both bounds are inclusive: with a duration of 5000, times 0 and 5000
                        // stay and 6000 is removed.
                        if (it.LIZ() < 0 || it.LIZ() > durationLeft) {
                            NLEEditorJniJNI.NLEKeyframe_removeKeyframe(keyframe.LIZ, keyframe, it.LIZ, it)
                        }
                    }
                }
            }
            removeExceedKeyframe(rightDuration, left.LJJIII())
        } else {
            // This path runs only if left's LJIJJ() is non-empty, and it prunes by each element's
            // startTime against left.duration.
            if (left.LJIJJ().size > 0) {
                NLEEditorJniJNI.NLETrackSlot_adjustKeyFrame__SWIG_0(
                    left.LIZ, left, currentTime, NLETrackSlot.LJIILL(right), right
                )
                //移除越界插值点
                val rightDuration = left.duration
                left.LJIJJ().forEach {
                    if (it.startTime < 0 || it.startTime > rightDuration) {
                        NLEEditorJniJNI.NLETrackSlot_removeKeyframe__SWIG_0(left.LIZ, left, NLETrackSlot.LJIILL(it), it)
                    }
                }
            }
        }
    }

    override fun setCurrentTime(time: Long) {
        currentTime = time
    }

    override fun getCurrentTime(): Long {
        return currentTime
    }

    override fun addSlotAt(type: EffectType, slot: NLETrackSlot, currentPos: Long) {
        // Passes the type's SWIG value so the native side refreshes that single property at
        // currentPos.
        NLEEditorJniJNI.NLETrackSlot_refreshSwingKeyframePropertyToSlotAtTime(slot.LIZ, slot, type.swigValue(), currentPos)
    }

    override fun getSlotAt(currentPos: Long): NLETrackSlot? {
        // Gives null when isSeeking is false, including when there is no current slot.
        return if (isSeeking()) {
            currentSlot?.LJJIIZ(currentPos, currentTime)
        } else {
            null
        }
    }

    override fun getKeyframesAt(currentPos: Long): List<NLECommonKeyframe>? {
        if (canUndo()) {
            val keyframes = getKeyframeList(currentPos)
            if (keyframes?.isEmpty() == true || currentSlot == null) {
                return emptyList()
            } else {
                // Flattens the LJ() lists of every keyframe at this position into one list.
                val commonList =
                    keyframes?.fold(mutableListOf<NLECommonKeyframe>()) { acc, kf -> acc.apply { addAll(kf.LJ()) } }
                // Picks the time closest to the position relative to the slot start. With a start
                // of 1000 and currentPos 1500 the target is 500; among 400, 450 and 700, 450 wins.
                // On a tie, minBy keeps the first one.
                val commonTime = commonList?.minBy {
                    abs(
                        it.LIZ() - (currentPos - (currentSlot?.startTime
                            ?: 0L))
                    )
                }?.LIZ() ?: 0L
                // 只保留与最近帧时间相同的关键帧.
                return commonList?.filter {
                    it.LIZ() == commonTime
                }
            }
        } else {
            return emptyList()
        }
    }

    /**
     * Wraps the native vector result; without any LJJIII() entries no native query is made.
     */
    override fun getKeyframeList(currentPos: Long): List<NLEKeyframe>? {
        if (canUndo()) {
            return currentSlot?.let { slot ->
                VecNLEKeyframe(NLEEditorJniJNI.NLETrackSlot_swingKeyframesAtTime(slot.LIZ, slot, currentPos, currentTime))
            }
        } else {
            return emptyList()
        }
    }

    override fun setTrackVisible(type: EffectType?, visible: Boolean) {
        // 只取符合条件的轨道，若失败，则直接终止.
        currentTrack ?: return
        val slot = currentSlot ?: return

        playback.pause(false)

        val types = mutableListOf<EffectType>()
        // A null type means all three types get the same visibility change.
        if (type == null) {
            types.add(EffectType.Video)
            types.add(EffectType.Alpha)
            types.add(EffectType.Volume)
        } else {
            types.add(type)
        }

        val editorHg =
            TimeUtils.msToUs(playback.getCurrentPosition())
        // With a slot start of 2000000 and a selected common keyframe at LIZ() 500000, the target
        // time is 2500000; otherwise the playback time is used.
        val relativePlayBackHg =
            if (timeSpaceNodeData.value is NLECommonKeyframe) {
                (timeSpaceNodeData.value as NLECommonKeyframe).LIZ()?.let {
                    slot.startTime + it
                } ?: editorHg
            } else {
                editorHg
            }

        // One native call per type, each with the same time and visible flag.
        types.forEach { effectType ->
            NLEEditorJniJNI.NLETrackSlot_addOrUpdateSwingKeyframeOfType__SWIG_0(
                slot.LIZ,
                slot,
                effectType.swigValue(),
                relativePlayBackHg,
                editorContext.trackSlotOperator.getCurrentTime(),
                visible
            )
        }
        if (AudioTrackSync.hasRealignTarget(model)) {
            AudioTrackSync.detachOriginalAudio(model, slot)
        }

        //打个标记
        if (slot.LJJIII().size > 0) {
            slot.setExtra("is_editorpro_keyframe", "1")
        }
        if (visible) {
            seekToTime(playback.getCurrentPosition() * 1000)
        }

        selectionData.value = KeyframeChangeEvent(visible)
    }

    /**
     * 按给定时刻的关键帧音量更新 slot 的临时音量, 没有时取片段音量.
     */
    override fun seekToTime(currentPos: Long) {
        // Leaves the transient volume unchanged when there is no slot or its LJIJJ() list is
        // empty.
        val slot = currentSlot ?: return
        if (slot.LJIJJ().isEmpty()) {
            return
        }

        with(keyframeHelper) {
            val sourceLocal = getKeyframeVolume(currentPos, slot)
            // Falls back to the segment volume when no keyframe volume exists at currentPos.
            val volume = sourceLocal ?: TimelineQueries.getSegmentVolume(slot.LJIJJLI())
            slot.setTransientExtra(
                NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getSlotVolume(),
                volume.toString()
            )
            // The log shows the segment volume, not the value just written.
            Logger.d(TAG, "time=$currentPos updateSlotFromLocal: ${TimelineQueries.getSegmentVolume(slot.LJIJJLI())}")
        }
    }

    override fun hasVideoKeyframeFlag(): Boolean =
        currentSlot?.let {
            NLESegmentVideo.LJJIIZ(it.LJIJJLI())?.LJJIJIIJIL()
        }
            ?: false

    /**
     * 新增或者更新插值点.
     */
    override fun addOrUpdateKeyframe(renderNeeded: Boolean) {
        // 只取符合条件的轨道，若失败，则直接终止.
        currentTrack ?: return
        val slot = currentSlot ?: return
        playback.pause(false)

        val editorHg =
            TimeUtils.msToUs(playback.getCurrentPosition())
        // Uses the playback position directly and, unlike setTrackVisible, ignores
        // timeSpaceNodeData.
        val relativePlayBackHg =
            editorHg
        NLEEditorJniJNI.NLETrackSlot_addOrUpdateKeyframe(
            slot.LIZ,
            slot,
            relativePlayBackHg,
            editorContext.trackSlotOperator.getCurrentTime(),
            renderNeeded
        )

        if (AudioTrackSync.hasRealignTarget(model)) {
            AudioTrackSync.detachOriginalAudio(model, slot)
        }

        //打个标记
        if (slot.LJIJJ().size > 0) {
            slot.setExtra("is_editorpro_keyframe", "1")
        }
        // renderNeeded both triggers the volume refresh and is posted as the change event.
        if (renderNeeded) {
            seekToTime(playback.getCurrentPosition() * 1000)
        }

        selectionData.value = KeyframeChangeEvent(renderNeeded)
    }

    /**
     * 根据时间删除关键帧.
     */
    override fun removeSwingKeyframesAt(currentPos: Long) {
        val slot = currentSlot ?: return
        // Without a current slot nothing is removed.
        NLEEditorJniJNI.NLETrackSlot_removeAllSwingKeyframesAtTime(slot.LIZ, slot, currentPos, currentTime)
    }

    companion object {
        const val TAG = "KeyframeEditor"
    }
}
