/*
 * Keeps the editor's matting task state in step with the matting engine's lifecycle callbacks.
 * Each callback updates shared state held in AIMattingManager: the tracked defaultTask, per-slot
 * task records, the pendingSlotIds set, the costs timestamps, progressMap and the progress values
 * and done flags stored in kevaRepo. It also forwards start, progress and success to
 * AIMattingManager.listeners. A run is expected to go added, started, progress, then clip-done or
 * done. Removal and errors can arrive at any point and reset or mark the affected slot.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.INLEMattingListener
import com.bytedance.ies.nle.editor_jni.NLEAIMatting
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import kotlin.jvm.internal.AwS31S1101000_7
import kotlin.jvm.internal.AwS86S1000000_7

/**
 * editorContext may be null. In that case every context-dependent step (events, pausing, slot
 * edits, cost persistence) is skipped.
 */
internal class MattingLifecycleListener(private val editorContext: EditorContext2?) : INLEMattingListener() {
    /**
     * The value -1 means nothing has been reported yet, so the first progress callback of a run
     * always gets through. It is shared across all slots.
     */
    private var lastPercent = -1

    /**
     * Returns false unconditionally, so the engine never has a matting intercepted by this
     * listener.
     */
    override fun shouldInterceptMatting(slot: NLETrackSlot?): Boolean { return false }

    override fun onMattingAddedCallback(slotId: String?) {
        Logger7.log("-----AIMattingManager", "MattingLifecycle - onMattingAddedCallback slotUUID=$slotId"
            + "  mattingType = ${AIMattingManager.getMattingValue(editorContext, slotId)}")
        // Saves the player position at the moment matting was added, or 0 when there is no session
        // or player. onMattingClipDoneCallback seeks back to it for AI and saliency runs.
        startPos = AIMattingManager.getNleSession(editorContext)?.getNlePlayer()?.currentPosition ?: 0L
        editorContext?.let { AIMattingManager.persistCosts(it) }
    }

    override fun onMattingDoneCallback(aveCost: Float, resultPath: String?) {
        // This callback carries no slot id, so the slot is taken as the first running matting
        // item, or "" when none is running.
        var id = AIMattingManager.getMattingItems(this.editorContext).firstOrNull() ?: ""
        // Only the custom, AI and saliency types, or the custom|AI combination, count as finished
        // here. Interactive combinations never take this branch.
        val isEffectDone = AIMattingManager.defaultTask.mattingType ==
            EffectTypeFlag.TYPE_CUSTOM.swigValue() ||
            AIMattingManager.defaultTask.mattingType == EffectTypeFlag.TYPE_AI.swigValue() ||
            AIMattingManager.defaultTask.mattingType == EffectTypeFlag.MATTING_TYPE_SCRIPT_SALIENCY.swigValue() ||
            AIMattingManager.defaultTask.mattingType == (EffectTypeFlag.TYPE_CUSTOM.swigValue()
                or EffectTypeFlag.TYPE_AI.swigValue())
        // When the task is already DONE, the branch below is skipped. A repeated done callback
        // then neither notifies listeners nor adds cost twice.
        val curFinish = AIMattingManager.defaultTask.state == MattingState.DONE
        Logger7.log("-----AIMattingManager", "MattingLifecycle - onMattingDoneCallback aveCost=$aveCost" +
            " slotId=$id" +
            "  mattingType = ${AIMattingManager.getMattingValue(this.editorContext, id)}" +
            " curMattingState.mattingType=${AIMattingManager.defaultTask.mattingType}" +
            " isBusinessTaskDone=$isEffectDone" +
            " hadCallback=$curFinish" +
            " ")
        if (isEffectDone && !curFinish) {
            AIMattingManager.defaultTask.apply {
                state = MattingState.DONE
                mattingType = AIMattingManager.getMattingValue(editorContext, id)
                // startTime is set in onMattingStartedCallback, so the duration covers
                // started-to-done.
                durationMs = System.currentTimeMillis() - startTime
            }
            if (id.isNotBlank()) {
                // costs holds the start timestamp in milliseconds. For example, a stamp of 1000
                // and a time now of 4500 add 3500 ms. The stamp is then reset to 0 so
                // onMattingClipDoneCallback does not add the same interval again.
                val cost = AIMattingManager.costs[AIMattingManager.getCostKey(editorContext, id)]
                if (cost != null && cost > 0) {
                    val durationMs = (System.currentTimeMillis() - cost)
                    Logger7.log("-----AIMattingManager", "jdoe-cost $durationMs")
                    AIMattingManager.addMattingCost(id, durationMs, editorContext)
                    AIMattingManager.costs[AIMattingManager.getCostKey(editorContext, id)] = 0L
                }
                // Marks the slot as fully cut out: its persisted progress becomes 1 and its md5
                // key becomes true.
                AIMattingManager.kevaRepo.storeFloat("key_video_cutout_progress_" + id, 1f)
                AIMattingManager.kevaRepo.storeBoolean(AIMattingManager.getSlotMd5(editorContext, id), true)
            }

            // This must be read before pendingSlotIds is cleared below. Otherwise every success
            // would report that it was not in the normal process.
            val isInNormalProcess = AIMattingManager.pendingSlotIds.contains(AIMattingManager.defaultTask.tag)
            AIMattingManager.listeners.forEach { it.onSuccess(id, resultPath, isInNormalProcess) }
            AIMattingManager.pendingSlotIds.remove(id)
            // Every pending slot is dropped after a success, not only this one.
            AIMattingManager.pendingSlotIds.clear()
            // The ready event and the player pause happen only while at least one listener is
            // registered.
            if (AIMattingManager.listeners.isNotEmpty()) {
                editorContext?.let {
                    it.eventHub.sendEvent(true, "editing_matting_task_ready", true)
                }
                editorContext?.player?.run { this.pause(false) }
            }
        }
    }

