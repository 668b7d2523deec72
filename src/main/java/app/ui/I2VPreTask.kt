/*
 * Prepares I2V work for a template before it is applied. runTask cancels any pending launch, adds
 * preload URLs and algorithm cache URLs from the main track's I2V effects to the result holder,
 * then defers to the base task. handleResult either reruns runTask or, with the UGC_ASYNC_I2V
 * feature, no UGC_I2V_FRAME feature code and a qualifying slot, launches a coroutine that
 * registers an async I2V task for each matching slot. The launched job is held in asyncTask so
 * that failure, cancel and a later run can stop it, and every path of handleResult returns false.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect
import com.ss.android.ugc.aweme.aigc.asynctask.I2VTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class I2VPreTask: BaseTask2() {

    /**
     * Main dispatcher combined with the provider's context; used for the async slot launch and for
     * the preference edit in cancel.
     */
    val scope = CoroutineScopeFactory.create(
        CoroutineDispatchers.mainDispatcher.plus(DispatcherProvider.get())
    )
    /**
     * Set from the creative info in handleResult; cancel clears the stored preload key only when
     * this is non-null.
     */
    var creationId: String? = null
    /**
     * Job of the launched slot loop; cancelled at the start of runTask, on failure and on cancel.
     */
    var asyncTask: Job? = null

    override fun runTask(taskContext: TaskContext, callback: TaskCallback?) {
        // Stops an earlier launch so it does not keep running alongside this run.
        asyncTask?.cancel()
        // The result holder's preload list is appended to in place, not replaced.
        taskContext.resultHolder.preloadAudioUrl.let { resultList ->
            val i2vEffectList = taskContext.templateModel?.mainTrack?.LJIILLIIL()?.map {
                // Each main-track slot maps to its I2V effect, or null if it has none, then to
                // that effect's LIZJ() value; nulls are skipped below.
                MagicEffectUtils.findI2VEffect(it)
            }?.map { it?.LIZJ() }

            // For each effect, adds the LIZIZ().LIZJ() path if present and the
            // editing_effect_algorithm_cache_url from its JSON extra.
            i2vEffectList?.forEach { effect ->
                effect?.LIZIZ()?.LIZJ()?.let { path -> resultList.add(path) }
                effect?.LJFF()?.let { extra ->
                    if (StringUtils.isNotEmpty(extra)) {
                        // Malformed JSON makes runCatching return null, so nothing is added for
                        // that effect.
                        val algorithmCacheUlrByString = kotlin.runCatching {
                            JSONObject(extra).optString("editing_effect_algorithm_cache_url")
                        }.getOrNull()
                        algorithmCacheUlrByString?.let { resultList.add(it) }
                    }
                }
            }
        }
        // Base task runs only after the preload list is filled.
        super.runTask(taskContext, callback)
    }

    override fun getProgressWeight(): Int {
        return 80
    }

    override fun handleResult(taskContext: TaskContext): Boolean {
        // Base result handling must succeed first; otherwise nothing is launched or rerun.
        if (!super.handleResult(taskContext)) {
            return false
        }
        TaskLogger.log(this, "add I2VTask: ${taskContext.features}")
        // A null feature list falls through to the synchronous rerun at the end.
        if (taskContext.features?.contains("UGC_ASYNC_I2V") == true) {
            val featureCodes = taskContext.templateModel?.let { NleSegmentQuery.getFeatureCodes(it) }
            // A template already carrying the UGC_I2V_FRAME code skips the async path; a null code
            // list takes it.
            if (featureCodes == null || !featureCodes.contains(EditHandlerKey.UGC_I2V_FRAME.value)) {
                // A missing session, editor or creative id returns false without running the task
                // or calling onTaskFailed.
                val editorSession = taskContext.editorHolder?.editorSession ?: return false
                val editor = taskContext.editorHolder?.editor ?: return false
                val creativeId = taskContext.creativeId ?: return false
                val creativeInfo = CreativeInfoHelper.fromCreativeModel(taskContext.creativeModel)
                // Invalid creative info reports error 10001 through onTaskFailed, which also
                // cancels any pending async job.
                if (!creativeInfo.isValid) {
                    onTaskFailed(
                        TaskError(
                            10001,
                            "creativeInfo is invalid."
                        )
                    )
                    return false
                }
                creationId = creativeInfo.creationId
                // UUIDs of the template's mutable assets; only slots among these qualify.
                val assetIds = taskContext.templateModel?.mutableAssetItems?.map { it.uuid }?.toSet() ?: emptySet()
                // Without a template model or tracks the task is launched directly
                val hasI2VSlot = taskContext.templateModel?.tracks?.let { tracks ->
                    val allTrackSlots =
                        mutableListOf<NLETrackSlot>().let {
                            // Flattens every track's slots into one list.
                            tracks.forEach { track ->
                                it.addAll(track.LJIILLIIL())
                            }
                            it
                        }
                    var hasI2VSlot = false
                    if (allTrackSlots.isNotEmpty()) {
                        // True when some slot is a mutable asset, has UGC_ASYNC_I2V and has an
                        // algorithm cache effect; one such slot among ten is enough.
                        hasI2VSlot = allTrackSlots.any { slot ->
                            slot.uuid in assetIds &&
                                slot.featureList.contains("UGC_ASYNC_I2V") &&
                                MagicEffectUtils.findAlgorithmCacheEffect(slot) != null
                        }
                    }
                    hasI2VSlot
                } ?: true
                // No qualifying slot: the task runs synchronously instead of launching.
                if (!hasI2VSlot) {
                    runTask(taskContext, null)
                    return false
                }

                // The launch is not awaited; handleResult returns false right after starting it.
                asyncTask = scope.launch {
                    taskContext.templateModel?.tracks?.forEach { track ->
                        track.LJIILLIIL().forEach { slot ->
                            // find i2v slot
                            if (slot.uuid in assetIds &&
                                slot.featureList.contains("UGC_ASYNC_I2V")
                            ) {
                                // return@forEach skips only this slot and continues with the next
                                // one.
                                val i2vEffect = MagicEffectUtils.findAlgorithmCacheEffect(slot) ?: return@forEach
                                // runCatching keeps one slot's failure from stopping the loop over
                                // the remaining slots.
                                runCatching {
                                    runI2vTask(
                                        creativeInfo,
                                        creativeId,
                                        editorSession,
                                        editor,
                                        slot,
                                        i2vEffect
                                    )
                                }
                            }
                        }
                    }
                }
                return false
            }
        }
        runTask(taskContext, null)
        return false
    }

    override fun onTaskFailed(error: TaskError) {
        // Stops the async launch before base failure handling runs.
        asyncTask?.cancel()
        super.onTaskFailed(error)
    }

    override val taskName = "I2V_PRE"

    suspend fun runI2vTask(
        creativeInfo: CreativeInfo,
        creativeId: String,
        editorSession: EditorSession,
        editor: NLEEditor,
        slot: NLETrackSlot,
        algorithmCacheEffect: NLEVideoEffect,
    ) {
        // Returns without doing anything if no manager is available or task initialization yields
        // null.
        val asyncTaskManager = CreationAsyncTaskManagerProvider.get() ?: return
        val taskResult = asyncTaskManager.initTask(TaskType.I2V) ?: return

        // Tags the slot with the new task id before its cache URL is cleared and the task is
        // started.
        slot.setAsyncTaskId(taskResult.taskId)

        val algorithmCacheEffectSegment = algorithmCacheEffect.LIZJ()
        if (algorithmCacheEffectSegment != null) {
            val extra = algorithmCacheEffectSegment.LJFF()
            if (StringUtils.isNotEmpty(extra)) {
                // Blanks the cache URL only when the key exists and writes the JSON back through
                // LJIIIIZZ; parse errors are dropped by runCatching.
                kotlin.runCatching {
                    val json = JSONObject(extra)
                    if (json.has("editing_effect_algorithm_cache_url")) {
                        json.put("editing_effect_algorithm_cache_url", "")
                        algorithmCacheEffectSegment.LJIIIIZZ(json.toJsonString())
                    }
                }
            }
        }

        // Effect and resource ids come from the slot's extras and go into the task input
        // unchanged.
        val magicEffectId = slot.getExtra("ep_magic_effect_id")

        val magicResourceId = slot.getExtra("ep_magic_resource_id")

        // Looks the manager up again and starts the task with the initialized result and a
        // TEMPLATE source.
        CreationAsyncTaskManagerProvider.get()?.startI2VTask(
            taskResult,
            I2VTaskInput(
                creativeInfo,
                editorSession,
                editor,
                slot.uuid,
                magicEffectId = magicEffectId,
                magicResourceId = magicResourceId,
                creativeId = creativeId,
                source = Source.TEMPLATE,
            )
        )
    }

    override fun cancel() {
        super.cancel()
        // The key removal is queued on this task's scope, only when a creation id was recorded.
        creationId?.let {
            scope.launch {
                larKv.edit {
                    remove(KEY_I2V_TASK_PRELOAD_DING)
                }
            }
        }
        // The async launch is cancelled last, after base cancel and the queued key removal.
        asyncTask?.cancel()
    }
}
