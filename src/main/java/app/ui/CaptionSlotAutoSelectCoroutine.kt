/*
 * Snapshots the time span of every caption sticker once, then polls the player until the scope
 * stops being active. On each pass it finds the caption whose span holds the playback position
 * and, if that caption is not already the selected slot, sends a select-slot event through the
 * session's dispatcher. Captions added after the snapshot are not tracked, because the map is
 * never rebuilt inside the loop.
 */
package app.ui

import kotlin.Pair

// Keeps the selected caption slot in step with the playback position, checking every 16 ms while the scope is active.
suspend fun CaptionTemplateCoordinator.autoSelectCaptionSlot(scope: CoroutineScope) {
    TraceLogger.begin("CaptionTemplateCoordinator@e0f6.autoSelectCaptionSlot$1")
    // Maps each caption sticker's UUID to its (start, end) time cut to Int; stickers without a
    // UUID are left out and cannot be auto-selected.
    val hashMap = HashMap<String, Pair<Int, Int>>()
    val engine = stickerEngine
    if (engine != null) {
        val textTracks = engine.getTextTracks()
        if (textTracks != null) {
            val captionTracks = textTracks.filter { StickerTextHelper.isCaptionSticker(it.getTextStickerModel()) }
            for (track in captionTracks) {
                val model = track.getTextStickerModel()
                val uuid = model.getUuid()
                if (uuid != null) {
                    hashMap.put(
                        uuid,
                        Pair(
                            model.getBaseStickerModel().getStartTime().toInt(),
                            model.getBaseStickerModel().getEndTime().toInt()
                        )
                    )
                }
            }
        }
    }
    while (CoroutineScopeFactory.isActive(scope)) {
        DelayHelper.delay(16L)
        val timelineContext = getPanelContext()
        // With no panel context or player the position is -1.
        val position = timelineContext?.getCurrentPlayer()?.getPosition() ?: -1L
        val selectedSlot = getPanelContext()?.getSelectedNleTrackSlot()
        val str = if (selectedSlot != null) selectedSlot.getUUID() else null
        // Starts as the current selection, so the selection stays as it is when no span matches.
        var nleTrackSlot: String? = str
        for (entry in hashMap.entries) {
            // A span matches when start + 1 <= position < end: for start 1000 and end 3000,
            // positions 1001 through 2999 match, but 1000 and 3000 do not.
            val trackSlotFixDuration = entry.value.first + 1
            if (position < entry.value.second && trackSlotFixDuration <= position) {
                // If spans overlap, the last matching entry in HashMap order wins, and that order
                // is not defined.
                nleTrackSlot = entry.key
            }
        }
        // An event is sent only on a change, so a steady position does not resend it every 16 ms.
        if (str != nleTrackSlot) {
            val slotUuid = nleTrackSlot
            if (slotUuid != null) {
                val trackContext = getPanelContext()
                if (trackContext != null) {
                    val session = trackContext.session
                    if (session != null) {
                        session.eventDispatcher().send(
                            SelectSlotEvent(
                                TrackUtils.findSlotByUuid(
                                    TrackTypeResolver.resolve(session),
                                    slotUuid
                                ),
                                0,
                                null,
                                false,
                                0,
                                174
                            ),
                            "select_slot_event",
                            false
                        )
                    }
                }
            }
        }
    }
    // Reached only once the loop exits because the scope is no longer active.
    TraceLogger.end("CaptionTemplateCoordinator@e0f6.autoSelectCaptionSlot$1")
}