    /**
     * This error has no slot id, so only the tracked defaultTask is marked ERROR. The rest is
     * posted to the main thread.
     */
    override fun onMattingErrorCallback(code: Int, subCode: Int, value: Float) {
        AIMattingManager.defaultTask.apply { state = MattingState.ERROR }
        MainThreadHelper.post(MattingErrorCallback(code, subCode, editorContext))
    }

    /**
     * Marks the record for this uuid as failed and takes the slot out of pendingSlotIds. It then
     * posts code, uuid and context to the main thread.
     */
    override fun onMattingErrorCallback(code: Int, uuid: String?) {
        AIMattingManager.getTaskRecord(uuid).apply {
            state = MattingState.ERROR
            mattingType = AIMattingManager.getMattingValue(editorContext, uuid)
            AIMattingManager.pendingSlotIds.remove(uuid)
        }
        MainThreadHelper.post(AwS31S1101000_7(code, uuid, editorContext, 0))
    }

    override fun onMattingInteractiveMaskCallback(uuid: String?, pts: Long, mask: String?) {
        // The state is set before the null check below, so a null uuid still marks the record
        // returned for null.
        AIMattingManager.getTaskRecord(uuid).apply { state = MattingState.INTERACTIVE_MASK }
        Logger7.log("-----AIMattingManager", "MattingLifecycle - onMattingInteractiveMaskCallback slotUUID=$uuid pts=$pts mask=$mask" +
            "  mattingType = ${AIMattingManager.getMattingValue(editorContext, uuid)}")
        if (uuid == null) return
        // Stops without any edit when the uuid is null, the context is null or no slot in the
        // model has this uuid.
        val editSlot = editorContext?.let { EditorUtils.getModel(it).findSlotByUuid(uuid) } ?: return
        // Works on a clone of the slot's current matting segment. The clone is retyped to custom
        // and given the mask pts and mask path through the JNI setters. It is then wrapped in a
        // new NLEAIMatting and passed to editSlot.LJJIJLIJ.
        val segMatting = NLESegmentAIMatting.LIZLLL(editSlot.LJIILIIL()?.LIZIZ()?.deepClone(false))
        segMatting?.apply {
            this.LJIJ(EffectTypeFlag.TYPE_CUSTOM.swigValue())
            val restoreParam = this.LJIIIIZZ()
            NLEEditorJniJNI.NLECustomMattingParam_setRestoreMaskPts(restoreParam.LIZ, restoreParam, pts)
            val pathParam = this.LJIIIIZZ()
            NLEEditorJniJNI.NLECustomMattingParam_setCustomPath(pathParam.LIZ, pathParam, mask)
            editSlot.LJJIJLIJ(
                NLEAIMatting()
                .apply { this.LIZJ(segMatting) }
            )
            // Posted only when the cloned segment is non-null.
            MainThreadHelper.post(AwS86S1000000_7(uuid, mask, 0))
        }
    }

    /**
     * Written in onMattingAddedCallback and read in onMattingClipDoneCallback.
     */
    private var startPos = 0L

