/*
 * Builds effect segments from EffectParam and uses them to edit the model's effect tracks and
 * slots. The companion chooses between a composer filter and an NLESegmentEffect and copies in
 * search info. The instance methods then attach, fill, clone, add to, prune or append slots
 * through model and commitEdit. A change that goes through ends with commitEdit(null, commitMode).
 * The methods that bail out early return null results without committing. When the top-layer
 * option is off, a slot's z order is its track layer plus 10000.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEFilter
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegment
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.bytedance.ies.nle.editor_jni.NLEStringFloatPair
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect
import com.bytedance.ies.nle.editor_jni.VecString
import org.json.JSONObject

class EffectTrackEditor(session: EditorSession) : BaseAnimationHandler(session), SlotTrackOperations {
    companion object {
        /**
         * Writes the search model as JSON with appliedFromSearchPanel forced to false, and records
         * a true value in a separate marker extra that is set once and never removed here. With no
         * search model, the segment is left untouched.
         */
        fun applySearchInfo(effectInfo: EffectParam, comp: NLESegment) {
            effectInfo.searchModel?.let { searchModel ->
                comp.setExtra("searched_effect_info", ModelConverter.toJsonString(searchModel.copy(appliedFromSearchPanel = false)))
                if (searchModel.appliedFromSearchPanel == true && !comp.hasExtra("applied_from_search_panel")) {
                    comp.setExtra("applied_from_search_panel", "true")
                }
            }
        }

        fun createSegment(effectInfo: EffectParam): NLESegment {
            // A composer filter is chosen only when the setting (default false) is on and the
            // effect is not amazing. Everything else, including every amazing effect, becomes an
            // NLESegmentEffect whose tag is AMAZING exactly when isAmazingEffect is true.
            if (SettingsProvider.getValue(ConfigKey.ENABLE_NLE_COMPOSER_FOR_EFFECT, false) && !effectInfo.isAmazingEffect) {
                return NLESegmentComposerFilter().apply {
                    LJIIJ(NLEResourceNode().apply {
                        LJIIJJI(ResourceTag.NORMAL)
                        LJIIIIZZ(effectInfo.path)
                        LJIIJ(effectInfo.name)
                        LJIIIZ(effectInfo.id)
                        LJIIL(AudioResourceType.EFFECT)
                    })
                    LJIJ()
                    LJIIJJI(effectInfo.name)
                    LJIIZILJ(VecString(arrayOf(effectInfo.extra)))
                    applySearchInfo(effectInfo, this)
                }
            } else {
                return NLESegmentEffect().apply {
                    LJII(NLEResourceNode().apply {
                        LJIIJJI(if (effectInfo.isAmazingEffect) ResourceTag.AMAZING else ResourceTag.NORMAL)
                        LJIIIIZZ(effectInfo.path)
                        LJIIJ(effectInfo.name)
                        LJIIIZ(effectInfo.id)
                        LJIIL(AudioResourceType.EFFECT)
                    })
                    if (effectInfo.isAmazingEffect) {
                        LJI(effectInfo.engineType)
                        // Adjust params take one float per key of the adjustParam JSON, and
                        // optDouble gives NaN for non-numeric values. A parse failure is absorbed
                        // by runCatching, so the segment is still returned without them.
                        runCatching {
                            JSONObject(effectInfo.adjustParam).let { json ->
                                json.keys().forEach { key ->
                                    val pair = NLEStringFloatPair().apply {
                                        LIZLLL(key)
                                        LJ(json.optDouble(key).toFloat())
                                    }
                                    NLEEditorJniJNI.NLESegmentEffect_addAdjustParams(LIZJ, this@apply, NLEStringFloatPair.LIZ(pair), pair)
                                }
                            }
                        }
                    }
                    applySearchInfo(effectInfo, this)
                    NLEEditorJniJNI.NLESegmentEffect_setEffectName(LIZJ, this, effectInfo.name)
                }
            }
        }
    }

    /**
     * With no parent slot, a fresh slot and track are created; otherwise the parent slot's own
     * track is looked up. A missing track, or one that is not a normal effect track, yields (null,
     * null) with no commit.
     */
    override fun attachSlotToTrack(parentSlot: NLETrackSlot?, commitMode: CommitMode): Pair<NLETrack?, NLETrackSlot?> {
        val slot = parentSlot ?: createEmptySlot()
        val track = if (parentSlot == null) createEmptyTrack() else model.getTrackBySlot(parentSlot)
        if (track == null || !TrackUtils.isNormalEffectTrack(track)) {
            return Pair(null, null)
        }
        track.LJIL(slot)
        commitEdit(null, commitMode)
        return Pair(track, slot)
    }

    override fun addNodeToSlot(slot: NLETrackSlot, effectInfo: EffectParam, commitMode: CommitMode): NLENode? {
        // The segment kind returned by createSegment decides the wrapper: an NLEVideoEffect for
        // NLESegmentEffect and an NLEFilter for a composer filter. Each wrapper gets start and end
        // -2 and the icon URL before it is added to the slot.
        val segmentNode = when (val segment = createSegment(effectInfo)) {
            is NLESegmentEffect -> {
                NLEVideoEffect().apply {
                    NLEEditorJniJNI.NLEVideoEffect_setSegment(this.LIZ, this, segment.LIZJ, segment)
                    setStartTime(-2L)
                    setEndTime(-2L)
                    setExtra("icon_url", effectInfo.iconUrl)
                    slot.LJFF(this)
                }
            }
            is NLESegmentComposerFilter -> {
                NLEFilter().apply {
                    LIZLLL(segment)
                    setStartTime(-2L)
                    setEndTime(-2L)
                    setExtra("icon_url", effectInfo.iconUrl)
                    slot.LIZIZ(this)
                }
            }
            else -> {
                null
            }
        }
        // Commits even when no node was created.
        commitEdit(null, commitMode)
        return segmentNode
    }

    override fun insertSlotIntoTrack(track: NLETrack, copyParam: CopyEffectParam, commitMode: CommitMode): NLETrackSlot? {
        // Starts from the origin slot, or a new empty slot, and passes it through deepClone(true)
        // and LJIIL. A null slot returns null without committing.
        val slot = copyParam.originSlot ?: createEmptySlot()
        val isTopLayerEnabled = NleEditorUtil.isTopLayerEnabled(model)
        val claimedSlot = slot?.let {
            NLETrackSlot.LJIIL(it.deepClone(true))
                .apply {
                    setStartTime(copyParam.startTime)
                    // The end is start plus duration, so start 1000 with duration 500 ends at
                    // 1500.
                    setEndTime(copyParam.startTime + copyParam.duration)
                    setTransformZ(if (isTopLayerEnabled) {
                        NleEditorUtil.findTopLayer(model, LayerType.EFFECT)
                    } else {
                        // For example, a track at layer 3 gives z 10003.
                        track.getLayer() + 10000
                    })
                    track.LIZIZ(this)
                }.also {
                    commitEdit(null, commitMode)
                }
        }
        return claimedSlot
    }

    /**
     * With a track given, the slot goes there with z set to layer plus 10000 whatever the
     * top-layer option is. With no track, a new effect track is built, given the slot, and added
     * to the model.
     */
    override fun insertSlotAtEnd(track: NLETrack?, effectInfo: EffectParam, commitMode: CommitMode): NLETrackSlot {
        val slot = NLETrackSlot().apply {
            LJJIZ(createSegment(effectInfo))
            setStartTime(effectInfo.startTime)
            setEndTime(effectInfo.startTime + effectInfo.duration)
            if (track != null) {
                setTransformZ(track.getLayer() + 10000)
                track.LIZIZ(this)
            } else {
                val isTopLayerEnabled = NleEditorUtil.isTopLayerEnabled(model)
                // The new track sits one layer above the highest existing effect track, or at
                // layer 0 when there is none. For example, layers 0 and 2 give 3, and with
                // top-layer off its slot gets z 10003.
                val trackLayer = if (TrackUtils.getSortedEffectTracks(model).isEmpty()) {
                    0
                } else {
                    TrackUtils.getSortedEffectTracks(model).maxOf { it.getLayer() } + 1
                }
                val newTrack = NLETrack().apply {
                    LJJIFFI(false)
                    setLayer(trackLayer)
                    setExtra("track_type", "video_effect")
                    LJJI(TrackType.EFFECT)
                    setExtra("EffectTrackType", "NORMAL")
                    TrackUtils.setupEffectTrack(this)
                }
                setTransformZ(if (isTopLayerEnabled) {
                    NleEditorUtil.findTopLayer(model, LayerType.EFFECT)
                } else {
                    trackLayer + 10000
                })
                newTrack.LIZIZ(this)
                model.addTrack(newTrack)
            }
        }
        commitEdit(null, commitMode)
        return slot
    }

    // Drops the slot's video effects and filters whose resource matches the given effect id.
    override fun replaceSlotNode(slot: NLETrackSlot, effectInfo: EffectParam, commitMode: CommitMode) {
        // A null anywhere in the resource lookup chain gives null, which never equals the non-null
        // id, so such entries are kept.
        slot.LJJIIJZLJL().forEach { segment ->
            if (segment.LIZJ()?.LJ()?.LIZLLL() == effectInfo.id) {
                slot.LJJIJL(segment)
            }
        }
        slot.LJIJI().forEach { filter ->
            if (filter.LIZJ()?.LJI()?.LIZLLL() == effectInfo.id) {
                slot.LJJIJ(filter)
            }
        }
        // Commits once after both passes, even if nothing matched.
        commitEdit(null, commitMode)
    }

    /**
     * Uses the given slot or an empty one, runs LJIL on its track, then adds a new slot built from
     * effectInfo to that same track. Returns the new slot rather than the claimed one, or null
     * with no commit when there is no slot or the model has no track for it.
     */
    override fun appendSlotNode(slot: NLETrackSlot?, effectInfo: EffectParam, commitMode: CommitMode): NLETrackSlot? {
        val claimedSlot = slot ?: createEmptySlot()
        return claimedSlot?.let { claimed ->
            val isTopLayerEnabled = NleEditorUtil.isTopLayerEnabled(model)
            model.getTrackBySlot(claimed)?.let { track ->
                track.LJIL(claimed)
                NLETrackSlot().apply {
                    LJJIZ(createSegment(effectInfo))
                    setStartTime(effectInfo.startTime)
                    setEndTime(effectInfo.startTime + effectInfo.duration)
                    // With top-layer on, the new slot takes the claimed slot's z; otherwise its z
                    // is the track layer plus 10000.
                    setTransformZ(if (isTopLayerEnabled) {
                        claimed.getTransformZ()
                    } else {
                        track.getLayer() + 10000
                    })
                    track.LIZIZ(this)
                }.also {
                    commitEdit(null, commitMode)
                }
            }
        }
    }
}
