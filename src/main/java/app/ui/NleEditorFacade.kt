/*
 * Implements the NleEditorHost2 operations by handing each call to one of several sub-editor
 * objects, each built by a factory lambda that receives this facade as its host. Construction runs
 * in a fixed order: it loads the native NLE library, then sets up the sub-editor delegates, then
 * obtains an NLEEditor from EditorFactory2. That editor is the facade's only mutable state;
 * getEditor and setEditor expose it, and getOrCreateModel attaches a fresh NLEModel to it when
 * none is present. Every other method passes its arguments through and returns the sub-editor's
 * result, except three overrides that replace one argument with a fixed value.
 */
package app.ui

import android.util.SizeF
import com.bytedance.ies.nle.editor_jni.NLEAIMatting
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation
import com.bytedance.ies.nleeditor.NLE
import com.ss.ugc.android.editor.core.StrokeParams
import com.ss.ugc.android.editor.core.api.params.EditMedia
import com.ss.ugc.android.editor.core.api.params.MaskParam
import com.ss.ugc.android.editor.core.editor.ColorPickerInfo
import java.io.File
import kotlin.jvm.functions.Function2

/** Editor facade that forwards each operation to a lazily created sub-editor. */
class NleEditorFacade(val context: EditorContext2) : NleEditorHost2 {
    /**
     * Kotlin runs this block before the property initializers that follow it, so the library load
     * is requested before any sub-editor delegate is set up and before the editor field calls
     * EditorFactory2.createEditor. The middle argument is read from FeatureGateIota once, when the
     * facade is constructed.
     */
    init {
        NLE.loadNLELibrary(false, FeatureGateIota.isEnabled(), true)
    }

    /**
     * Each lambda passes this facade, not an NLEEditor, to the sub-editor constructor. The editor
     * field is declared further down, so it is still unassigned while these delegate initializers
     * run. Any sub-editor work that reads getEditor must therefore not happen inside createLazy
     * itself. The public delegates also let callers reach a sub-editor directly, bypassing the
     * overrides below.
     */
    val transitionEditor by LazyFactory2.createLazy { TransitionEditor(this) }
    val trackEditor by LazyFactory2.createLazy { TrackEditor(this) }
    val mainTrackEditor by LazyFactory2.createLazy { MainTrackEditor(this) }
    val audioEditor by LazyFactory2.createLazy { AudioEditor(this) }
    private val animationEditor by LazyFactory2.createLazy { AnimationEditor(this) }
    /**
     * clipEditor is backed by AudioOperator; the range, clip, track-move and duration overrides
     * further down route to it.
     */
    val clipEditor by LazyFactory2.createLazy { AudioOperator(this) }
    private val transformEditor by LazyFactory2.createLazy { SlotTrackEditor(this) }
    /**
     * stickerEditor is a SceneFilterEditor; only createTrackSlot and copySlotToTrack route to it,
     * and it is private, so the facade is the only way to reach it.
     */
    private val stickerEditor by LazyFactory2.createLazy { SceneFilterEditor(this) }
    /**
     * keyframeEditor receives detachSlot, insertTrackSlot, updateSlotVolume and the two
     * filter-slot overrides.
     */
    private val keyframeEditor by LazyFactory2.createLazy { KeyframeEditor(this) }
    /**
     * textEditor is a SlotEditor and answers the adjust, HSL and track-lookup overrides.
     * slotEditor on the next line is a different class, SlotEditor2, which receives the
     * beauty-related slot updates.
     */
    val textEditor by LazyFactory2.createLazy { SlotEditor(this) }
    private val slotEditor by LazyFactory2.createLazy { SlotEditor2(this) }
    val effectEditor by LazyFactory2.createLazy { EffectEditor(this) }
    /**
     * filterEditor is a FilterEditorLite and is private; addFilter, setFilterList, clearFilters
     * and exportWithProgress are its only entry points.
     */
    private val filterEditor by LazyFactory2.createLazy { FilterEditorLite(this) }
    /**
     * effectPanel takes the largest group of overrides: blend, speed, stroke, text style, color
     * picker, matting, chroma, cutout and size.
     */
    val effectPanel by LazyFactory2.createLazy { EffectPanel(this) }
    /**
     * maskEditor receives every mask override, from bindMask to clearMask.
     */
    val maskEditor by LazyFactory2.createLazy { MaskEditor(this) }