    /**
    * [slotMattingProgress]和[projectMattingProgress]是本次matting的进度（0-1）
    * 如何连续做trace的将进度累加起来
    */
    override fun onMattingProgressCallback(uuid: String?, slotMattingProgress: Float, projectMattingProgress: Float, refreshPlayer: Boolean) {
        // The state changes even for callbacks that the duplicate-percent check below then drops.
        AIMattingManager.getTaskRecord(uuid).apply { state = MattingState.PROGRESS }
        // The percent is truncated, so 0.421 and 0.429 both give 42, and the second of them
        // returns early.
        val percent = (projectMattingProgress * 100).toInt()
        if (percent != lastPercent) {
            lastPercent = percent
        } else {
            return
        }
        val tempGetRun = AIMattingManager.getMattingItems(editorContext).joinToString(";")
        Logger7.log("-----AIMattingManager", "MattingLifecycle - onMattingProgressCallback" +
            " ---- uuid =$uuid slotMattingProgress=$slotMattingProgress" +
            " projectMattingProgress=$projectMattingProgress" +
            " getRunningTask()=$tempGetRun" +
            " ")
        // When the engine sends a blank uuid while items are running, the last running item stands
        // in for it.
        val msgUUID = if (!AIMattingManager.getMattingItems(editorContext).isEmpty() && uuid.isNullOrBlank())
            AIMattingManager.getMattingItems(editorContext).lastOrNull() else uuid
        // Only strictly partial progress marks the slot pending. A value of exactly 0 or 1 does
        // not.
        if (slotMattingProgress > 0f && slotMattingProgress < 1f && projectMattingProgress < 1f && !msgUUID.isNullOrBlank()) {
            AIMattingManager.pendingSlotIds.add(msgUUID)
        }
        // With nothing running and the slot not nearly finished, the run is treated as stopped. A
        // status-3 event goes out when there are listeners, and every pending slot is dropped.
        if (AIMattingManager.getMattingItems(editorContext).isEmpty() && slotMattingProgress < 0.99f) {

            if (AIMattingManager.listeners.isNotEmpty()) {
                editorContext?.let {
                    it.eventHub.sendEvent(MattingEvent(status = 3), "event_editing_matting_status", true)
                }
            }
            AIMattingManager.pendingSlotIds.clear()
            return
        }
        val slotUuid = if (msgUUID.isNullOrBlank()) AIMattingManager.getMattingItems(this.editorContext).firstOrNull() ?: "" else msgUUID
        // When nothing is running but slot progress is at least 0.99, this also returns, only
        // without the event or the clearing.
        if (AIMattingManager.getMattingItems(editorContext).isEmpty()) {
            Logger7.log("-----AIMattingManager", "onMattingProgressCallback donothing ")
            return
        }
        // progressMap holds the progress persisted before this run (loaded at start), and this
        // run's project progress is added to it. For example, 0.4 plus 0.3 gives 0.7.
        val preProgress = AIMattingManager.progressMap[(slotUuid)] ?: 0f
        var trueProgress = preProgress + projectMattingProgress
        if (slotMattingProgress > 0 && slotUuid != null && slotUuid.isNotBlank()) {
            // The first positive progress stamps the current time. Each later one adds the time
            // since the previous stamp and re-stamps. For example, stamps at 1000 and then 1600
            // add 600 ms.
            val cost = AIMattingManager.costs[AIMattingManager.getCostKey(editorContext, slotUuid)] ?: 0L
            val now = System.currentTimeMillis()
            if (!slotUuid.isNullOrBlank() && cost == 0L) {
                AIMattingManager.costs[AIMattingManager.getCostKey(editorContext, slotUuid)] = System.currentTimeMillis()
            } else {
                AIMattingManager.addMattingCost(slotUuid, now - cost, editorContext)
                AIMattingManager.costs[AIMattingManager.getCostKey(editorContext, slotUuid)] = now
            }
            if (!slotUuid.isNullOrBlank()) {
                // An overshoot while the run is unfinished falls back to this run's own value: 0.4
                // plus 0.8 gives 0.8. A finished run is capped instead: 0.4 plus 1 gives 1.
                trueProgress = if (trueProgress > 1f && projectMattingProgress < 1f) projectMattingProgress else trueProgress
                trueProgress = if (trueProgress > 1f) 1f else trueProgress
                AIMattingManager.kevaRepo.storeFloat("key_video_cutout_progress_" + slotUuid, trueProgress)
            }
            if (!slotUuid.isNullOrBlank()) {
                // Listeners receive the combined progress rather than the raw engine value.
                AIMattingManager.pendingSlotIds.add(slotUuid)
                AIMattingManager.listeners.forEach { it.onProgress(trueProgress, slotUuid) }
            }
        }
        // A frame refresh is requested only when the engine asks for one and someone is listening.
        if (refreshPlayer && AIMattingManager.listeners.isNotEmpty()) {
            AIMattingManager.getNleSession(editorContext)?.getNlePlayer()?.refreshFrame()
        }
    }

