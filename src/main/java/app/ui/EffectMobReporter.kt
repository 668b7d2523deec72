/*
 * Builds and sends "effect_play_end" analytics events for effects applied in the editor.
 * createMobParams captures an EffectModel along with the current time. reportEffectPlayEnd turns
 * such params into an event whose duration counts from their applyTime. reportRemovedEffects
 * gathers the effect keys still present in the editor, then reports and removes every entry in the
 * mix-editing model's effectMobParamsList whose effectId is not among them. That list acts as
 * shared pending state between the calls.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.EffectMobParams
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object EffectMobReporter {

    const val DEFAULT_VALUE = 0

    fun reportEffectPlayEnd(
        videoModel: VideoPublishEditModel,
        params: EffectMobParams,
        callback: (() -> Unit)?
    ) {
        val mobModel = AutoEditEventReporter.instance.createEventParams(videoModel, callback)

        // The index is sent 1-based, so params index 0 is reported as 1; putInt takes the value
        // before the key, while putString takes the key first.
        mobModel.putInt(params.index + 1, "index")
        mobModel.putInt(if (params.isEditorPro) 1 else 0, "is_editor_pro")
        mobModel.putString("effect_resource_id", params.effectResourceId)
        mobModel.putString("music_id", params.musicId)
        // is_editor_pro is sent as an int, but is_edit_prop is sent as the string "1" or "0".
        mobModel.putString("is_edit_prop", if (params.isEditProp) "1" else "0")
        mobModel.putString("effect_entrance_position", params.effectEntrancePosition)
        // Milliseconds elapsed since applyTime; an effect applied 3000 ms before this call reports
        // 3000.
        mobModel.putLong(System.currentTimeMillis() - params.applyTime, "duration")
        mobModel.putString("tab_name", params.tabName)
        // Only one of prop_id and effect_id carries a value, and the other is sent as an empty
        // string.
        if (params.isEditProp) {
            mobModel.putString("prop_id", params.propId)
            mobModel.putString("effect_id", "")
        } else {
            mobModel.putString("prop_id", "")
            mobModel.putString("effect_id", params.effectId)
        }
        if (params.isMixEditRecommend) {
            mobModel.putString("mix_request_id", videoModel.creativeModel.mixEditingModel.requestId)
        }
        // Shared fields are filled into mobModel after the effect-specific ones and before the
        // event is sent.
        EventParamsFiller.fillParams(videoModel, mobModel)
        EventTracker6.onEvent("effect_play_end", mobModel.params)
    }

    fun reportRemovedEffects(
        videoModel: VideoPublishEditModel,
        videoData: VideoPublishEditView
    ) {
        // With no draft state or no NLE model, the method returns without reporting anything.
        val editorState = videoData.draftSessionLiveData().value ?: return
        val nleModel = NleModelProvider.getNleModel(editorState) ?: return
        val trackController = videoData.getTrackManager()

        val existEffectKeys = mutableListOf<String?>()
        // Keys are gathered and effects reported only when the track manager is a DialogHost4;
        // otherwise the call does nothing.
        if (trackController is DialogHost4) {
            val panelView = trackController
            panelView.audioTracks().forEach {
                it.LJIILLIIL().forEach { slot ->
                    existEffectKeys.add(slot.LJIJJLI()?.getExtra("nleExtraEffectKey"))
                }
            }
            // A slot with no extra, or without the key, adds null, which can never equal a params
            // effectId that is set.
            TimelineQueries.getSortedEffectTracks(nleModel).forEach {
                it.LJIILLIIL().forEach { slot ->
                    existEffectKeys.add(slot.LJIJJLI()?.getExtra("nleExtraEffectKey"))
                }
            }
            // timeeffect(时间特效...)
            nleModel.tracks.filter { TrackUtils2.getSlotLabel(it) == "TIME" }.forEach {
                it.LJIILLIIL().forEach { slot ->
                    existEffectKeys.add(slot.LJIJJLI()?.getExtra("nleExtraEffectKey"))
                }
            }
            // Effect points add their keys directly, without going through slots.
            videoData.getEffectPoints().forEach {
                existEffectKeys.add(it.key)
            }

            val mixEditModel = videoModel.creativeModel.mixEditingModel
            val paramsList = mixEditModel.effectMobParamsList
            // Removal goes through the iterator, so matched entries are dropped while the loop is
            // still running.
            val iterator = paramsList.iterator()
            while (iterator.hasNext()) {
                val params = iterator.next()
                // The effectId is matched against the keys from audio, effect and TIME tracks plus
                // the effect points; an effect missing from them is reported.
                if (!existEffectKeys.contains(params.effectId)) {
                    // Each missing effect is reported once and then removed from the list, so a
                    // later call does not report it again.
                    reportEffectPlayEnd(videoModel, params, null)
                    iterator.remove()
                }
            }
        }
    }

    /**
     * The resource key is read twice: whether it is non-empty fills one boolean argument, and the
     * key itself becomes propId; missing entrance point, resource id and category become empty
     * strings, and the current time is captured at creation.
     */
    fun createMobParams(effectModel: EffectModel): EffectMobParams {
        return EffectMobParams(
            effectModel.key,
            effectModel.entrancePoint ?: "",
            effectModel.resourceId ?: "",
            "",
            effectModel.index,
            effectModel.isFromEditPro,
            EffectExtraUtils.getResourceKey(effectModel).isNotEmpty(),
            effectModel.category ?: "",
            System.currentTimeMillis(),
            propId = EffectExtraUtils.getResourceKey(effectModel)
        )
    }
}
