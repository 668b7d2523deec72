/*
 * Keeps slots on the model's other tracks (effects, text stickers, subtitles, transitions) in step
 * with edits to main-track slots. The editor context comes from the DI container through
 * editorLazy, and each method that needs it returns without changes when it is null. trimSlotHead
 * and trimSlotTail shorten a linked slot relative to its main slot; trimSlotTail then calls
 * trimOrMoveSlot, which picks a refresh per slot kind and, for effects, calls syncSlotLinks.
 * shiftSlotsInRange moves the slots linked to a run of main slots, and rebuildTracks then settles
 * overlaps on overlay tracks. clipRangeChanged records that a subtitle clip range was rewritten.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * Subclasses such as SlotGroupMover implement the SlotOperations entry points and call these
 * shared helpers, all of which work on the model resolved from the editor context.
 */
abstract class BaseSlotEditor(
    val diContainer: DiContainer
) : SlotOperations {

    /**
     * The container lookup sits inside a DeferredValue2 and is read through the editor getter,
     * which may yield null.
     */
    val editorLazy: DeferredValue2<EditorContext2?> = DeferredValues.create {
        diContainer.get(EditorContext2::class.java)
    }

    /**
     * Only trimOrMoveSlot writes this, setting it to true after a subtitle's clip range changes;
     * nothing in this class sets it back to false.
     */
    var clipRangeChanged: Boolean = false

    val editor: EditorContext2?
        get() = editorLazy.getValue()

    /**
     * Acts only on effect slots, recomputing their animation distances against mainSlot on the
     * resolved model; other slot kinds are left as they are.
     */
    fun syncSlotLinks(slot: NLETrackSlot, mainSlot: NLETrackSlot) {
        val editorContext = editor ?: return

        if (TimelineQueries.isEffectSlot(slot)) {
            val model = EditorUtils.resolveModel(editorContext)
            AnimationTrackHelper.applyAnimationDistances(
                model,
                slot,
                mainSlot
            )
        }
    }

    /**
     * Only a negative offset shortens the slot, by -offset minus minStartTime, and at least 100000
     * of its duration must remain. Example: duration 500000, minStartTime 200000, offset -300000
     * gives trimAmount 300000 and maxTrim 600000, so newDuration is 400000. A non-negative offset
     * only realigns transition slots.
     */
    fun trimSlotHead(
        slot: NLETrackSlot,
        mainSlot: NLETrackSlot,
        linkedSlot: NLETrackSlot,
        offset: Long,
        minStartTime: Long
    ) {
        val editorContext = editor ?: return

        if (offset < 0L) {
            // Calculate movable start boundary
            val startLimit = if (TimelineQueries.isEffectSlot(slot)) {
                // For effect slots the boundary is the main slot's start plus its effective
                // duration from TimelineUtils, rather than its endTime.
                mainSlot.startTime + TimelineUtils.getEffectiveDuration(mainSlot)
            } else {
                mainSlot.endTime
            }

            // Keep at least 100000 of the slot's duration
            val maxTrim = minStartTime + slot.duration - 100000L
            val trimAmount = -offset

            // The clamped branch below is reached only by text sticker or subtitle slots that end
            // after startLimit; every other slot uses the range check.
            if (!TextStickerSlotUtils.isTextStickerSlot(slot) && !TextStickerSlotUtils.isSubtitleSlot(slot) ||
                startLimit >= slot.endTime
            ) {
                // A trimAmount at or below minStartTime matches neither this test nor the one
                // below, so the slot stays unchanged.
                if (minStartTime + 1L <= trimAmount && trimAmount <= maxTrim) {
                    val newDuration = slot.duration - (trimAmount - minStartTime)
                    editorContext.session.adjustSlotClip(slot, 0L, newDuration, CommitMode.NONE)
                    // The object's duration is also written, so the refreshTransitionSlot call
                    // below and the caller see newDuration on this slot.
                    slot.duration = newDuration

                    TransitionSlotUtils.refreshTransitionSlot(
                        EditorUtils.resolveModel(editorContext),
                        slot
                    )
                    return
                }
                // When the trim would leave less than 100000, the slot is not shortened; it goes
                // through LJIL on its track, and updateTransitionSlot is called with linkedSlot.
                if (trimAmount > maxTrim) {
                    EditorUtils.resolveModel(editorContext)
                        .getTrackBySlot(slot)
                        .LJIL(slot)

                    TransitionSlotUtils.updateTransitionSlot(
                        slot,
                        linkedSlot,
                        EditorUtils.resolveModel(editorContext),
                        editorContext.session.nleEditor
                    )
                    return
                }
            } else {
                // The trim is capped at the distance from the slot's start to startLimit. Example:
                // startTime 1000000, startLimit 1300000, trimAmount 500000 gives adjustedTrim
                // 300000.
                val availableTrim = startLimit - slot.startTime
                val adjustedTrim = if (trimAmount > availableTrim) availableTrim else trimAmount

                val newDuration = slot.duration - adjustedTrim
                editorContext.session.adjustSlotClip(slot, 0L, newDuration, CommitMode.NONE)
            }
        } else if (TimelineQueries.isTransitionSlot(slot)) {
            // For a zero or positive offset, only transition slots are touched: their end is
            // aligned to linkedSlot and their animation distances are refreshed.
            TransitionSlotUtils.alignSlotEnd(slot, linkedSlot)
            AnimationTrackHelper.refreshAnimationDistances(
                EditorUtils.resolveModel(editorContext),
                slot
            )
            return
        }
    }

    /**
     * A positive offset cuts offset minus minStartTime from the front of the slot's clip and moves
     * the slot to the main slot's start plus its transition-in offset. Example: duration 500000,
     * minStartTime 100000, offset 250000 gives maxTrim 500000, trimAmount 150000 and newDuration
     * 350000, and trimOrMoveSlot then gets timeDelta 150000.
     */
    fun trimSlotTail(
        offset: Long,
        slot: NLETrackSlot,
        minStartTime: Long,
        mainSlot: NLETrackSlot
    ) {
        val editorContext = editor ?: return

        if (offset > 0L) {
            // Keep at least 100000 of the slot's duration
            val maxTrim = minStartTime + slot.duration - 100000L

            // Offsets at or below minStartTime fall through to the return with no change.
            if (offset > minStartTime) {
                if (minStartTime + 1L <= offset && offset <= maxTrim) {
                    val trimAmount = offset - minStartTime
                    val newDuration = slot.duration - trimAmount

                    editorContext.session.adjustSlotClip(slot, trimAmount, newDuration, CommitMode.NONE)
                    slot.duration = newDuration

                    // Calculate new start time offset
                    val offsetFromTransition = TimelineUtils.getTransitionInOffset(
                        editorContext.mainTrack,
                        mainSlot
                    )
                    // startTime is set before endTime because endTime is derived from the new
                    // start plus newDuration.
                    slot.startTime = mainSlot.startTime + offsetFromTransition
                    slot.endTime = slot.startTime + newDuration

                    trimOrMoveSlot(slot, mainSlot, trimAmount)
                } else if (offset > maxTrim) {
                    // Past maxTrim the slot goes through LJIL on its track (skipped if no track is
                    // found), and trimOrMoveSlot runs with isTrimmingStart true.
                    EditorUtils.resolveModel(editorContext)
                        .getTrackBySlot(slot)
                        ?.LJIL(slot)

                    trimOrMoveSlot(slot, mainSlot, isTrimmingStart = true)
                    return
                }
            }
            return
        }

        // Handle animation and transition cases
        if (TimelineQueries.isInVideoAnimSlot(slot)) {
            TransitionSlotUtils.alignSlotEnd(slot, mainSlot)
        }

        if (TimelineQueries.isTransitionSlot(slot)) {
            TransitionSlotUtils.alignSlotEnd(slot, mainSlot)
        }

        trimOrMoveSlot(slot, mainSlot)
    }

    /**
     * For each main-track index in range, the slots mapped to that main slot's uuid are moved by
     * shiftAmount. Filtered-out slots are skipped, and every shifted slot is appended to
     * resultList when one is given.
     */
    fun shiftSlotsInRange(
        range: IntRange,
        shiftAmount: Long,
        resultList: ArrayList<NLETrackSlot>?,
        slotMap: Map<String, ArrayList<NLETrackSlot>>,
        condition: ((NLETrackSlot) -> Boolean)?
    ) {
        val editorContext = editor ?: return
        val model = EditorUtils.resolveModel(editorContext)

        for (i in range) {
            // An index past the end of the main track, or a node without a uuid, ends the whole
            // loop rather than skipping one index; a main slot with no map entry is just skipped.
            val nleNode: NLENode = ListUtils17.getOrNull(
                i,
                model.mainTrack.LJIIZILJ()
            ) ?: return

            val slotId = nleNode.uuid ?: return
            val slots = slotMap[slotId] ?: continue

            for (slot in slots) {
                // Apply condition filter
                if (condition != null && !condition.invoke(slot)) {
                    continue
                }

                // Shift start time
                slot.startTime += shiftAmount

                // Shift end time if it has one
                if (!slot.hasEndTime()) {
                    slot.endTime = slot.endTime
                } else {
                    slot.endTime += shiftAmount
                }

                // Sync audio if applicable
                AudioTrackSync.syncOriginalAudio(
                    model,
                    slot
                )

                // Refresh transition slot
                TransitionSlotUtils.refreshTransitionSlot(
                    EditorUtils.resolveModel(editorContext),
                    slot
                )

                // Add to result list if provided
                if (resultList != null) {
                    resultList.add(slot)
                }

                // Handle text sticker sync
                if (slot.LJIJJLI().LIZJ() == ResourceType3.TEXT_STICKER) {
                    TextStickerHelper2.helper
                        .syncSlot(slot, editorContext)
                }
            }
        }
    }

    /**
     * Finds the current main slot at index, matches it by uuid in referenceModel's main track, and
     * passes its effect slots to KevaHolder5.saveSlotData. Example: current transition-in offset
     * 200000, reference offset 50000, reference start 1000000 give newStartTime 1050000 and
     * timeDelta 150000.
     */
    fun syncMainTrackSlot(index: Int, referenceModel: NLEModel, slotMap: Map<String, ArrayList<NLETrackSlot>>) {
        val editorContext = editor ?: return

        val targetSlot: NLETrackSlot = ListUtils17.getOrNull(
            index,
            EditorUtils.resolveModel(editorContext).mainTrack.LJIIZILJ()
        ) ?: return

        val newMainTrack = referenceModel.mainTrack
        if (newMainTrack == null) return

        val targetTrackSlots = newMainTrack.LJIIZILJ()
        val existingSlot = targetTrackSlots.firstOrNull { it.uuid == targetSlot.uuid }
        if (existingSlot == null) return

        val mainTrack = referenceModel.mainTrack
        if (mainTrack == null) return

        val slotId = targetSlot.uuid
        val allSlots = slotMap[slotId]
        // Keeps only the effect slots; filteredSlots is null when slotMap has no entry for this
        // uuid.
        val filteredSlots = allSlots?.let { slots ->
            arrayListOf<NLETrackSlot>().apply {
                slots.forEach { slot ->
                    if (TimelineQueries.isEffectSlot(slot)) {
                        add(slot)
                    }
                }
            }
        }

        val originalTransitionOffset = TimelineUtils.getTransitionInOffset(
            editorContext.mainTrack,
            targetSlot
        )
        val newTransitionOffset = TimelineUtils.getTransitionInOffset(mainTrack, existingSlot)
        val newStartTime = existingSlot.startTime + newTransitionOffset
        val timeDelta = originalTransitionOffset - newTransitionOffset

        KevaHolder5.saveSlotData(
            filteredSlots,
            targetSlot,
            newStartTime,
            timeDelta,
            EditorUtils.resolveModel(editorContext),
            editorContext.session.nleEditor
        )
    }

    /**
     * The first matching kind decides what happens: text sticker, then subtitle, then effect. Any
     * other slot is left unchanged, and clipRangeChanged is set only in the subtitle case.
     */
    fun trimOrMoveSlot(
        slot: NLETrackSlot,
        mainSlot: NLETrackSlot,
        timeDelta: Long = 0L,
        isTrimmingStart: Boolean = false
    ) {
        when {
            TextStickerSlotUtils.isTextStickerSlot(slot) -> {
                // Text stickers are synced after an ordinary trim but refreshed when
                // isTrimmingStart is true; the nullable editor is passed as it is.
                if (!isTrimmingStart) {
                    TextStickerHelper2.helper
                        .syncSlot(slot, editor)
                } else {
                    TextStickerHelper2.refreshSlot(slot, editor)
                }
            }

            TextStickerSlotUtils.isSubtitleSlot(slot) -> {
                // A zero delta leaves the subtitle untouched. Otherwise only the clip start moves:
                // first 0, second 3000000 and timeDelta 150000 give the range (150000, 3000000).
                if (timeDelta == 0L) return

                val clipRange = ClipRangeUtils.getClipRange(slot)
                ClipRangeUtils.setClipRange(
                    clipRange.first + timeDelta,
                    slot,
                    clipRange.second - 0L
                )

                TextStickerUtils.applyTextStickerData(slot)
                clipRangeChanged = true
            }

            TimelineQueries.isEffectSlot(slot) -> {
                // With isTrimmingStart the transition slot is rebuilt against mainSlot, which
                // needs a non-null nleEditor; otherwise it is only refreshed. Both paths end in
                // syncSlotLinks.
                if (isTrimmingStart) {
                    val editorContext = editor ?: return
                    val model = EditorUtils.resolveModel(editorContext)
                    val nleEditor = editorContext.session.nleEditor ?: return

                    TransitionSlotUtils.updateTransitionSlot(
                        slot,
                        mainSlot,
                        model,
                        nleEditor
                    )
                } else {
                    editor?.let { editorContext ->
                        TransitionSlotUtils.refreshTransitionSlot(
                            EditorUtils.resolveModel(editorContext),
                            slot
                        )
                    }
                }

                syncSlotLinks(slot, mainSlot)
            }
        }
    }

    /**
     * Works over overlay tracks, meaning those that fail LJIIJJI and whose LJIILIIL type is in
     * TrackInserter's overlay types. Overlaps on text sticker tracks are cut back or collected; on
     * other tracks, moved slots that collide with new ones are collected. Collected slots are then
     * reinserted by track kind.
     */
    fun rebuildTracks(
        oldSlotMap: Map<String, ArrayList<NLETrackSlot>>,
        updatedSlots: ArrayList<NLETrackSlot>,
        subTitleTrack: NLETrack?,
        visibleTracks: List<NLETrack>,
        shouldDiscard: Boolean
    ) {
        val editorContext = editor ?: return

        // Collect all old slots
        val oldSlots = oldSlotMap.values.flatMap { it }

        // Holds the collected slots of visible video tracks, which are added at the end only if
        // the PIP track limit allows.
        val newSlotMap = mutableMapOf<NLETrack, ArrayList<NLETrackSlot>>()
        val model = EditorUtils.resolveModel(editorContext)
        val allTracks = model.tracks
        val overlayTracks = mutableListOf<NLETrack>()

        // Filter overlay tracks
        allTracks.forEach { track ->
            val overlayTypes = TrackInserter.getOverlayTrackTypes()
            if (!track.LJIIJJI() && overlayTypes.contains(track.LJIILIIL())) {
                overlayTracks.add(track)
            }
        }

        // Process each overlay track
        for (overlayTrack in overlayTracks) {
            val slotsToRemove = arrayListOf<NLETrackSlot>()

            if (TimelineQueries.isTextStickerTrack(overlayTrack)) {
                val trackSlots = overlayTrack.LJIIZILJ()

                for ((index, slot) in trackSlots.withIndex()) {
                    val nextSlot: NLETimeSpaceNode = ListUtils17.getOrNull(
                        index + 1,
                        trackSlots
                    ) ?: continue

                    // Skip if slots don't overlap
                    if (slot.startTime >= nextSlot.endTime || nextSlot.startTime >= slot.endTime) {
                        continue
                    }

                    // With shouldDiscard the first slot is shortened to end at the next slot's
                    // start. Example: slot 0 to 2000000 with next starting at 1500000 removes
                    // 500000.
                    if (shouldDiscard) {
                        // Find the main track slot following the one that contains this text slot
                        var followingMainSlot: NLETimeSpaceNode? = null
                        val mainSlots = model.mainTrack?.LJIIZILJ()
                        if (mainSlots != null) {
                            for ((mainIndex, clipSlot) in mainSlots.withIndex()) {
                                if (ClipRangeChecker.isWithinClipRange(
                                        editorContext,
                                        slot,
                                        clipSlot,
                                        model
                                    )
                                ) {
                                    followingMainSlot = ListUtils17.getOrNull(mainIndex + 1, mainSlots)
                                    break
                                }
                            }
                        }

                        // Calculate duration to remove
                        var durationToRemove = slot.endTime - nextSlot.startTime
                        // If the main slot after the one containing this sticker ends before the
                        // next sticker starts, the cut goes back to that end instead. For example,
                        // an end at 1200000 removes 800000.
                        if (followingMainSlot != null && followingMainSlot.endTime < nextSlot.startTime) {
                            durationToRemove = slot.endTime - followingMainSlot.endTime
                        }

                        val newDuration = slot.duration - durationToRemove
                        editorContext.session.adjustSlotClip(slot, 0L, newDuration, CommitMode.NONE)
                    } else {
                        // Mark slot for removal
                        overlayTrack.LJIL(slot)
                        slotsToRemove.add(slot)
                    }
                }
            } else {
                // Handle non-text sticker tracks
                val newTrackSlots = overlayTrack.LJIILLIIL().filter { it !in oldSlots }
                val existingSlots = overlayTrack.LJIILLIIL()
                val overlappingSlots = arrayListOf<NLETrackSlot>()

                existingSlots.forEach { slot ->
                    if (slot in updatedSlots) {
                        overlappingSlots.add(slot)
                    }
                }

                for (newSlot in newTrackSlots) {
                    for (overlapSlot in overlappingSlots) {
                        if (newSlot.startTime < overlapSlot.endTime &&
                            overlapSlot.startTime < newSlot.endTime &&
                            overlapSlot !in slotsToRemove
                        ) {
                            overlayTrack.LJIL(overlapSlot)
                            slotsToRemove.add(overlapSlot)
                        }
                    }
                }
            }

            // Process removed slots
            if (slotsToRemove.isNotEmpty()) {
                // Auto-subtitle tracks are not reinserted slot by slot; the whole track is swapped
                // for subTitleTrack when one was passed, and otherwise left as is.
                if (overlayTrack.LJIILIIL() == ResourceType3.AUTOSUBTITLE_STICKER) {
                    // Handle subtitle tracks specially
                    if (subTitleTrack != null) {
                        model.removeTrack(overlayTrack)
                        model.addTrack(subTitleTrack)
                    }
                    continue
                }

                // Sort slots by start time
                slotsToRemove.sortBy { it.startTime }

                if (TimelineQueries.isVisibleVideoTrack(overlayTrack)) {
                    newSlotMap[overlayTrack] = slotsToRemove
                    continue
                }

                TrackInserter.addOverlayTrack(overlayTrack, slotsToRemove, model)

                // Update effect layer for normal effect tracks
                if (TimelineQueries.isNormalEffectTrack(overlayTrack)) {
                    val effectTracks = TimelineQueries.getSortedEffectTracks(EditorUtils.resolveModel(editorContext))
                    val lastEffectTrack: NLETimeSpaceNode? =
                        if (effectTracks != null) ListUtils17.lastOrNull(effectTracks) else null
                    // With no effect tracks the layer defaults to -1, so the candidate is 0.
                    // SegmentEffectHelper.maxLayer is only ever raised here.
                    val maxLayer = lastEffectTrack?.layer ?: -1

                    if (maxLayer + 1 > SegmentEffectHelper.maxLayer) {
                        SegmentEffectHelper.maxLayer = maxLayer + 1
                    }
                }

                // Update filter track minimum count
                if (TimelineQueries.isFilterTrack(overlayTrack) &&
                    FilterTrackChecker.hasFilterTrackSlots(EditorUtils.resolveModel(editorContext))
                ) {
                    val lastFilterTrack: NLETimeSpaceNode? = ListUtils17.lastOrNull(
                        TimelineQueries.getSortedFilterTracks(EditorUtils.resolveModel(editorContext))
                    )
                    // The count is the last sorted filter track's layer plus one; for example,
                    // layer 2 gives 3.
                    val trackCount = (lastFilterTrack?.layer ?: -1) + 1
                    FilterTrackChecker.minTrackCount = trackCount
                }
            }
        }

        // Handle PIP tracks
        if (newSlotMap.isNotEmpty()) {
            val maxTracks = SettingsManager3.getInt(
                SettingKey.MAX_PIP_TRACK_COUNT,
                Int.MAX_VALUE
            )

            // The setting defaults to Int.MAX_VALUE. Example: 3 existing video tracks plus 2 new
            // groups against a limit of 4 exceeds it, so all video tracks are replaced by the
            // pre-edit copies in visibleTracks and the new groups are dropped.
            if (TimelineQueries.getSortedVideoTracks(model).size + newSlotMap.size > maxTracks) {
                // Remove all existing video tracks
                TimelineQueries.getSortedVideoTracks(model).forEach { track ->
                    model.removeTrack(track)
                }

                // Re-add the original tracks
                visibleTracks.forEach { track ->
                    model.addTrack(track)
                }
            } else {
                // Add new PIP tracks
                newSlotMap.forEach { (track, slots) ->
                    TrackInserter.addOverlayTrack(track, slots, model)
                }
            }
        }
    }
}
