/*
 * Prepares a template draft's model, then has the draft's converter write the template zip into
 * destinationFolder and returns the name the converter gives back. Media slots are resized on the
 * IO dispatcher first, but the resized slots reach the converter only at the end, after every
 * extra edit. addTrackDurationConstraint turns on same_asset_group numbering for video slots that
 * share one source media. addFreezeFramePrivateData chooses between validating and grouping
 * freeze-frame extras or stripping them all. Each pass changes slot extras on draft.model in
 * place, so later passes read what earlier ones left.
 */
package app.ui

import android.content.Context
import app.ui.TemplateSlotUtils.resolveOriginPath
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun produceTemplateZip(
    draft: TemplateDraft,
    destinationFolder: String,
    context: Context,
    addDataVideoMoz: Boolean,
    addTrackDurationConstraint: Boolean,
    addFreezeFramePrivateData: Boolean
): String {
    val resizeMediaSlots = withContext(Dispatchers.IO) {
        draft.resizeMediaSlots(context, destinationFolder, addDataVideoMoz)
    }
    if (addTrackDurationConstraint) {
        val videoTracks = draft.model.tracks.filter { it.LJIJ() == TrackType.VIDEO }
        // The key is the origin media path passed through FileUtils.findResource, or the resource
        // path when no origin path exists. The origin path comes from getOriginMediaPath, or else
        // from the slot_extra_origin_resource_file extra. Null slots and slots with no path all
        // share the null key. For example, two slots cut from the same clip get the same key and
        // form one group.
        val slotGroupsByMediaPath = videoTracks.flatMap { it.LJIILLIIL() }.groupBy { slot ->
            if (slot == null) {
                null
            } else {
                val originMediaPath = slot.LJIJJLI()?.getOriginMediaPath()?.takeIf { it.isNotEmpty() }
                    ?: slot.LJIJJLI()?.LIZIZ()?.getExtra("slot_extra_origin_resource_file")
                val resourcePath = slot.LJIJJLI()?.LIZIZ()?.LIZJ()
                if (originMediaPath.isNullOrEmpty()) {
                    resourcePath?.let { FileUtils.findResource(it) }
                } else {
                    FileUtils.findResource(originMediaPath)
                }
            }
        }

        // Groups keep all their slots, but only count when more than one slot is not excluded
        val trackWithDifferentSlots = slotGroupsByMediaPath.filterValues { sameMediaSlots ->
            sameMediaSlots.filter {
                !draft.excludedSlots.contains(it)
            }.size > 1
        }
        // groupBy keeps keys in first-seen order, so groups are numbered 0, 1, 2 in the order
        // their first slot appears across the video tracks.
        var candidateGroupSpecifier = 0
        for (tracks in trackWithDifferentSlots.values) {
            for (slot in tracks) {
                slot.setExtra("same_asset_group", "$candidateGroupSpecifier")
            }
            candidateGroupSpecifier++
        }
    }

    if (addFreezeFramePrivateData) {
        val model = draft.model
        val slots = model.video.flatMap { it.LJIILLIIL() }
        // First pass: a slot whose source fails isFreezeSourceValid loses its three freeze-source
        // extras. That check also fails for slots without freeze_from_uuid.
        slots.forEach { slot ->
            if (!TemplateSlotUtils.isFreezeSourceValid(model, slot)) {
                slot.removeExtraWithKey("freeze_from_uuid")
                slot.removeExtraWithKey("freeze_timestamp")
                slot.removeExtraWithKey("freeze_from_resource_path")
            }
        }
        // Second pass: freeze_ref_video_uuid survives only when a video slot with that uuid exists
        // and both slots resolve to the same non-null origin path. Every other slot, with or
        // without the key, falls through to the removal.
        model.video.flatMap { it.LJIILLIIL() }.forEach { slot ->
            if (slot.hasExtra("freeze_ref_video_uuid")) {
                val freezeRefVideoUuid = slot.getExtra("freeze_ref_video_uuid")
                val refSlot = model.tracks.filter { it.LJIJ() == TrackType.VIDEO }
                    .flatMap { it.LJIILLIIL() }.firstOrNull { it.uuid == freezeRefVideoUuid }
                if (refSlot != null) {
                    val refVideoMediaPath = refSlot.resolveOriginPath()
                    val videoMediaPath = slot.resolveOriginPath()
                    if (refVideoMediaPath != null && videoMediaPath != null && videoMediaPath == refVideoMediaPath) {
                        return@forEach
                    }
                }
            }
            slot.removeExtraWithKey("freeze_ref_video_uuid")
        }
        val abnormalSlots = mutableListOf<NLETrackSlot>()
        var currentGroupId = 0
        // Third pass, per video track: tag slots around well-formed freeze slots with freeze_group
        // ids. currentGroupId is not reset between tracks, so ids stay unique across the model.
        model.video.forEach { track ->
            val freezeframeVideoSlots = track.LJIILLIIL().filter { it.getExtra("freeze_from_uuid").isNotEmpty() }
            val freezeSlotIndexPairs = mutableListOf<Pair<Int, Int>>()
            freezeframeVideoSlots.forEach forEachFreezeSlot@{ slot ->
                val index = track.LJIILL(slot)
                // Slots that are not found, or that are last in the track, have no back neighbour
                // and are skipped without being marked abnormal.
                if (index < 0 || index == track.LJIILLIIL().size - 1) {
                    return@forEachFreezeSlot
                }
                var frontSlot = track.LJIILJJIL(index - 1)
                val backSlot = track.LJIILJJIL(index + 1)
                // A freeze slot is well-formed when the front neighbour is its source, the back
                // neighbour's freeze_ref_video_uuid names that front, and the times abut. For
                // example, front 0–2000, freeze 2000–3000 at index 4 and back 3000–5000 records
                // the pair (3, 5).
                if (
                    (frontSlot?.uuid != slot.getExtra("freeze_from_uuid"))
                    || (frontSlot?.uuid != backSlot?.getExtra("freeze_ref_video_uuid"))
                    || (frontSlot!!.measuredEndTime != slot.measuredStartTime)
                    || (slot.measuredEndTime != backSlot!!.measuredStartTime)
                ) {
                    abnormalSlots.add(slot)
                    return@forEachFreezeSlot
                } else {
                    freezeSlotIndexPairs.add(Pair(index - 1, index + 1))
                }
            }
            val continuousFreezeSlotIndexPairs = mutableListOf<Pair<Int, Int>>()
            // Slots are visited in track order, so pairs arrive sorted and touching ranges merge.
            // For example, (1,3),(3,5),(7,9) becomes (1,5),(7,9), so a chain of freeze slots forms
            // one group.
            for (pair in freezeSlotIndexPairs) {
                if (continuousFreezeSlotIndexPairs.isNotEmpty() && continuousFreezeSlotIndexPairs.last().second >= pair.first) {
                    val lastPair = continuousFreezeSlotIndexPairs.last()
                    continuousFreezeSlotIndexPairs[continuousFreezeSlotIndexPairs.size - 1] =
                        Pair(lastPair.first, max(lastPair.second, pair.second))
                } else {
                    continuousFreezeSlotIndexPairs.add(pair)
                }
            }
            continuousFreezeSlotIndexPairs.forEach { indexPair ->
                for (index in indexPair.first..indexPair.second) {
                    val slot = track.LJIILJJIL(index)
                    if (slot.getExtra("freeze_from_uuid").isEmpty()) {
                        slot.setExtra("freeze_group", "$currentGroupId")
                    }
                }
                currentGroupId++
            }
        }
        // Rejected slots get a second look. If their source and a node referencing that source
        // both exist and abut the freeze slot in time, those two nodes get a fresh group id.
        abnormalSlots.forEach { slot ->
            val freezeFromUuid = slot.getExtra("freeze_from_uuid")
            val frontNode =
                model.video.flatMap { it.LJIILLIIL() }.firstOrNull { it.uuid == freezeFromUuid }
            val backNode = model.nodes
                .firstOrNull { it.getExtra("freeze_ref_video_uuid") == frontNode?.uuid }
            if (
                (frontNode == null || backNode == null)
                || (frontNode.measuredEndTime != slot.measuredStartTime)
                || (slot.measuredEndTime != backNode.measuredStartTime)
            ) {
                return@forEach
            }
            frontNode.setExtra("freeze_group", "$currentGroupId")
            backNode.setExtra("freeze_group", "$currentGroupId")
            currentGroupId++
        }
        // Reference links outside any group are dropped, and freeze_from_resource_path, which the
        // validation above read, is removed from every node.
        model.nodes.forEach { node ->
            if (node.getExtra("freeze_group").isEmpty()) {
                node.removeExtraWithKey("freeze_ref_video_uuid")
            }
            node.removeExtraWithKey("freeze_from_resource_path")
        }
    } else {
        // With freeze data off, all five freeze keys are stripped from every video slot.
        draft.model.tracks.filter { it.LJIJ() == TrackType.VIDEO }.flatMap { it.LJIILLIIL() }.forEach { slot ->
            slot.removeExtraWithKey("freeze_from_uuid")
            slot.removeExtraWithKey("freeze_timestamp")
            slot.removeExtraWithKey("freeze_from_resource_path")
            slot.removeExtraWithKey("freeze_ref_video_uuid")
            slot.removeExtraWithKey("freeze_group")
        }
    }

    // Origin-path extras are blanked to an empty string rather than removed, and only where they
    // are already present.
    draft.model.mainTrack?.LJIILLIIL()?.forEach { slot ->
        val mediaResource = slot?.LJIJJLI()?.LIZIZ()
        if (mediaResource != null && mediaResource.hasExtra("slot_extra_origin_resource_file")) {
            mediaResource.setExtra("slot_extra_origin_resource_file", "")
        }
    }
    draft.model.tracks?.flatMap { it.LJIILLIIL() }?.forEach { slot ->
        val media = slot?.LJIJJLI()
        if (media != null && media.hasExtra("ep_origin_media_path")) {
            media.setExtra("ep_origin_media_path", "")
        }
    }

    // Excluded slots lose the reverse marker and the ep_origin_media_path key outright.
    draft.excludedSlots.forEach {
        it.removeExtraWithKey("is_ep_reverse_video")
        it.LJIJJLI().removeExtraWithKey("ep_origin_media_path")
    }

    TemplateProducerState.resetState()

    // This step is skipped when nothing was resized; otherwise the resized slots are copied into a
    // VecNLETrackSlotSPtr and given to the converter.
    if (resizeMediaSlots.isNotEmpty()) {
        val converter = draft.converter
        val slotsPtr = VecNLETrackSlotSPtr()
        for (slot in resizeMediaSlots) {
            slotsPtr.LIZJ(slot)
        }
        converter.LIZ(slotsPtr)
    }
    SettingsManager.LIZLLL()
    // template_package_crash_fix_switch, false by default, picks converter.LIZJ over LIZIZ to
    // write the zip; either result is returned unchanged.
    val zipFileName = if (SettingsManager.LIZ("template_package_crash_fix_switch", false)) {
        draft.converter.LIZJ(destinationFolder)
    } else {
        draft.converter.LIZIZ(destinationFolder)
    }

    return zipFileName
}
