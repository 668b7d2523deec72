/*
 * Registers an assem class by wrapping it in an AssemblerTaskRunnable with level 3 and giving it
 * to the assembler's task poster; with no poster set, the task runs at once on the calling thread.
 */
package app.ui

import Y.AssemblerTaskRunnable
import com.bytedance.assem.arch.core.Assembler
import kotlin.jvm.internal.BoundActionLambda

class PriorityThreeAssemblerLoader : AssemRegistrar {
    override fun register(
        assemClass: Class<*>,
        cellType: RequestDispatcher,
        assemBlock: Assembler,
    ) {
        val assemBlock2 = BoundActionLambda(assemClass, 465)
        val task = AssemblerTaskRunnable(assemBlock2, assemBlock, cellType, 3)
        val poster = assemBlock.taskPoster
        poster?.execute(task) ?: task.run()
    }
}