    /**
     * This is a var so that setEditor can swap it. getEditor and getOrCreateModel always read
     * whichever editor is current at call time.
     */
    private var editor: NLEEditor = EditorFactory2.createEditor()

    override fun getEditor(): NLEEditor = editor

    /**
     * Replaces the editor as a whole. Nothing from the previous editor, including any model
     * attached to it, is copied over by this method, so the next getOrCreateModel checks only the
     * new editor.
     */
    override fun setEditor(editor: NLEEditor) {
        this.editor = editor
    }

    /**
     * When LJIIIIZZ returns null, a new empty NLEModel is created, passed to LJIILJJIL and
     * returned as that same instance. Otherwise LJIIIIZZ is called a second time and that result
     * is returned. Example: on an editor where the first call yields null, model M is created,
     * handed over and returned; what a later call returns is then decided by the editor's
     * LJIIIIZZ, not by this method.
     */
    override fun getOrCreateModel(): NLEModel {
        if (editor.LJIIIIZZ() == null) {
            val model = NLEModel()
            editor.LJIILJJIL(model)
            return model
        }
        // This second call's result, not the one tested above, is what the caller receives.
        return editor.LJIIIIZZ()
    }

    /**
     * The from/to accessors, setSlots, paste, duration, focus and apply all go to the same
     * transitionEditor instance, so any slot pair it keeps is shared across these calls.
     */
    override fun getFromSlot(): NLETrackSlot = transitionEditor.getFromSlot()
    override fun getToSlot(): NLETrackSlot = transitionEditor.getToSlot()
    override fun pasteTransition() = transitionEditor.pasteTransition()
    override fun setSlots(from: NLETrackSlot, to: NLETrackSlot) = transitionEditor.setSlots(from, to)
    /**
     * The EditorContext2 passed here is forwarded as given; the facade's own context property is
     * not substituted.
     */
    override fun notifyLinkage(model: NLEModel, source: NLETrackSlot, context: EditorContext2) = transitionEditor.notifyLinkage(model, source, context)
    override fun updateDuration(duration: Long, commitMode: CommitMode) = transitionEditor.updateDuration(duration, commitMode)
    // The requested mode is not forwarded; the change is always committed.
    override fun updateTransition(transition: TransitionParam, commitMode: CommitMode) = transitionEditor.updateTransition(transition, CommitMode.COMMIT)
    override fun focusAroundSlotEnd(slotEnd: Long) = transitionEditor.focusAroundSlotEnd(slotEnd)
    override fun applyTransition(param: TransitionParam, commitMode: CommitMode) = transitionEditor.applyTransition(param, commitMode)

    /**
     * The model is supplied by the caller; the facade does not call getOrCreateModel on this path.
     */
    override fun addSlot(param: ApplyAnimParam, commitMode: CommitMode, model: NLEModel): NLETrackSlot = trackEditor.addSlot(param, commitMode, model)
    override fun playAnimation(animation: PlayAnimParam) = trackEditor.playAnimation(animation)
    override fun applyAnimation(param: AnimationParam, commitMode: CommitMode) = trackEditor.applyAnimation(param, commitMode)
    override fun updateSlotDuration(param: UpdateDurationParam, commitMode: CommitMode) = trackEditor.updateSlotDuration(param, commitMode)
    override fun duplicateSlot(slot: NLETrackSlot, commitMode: CommitMode): NLETrackSlot = trackEditor.duplicateSlot(slot, commitMode)
    /**
     * The ValueTriple from trackEditor is returned unchanged; the facade does not inspect its two
     * flags.
     */
    override fun getTransitionAnimation(param: ApplyAnimParam, commitMode: CommitMode): ValueTriple<Boolean, Boolean, NLEVideoAnimation> = trackEditor.getTransitionAnimation(param, commitMode)

