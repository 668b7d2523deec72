/*
 * Starts an image-to-video magic task for the requested slot. It checks the creation's quota,
 * creates an I2V task, tags the slot with the task and magic parameters, and submits the task. It
 * then launches progress, async-status and task-status observers on the handler's scope. Whenever
 * a manager lookup yields null, the run ends silently; only a depleted quota is reported through
 * the event dispatcher.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEVideoEffect
import com.ss.android.ugc.aweme.aigc.asynctask.I2VTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import kotlinx.coroutines.launch

/**
 * ApplyMagicCoroutine - 应用魔法效果
 */
class ApplyMagicCoroutine(
    private val handler: I2VHandler,
    private val magicEffect: MagicEffectParams,
    private val eventDispatcher: ProgressListener5,
    private val request: MagicRequest
) {

    suspend fun run() {
            val manager = AsyncTaskManagerProvider.getManager() ?: return
            val quotaResult = manager.queryQuota(handler.creativeInfo.creationId, magicEffect.effectId, "")
                ?: return
            // A first value of zero or less stops the run before any task is created; for example,
            // (0, 5) dispatches QUOTA_EXCEED with KEY_QUOTA set to "5".
            if (quotaResult.first <= 0) {
                val errorResponse = MagicResponse(false, MagicResultCode.QUOTA_EXCEED).apply {
                    extras["KEY_QUOTA"] = quotaResult.second.toString()
                }
                eventDispatcher.dispatch(errorResponse)
                return
            }
            val taskManager = AsyncTaskManagerProvider.getManager() ?: return
            val task = taskManager.createTask(TaskType.I2V) ?: return
            val taskId = task.taskId
            var title = magicEffect.title
            // If tasks with this title already exist for the creation, their count becomes a
            // suffix, so two existing "Dance" tasks give "Dance - 2".
            AsyncTaskManagerProvider.getManager()?.queryTaskList(handler.creativeInfo.creationId, magicEffect.title)?.let { taskList ->
                if (taskList.isNotEmpty()) {
                    title = "$title - ${taskList.size}"
                }
            }
            val slot = request.effectSlot.slot
            val params = request.effectSlot.params
            AIGCSlotUtils.setTaskId(slot, taskId)
            MagicSlotUtils.appendExtraValues(slot, params.resourceId, params.effectId, params.title, params.sourceId)
            slot.setExtra("ep_magic_category_id", params.categoryId)
            // Only when the first slot of the model's main track has an algorithm cache effect
            // does the slot get a deep clone of it, marked with I2V and magic extras, and the
            // from_ep_create flag.
            request.model?.mainTrack?.LJIIZILJ()?.firstOrNull()?.let { firstSlot ->
                MagicSlotUtils.findAlgorithmCacheEffect(firstSlot)?.let { effect ->
                    val effectFromNode = NLEVideoEffect.LIZ(effect.deepClone(true))
                    effectFromNode.setExtra("I2V", "I2V")
                    effectFromNode.setExtra("ep_magic_resource_id", params.resourceId)
                    effectFromNode.setExtra("ep_magic_effect_id", params.effectId)
                    effectFromNode.setExtra("ep_client_magic_resource_path", params.resourcePath)
                    effectFromNode.setExtra("is_from_ep_magic", "true")
                    slot.LJFF(effectFromNode)
                    slot.setExtra("from_ep_create", "true")
                }
            }
            MagicEffectSync.sync(request.effectSlot.slot)
            // A null session returns after the slot has been tagged and synced, so the created
            // task is never submitted.
            val session = handler.session ?: return
            AsyncTaskManagerProvider.getManager()?.submitTask(
                task,
                I2VTaskInput(
                    handler.creativeInfo,
                    session,
                    handler.editor,
                    request.effectSlot.slot.uuid,
                    title,
                    magicEffect.sourceId,
                    magicEffect.effectId,
                    magicEffect.resourceId,
                    source = Source.EDITOR_PRO,
                    i2vType = magicEffect.i2vType,
                    slot = magicEffect.slot
                )
            )
            // Existing observers are cancelled before the three new jobs, each keyed by this
            // taskId, overwrite the handler's job fields.
            handler.cancelObservers()
            handler.progressJob = handler.scope.launch(block = I2VObserveProgressCoroutine(taskId, handler))
            handler.asyncStatusJob = handler.scope.launch(block = I2VObserveAsyncStatusCoroutine(taskId, handler))
            handler.taskStatusJob = handler.scope.launch(block = I2VObserveTaskStatusCoroutine(taskId, handler))
    }
}
