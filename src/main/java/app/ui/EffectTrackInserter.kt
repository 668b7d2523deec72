/*
 * Builds a single effect track from an EffectInfo6 and adds it to the editor's model, the
 * write-side counterpart of EffectItemCollector. execute picks the segment kind from the runtime
 * type of the info. An AdvancedEffectInfo becomes an NLESegmentEffect carrying a layer, a Z
 * transform and adjust parameters, and any other type becomes an NLESegmentComposerFilter. The
 * info's fields are then stored as segment extras, the slot times are set (multiplied by 1000,
 * with -2 marking zero length), and the slot is wrapped in a new NORMAL track. The slot's UUID is
 * then written back into effectInfo.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.bytedance.ies.nle.editor_jni.NLEStringFloatPair
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecString

import org.json.JSONObject

/**
 * The effectInfo passed in is mutated, because execute sets its uuid once the track has been
 * added.
 */
class EffectTrackInserter(@JvmField val effectInfo: EffectInfo6) : EditOperation() {
    override fun execute(editor: NLEEditor) {
        val isAdvanced = effectInfo is AdvancedEffectInfo
        // Returns without any change when the editor yields no model.
        val model = editor.LJIIIIZZ() ?: return

        // Only AdvancedEffectInfo takes the effect path. NormalEffectInfo and every other subtype
        // take the composer-filter path.
        val trackSlot = if (isAdvanced) {
            val isAmazingEffect = effectInfo is AdvancedEffectInfo
            val advancedEffectInfo = effectInfo as? AdvancedEffectInfo

            // The slot@ label lets the nested segment builder call setTransformZ on the slot
            // rather than on the segment.
            NLETrackSlot().apply slot@{
                val segmentEffect = NLESegmentEffect().apply {
                    val resourceNode = NLEResourceNode().apply {
                        LJIIL(ResourceType3.EFFECT)
                        LJIIJJI(if (isAmazingEffect) EffectLevel.AMAZING else EffectLevel.NORMAL)
                        LJIIIIZZ(effectInfo.effectId)
                        LJIIIZ(effectInfo.key)
                        LJIIJ(effectInfo.name)
                        addBizResId(this)
                    }

                    LJII(resourceNode)
                    // The name is always set through JNI, even when null, while the tag is set
                    // only when it is non-null.
                    NLEEditorJniJNI.NLESegmentEffect_setEffectName(this.LIZJ, this, effectInfo.name)
                    effectInfo.tag?.let { tag ->
                        NLEEditorJniJNI.NLESegmentEffect_setEffectTag(this.LIZJ, this, tag)
                    }

                    if (advancedEffectInfo != null) {
                        LIZIZ().LJIIJJI(EffectLevel.AMAZING)
                        LJI(advancedEffectInfo.selectedLayer)

                        this@slot.setTransformZ(advancedEffectInfo.transformZ)

                        // Each key of the adjustParams JSON becomes one name/float pair, so
                        // {"intensity":0.8} adds ("intensity", 0.8f). optDouble returns NaN for a
                        // non-numeric value, and that value is passed on as a Float NaN.
                        val adjustKeys = advancedEffectInfo.adjustParams?.keys()
                        if (adjustKeys != null) {
                            for (key in adjustKeys) {
                                val adjustParams = advancedEffectInfo.adjustParams ?: continue
                                val value = adjustParams.optDouble(key)
                                val pair = NLEStringFloatPair().apply {
                                    LIZLLL(key)
                                    LJ(value.toFloat())
                                }
                                NLEEditorJniJNI.NLESegmentEffect_addAdjustParams(
                                    this.LIZJ, this, NLEStringFloatPair.LIZ(pair), pair
                                )
                            }
                        }
                    }

                    if (effectInfo is NormalEffectInfo) {
                        LIZIZ().LJIIJJI(EffectLevel.NORMAL)
                    }
                }

                LJJIZ(segmentEffect)
            }
        } else {
            NLETrackSlot().apply {
                val composerFilter = NLESegmentComposerFilter().apply {
                    val filterResource = NLEResourceNode().apply {
                        LJIIL(ResourceType3.COMPOSER)
                        LJIIJJI(EffectLevel.NORMAL)
                        LJIIIIZZ(effectInfo.effectId)
                        // Unlike the effect path, the key and name are set only when they are
                        // non-null.
                        effectInfo.key?.let { LJIIIZ(it) }
                        effectInfo.name?.let { LJIIJ(it) }
                        addBizResId(this)
                    }

                    LJIIJ(filterResource)
                    LJIJ()
                    effectInfo.name?.let { LJIIJJI(it) }
                    LIZIZ().LJIIJJI(EffectLevel.NORMAL)
                    // The filter takes a list of tags, so the single tag is wrapped in a
                    // one-element VecString. EffectItemCollector later reads it back as element 0.
                    effectInfo.tag?.let { tag ->
                        LJIIZILJ(VecString(arrayOf(tag)))
                    }
                }

                LJJIZ(composerFilter)
            }
        }

        // Extras are written on whichever segment kind the slot now holds, under the keys
        // EffectItemCollector.fillInfo reads. Only the effect path also stores the index,
        // selectFrom and entrance point.
        NLESegmentEffect.LIZLLL(trackSlot.LJIJJLI())?.apply {
            setExtra("nleExtraEffectSelectedColor", effectInfo.selectedColor.toString())
            setExtra("nleExtraEffectKey", effectInfo.key ?: "")
            setExtra("nleExtraEffectType", effectInfo.type.toString())
            setExtra("nleExtraEffectCategory", effectInfo.category ?: "")
            setExtra("nleExtraEffectIndex", effectInfo.index.toString())
            setExtra("nleExtraEffectSelectFrom", effectInfo.selectFrom)
            setExtra("nleExtraEffectEntrancePoint", effectInfo.entrancePoint)
            effectInfo.searchJson?.let {
                setExtra("searched_effect_info", it)
                // applied_from_search_panel is set only when the search JSON parses and its flag
                // is true, and it never overwrites an existing extra. Malformed JSON is ignored
                // through runCatching.
                if (runCatching { JSONObject(it).optBoolean("applied_from_search_panel", false) }.getOrNull() == true && !hasExtra(
                        "applied_from_search_panel"
                    )
                ) {
                    setExtra("applied_from_search_panel", "true")
                }
            }
        }

        NLESegmentComposerFilter.LJIILJJIL(trackSlot.LJIJJLI())?.apply {
            setExtra("nleExtraEffectSelectedColor", effectInfo.selectedColor.toString())
            setExtra("nleExtraEffectKey", effectInfo.key ?: "")
            setExtra("nleExtraEffectType", effectInfo.type.toString())
            setExtra("nleExtraEffectCategory", effectInfo.category ?: "")
            effectInfo.searchJson?.let {
                setExtra("searched_effect_info", it)
                if (runCatching { JSONObject(it).optBoolean("applied_from_search_panel", false) }.getOrNull() == true && !hasExtra(
                        "applied_from_search_panel"
                    )
                ) {
                    setExtra("applied_from_search_panel", "true")
                }
            }
        }

        trackSlot.setExtra("original_effect_order", effectInfo.originalOrder.toString())
        trackSlot.setExtra("extra_video_effect_source", "1")
        // Equal start and end times store -2, which EffectItemCollector maps back to end == start.
        // Otherwise times are multiplied by 1000, so an end of 2500 becomes 2500000.
        trackSlot.setEndTime(
            if (effectInfo.start == effectInfo.end) -2L else effectInfo.end * 1000L
        )
        trackSlot.setStartTime(effectInfo.start * 1000L)

        // Every inserted effect gets its own new track holding only this slot.
        val effTrack = NLETrack().apply {
            LJJI(TrackType.EFFECT)
            // Rewind is copied from the model only when TrackCheck allows it for this track.
            if (TrackCheck.isRewindable(this)) {
                setRewind(model.getRewind())
            }

            TrackTypeResolver2.resolveTrackType(model, this)
            setExtra("follow_max", EditorGlobalConfig.exportEnabled.toString())
            // This is the same "NORMAL" value that EffectItemCollector filters on through
            // TrackUtils2.getEffectTrackType.
            setExtra("EffectTrackType", "NORMAL")
            LIZIZ(trackSlot)
        }

        model.addTrack(effTrack)
        // The UUID is read after the track has been added to the model and is stored back into
        // effectInfo, which is how callers locate the new slot.
        effectInfo.uuid = trackSlot.getUUID()
    }

    /**
     * Does nothing unless bizResIdEnabled is set. Otherwise it builds the id from
     * effectInfo.bizResId and the provider's answer for "normal_effect", passing null when no
     * provider is set.
     */
    fun addBizResId(node: NLEResourceNode) {
        if (EditorGlobalConfig.bizResIdEnabled) {
            val bizResId = effectInfo.bizResId
            val bizTypeProvider = EffectKeyParser.bizTypeProvider
            node.setExtra(
                "biz_res_id",
                EffectKeyParser.buildBizResId(bizResId, bizTypeProvider?.invoke("normal_effect"))
            )
        }
    }
}