    /**
     * Main-track operations go to mainTrackEditor: selection state, reordering, trimming, range
     * changes, media insertion and panel state.
     */
    override fun updateSlotState(track: NLETrack, slot: NLETrackSlot, selected: Boolean, refresh: Boolean) = mainTrackEditor.updateSlotState(track, slot, selected, refresh)
    override fun moveSlotIndex(slot: NLETrackSlot, fromIndex: Int, toIndex: Int, commitMode: CommitMode) = mainTrackEditor.moveSlotIndex(slot, fromIndex, toIndex, commitMode)
    /**
     * checkOverlap is a nullable Boolean and is forwarded as is, null included; the Boolean result
     * comes from mainTrackEditor.
     */
    override fun canApplyToSlots(slots: List<NLETrackSlot>, checkOverlap: Boolean?, callback: (List<NLETrackSlot>) -> Unit): Boolean = mainTrackEditor.canApplyToSlots(slots, checkOverlap, callback)
    /**
     * moveSlot takes Long positions plus an indexRange, while moveSlotIndex above takes Int
     * indices; they are separate sub-editor methods, not overloads.
     */
    override fun moveSlot(slot: NLETrackSlot, fromIndex: Long, toIndex: Long, indexRange: Long, commitMode: CommitMode) = mainTrackEditor.moveSlot(slot, fromIndex, toIndex, indexRange, commitMode)
    override fun trimSlot(slot: NLETrackSlot, start: Long, end: Long, side: Int, commitMode: CommitMode) = mainTrackEditor.trimSlot(slot, start, end, side, commitMode)
    /**
     * The inserted slot is both returned and, depending on mainTrackEditor, passed to the
     * callback; the facade does neither itself.
     */
    override fun insertMediaSlot(media: EditMedia, params: AddSegmentParams, valueProvider: SlotValueProvider, callback: (NLETrackSlot) -> Unit): NLETrackSlot = mainTrackEditor.insertMediaSlot(media, params, valueProvider, callback)
    override fun canReplaceSlots(slots: List<NLETrackSlot>, callback: (NLETrackSlot) -> NLETrackSlot?): Boolean = mainTrackEditor.canReplaceSlots(slots, callback)
    override fun reflowSlot(from: Int, to: Int, slot: NLETrackSlot, duration: Long, index: Long, newDuration: Long, isSelected: Boolean, commitMode: CommitMode) = mainTrackEditor.reflowSlot(from, to, slot, duration, index, newDuration, isSelected, commitMode)
    override fun getPanelState(slot: NLETrackSlot): PanelState10 = mainTrackEditor.getPanelState(slot)
    override fun setSlotRange(slot: NLETrackSlot, start: Long, end: Long, commitMode: CommitMode) = mainTrackEditor.setSlotRange(slot, start, end, commitMode)
    override fun applyKeyframes(items: List<RecordMediaData>, params: AddSegmentParams) = mainTrackEditor.applyKeyframes(items, params)
    /**
     * The plural form takes a list and an insertAtHead flag and returns nothing, so inserted slots
     * are reported only through the callback.
     */
    override fun insertMediaSlots(medias: List<EditMedia>, params: AddSegmentParams, insertAtHead: Boolean, callback: (NLETrackSlot) -> Unit) = mainTrackEditor.insertMediaSlots(medias, params, insertAtHead, callback)

