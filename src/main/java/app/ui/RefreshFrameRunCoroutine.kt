/*
 * Runs a frame-refresh task for one slot of the editor model and returns the result of
 * task.buildRequest. It finds the slot by id, calls runTask, then takes the first effect on that
 * slot; a missing slot or effect ends early with buildRequest(null). While the task is STARTED, it
 * writes a per-file cache directory into the effect and adds that directory to the global allowed
 * paths. If a freeze slot is given, the slot's resource is swapped for the freeze slot's, a frame
 * is fetched under a 5000 ms limit, and the original resource is put back. The fetched JSON is
 * parsed and passed to buildRequest, and each return closes the trace section opened at entry.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.VecString
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.aigc.asynctask.tasks.ClientRequestJson

internal suspend fun run(input: RefreshFrameTaskInput, task: RefreshFrameTask): RefreshFrameTaskOutput {
    TraceLogger.begin("RefreshFrameTask@9a30.run\$2")
    val slotId = input.slotId
    val nleEditor = input.nleEditor
    val nleModel = nleEditor.LJIIIIZZ()
    val slot = NleSlotFinder.findSlotByUuid(nleEditor.LJIIIIZZ(), slotId)
    // A missing slot returns buildRequest(null) without calling runTask or reporting an error.
    if (slot == null) {
        val buildRequest = task.buildRequest(null)
        TraceLogger.end("RefreshFrameTask@9a30.run\$2")
        return buildRequest
    }
    val nleSession = input.nleSession
    nleSession.player
    task.runTask(input)
    // The slot is looked up again after runTask; a missing slot or an empty effect list leaves
    // refreshFrameEffect null.
    val slotByUuid2 = NleSlotFinder.findSlotByUuid(nleModel, slotId)
    val refreshFrameEffect = slotByUuid2?.LJJIIJZLJL()?.firstOrNull()?.LIZJ()
    if (refreshFrameEffect == null) {
        task.reportError(7005, "", null, null)
        val buildRequest = task.buildRequest(null)
        TraceLogger.end("RefreshFrameTask@9a30.run\$2")
        return buildRequest
    }
    // The cache setup runs only while the status is STARTED.
    if (task.checkStatus(listOf("STARTED"))) {

        val magicResRootPath = ServiceLocator30.get().getServices().pathService.getPath(PathType3.MAGIC_PROCESSOR, "")
        val slot2 = NleSlotFinder.findSlotByUuid(nleModel, slotId)
        if (slot2 != null) {
            val slotVideo = NLESegmentVideo.LJJIIZ(slot2.LJIJJLI())
            if (slotVideo != null) {
                val resourceNode = slotVideo.LIZIZ()
                val extraValue = resourceNode.getExtra("slot_extra_origin_resource_file")
                // The origin-resource-file extra wins; when it is null or empty, the path comes
                // from the slot's own resource chain instead.
                val fullPath = if (extraValue.isNullOrEmpty()) {
                    slot2.LJIJJLI()?.LIZIZ()?.LIZJ()
                } else {
                    slotVideo.LIZIZ().getExtra("slot_extra_origin_resource_file")
                }
                if (!fullPath.isNullOrEmpty()) {
                    // The hash input joins the path, the file's last-modified time and the effect
                    // resource id, so editing the file or changing the effect yields a new cache
                    // name.
                    val cachedName = FileNameUtils.hashName(
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(fullPath).append(
                            LocalFile(fullPath).lastModified()).append(
                            input.effectResourceId)))
                    val cachedUrl = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(magicResRootPath).append(
                        cachedName))
                    val file = LocalFile(cachedUrl)
                    // The directory is created on first use and reused when it already exists.
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    if (cachedUrl != null) {
                        task.logInfo(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(
                            "cache url: ")
                            .append(cachedUrl)))
                        val jSONObject = JsonObject()
                        // The effect receives the cache directory as JSON under the key
                        // editing_effect_algorithm_cache_url.
                        jSONObject.addProperty("editing_effect_algorithm_cache_url", cachedUrl)
                        refreshFrameEffect.LJIIIIZZ(jSONObject.toString())
                        refreshFrameEffect.LJ()?.LJIIJJI(EffectLevel.AMAZING)

                        // The cache directory is added to the global allowed paths through the JNI
                        // call with the ADD operation.
                        val allowedPaths = VecString(arrayOf(cachedUrl))
                        NLEMediaPublicJniJNI.NLEMediaUtil_operateGlobalAllowedPaths(
                            VecString.getCPtr(allowedPaths),
                            allowedPaths,
                            AllowListOperationType.NLE_ALLOWLISTOPERATION_TYPE_ADD.swigValue())
                        nleEditor.LIZJ()
                    }
                }
            }
        }
    }
    // These hold the slot's own resource value and type so they can be restored after the frame is
    // fetched.
    var backupValue: String? = null
    var backupResourceNodeType: ResourceType3? = null
    val freezeSlot = input.freezeSlot
    if (freezeSlot != null) {
        val slotVideo1 = NLESegmentVideo.LJJIIZ(freezeSlot.LJIJJLI())
        val resourceNode2 = slotVideo1?.LJFF()
        val slotVideo = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
        if (slotVideo != null) {
            backupValue = slotVideo.LJFF()?.LIZJ()
            backupResourceNodeType = slotVideo.LJFF()?.LJFF()
            // Copies the freeze slot's resource value and type onto the slot; if the freeze slot
            // has no video segment, null is written.
            slotVideo.LJFF()?.LJIIIIZZ(resourceNode2?.LIZJ())
            slotVideo.LJFF()?.LJIIL(resourceNode2?.LJFF())
        }
        nleEditor.LIZJ()
    }
    // If the task is no longer STARTED, no frame is fetched and timeoutResult stays null.
    val timeoutResult = if (!task.checkStatus(listOf("STARTED"))) {
        null
    } else {
        TimeoutHelper.runWithTimeout(5000L) {
            TraceLogger.begin("RefreshFrameTask@9a30.timeoutRefreshFrame\$2")
            var currentPosition = nleSession.player.currentPosition
            // An out-of-range playhead falls back to the slot midpoint: start 1000, end 3000 and
            // duration 2000 with position 5000 give 1000 + 1000 = 2000.
            if (currentPosition < slot.startTime || currentPosition > slot.endTime) {
                currentPosition = slot.startTime + (slot.duration / 2)
            }
            val extraUUid = refreshFrameEffect.uuid
            task.logInfo(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(
                "timeoutRefreshFrame begin: ").append(extraUUid).append(' ')
                .append(slot.uuid).append(' ')
                .append(currentPosition)
                .append(' ')
                .append(input.seekCount)))
            synchronized(nleSession) {
                // While the player is playing, the block returns null without fetching a frame.
                if (nleSession.player.isPlaying) {
                    TraceLogger.end("RefreshFrameTask@9a30.timeoutRefreshFrame\$2")
                    return@runWithTimeout null
                }
            }

            val fetchFrameResult = nleSession.renderer.fetchFrame(input.seekCount, extraUUid, currentPosition)
            task.logInfo(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(
                "timeoutRefreshFrame result: ").append(fetchFrameResult)))
            val parsed = GsonUtils4.parseJson(fetchFrameResult, ClientRequestJson::class.java)
            // The raw fetch result is stored as the task info's prompt, whether or not it parses.
            task.updateInfo(task.taskInfo.copy(prompt = fetchFrameResult))
            TraceLogger.end("RefreshFrameTask@9a30.timeoutRefreshFrame\$2")
            parsed
        }
    }
    // The original resource value and type are restored once the timed block has finished.
    if (freezeSlot != null) {
        val slotVideo12 = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
        if (slotVideo12 != null) {
            slotVideo12.LJFF()?.LJIIIIZZ(backupValue)
            slotVideo12.LJFF()?.LJIIL(backupResourceNodeType)
        }
        nleEditor.LIZJ()
    }
    // Marks FINISHED with progress 100 only when the status is still STARTED.
    if (task.checkStatus(listOf("STARTED"))) {
        task.updateInfo(task.taskInfo.copy(status = "FINISHED", progress = 100))
    }
    val output = task.buildRequest(timeoutResult)
    TraceLogger.end("RefreshFrameTask@9a30.run\$2")
    return output
}
