/*
 * Restores a draft's effect points. Candidates come from three sources: the temp draft's effect
 * point list, the editor-pro draft model's effectsInfo and, when present, the creative flow's
 * video segment effects. loadEffectPoints picks which candidates need work, fillEffectPoint copies
 * a fetched Effect's fields onto a point, and removeEffects drops the points recorded in
 * failedItems from the draft's live list. Every method reads the draft through getParams(), so
 * overriding it redirects all of them.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.effectmanager.effect.model.Effect

open class ChromaKeyEffectProvider(
    private val params: DraftRestoreParams2
) : DraftEffectRestoreHandler() {

    private val priority: Int = 100
    private val type: Int = 2

    override fun getPriority(): Int = priority
    override fun getType(): Int = type

    /**
     * Checks only effectPointList, not the editor-pro lists that loadEffectPoints also reads, so a
     * draft with only editor-pro effects still reports true.
     */
    override suspend fun hasNoEffects(): Boolean =
        getParams().tempDraft.effectPointList().isEmpty()

    override fun getParams(): DraftRestoreParams2 = params

    /**
     * The unchecked cast throws ClassCastException when target is not an EffectPointModel. The
     * method is final, so subclasses keep this field mapping.
     */
    final override fun fillEffectPoint(effect: Effect, target: Any?) {
        val effectPointModel = target as EffectPointModel
        // Duration comes from a tag of the form "duration: <value>"
        effectPointModel.duration = effect.tags?.firstOrNull {
            // The match is case-sensitive and the first matching tag wins. For example, the tag
            // "duration: 1500" leaves "1500", which is parsed to 1500. Null tags or no matching
            // tag give 0.
            it.startsWith("duration: ", false)
        }?.substring("duration: ".length)?.let {
            CastIntegerProtector.parseInt(it)
        } ?: 0
        effectPointModel.extra = effect.extra
        effectPointModel.key = effect.effectId
        effectPointModel.name = effect.name
        effectPointModel.resDir = effect.unzipPath
    }

    final override fun removeEffects() {
        val effectPoints = getParams().tempDraft.effectPointList()
        // Removal works by equality on the draft's own list, so the draft itself loses the failed
        // points.
        effectPoints.removeAll(failedItems)
    }

    final override fun getPointKey(target: Any?): String =
        (target as EffectPointModel).key

    /**
     * Works on a new list, so filtering never shrinks the draft's list. The points taken from
     * effectPointList are still the same objects.
     */
    override fun loadEffectPoints(): List<EffectPointModel> {
        val effectPoints = getParams().tempDraft.effectPointList()
        val allEffects = ArrayList(effectPoints)
        val newEffects = ArrayList<EffectPointModel>()

        newEffects.addAll(
            getParams().tempDraft.draftModel.editorProDraftModel.effectsInfo.map { info ->
                EffectPointModel().apply {
                    key = info.key
                    name = info.name
                    resDir = info.resDir
                }
            }
        )

        // If any link in this chain is null, the segment effects are skipped.
        getParams().tempDraft.creativeModel.creativeFlowData?.editorProModel?.videoSegmentEffects?.let { segmentEffects ->
            newEffects.addAll(
                segmentEffects.map { info ->
                    EffectPointModel().apply {
                        key = info.key
                        name = info.name
                        resDir = info.resDir
                    }
                }
            )
        }

        // The order is existing points first, then effectsInfo entries, then segment entries. The
        // filter below then drops null or empty keys and the keys "1", "2" and "3".
        allEffects.addAll(newEffects)

        // Keep real effects that are motion effects or whose resources are missing
        return allEffects.filter { effectPoint ->
            !(effectPoint as EffectPointModel).key.isNullOrEmpty() &&
                effectPoint.key != "1" && effectPoint.key != "2" && effectPoint.key != "3" &&
                (TextUtils.equals(effectPoint.category, "motion") || !FileUtils4.exists(effectPoint.resDir))
        }
    }
}
