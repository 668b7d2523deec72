/*
 * Turns a recommend-effect response into the presenter's effect list. Items are reversed for
 * right-to-left layouts and those with an empty nleModel are dropped. The list is then either
 * merged into the current state near its anchor or used to replace it. In both cases each item's
 * effectResource comes from the effect or composer-filter slots on its model's effect tracks.
 * Afterwards the presenter's source, loading and merge flags are updated, the editor helper may be
 * refreshed, and the request duration is logged and reported.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.gamora.editor.recommendeffect.net.RecommendEffectItem
import com.ss.android.ugc.gamora.editor.recommendeffect.net.RecommendEffectResponse
import org.json.JSONObject

class RecommendEffectCallback(
    val presenter: LiveRecorder2,
    val source: String,
    val startTime: Long
) : Function1<Any?, Unit> {

    override fun invoke(rResp: Any?) {
        // The unchecked cast throws ClassCastException for any other argument type.
        val rResp = rResp as RecommendEffectResponse
        var recEffectList = if (RtlUtils4.isRtl(ViewModelContexts.getContext(presenter))) {
            rResp.effectInfoList.reversed()
        } else {
            rResp.effectInfoList
        }
        var elist = recEffectList.filter { it.nleModel != "" }
        // hasValidSource is only reassigned at the end of this method, so this test sees the value
        // left by the previous response.
        if (!presenter.hasValidSource && presenter.shouldMergeResults()) {
            // New items whose id already appears in the current state are skipped, so merging
            // never duplicates an id.
            elist = elist.filter { item ->
                !(presenter.currentState() as RecommendEffectState).effectList.any { item.id == it.id }
            }
            val mergedList = ArrayList((presenter.currentState() as RecommendEffectState).effectList)
            val anchor = (presenter.currentState() as RecommendEffectState).anchorIndex
            // Insert right after the anchor unless it is missing or sits at either end of the list.
            val nearIndex = if (anchor != null && anchor != 0) {
                // With 5 items, an anchor of 4 or 5 gives min(2, 5) = 2, while an anchor of 1
                // gives 2 via the branch below. A null or zero anchor on a 1-item list gives 1.
                if (anchor == mergedList.size || anchor == mergedList.size - 1) {
                    minOf(2, mergedList.size)
                } else {
                    requireNotNull((presenter.currentState() as RecommendEffectState).anchorIndex) + 1
                }
            } else {
                minOf(2, mergedList.size)
            }
            val originList = arrayListOf<NLEModel>()
            // Each item's nleModel is loaded into nleEditor and read back as an NLEModel. If a
            // slot yields both an effect and a filter, the filter's resource is written last and
            // wins; across slots, the last one wins.
            elist.forEachIndexed { index, item ->
                presenter.nleEditor.LJIIL(item.nleModel)
                val model = presenter.nleEditor.LJIIIIZZ()
                val tList = model.getTracks().filter {
                    it.LJIJ() == TrackType.EFFECT
                }.flatMap<NLETrack, NLETrackSlot> {
                    it.LJIIZILJ()
                }
                tList.forEach {
                    val effect = NLESegmentEffect.LIZLLL(it.LJIJJLI())
                    if (effect != null) {
                        (ListProtector.get(elist, index) as RecommendEffectItem).effectResource = effect.LJ().LJ()
                    }
                    val filter = NLESegmentComposerFilter.LJIILJJIL(it.LJIJJLI())
                    if (filter != null) {
                        (ListProtector.get(elist, index) as RecommendEffectItem).effectResource = filter.LJI().LJ()
                    }
                }
                originList.add(model)
            }
            // Models go in at nearIndex - 1, floored at 0. With nearIndex 2 they start at index 1
            // of recommendModels, while the items start at index 2 of mergedList.
            presenter.recommendModels.addAll((nearIndex - 1).coerceAtLeast(0), originList)
            mergedList.addAll(nearIndex, elist)
            presenter.mergedMode = true
            presenter.setState {
                copy(effectList = mergedList, insertedItems = elist, insertIndex = nearIndex)
            }
        } else {
            // Only the first and last ids are preloaded. With a single item, the same id is
            // preloaded twice.
            val recItem = elist.takeIf { it.isNotEmpty() }
            recItem?.run {
                firstOrNull()?.let { presenter.preloadEffect(it.id) }
                lastOrNull()?.let { presenter.preloadEffect(it.id) }
            }
            val list = elist.map { it.nleModel }
            presenter.loadModels(list)
            // Each entry of recommendModels is paired with the elist item at the same index
            // through ListProtector.get.
            presenter.recommendModels.forEachIndexed { index, it ->
                val tList = it.getTracks().filter {
                    it.LJIJ() == TrackType.EFFECT
                }.flatMap<NLETrack, NLETrackSlot> {
                    it.LJIIZILJ()
                }
                tList.forEach {
                    val effect = NLESegmentEffect.LIZLLL(it.LJIJJLI())
                    if (effect != null) {
                        (ListProtector.get(elist, index) as RecommendEffectItem).effectResource = effect.LJ().LJ()
                    }
                    val filter = NLESegmentComposerFilter.LJIILJJIL(it.LJIJJLI())
                    if (filter != null) {
                        (ListProtector.get(elist, index) as RecommendEffectItem).effectResource = filter.LJI().LJ()
                    }
                }
            }
            presenter.mergedMode = false
            presenter.setState {
                copy(effectList = elist, mergedMode = presenter.mergedMode)
            }
        }
        // This is set after either branch has run, so the merge test applies to the next response.
        presenter.hasValidSource = SourceChecks.isValid(source)
        presenter.isLoading = false
        // The editor helper is refreshed only when there is no editor-pro scheme, the edit did not
        // come from the album editor-pro entrance, and it is not from create-template.
        if (!EditorProSchemeHelper.hasScheme(presenter.editModel.creativeModel.editorProSchemeModel) &&
            !presenter.editModel.editorProModel.getFromEditorProEntranceInAlbum() &&
            !presenter.editModel.creativeModel.pugcTemplateData.isFromCreateTemplate
        ) {
            presenter.editorHelper()?.update(presenter.editModel, null)
        }
        EffectRecommendLogger.logDuration(
            (System.currentTimeMillis() - startTime).toInt(),
            "0"
        )

        val event = JSONObject().apply {
            put("duration", (System.currentTimeMillis() - startTime).toInt())
        }
        MonitorReporter.INSTANCE.monitorEvent("edit_recommend_effect_request_info", 0, event, null)
    }

}
