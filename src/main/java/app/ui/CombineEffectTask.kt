/*
 * Combines per-slot effects for a template edit as one task step. handleResult checks the context
 * and starts executeSerial at index 0. Each valid index seeks the session player to the middle of
 * its slot and posts a one-time capture on the main looper with a CombineEffectCallback. Once the
 * index passes the end of combineInfos, a coroutine applies effect data to every slot and moves
 * eligible slots to a render proxy using the cached paths in slotExtras. It then calls runTask on
 * the main thread. cancel stops both the current request and that coroutine.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.nle.editor_jni.NLERenderProxySegment
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.google.gson.n
import com.google.gson.o
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CombineEffectTask(private val isSerial: Boolean) : BaseTask2() {
    /**
     * Per-slot extra values read in the end phase; lookups match slots by UUID rather than by
     * object identity, and the map is emptied at the start of every handleResult.
     */
    val slotExtras = mutableMapOf<NLETrackSlot, MutableMap<String, String>>()
    /**
     * Scope for the end-phase coroutine, started on the main dispatcher; cancel() cancels it
     * together with currentRequest.
     */
    private val scope = CoroutineScope(JobFactory.create() + DispatcherProvider.mainDispatcher)
    /**
     * Main-looper handler through which the capture step is posted.
     */
    private val handler = BPEAHandler(Looper.getMainLooper())
    var currentRequest: Task7<CombineEffectInput, TaskSuccess>? = null

    /**
     * Always returns false; the outcome is reported through runTask or onTaskFailed instead.
     * Templates carrying the UGC_I2V_FRAME feature code skip combining entirely and run the next
     * step with no success value.
     */
    override fun handleResult(taskContext: TaskContext): Boolean {
        super.handleResult(taskContext)
        slotExtras.clear()

        taskContext.templateModel?.let { model ->
            if (FeatureCodeParser.getFeatureCodes(model)
                    ?.contains(FeatureCode.UGC_I2V_FRAME.getValue()) == true
            ) {
                runTask(taskContext, null)
                return false
            }
        }

        // With the async image-to-video switch on, a missing effect input or a combine source with
        // an empty path fails the task with code 10001 before any slot is processed.
        if (AsyncI2vSwitch.isEnabled()) {
            val effectInput = taskContext.effectInput
            if (effectInput == null) {
                onTaskFailed(
                    TaskError(
                        10001,
                        "${getTaskName()}: NLETemplateModel is NULL"
                    )
                )
                return false
            }

            val orgCombines = taskContext.combineSource
            if (orgCombines == null || orgCombines.path.isEmpty()) {
                onTaskFailed(
                    TaskError(
                        10001,
                        "${getTaskName()}: ${taskContext.combineSource}"
                    )
                )
                return false
            }
        }

        // Starts the serial pass at index 0; an empty combineInfos list goes straight to the end
        // phase.
        executeSerial(taskContext, 0, taskContext.combineInfos, null)

        return false
    }

    /**
     * Renders one slot. It measures elapsed time from this call and bundles the index, list,
     * context and retry count into a CombineEffectCallback, then captures the slot from the
     * player. With no player in the edit session nothing is captured and the callback is never
     * handed on.
     */
    fun executeSlot(
        index: Int,
        slotData: List<CombineEffectInfo>,
        taskContext: TaskContext,
        slot: NLETrackSlot,
        data: CombineEffectInfo,
        retryCount: Int
    ) {
        TaskLog.log(this, "executeSerial: index=${index}, total=${slotData.size}")
        val start = System.currentTimeMillis()
        val elapsed = { System.currentTimeMillis() - start }
        val player = taskContext.editSession?.player
        val callback = CombineEffectCallback(this, index, slotData, elapsed, taskContext, data, slot, retryCount)
        if (player != null) {
            // Seek to the middle of the slot before rendering it
            val seekTime = slot.startTime + slot.duration / 2
            TaskLog.log(this, "TemplateCombineEffectTaskV0 seekToSlot --${seekTime}-----")
            player.seek(seekTime)
            // Guards the posted runnable so the slot is captured at most once, and not at all once
            // the task has finished.
            var isCaptured = false
            ViewUtils5.postRunnable(handler, Runnable {
                if (isFinished() || isCaptured) return@Runnable
                isCaptured = true
                player.capture(slot, callback)
            })
        }
    }

    /**
     * Processes combineInfos one index at a time. A valid index hands its slot to executeSlot; an
     * index past the end, or an entry without a slot, triggers the end phase instead.
     */
    fun executeSerial(
        taskContext: TaskContext,
        index: Int,
        slotData: List<CombineEffectInfo>,
        success: TaskSuccess?
    ) {
        if (isFinished()) {
            TaskLog.log(
                this,
                "executeSerial: isFinished. index=${index}, total=${slotData.size}"
            )
            return
        }

        // With no publish edit model the pass stops silently, without failing or finishing the
        // task.
        if (taskContext.publishEditModel == null) return
        val data = slotData.getOrNull(index)
        val slot = data?.slot
        if (data == null || slot == null) {
            TaskLog.log(
                this,
                "executeSerial: End. index=${index}, total=${slotData.size}"
            )

            scope.launch {
                TraceSection.begin("TemplateCombineEffectTaskV0@393c.executeSerial\$1")

                // Applies each entry's effect data to its slot on the main dispatcher, then does
                // the texture replacement for that slot on the IO dispatcher, one slot after
                // another.
                slotData.forEach { data1 ->
                    data1.slot.LJFF(data1.effectData)
                    withContext(DispatcherProvider.ioDispatcher) {
                        TraceSection.begin("TemplateCombineEffectTaskV0@393c.executeSerial\$1\$1\$1")
                        run replace@{
                            val slot = data1.slot
                            val nemaModel = taskContext.publishEditModel ?: return@replace
                            val bizType = slot.getSafeIntExtra("biz_magic_support_type", 0)
                            // Only slots whose magic support type is 1 and that are already
                            // flagged as replaced by a render proxy are rebuilt; every other slot
                            // keeps its effects unchanged.
                            val isNeedReplaceTexture = bizType == 1 &&
                                    slot.getExtra("ep_replaced_i2i_magic_by_render_proxy") == "true"
                            if (isNeedReplaceTexture) {
                                // Swap the slot's magic effect for a render proxy segment built from the cached result
                                val key = slotExtras.keys.find { it.getUUID() == slot.getUUID() } ?: return@replace
                                val extraBiz = slotExtras.get(key) ?: return@replace
                                val path = extraBiz["path_cache"] ?: return@replace
                                if (path.isEmpty()) return@replace
                                // The cache value and the fragment id must both be non-empty; the
                                // fragment id selects the media whose path, width and height go
                                // into the proxy.
                                val (aiGcCache, framgentid) = AigcImageHelper.getCacheInfo(
                                    nemaModel.getCreativeInfo(), slot
                                ) {}
                                if (aiGcCache.isNotNullOrEmpty() && framgentid.isNotNullOrEmpty()) {
                                    val mediaInfo = MediaInfoProvider.getMediaInfo(framgentid.toString())
                                    val newSlot = NLETrackSlot()
                                    val videoSegment = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
                                    val proxySegment =
                                        NLERenderProxySegment()
                                    val audioResource =
                                        NLEResourceAV.LJIILJJIL(videoSegment?.LJFF()?.deepClone())
                                    // If the video segment has no resource to clone, the proxy is
                                    // still attached to the new slot, but without a resource or
                                    // media values.
                                    if (audioResource != null) {
                                        proxySegment.LJFF(
                                            audioResource
                                        )
                                        proxySegment.LJ()?.LJIIIIZZ(mediaInfo.path)
                                        proxySegment.LJ()?.LJIILIIL(mediaInfo.width)
                                        proxySegment.LJ()?.LJII(mediaInfo.height)
                                    }
                                    newSlot.LJJIZ(proxySegment)
                                    newSlot.setExtra("ep_replaced_i2i_magic_by_render_proxy", "true")
                                    slot.setExtra("ep_replaced_i2i_magic_by_render_proxy", "true")
                                    slot.LJJJIL(newSlot)
                                    // Takes the last effect carrying a magic resource id. Its id
                                    // and is_from_ep_magic marker are copied to the slot's LJJIFFI
                                    // effect when present, and the effect itself is disabled.
                                    val videoEffect = slot.LJJIIJZLJL().filter { nleVideoEffect ->
                                        nleVideoEffect.getExtra("ep_magic_resource_id").isNotNullOrEmpty()
                                    }.lastOrNull()
                                    if (videoEffect != null) {
                                        val maxVideoEffect = slot.LJJIFFI()
                                        if (maxVideoEffect != null) {
                                            maxVideoEffect.setExtra(
                                                "ep_magic_resource_id",
                                                videoEffect.getExtra("ep_magic_resource_id")
                                            )
                                            maxVideoEffect.setExtra(
                                                "is_from_ep_magic",
                                                videoEffect.getExtra("is_from_ep_magic")
                                            )
                                        }
                                        videoEffect.setEnable(false)
                                        val videoSegmentEffect = NLESegmentEffect.LIZLLL(videoEffect.LIZJ())
                                        if (videoSegmentEffect != null) {
                                            var resource = videoSegmentEffect.LJFF()
                                            // Sets editing_effect_can_display to false in the
                                            // effect's JSON resource; if parsing throws, the
                                            // unchanged resource string is written back.
                                            try {
                                                val json =
                                                    GsonHelper.fromJson(resource, n::class.java)
                                                json.LJJI(false, "editing_effect_can_display")
                                                resource = json.toString()
                                            } catch (e: o) {
                                            } catch (e: AudioExportException) {
                                            }
                                            videoSegmentEffect.LJIIIIZZ(resource)
                                            videoSegmentEffect.LJ()?.LJIIJJI(EffectLevel.AMAZING)
                                        }
                                    }
                                }
                            }
                        }
                        TraceSection.end("TemplateCombineEffectTaskV0@393c.executeSerial\$1\$1\$1")
                    }
                }

                // Back on the main dispatcher, the next step runs with the success value passed
                // into this pass.
                withContext(MainDispatcherHolder.dispatcher) {
                    runTask(taskContext, success)
                }

                TraceSection.end("TemplateCombineEffectTaskV0@393c.executeSerial\$1")
            }
            return
        }

        executeSlot(index, slotData, taskContext, slot, data, 0)
    }

    /**
     * Used as the prefix of this task's error messages.
     */
    override fun getTaskName(): String {
        return "COMBINE_EFFECT"
    }

    /**
     * Cancels the base task, any current request and the end-phase coroutine.
     */
    override fun cancel() {
        super.cancel()
        currentRequest?.cancel()
        scope.cancel()
    }
}