    // The given slot is not forwarded; the audio editor always receives null.
    override fun onTrackSlotAction(style: VideoCanvasStyle, commitMode: CommitMode, slot: NLETrackSlot?) = audioEditor.onTrackSlotAction(style, commitMode, null)
    /**
     * onProgress is typed as a star-projected Function2, so the facade cannot call it and forwards
     * it untouched; the TaskResult2 comes from audioEditor.
     */
    override fun startTrackTask(onStart: () -> Unit, onFinish: () -> Unit, onProgress: Function2<*, *, *>, commitMode: CommitMode, params: FreezeFrameParams): TaskResult2 = audioEditor.startTrackTask(onStart, onFinish, onProgress, commitMode, params)
    /**
     * canCopy, canMoveSlot, canDelete, canPaste and canUndo are all answered by the same
     * audioEditor instance that handles clearSelection.
     */
    override fun canCopy(commitMode: CommitMode): Boolean = audioEditor.canCopy(commitMode)
    override fun clearSelection() = audioEditor.clearSelection()
    override fun canMoveSlot(commitMode: CommitMode, listener: SlotPairListener?): Boolean = audioEditor.canMoveSlot(commitMode, listener)
    override fun setSlotVolume(slot: NLETrackSlot, volume: Float, commitMode: CommitMode) = audioEditor.setSlotVolume(slot, volume, commitMode)
    /**
     * The second element here is non-null, unlike the nullable slot in getTrackOfSegment,
     * detachSlot and getTrackAndSlot.
     */
    override fun splitSlot(slot: NLETrackSlot, commitMode: CommitMode, keepOriginal: Boolean): Pair<NLETrack, NLETrackSlot> = audioEditor.splitSlot(slot, commitMode, keepOriginal)
    override fun canDelete(commitMode: CommitMode): Boolean = audioEditor.canDelete(commitMode)
    override fun setTrackVisible(visible: Boolean, notify: Boolean, commitMode: CommitMode) = audioEditor.setTrackVisible(visible, notify, commitMode)
    override fun canPaste(commitMode: CommitMode): Boolean = audioEditor.canPaste(commitMode)
    override fun canUndo(commitMode: CommitMode): Boolean = audioEditor.canUndo(commitMode)
    override fun addCallback(listener: ReverseProgressListener2) = audioEditor.addCallback(listener)
    override fun applyCrop(param: AudioSlotParam, commitMode: CommitMode, callback: (NLETrackSlot) -> Unit) = audioEditor.applyCrop(param, commitMode, callback)
    /**
     * getVolume takes no slot argument, unlike setSlotVolume above; both are answered by
     * audioEditor.
     */
    override fun getVolume(): Float = audioEditor.getVolume()
    override fun changeVolume(volume: Float, commitMode: CommitMode) = audioEditor.changeVolume(volume, commitMode)

    /**
     * animationEditor is private, so these four overrides are its only entry points.
     * setAnimationOut takes a CurveSpeedParam, while setAnimation and setAnimationIn take a
     * NormalSpeedParam.
     */
    override fun setAnimation(slot: NLETrackSlot, param: NormalSpeedParam, commitMode: CommitMode) = animationEditor.setAnimation(slot, param, commitMode)
    override fun setAnimationIn(slot: NLETrackSlot, param: NormalSpeedParam, commitMode: CommitMode) = animationEditor.setAnimationIn(slot, param, commitMode)
    override fun setAnimationOut(slot: NLETrackSlot, param: CurveSpeedParam, commitMode: CommitMode) = animationEditor.setAnimationOut(slot, param, commitMode)
    override fun removeAnimation(slot: NLETrackSlot, commitMode: CommitMode) = animationEditor.removeAnimation(slot, commitMode)

    /**
     * Both range getters return the sub-editor's Pair<Long, Long> unchanged; the facade does not
     * check that the first value is at most the second.
     */
    override fun getSegmentRange(segment: NLETrackSlot): Pair<Long, Long> = clipEditor.getSegmentRange(segment)
    override fun deleteClip(slot: NLETrackSlot, commitMode: CommitMode) = clipEditor.deleteClip(slot, commitMode)
    override fun setDuration(duration: Long) = clipEditor.setDuration(duration)
    override fun insertClip(param: AudioParam, commitMode: CommitMode): NLETrackSlot = clipEditor.insertClip(param, commitMode)
    override fun addAudioClip(param: AudioFadeParam, slot: NLETrackSlot, commitMode: CommitMode, key: String) = clipEditor.addAudioClip(param, slot, commitMode, key)
    override fun getTrimRange(slot: NLETrackSlot, commitMode: CommitMode, key: String): Pair<Long, Long> = clipEditor.getTrimRange(slot, commitMode, key)
    override fun getTrackOfSegment(slot: NLETrackSlot, commitMode: CommitMode): Pair<NLETrack, NLETrackSlot?> = clipEditor.getTrackOfSegment(slot, commitMode)
    override fun hasKeyframes(): Boolean = clipEditor.hasKeyframes()
    override fun updateAudioMaterial(slot: NLETrackSlot, commitMode: CommitMode, key: String) = clipEditor.updateAudioMaterial(slot, commitMode, key)
    override fun setPlayheadPosition(playheadPosition: Long) = clipEditor.setPlayheadPosition(playheadPosition)
    /**
     * Overload with a track argument goes to clipEditor. The commitMode-only removeTrack further
     * down goes to textEditor, so the argument type decides which sub-editor acts.
     */
    override fun removeTrack(track: NLETrack) = clipEditor.removeTrack(track)
    /**
     * The argument order is start, track, end, slot, and it is forwarded in that order.
     */
    override fun moveSegmentTo(start: Long, track: NLETrack, end: Long, slot: NLETrackSlot) = clipEditor.moveSegmentTo(start, track, end, slot)
    override fun addClipToTrack(param: AudioParam, track: NLETrack, commitMode: CommitMode): NLETrackSlot = clipEditor.addClipToTrack(param, track, commitMode)
    override fun insertClipAt(slot: NLETrackSlot, param: AudioParam, index: Int, replace: Boolean, commitMode: CommitMode): NLETrackSlot = clipEditor.insertClipAt(slot, param, index, replace, commitMode)
    /**
     * getDuration returns a Float, while setDuration above takes a Long; both go to clipEditor.
     */
    override fun getDuration(): Float = clipEditor.getDuration()
    /**
     * Returns null when clipEditor finds no matching segment; the facade adds no fallback.
     */
    override fun findSegment(param: AudioParam): NLETrackSlot? = clipEditor.findSegment(param)

