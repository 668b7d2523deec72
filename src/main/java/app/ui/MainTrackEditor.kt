/*
 * Declares the main-track editing contract. Its feasibility checks report both through a return
 * value and a callback. It also inserts media as new slots and moves, resizes, relayers or reflows
 * an existing slot, and several of these steps take a MediaEditSequence.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.api.params.EditMedia

interface MainTrackEditor {
    /**
     * includeTransition is nullable, so callers may leave the transition question open.
     */
    fun canApplyToSlots(slots: List<NLETrackSlot>, includeTransition: Boolean?, callback: (Boolean) -> Unit): Boolean
    fun canReplaceSlots(slots: List<NLETrackSlot>, callback: (Boolean) -> Unit): Boolean
    /**
     * Returns the inserted slot or null, and dropCallback receives a slot as well.
     */
    fun insertMediaSlot(media: EditMedia, params: AddMediaParams, request: MediaInsertRequest, dropCallback: (NLETrackSlot) -> Unit): NLETrackSlot?
    fun insertMediaSlots(medias: List<EditMedia>, params: AddMediaParams, flag: Boolean, callback: (NLETrackSlot) -> Unit)
    fun applyKeyframes(keyframes: List<RecordMediaData>, params: AddMediaParams)
    fun changeSlotLayer(slot: NLETrackSlot, startTime: Long, duration: Long, layer: Int, seq: MediaEditSequence)
    /**
     * Takes both a source and a target track index, so a slot can change tracks while keeping its
     * source range and duration.
     */
    fun reflowSlot(originalTrackIndex: Int, targetTrackIndex: Int, slot: NLETrackSlot, sourceStart: Long, sourceEnd: Long, duration: Long, includeTransition: Boolean, seq: MediaEditSequence)
    fun moveSlot(slot: NLETrackSlot, srcStart: Long, dstStart: Long, dstEnd: Long, seq: MediaEditSequence)
    fun setSlotRange(slot: NLETrackSlot, srcStart: Long, srcEnd: Long, seq: MediaEditSequence)
    fun trimSlot(slot: NLETrackSlot, layer: Int, duration: Int, seq: MediaEditSequence)
    fun panelStateOf(slot: NLETrackSlot): PanelState10
    fun setSlotFlags(track: NLETrack, slot: NLETrackSlot, flag1: Boolean, flag2: Boolean)
}
