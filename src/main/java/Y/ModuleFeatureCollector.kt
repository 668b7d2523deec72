/*
 * Handles module-related flow values in four ways selected by kind. Kind 0 tells a callback
 * whether a ModuleDecision's features contain moduleName. Kind 1 forwards only decisions whose
 * module equals moduleName, and kind 2 passes an emitted number to an AutoPickLoadingComponent as
 * that module's phase progress. Kind 3 watches CreationAsyncTaskInfo values, and once one is null
 * or in async mode it tidies the module's entries in GlobalAsyncTaskHandler and calls cancel on
 * the job held in callback.
 */
package Y

import X.AutoPickLoadingComponent
import X.CoroutineContextHolder
import X.CoroutineScopeFactory2
import X.CreationAsyncTaskInfo
import X.FlowCollector
import X.GlobalAsyncTaskHandler
import X.ListUtils14
import X.isAsyncMode

import com.bytedance.android.live.broadcast.stablemode.ModuleDecision
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager

/**
 * Collector whose handling is chosen by [kind]:
 * kind=0: reports whether a decision's features contain [moduleName]
 * kind=1: forwards decisions for [moduleName] downstream
 * kind=2: passes progress values on for [moduleName]
 * kind=3: cleans up the async task of [moduleName] and cancels [callback]
 */
open class ModuleFeatureCollector(
    @JvmField var callback: Any?,
    @JvmField var moduleName: String,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    final override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val decision = value as ModuleDecision
                (callback as (Boolean, ModuleDecision) -> Unit).invoke(
                    decision.features.contains(moduleName),
                    decision,
                )
            }
            1 -> {
                val downstream = callback as FlowCollector<Any?>
                val it = value as ModuleDecision
                if (it.module == moduleName) {
                    downstream.emit(it)
                }
            }
            2 -> {
                // toInt truncates toward zero, so an emitted 42.9 is reported as 42.
                val progress = (value as Number).toInt()
                (callback as AutoPickLoadingComponent).setPhaseProgress(moduleName, progress)
            }
            3 -> {
                val creationAsyncTaskInfo = value as CreationAsyncTaskInfo?
                if (creationAsyncTaskInfo == null) {
                    // A null task info means there is nothing left to tidy, so only cancel is
                    // called.
                    CoroutineScopeFactory2.cancel(callback as CoroutineContextHolder, null)
                    return
                }
                // Info that is not in async mode changes nothing and does not call cancel, so
                // later values are still examined.
                if (isAsyncMode(creationAsyncTaskInfo.asyncStatus)) {
                    val arrayList = ArrayList<String>()
                    // Every pendingResults value is fed into arrayList so that the task id can be
                    // checked against all of them at once.
                    for (entry in GlobalAsyncTaskHandler.pendingResults.entries) {
                        ListUtils14.toCollection(entry.value, arrayList)
                    }
                    // The task is removed from the manager only when no pending result holds its
                    // taskId, while runningTasks loses moduleName either way.
                    if (!arrayList.contains(creationAsyncTaskInfo.taskId)) {
                        (GlobalAsyncTaskHandler.taskManager.value as ICreationAsyncTaskManager?)
                            ?.removeTask(moduleName)
                    }
                    GlobalAsyncTaskHandler.runningTasks.remove(moduleName)
                    CoroutineScopeFactory2.cancel(callback as CoroutineContextHolder, null)
                }
            }
        }
    }
}