    /**
     * Sticker-source slots are created and copied through the private stickerEditor.
     */
    override fun createTrackSlot(source: StickerSource, param: InfoStickerParam, commitMode: CommitMode): NLETrackSlot = stickerEditor.createTrackSlot(source, param, commitMode)
    override fun copySlotToTrack(slot: NLETrackSlot, commitMode: CommitMode, model: NLEModel): Pair<NLETrack, NLETrackSlot> = stickerEditor.copySlotToTrack(slot, commitMode, model)

    /**
     * autoSplit comes first in this signature and in updateSlotVolume, ahead of the slot argument.
     */
    override fun detachSlot(autoSplit: Boolean, slot: NLETrackSlot, commitMode: CommitMode, model: NLEModel): Pair<NLETrack, NLETrackSlot?> = keyframeEditor.detachSlot(autoSplit, slot, commitMode, model)
    override fun insertTrackSlot(track: NLETrack, param: CopyEffectParam, commitMode: CommitMode): NLETrackSlot = keyframeEditor.insertTrackSlot(track, param, commitMode)
    override fun updateSlotVolume(autoSplit: Boolean, slot: NLETrackSlot, volume: Float, sync: Boolean, commitMode: CommitMode): Boolean = keyframeEditor.updateSlotVolume(autoSplit, slot, volume, sync, commitMode)
    /**
     * addFilterSlot and copyFilterSlot both take an explicit model and a select flag, placed at
     * different positions in the two signatures.
     */
    override fun addFilterSlot(select: Boolean, param: FilterParam, track: NLETrack, commitMode: CommitMode, model: NLEModel): NLETrackSlot = keyframeEditor.addFilterSlot(select, param, track, commitMode, model)
    override fun copyFilterSlot(slot: NLETrackSlot, param: FilterParam, commitMode: CommitMode, model: NLEModel, select: Boolean): NLETrackSlot = keyframeEditor.copyFilterSlot(slot, param, commitMode, model, select)

    /**
     * The two getters here return maps keyed by different types, AdjustType and ColorType3, each
     * filled by textEditor.
     */
    override fun getFiltersBySlot(slot: NLETrackSlot): Map<AdjustType, AdjustInfo> = textEditor.getFiltersBySlot(slot)
    override fun canApplyFilter(param: AdjustParam, commitMode: CommitMode): Boolean = textEditor.canApplyFilter(param, commitMode)
    override fun reset() = textEditor.reset()
    /**
     * Returns null when textEditor has no slot for the id.
     */
    override fun findSlotById(trackId: Long): NLETrackSlot? = textEditor.findSlotById(trackId)
    override fun getTrack(commitMode: CommitMode): NLETrack = textEditor.getTrack(commitMode)
    override fun setFilterIntensity(filter: NLESegmentFilter, intensity: Float, type: AdjustType) = textEditor.setFilterIntensity(filter, intensity, type)
    // The requested mode is not forwarded; the removal is always committed.
    override fun removeTrack(commitMode: CommitMode) = textEditor.removeTrack(CommitMode.COMMIT)
    override fun applyFilterParams(filter: NLESegmentFilter, param: HSLParam) = textEditor.applyFilterParams(filter, param)
    override fun getFiltersByType(slot: NLETrackSlot): Map<ColorType3, AdjustInfo> = textEditor.getFiltersByType(slot)

