/*
 * Tries to satisfy an assembly request from a preloaded task for the requested type, and bumps hit
 * or miss counts on the supervisor's counter object when that object is present. Both methods poll
 * the task for the resolved class. They load only when the task finished successfully and its
 * ready counter has reached 3. They differ in the config type they accept and the callback object
 * handed to loadWith.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.core.AssemSupervisor
import com.bytedance.assem.arch.core.Assembler
import kotlin.jvm.internal.AwS370S0200000_11
import kotlin.jvm.internal.AwS61S0210000_11

object LazyLoadTrigger {

    @JvmStatic
    fun <T : AssemHost> tryLoad(
        owner: LifecycleOwner,
        y: AssemConfigBase<T>,
        assembler: Assembler,
        supervisor: AssemSupervisor
    ): Boolean {
        val qu = y.type ?: return false
        val clazz = ClassResolver.resolve(qu)
        // A missing type or polled task, or a successful task with no result, returns false
        // without counting either a hit or a miss.
        val f = PreloadTasks.pollTask(clazz) ?: return false

        if (f.state == PreloadState2.SUCCESS) {
            val task = f.result as AssemPreloadTaskBase? ?: return false
            // Example: a counter at 2 counts a miss and returns false, while a counter at 3 or
            // more loads the task and counts a hit.
            return if (task.readyCounter.count.get()>= 3) {
                task.loadWith(owner, assembler, supervisor, AwS370S0200000_11(y, supervisor, 134))
                supervisor.LLILLJJLI?.let { it.hitCount++ }
                true
            } else {
                supervisor.LLILLJJLI?.let { it.missCount++ }
                false
            }
        }

        // 未完成或已失败
        supervisor.LLILLJJLI?.let { it.missCount++ }
        return false
    }

    @JvmStatic
    fun tryLoadReused(
        owner: LifecycleOwner,
        ppk: BaseReusedAssemFactory,
        assembler: Assembler,
        supervisor: AssemSupervisor
    ): Boolean {
        val qu = ppk.type ?: return false
        val clazz = ClassResolver.resolve(qu)
        val f = PreloadTasks.pollTask(clazz) ?: return false

        if (f.state != PreloadState2.SUCCESS) {
            supervisor.LLILLJJLI?.let { it.missCount++ }
            return false
        }
        val task = f.result as AssemPreloadTaskBase? ?: return false

        return if (task.readyCounter.count.get()>= 3) {
            task.loadWith(
                owner,
                assembler,
                supervisor,
                AwS61S0210000_11(ppk, supervisor, false, 0)
            )
            supervisor.LLILLJJLI?.let { it.hitCount++ }
            true
        } else {
            supervisor.LLILLJJLI?.let { it.missCount++ }
            false
        }
    }
}