    override fun onMattingClipDoneCallback(uuid: String?, clipA: Float, clipB: Float) {
        // Marks the slot's record as CLIP_DONE regardless of the player state checked below.
        AIMattingManager.getTaskRecord(uuid).apply { state = MattingState.CLIP_DONE }
        val playerState = AIMattingManager.getNleSession(editorContext)?.getNlePlayer()?.state
        Logger7.log("-----AIMattingManager",
            "MattingLifecycle - onMattingClipDoneCallback " +
                " status = ${playerState}, avg_score：$clipB slotUUID = $uuid")
        // While the player is seeking or playing, the position is left alone. Otherwise AI and
        // saliency runs return to the position saved when matting was added.
        if (playerState != NlePlayerState.SEEKING && playerState != NlePlayerState.STARTED) {
            when (AIMattingManager.defaultTask.mattingType) {
                EffectTypeFlag.TYPE_AI.swigValue(), EffectTypeFlag.MATTING_TYPE_SCRIPT_SALIENCY.swigValue() -> {
                    AIMattingManager.getNleSession(editorContext)?.getNlePlayer()?.seekTo(startPos)
                }
            }
        }
        if (uuid != null) {
            // The running interval is added only when nothing is stored for the slot yet and a
            // timestamp is running. The timestamp is then zeroed, which mirrors the done callback.
            val storedCost = AIMattingManager.getStoredCost(editorContext, uuid)
            val cost = AIMattingManager.costs[AIMattingManager.getCostKey(editorContext, uuid)] ?: 0L
            if (storedCost == 0L && cost > 0) {
                val durationMs = (System.currentTimeMillis() - cost)
                Logger7.log("-----AIMattingManager", "jdoe-cost $durationMs")
                AIMattingManager.addMattingCost(uuid, durationMs, editorContext)
                AIMattingManager.costs[AIMattingManager.getCostKey(editorContext, uuid)] = 0L
            }
            // Marks the slot as complete in the same way as the done callback does.
            AIMattingManager.kevaRepo.storeFloat("key_video_cutout_progress_" + uuid, 1f)
            AIMattingManager.kevaRepo.storeBoolean(AIMattingManager.getSlotMd5(editorContext, uuid), true)
        }
    }

    override fun onMattingRemovedCallback(uuid: String?) {
        val mattingType = AIMattingManager.getMattingValue(editorContext, uuid)
        // The record is reset to REMOVED with type -1 only when its type equals the slot's current
        // matting value. Otherwise the state and type stay as they were.
        AIMattingManager.getTaskRecord(uuid).apply {
            state = if (mattingType == this.mattingType) MattingState.REMOVED else state
            this.mattingType = if (mattingType == this.mattingType) -1 else this.mattingType
        }
        // Set to 0 instead of -1, so a 0% report right after removal is treated as a duplicate and
        // dropped.
        lastPercent = 0
        Logger7.log("-----AIMattingManager", "MattingLifecycle - onMattingRemovedCallback slotUUID=$uuid" +
            " mattingType = ${AIMattingManager.getMattingValue(editorContext, uuid)}")

        AIMattingManager.progressMap.remove(uuid)
        AIMattingManager.pendingSlotIds.remove(uuid)
        // A null uuid becomes the text "null" in this key.
        AIMattingManager.kevaRepo.storeFloat("key_video_cutout_progress_" + uuid.toString(), 0f)
        // Posted with uuid and 1 to the main thread.
        MainThreadHelper.post(AwS86S1000000_7(uuid, 1))
    }