    /**
     * Beauty item lists, named values, materials and face-detection layers are applied through
     * slotEditor.
     */
    override fun updateSlotList(slot: NLETrackSlot, items: List<BeautyFilterItem>, commitMode: CommitMode) = slotEditor.updateSlotList(slot, items, commitMode)
    override fun updateSlotText(slot: NLETrackSlot, name: String, value: Int, enabled: Boolean, commitMode: CommitMode) = slotEditor.updateSlotText(slot, name, value, enabled, commitMode)
    override fun updateSlotFilter(slot: NLETrackSlot, params: ApplyBeautyItemParams, commitMode: CommitMode) = slotEditor.updateSlotFilter(slot, params, commitMode)
    override fun updateSlotMaterial(slot: NLETrackSlot, commitMode: CommitMode, path: String) = slotEditor.updateSlotMaterial(slot, commitMode, path)
    /**
     * The RetouchTaskCallback is passed straight to slotEditor, so the facade sees no result from
     * this call.
     */
    override fun updateSlotLayer(params: BeautyFaceDetectionParams, callback: RetouchTaskCallback) = slotEditor.updateSlotLayer(params, callback)

    /**
     * Effect insertion and node replacement go to effectEditor; insertSlotIntoTrack takes a
     * CopyEffectParam, while insertSlotAtEnd takes an EffectParam.
     */
    override fun getTrackAndSlot(slot: NLETrackSlot, commitMode: CommitMode): Pair<NLETrack, NLETrackSlot?> = effectEditor.getTrackAndSlot(slot, commitMode)
    /**
     * Returns the NLENode produced by effectEditor rather than a slot.
     */
    override fun addNodeToSlot(slot: NLETrackSlot, param: EffectParam, commitMode: CommitMode): NLENode = effectEditor.addNodeToSlot(slot, param, commitMode)
    override fun insertSlotIntoTrack(track: NLETrack, param: CopyEffectParam, commitMode: CommitMode): NLETrackSlot = effectEditor.insertSlotIntoTrack(track, param, commitMode)
    override fun insertSlotAtEnd(track: NLETrack, param: EffectParam, commitMode: CommitMode): NLETrackSlot = effectEditor.insertSlotAtEnd(track, param, commitMode)
    override fun replaceSlotNode(slot: NLETrackSlot, param: EffectParam, commitMode: CommitMode) = effectEditor.replaceSlotNode(slot, param, commitMode)
    override fun appendSlotNode(slot: NLETrackSlot, param: EffectParam, commitMode: CommitMode): NLETrackSlot = effectEditor.appendSlotNode(slot, param, commitMode)

    override fun addFilter(item: FilterItem) = filterEditor.addFilter(item)
    override fun setFilterList(enabled: Boolean, list: ArrayList<String>, callback: EditorCallback) = filterEditor.setFilterList(enabled, list, callback)
    override fun clearFilters() = filterEditor.clearFilters()
    /**
     * The start and end floats and the progress listener reach filterEditor unchanged.
     */
    override fun exportWithProgress(start: Float, end: Float, listener: ExportProgressListener) = filterEditor.exportWithProgress(start, end, listener)

