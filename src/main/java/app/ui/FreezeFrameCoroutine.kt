/*
 * Captures a still frame for a slot, saves it as a PNG and passes it as a single EditMedia to
 * FreezeFrameTask in the IO dispatcher's context. The Ref holders are shared with the caller, so
 * the task can read and update state the caller also sees. A SlotFreezeAction is built on every
 * path and handed to the task as its undo action. If no frame path is obtained, no task runs.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.api.params.EditMedia
import kotlin.jvm.internal.AwS22S0300100_7

/**
 * Freeze-frame step: grabs a frame from the player (after seeking to just before the slot's end
 * when [freeze] is set), saves it as an image and, if a path was obtained, runs [FreezeFrameTask]
 * in the dispatcher's context.
 */
internal suspend fun freezeFrameCoroutine(
    freeze: Boolean,
    editor: VideoSlotEditor,
    navName: ObjectRef<NLETrackSlot>,
    navWidth: IntRef,
    navHeight: IntRef,
    isInTimeSlot: Boolean,
    slot: ResourceHandle,
    onResourceReady: (() -> Unit)?,
    operationTaskType: Boolean,
    filterName: Int,
    isAutoReply: Boolean,
    freezeTimeSetting: Long,
    segmentVideo: NLESegmentVideo,
    path: String,
    segment: ObjectRef<NLETrackSlot>,
    selectedNode: ObjectRef<NLETrack>,
    timeInUS: Long,
    previewEnable: Boolean,
    op: Int,
    isPanEnable: BooleanRef,
    onItemClick: LongRef,
    isStartPan: BooleanRef,
    isInteraction: Boolean,
    bgSlot: ObjectRef<NLETrackSlot>,
    enableAnimation: Boolean,
    curSlot: ObjectRef<NLETrackSlot>,
    onSlotUpdated: (NLETrackSlot, Long) -> Unit,
): Unit {
    // Opens a trace section that the matching end call at the bottom closes, after the task has
    // been handed off.
    TraceSection.begin("VideoCutEditor@7eb2.freezeFrame\$3")
    // Stays null if the player holder, controller or frame is missing, or if saving the bitmap
    // yields null.
    val framePath: String? = if (!freeze) {
        // Capture the current frame from the player
        editor.sessionHolder.getPlayerHolder()?.getController()
            ?.getFrame(navWidth.element, navHeight.element, navName.element.uuid)
            ?.let(VideoSlotEditor::saveBitmapToPng)
    } else {
        // Seek to 1000 before the slot's end (10 s timeout), then capture that frame
        val seekTime = navName.element.endTime - 1000L
        val seekResult = TimeoutHelper.runWithTimeout(10000L) { freezeFrameSeekCoroutine(editor, seekTime) }
        // A null from the timeout helper leaves framePath null, so no frame is grabbed.
        if (seekResult != null) {
            editor.sessionHolder.getPlayerHolder()?.getController()
                ?.getFrame(navWidth.element, navHeight.element, navName.element.uuid)
                ?.let(VideoSlotEditor::saveBitmapToPng)
        } else {
            null
        }
    }

    // Parameter names do not match the labels here (filterName feeds operationTaskType,
    // isAutoReply feeds isPanActive), so edit by position.
    val action = SlotFreezeAction(
        saveDraftOnFinish = operationTaskType,
        operationTaskType  = filterName,
        isPanActive        = isAutoReply,
        trackJob           = editor,
        slotHandle         = navName,
        resourceHandle     = slot,
        timeInUS           = freezeTimeSetting,
        segment            = segmentVideo,
        path     = path,
    )

    // Only set when isInTimeSlot is true
    val videoCutItemClick = ObjectRef<AwS22S0300100_7?>()
    // Stays null otherwise; the task also receives isInTimeSlot as isRegisterEnable.
    if (isInTimeSlot) {
        videoCutItemClick.element = AwS22S0300100_7(segment, editor, selectedNode, timeInUS, 0)
    }

    // Runs before the task is launched, and only when the slot is ready at this moment.
    if (slot.isReady) {
        onResourceReady?.invoke()
    }

    if (framePath != null) {
        // The EditMedia carries only the saved path and a false flag; its other fields are empty.
        CoroutineLauncher4.runInContext(
            IoDispatcher.dispatcher,
            FreezeFrameTask(
                isSpeedMode       = previewEnable,
                trackJob          = editor,
                mediaList         = listOf(EditMedia(framePath, false, null, null, null, null, null, false, "")),
                filterName         = op,
                isPanEnable       = isPanEnable,
                isRegisterEnable  = isInTimeSlot,
                undoAction        = action,
                isTrackRegistered  = onItemClick,
                isStartPan        = isStartPan,
                videoCutItemClick = videoCutItemClick,
                clickedTrack      = isInteraction,
                clickedTrackList   = bgSlot,
                segment           = navName,
                info              = enableAnimation,
                slot             = curSlot,
                onSlotUpdated   = onSlotUpdated,
                fullTimeRangeUs   = timeInUS,
            ),
        )
    }
    // Closes the trace section opened at the top.
    TraceSection.end("VideoCutEditor@7eb2.freezeFrame\$3")
}
