/*
 * Turns an effect model and a time range into one track slot that holds a single segment. The
 * segment kind follows isNewEngineEffect alone: a composer filter when it is false, an
 * NLESegmentEffect when it is true. Both kinds get the same resource node, whose tag is AMAZING
 * only when the new-engine switch is on and the effect is a new-engine one. Search info goes into
 * the segment's extras the same way in both branches. New-engine segments also get an engine type
 * and adjust params parsed from JSON.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.bytedance.ies.nle.editor_jni.NLEStringFloatPair
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecString
import com.ss.android.ugc.aweme.effect.EffectModel
import org.json.JSONObject

object EffectSlotBuilder {
    fun buildEffectSlot(
        effectModel: EffectModel,
        startTime: Long,
        endTime: Long,
    ): NLETrackSlot {
        // Both the global switch and the model's own flag must hold, so with the switch off a
        // new-engine effect still gets a NORMAL tag even though it becomes an NLESegmentEffect
        // below.
        val useNewEngine = NewEngineSwitch.isEnabled() && effectModel.isNewEngineEffect!!
        val resourceNode = NLEResourceNode().apply {
            LJIIJJI(if (useNewEngine) {
                ResourceTag.AMAZING
            } else {
                ResourceTag.NORMAL
            })
            LJIIIIZZ(effectModel.resDir)
            LJIIJ(effectModel.name)
            LJIIIZ(effectModel.key)
            LJIIL(AudioResourceType.COMPOSER)
        }
        return NLETrackSlot().apply {
            setStartTime(startTime)
            setEndTime(endTime)
            LJJIZ(
                if (!effectModel.isNewEngineEffect!!) {
                    NLESegmentComposerFilter().apply {
                        LJIIJ(resourceNode)
                        LJIJ()
                        LJIIJJI(effectModel.name)
                        // A null extra becomes an empty string, so the vector always has exactly
                        // one entry.
                        LJIIZILJ(VecString(arrayOf(effectModel.extra ?: "")))
                        effectModel.searchModel?.let { searchModel ->
                            setExtra("searched_effect_info", ModelConverter.toJsonString(searchModel.copy(appliedFromSearchPanel = false)))
                            // The stored search info always has appliedFromSearchPanel set to
                            // false. The separate marker is only added, never cleared, so an
                            // earlier true survives a later false.
                            if (searchModel.appliedFromSearchPanel == true && !hasExtra("applied_from_search_panel")) {
                                setExtra("applied_from_search_panel", "true")
                            }
                        }
                    }
                } else {
                    NLESegmentEffect().apply {
                        LJII(resourceNode)
                        NLEEditorJniJNI.NLESegmentEffect_setEffectName(LIZJ, this, effectModel.name)
                        setExtra("nleExtraEffectSelectFrom", effectModel.selectFrom)
                        setExtra("nleExtraEffectEntrancePoint", effectModel.entrancePoint)
                        effectModel.searchModel?.let { searchModel ->
                            setExtra("searched_effect_info", ModelConverter.toJsonString(searchModel.copy(appliedFromSearchPanel = false)))
                            if (searchModel.appliedFromSearchPanel == true && !hasExtra("applied_from_search_panel")) {
                                setExtra("applied_from_search_panel", "true")
                            }
                        }
                        if (effectModel.isNewEngineEffect!!) {
                            // The engine type is 2 when the global-effect flag is on and 0
                            // otherwise.
                            LJI(if (EffectEngineFlags.isGlobalEffectEnabled()) {
                                2
                            } else {
                                0
                            })
                            // If adjustParams does not parse as a JSON object, the exception is
                            // swallowed and the segment is still returned, just without adjust
                            // params.
                            try {
                                // Each JSON key becomes one string-float pair. For example,
                                // {"a":0.5} yields ("a", 0.5f), and a non-numeric value reads as
                                // NaN through optDouble.
                                JSONObject(effectModel.adjustParams).let { jsonObject ->
                                    jsonObject.keys().forEach { key ->
                                        val pair = NLEStringFloatPair().apply {
                                            LIZLLL(key)
                                            LJ(jsonObject.optDouble(key).toFloat())
                                        }
                                        NLEEditorJniJNI.NLESegmentEffect_addAdjustParams(LIZJ, this, NLEStringFloatPair.LIZ(pair), pair)
                                    }
                                }
                            } catch (_: Exception) { }
                        }
                    }
                },
            )
        }
    }
}