    override fun onMattingStartedCallback() {
        lastPercent = -1
        // The callback carries no id, so the first running item is used. When it is blank, nothing
        // below runs.
        val uuid = AIMattingManager.getMattingItems(editorContext).firstOrNull() ?: ""
        val mattingValue = AIMattingManager.getMattingValue(editorContext, uuid)
        Logger7.log("-----AIMattingManager", "MattingLifecycle - onMattingStartedCallback " +
            " uuid = $uuid" +
            " type = $mattingValue" +
            " curMattingState.mattingType =${AIMattingManager.defaultTask.mattingType}")
        if (uuid.isNotBlank()) {
            when {
                // The branches are tried in order, so a different slot always wins first.
                // defaultTask then becomes that slot's record, fully restarted and tagged with the
                // uuid.
                uuid != AIMattingManager.defaultTask.tag -> {
                    AIMattingManager.defaultTask = AIMattingManager.getTaskRecord(uuid)
                        .apply {
                            state = MattingState.START
                            mattingType = mattingValue
                            startTime = System.currentTimeMillis()
                            durationMs = 0L
                            tag = uuid
                        }
                }

                // Interactive combinations restart the tracked task each time they start.
                mattingValue == (EffectTypeFlag.TYPE_INTERACTIVE.swigValue() or EffectTypeFlag.TYPE_CUSTOM.swigValue()) ||
                    mattingValue == (EffectTypeFlag.TYPE_INTERACTIVE.swigValue() or EffectTypeFlag.TYPE_AI.swigValue()) ||
                    mattingValue == (EffectTypeFlag.TYPE_INTERACTIVE.swigValue()
                        or EffectTypeFlag.MATTING_TYPE_SCRIPT_SALIENCY.swigValue()) -> {
                    AIMattingManager.defaultTask.apply {
                        state = MattingState.START
                        mattingType = mattingValue
                        startTime = System.currentTimeMillis()
                        durationMs = 0L
                    }
                }

                (AIMattingManager.defaultTask.state == MattingState.DONE && mattingValue != -1) ||
                    (AIMattingManager.defaultTask.state == MattingState.REMOVED && mattingValue != -1) ||
                    (AIMattingManager.defaultTask.state == MattingState.ERROR && mattingValue != -1) -> {
                    // A task that already ended (done, removed or failed) is restarted for any
                    // known matting value.
                    AIMattingManager.defaultTask.apply {
                        state = MattingState.START
                        mattingType = mattingValue
                        startTime = System.currentTimeMillis()
                        durationMs = 0L
                    }
                }

                // An AI or saliency start on top of a tracked AI or saliency task does not reach
                // the notification steps below.
                mattingValue == EffectTypeFlag.TYPE_AI.swigValue() ||
                    mattingValue == EffectTypeFlag.MATTING_TYPE_SCRIPT_SALIENCY.swigValue() -> {
                    if (AIMattingManager.defaultTask.mattingType == EffectTypeFlag.TYPE_AI.swigValue() ||
                        AIMattingManager.defaultTask.mattingType == EffectTypeFlag.MATTING_TYPE_SCRIPT_SALIENCY.swigValue()) {
                        // Same kind of task is already tracked: only restart its timer, no further notification
                        AIMattingManager.defaultTask.apply {
                            startTime = System.currentTimeMillis()
                            durationMs = 0L
                        }
                        return
                    } else {
                        AIMattingManager.defaultTask.apply {
                            state = MattingState.START
                            mattingType = mattingValue
                            startTime = System.currentTimeMillis()
                            durationMs = 0L
                        }
                    }
                }

                else -> {
                    // Any other value records only the state and type. It returns without starting
                    // the timer, marking the slot pending or notifying listeners.
                    AIMattingManager.defaultTask.apply {
                        state = MattingState.START
                        mattingType = mattingValue
                    }
                    return
                }
            }
            // A cost timestamp is started only for a slot that is not already pending and has no
            // running stamp, so a re-sent start does not reset an interval in progress.
            if (uuid.isNotBlank() && !AIMattingManager.pendingSlotIds.contains(uuid)) {
                val cost = AIMattingManager.costs[AIMattingManager.getCostKey(editorContext, uuid)]
                if (cost == null || cost == 0L) {
                    AIMattingManager.costs[AIMattingManager.getCostKey(editorContext, uuid)] = System.currentTimeMillis()
                }
                AIMattingManager.pendingSlotIds.add(uuid)
            }

            // The persisted value becomes the base that progress callbacks add to. Listeners see
            // it only when it is partial and the slot is pending, and onStart is always sent after
            // it.
            val curProgress = AIMattingManager.kevaRepo.getFloat("key_video_cutout_progress_" + uuid, 0f)
            AIMattingManager.progressMap[(uuid)] = curProgress
            if (curProgress > 0f && curProgress < 1f && AIMattingManager.pendingSlotIds.contains(uuid)) {
                AIMattingManager.listeners.forEach { it.onProgress(curProgress, uuid) }
            }
            AIMattingManager.listeners.forEach { it.onStart(uuid) }
        }
    }
}
