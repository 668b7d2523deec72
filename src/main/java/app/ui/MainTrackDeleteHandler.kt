/*
 * Removes the slots linked to a deleted main-track slot and then reflows the timeline. It uses the
 * first linkage parameter for the removed main slot and its start index, and deletes that slot's
 * linked slots from the editor's UI model. Tracks left empty are dropped after the same-kind
 * tracks above them are lowered one layer. It then applies the main-track change, shifts the
 * following slots back by the removed slot's duration, and resyncs linked tracks against subtitle
 * and video snapshots taken before any deletion.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector

class MainTrackDeleteHandler(context: DiContainer) : BaseSlotEditor(context) {

    override fun deleteLinkedSlots(
        nleModelForUi: NLEModel,
        linkageSlots: Map<String, ArrayList<NLETrackSlot>>,
        linkageParams: ArrayList<MainTrackLinkageParams>
    ) {
        if (linkageParams.isEmpty()) return
        // Only the first parameter is read; any further entries have no effect here.
        val linkageParam = ListProtector.get(linkageParams, 0)
        val mainSlot = linkageParam.beforeOperatedMainSlot ?: return
        // Without a removed slot or a diff index there is nothing to shift from, so the method
        // returns before touching the model.
        val startIndex = linkageParam.diffIndexPair?.first ?: return

        val editor = getEditor() ?: return
        val uiModel = EditorUtils.getNleModel(editor)

        // Starts empty and is passed as is to shiftSlotsInRange and syncLinkedTracks.
        val effectSlot = ArrayList<NLETrackSlot>()
        val deletedSlots = ArrayList<NLETrackSlot>()
        // Deep clones are taken before any slot is removed, so the later sync works from the
        // layout as it was before the deletion.
        val subtitleTrack = NLETrack.LJI(uiModel.tracks.firstOrNull {
            !it.LJIIJJI() && it.LJIILIIL() == ResourceType3.SUBTITLE_STICKER
        }?.deepClone(true))
        val allVideoTracks = uiModel.tracks.filter {
            TimelineQueries.isVideoTrack(it)
        }.map {
            NLETrack.LJI(it.deepClone(true))
        }
        linkageSlots.values.forEach { deletedSlots.addAll(it) }

        // Only the deleted main slot's entry is processed; linked slots of other main slots stay
        // where they are.
        linkageSlots[mainSlot.uuid]?.forEach { slot ->
            if (TimelineQueries.isAudioSlot(slot)) {
                AudioTrackSync.onSlotRemoved(uiModel, slot)
            }
            val track = uiModel.getTrackBySlot(slot)
            track.LJIL(slot)

            if (slot.LJIJJLI().LIZJ() == ResourceType3.TEXT_STICKER) {
                TextStickerHelper2.onStickerRemoved(slot, getEditor())
            }

            if (track.LJIILLIIL().isEmpty()) {
                // Tracks of the same kind above the emptied track move down one layer
                val list = when (track.LJIILIIL()) {
                    ResourceType3.TEXT_STICKER -> TimelineQueries.getStickerTracks(uiModel).filter { it.getExtra("StickerTrackType") == "TEXT" }
                    ResourceType3.VIDEO, ResourceType3.IMAGE -> TimelineQueries.getMediaTracks(uiModel)
                    ResourceType3.EFFECT -> TimelineQueries.getEffectTracks(uiModel)
                    else -> arrayListOf<NLETrack>()
                }.filter { it.layer > track.layer }

                // Example: emptying a track at layer 2 with same-kind tracks at 3 and 5 moves them
                // to 2 and 4; a video track now at 2 gets slot transformZ 3, and an effect track
                // gets 10002.
                if (!list.isNullOrEmpty()) {
                    for (sameIndex in list) {
                        sameIndex.layer -= 1
                        if (sameIndex.LJIILIIL() == ResourceType3.VIDEO) {
                            for (effectSlot in sameIndex.LJIIZILJ()) {
                                effectSlot.setTransformZ((sameIndex.layer + 1).toFloat())
                            }
                        }
                        if (EditorUtils.getTrackType(sameIndex) == TrackType.EFFECT) {
                            for (effectSlot in sameIndex.LJIIZILJ()) {
                                effectSlot.setTransformZ((sameIndex.layer + 10000).toFloat())
                            }
                        }
                    }
                }
                // The emptied track is removed only after the tracks above it have been relayered.
                uiModel.removeTrack(track)
            }
        }

        // Runs after the linked slots are gone, on the model passed in by the caller rather than
        // the local UI model.
        applyMainTrackChange(startIndex, nleModelForUi, linkageSlots)

        // Read after the main-track change, so the bound reflects the remaining main-slot count.
        val mainVideoTrackSize = uiModel.mainTrack.LJIILLIIL().size

        // The start index is bounded by the new main-slot count, and slots from there move by the
        // negative duration of the removed main slot.
        shiftSlotsInRange(
            MathUtils4.clampIndex(startIndex, mainVideoTrackSize),
            -TimelineUtils.getDuration(mainSlot),
            effectSlot,
            linkageSlots,
            null
        )
        // Sync uses the subtitle and video snapshots cloned at the start, not the current tracks.
        syncLinkedTracks(linkageSlots, effectSlot, subtitleTrack, allVideoTracks, false)
    }
}