    override fun applySlotBlend(slot1: NLETrackSlot, slot2: NLETrackSlot, blend: Float, commitMode: CommitMode) = effectPanel.applySlotBlend(slot1, slot2, blend, commitMode)
    override fun setSlotSpeed(slot: NLETrackSlot, speed: Float) = effectPanel.setSlotSpeed(slot, speed)
    override fun applyStroke(slot: NLETrackSlot, resource: NLEResourceNode, strokeParams: StrokeParams, commitMode: CommitMode) = effectPanel.applyStroke(slot, resource, strokeParams, commitMode)
    override fun getCurrentPair(): Pair<String, ModeType> = effectPanel.getCurrentPair()
    override fun clearSlotEffect(slot: NLETrackSlot, commitMode: CommitMode) = effectPanel.clearSlotEffect(slot, commitMode)
    override fun applyTextStyle(slot: NLETrackSlot, style: String, mode: ModeType, commitMode: CommitMode) = effectPanel.applyTextStyle(slot, style, mode, commitMode)
    /**
     * The second slot of the returned pair is nullable, as effectPanel produces it.
     */
    override fun splitSlotPair(param: CutoutBrushInitialParam, commitMode: CommitMode): Pair<NLETrackSlot, NLETrackSlot?> = effectPanel.splitSlotPair(param, commitMode)
    /**
     * Every picker input, including the time, coordinates and ColorPickerInfo, is forwarded in
     * declaration order.
     */
    override fun applyColorPicker(slot: NLETrackSlot, time: Long, x: Float, y: Float, color: String, name: String, info: ColorPickerInfo, commitMode: CommitMode) = effectPanel.applyColorPicker(slot, time, x, y, color, name, info, commitMode)
    override fun setSlotLabel(slot: NLETrackSlot, index: Int, label: String) = effectPanel.setSlotLabel(slot, index, label)
    /**
     * The matting result arrives only through the callback; this call returns nothing itself.
     */
    override fun applyMattingResult(slot: NLETrackSlot, file: File, index: Int, enabled: Boolean, resource: NLEResourceNode, strokeParams: StrokeParams, commitMode: CommitMode, callback: (NLEAIMatting) -> Unit) = effectPanel.applyMattingResult(slot, file, index, enabled, resource, strokeParams, commitMode, callback)
    override fun removeSlotKeyframes(slot: NLETrackSlot, commitMode: CommitMode) = effectPanel.removeSlotKeyframes(slot, commitMode)
    override fun setSlotFlag(slotSelected: Boolean, slot: NLETrackSlot, value: Int, commitMode: CommitMode) = effectPanel.setSlotFlag(slotSelected, slot, value, commitMode)
    /**
     * The chroma channel is delivered through the callback rather than returned.
     */
    override fun applyChromaChannel(slot: NLETrackSlot, commitMode: CommitMode, callback: (NLESegmentChromaChannel) -> Unit) = effectPanel.applyChromaChannel(slot, commitMode, callback)
    override fun applyCutoutBrushMotion(param: CutoutBrushMotionParam) = effectPanel.applyCutoutBrushMotion(param)
    override fun applyCustomCutout(param: CustomCutoutParam, commitMode: CommitMode) = effectPanel.applyCustomCutout(param, commitMode)
    override fun startMatting(slot: NLETrackSlot, commitMode: CommitMode, callback: (NLEAIMatting) -> Unit) = effectPanel.startMatting(slot, commitMode, callback)
    /**
     * The Pair<Int, Int> dimension is passed as one value; its two parts are not unpacked here.
     */
    override fun setSlotSize(slot: NLETrackSlot, dimension: Pair<Int, Int>) = effectPanel.setSlotSize(slot, dimension)

    /**
     * Mask binding, lookup, removal and application all go to the single maskEditor instance.
     */
    override fun bindMask(slot: NLETrackSlot, mask: MaskParam) = maskEditor.bindMask(slot, mask)
    override fun getMask(slot: NLETrackSlot): MaskParam = maskEditor.getMask(slot)
    override fun removeMask(slot: NLETrackSlot, commitMode: CommitMode) = maskEditor.removeMask(slot, commitMode)
    /**
     * findMask and getMask both declare a non-null MaskParam return, so a lookup miss must be
     * handled inside maskEditor.
     */
    override fun findMask(slot: NLETrackSlot, type: String): MaskParam = maskEditor.findMask(slot, type)
    override fun applyMask(mask: MaskParam, slot: NLETrackSlot, commitMode: CommitMode) = maskEditor.applyMask(mask, slot, commitMode)
    /**
     * The callback maps a slot to an optional SizeF and is handed to maskEditor untouched.
     */
    override fun applyMaskWithSize(mask: MaskParam, slot: NLETrackSlot, action: ActionMsg, commitMode: CommitMode, callback: (NLETrackSlot) -> SizeF?) = maskEditor.applyMaskWithSize(mask, slot, action, commitMode, callback)
    override fun clearMask(slot: NLETrackSlot) = maskEditor.clearMask(slot)
}
