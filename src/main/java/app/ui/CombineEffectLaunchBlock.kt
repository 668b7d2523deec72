/*
 * Builds and starts one combine-effect request for a slot. CombineEffectProcessor.launchTask runs
 * it directly, or, when a player exists, seeks to 0 and posts it to the main looper. It first
 * blanks the algorithm cache URL in the effect's JSON and records the effect name. It then builds
 * a CombineEffectInput from the slot extras, the MAGIC_PROCESSOR directory, the editor and the
 * player. Finally it registers the request in pendingTasks under taskName and executes it with a
 * CombineEffectCallback that carries the same continuation and retry counter.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.ss.android.ugc.aweme.api.IETTaskService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

class CombineEffectLaunchBlock(
    private val taskInfo: CombineEffectInfo,
    private val taskContext: TaskContext,
    private val isRetry: Boolean,
    private val manager: CombineEffectProcessor,
    private val taskName: String,
    private val continuation: CancellableContinuation<Unit>,
    private val seekCost: () -> Long,
    private val retryCounter: IntHolder,
    private val maxRetries: Int
) : () -> Unit {

    override fun invoke() {
        val effect = this.taskInfo.combineEffect
        val originalResourceId = this.taskInfo.slot.getExtra("ep_magic_resource_id")
        val segmentEffect = effect.LIZJ()
        if (segmentEffect != null && StringExt.isNotNullOrEmpty(segmentEffect.LJFF())) {
            // A JSON parse failure is swallowed, which skips both the rewrite and the name record
            // without stopping the launch.
            runCatching {
                val json = JSONObject(segmentEffect.LJFF())
                // The key is only rewritten when it is already present, and it keeps an empty
                // value rather than being removed.
                if (json.has("editing_effect_algorithm_cache_url")) {
                    json.put("editing_effect_algorithm_cache_url", "")
                    segmentEffect.LJIIIIZZ(SystemApiProxy.jsonToString(json))
                }
                this.taskContext.effectNames.add(NLEEditorJniJNI.NLESegmentEffect_getEffectName(segmentEffect.LIZJ, segmentEffect))
            }
        }
        val editor = this.taskContext.editorHolder?.editor
        val path = ServiceLocator.getInstance().getServices().getPathService().resolveDir(PathType.MAGIC_PROCESSOR, "", true).getPath()
        val effectResId = this.taskInfo.slot.getExtra("ep_magic_effect_id")
        CombineEffectInput(
            this.taskInfo.slot,
            path,
            originalResourceId,
            effectResId,
            editor,
            this.taskContext.editorHolder?.player,
            true,
            this.isRetry
        ).let { input ->
            val taskService = pluggableSpi(IETTaskService::class.java) as IETTaskService?
            taskService?.createTask()?.let { request ->
                synchronized(this.manager.pendingTasks) {
                    // On a retry this put replaces the previous request under the same key, so
                    // cancel() reaches the current one.
                    this.manager.pendingTasks.put(this.taskName, request)
                }
                request.execute(input, CombineEffectCallback(this.continuation, this.taskContext, originalResourceId, this.seekCost, input, this.taskInfo, this.manager, this.taskName, this.retryCounter, this.maxRetries))
            }
        }
    }
}
