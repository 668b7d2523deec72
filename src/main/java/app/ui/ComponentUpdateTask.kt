/*
 * Refreshes a node's component selection for a list of exposed ids on a fork-join pool. It runs
 * the child tasks that the node creates, waits for all of them, and marks the node not_changed. It
 * then moves every output component whose key is among the ids into the avoid list, and returns
 * the snapshot tagged with FirstPriorityMarker. The timing hooks around the work run only when the
 * node reports a count above zero.
 */
package app.ui

import java.util.concurrent.ForkJoinTask
import java.util.concurrent.RecursiveTask
import kotlin.jvm.internal.AwS257S0300000_11
import kotlin.jvm.internal.AwS370S0200000_11
import kotlin.jvm.internal.AwS405S0200000_11
import kotlin.jvm.internal.AwS40S0200100_11
import kotlin.jvm.internal.AwS538S0100000_11

class ComponentUpdateTask(
    val context: ComponentConfig4,
    val node: ComponentNode2?,
    val ids: List<String>
) : RecursiveTask<ComponentSelection?>() {

    override fun compute(): ComponentSelection? {
        // A null node counts as size 0, which skips both timing blocks and makes the task return
        // null.
        val size = node?.nodeCount() ?: 0

        AwS538S0100000_11(this, 1535)
        LongPressMapUtils.tick()

        val emptyTime = ElapsedTime()

        if (size > 0) {
            emptyTime.element = System.currentTimeMillis()

            AwS405S0200000_11(emptyTime, this, 54)
            LongPressMapUtils.tick()
        }

        var result: ComponentSelection? = null
        if (node != null) {
            val tasks = node.createChildTasks(AwS370S0200000_11(context, ids, 137))
            ForkJoinTask.invokeAll(tasks)
            // Every child task is joined before the snapshot is read, so the output and avoid
            // lists below reflect all child work.
            for (task in tasks) {
                task.join()
            }
            node.status = "not_changed"

            val snapshot = node.snapshot
            val output = snapshot?.outputComponents
            if (output != null) {
                // Exposed components move from the output list to the avoid list
                val exposed = output.filter { ids.contains(it.key) }
                val outputCopy = node.snapshot?.outputComponents?.let { ListUtils17.toMutableList(it) }
                    ?: ArrayList()
                // Example: output [a,b,c] with ids [b] leaves output [a,c] and an avoid list of
                // [b] followed by the old avoid entries.
                val remaining = ListUtils17.minus(outputCopy, exposed)
                val avoidCopy = node.snapshot?.avoidComponents?.let { ListUtils17.toMutableList(it) }
                    ?: ArrayList()
                val avoided = ListUtils17.plus(exposed, avoidCopy)
                node.snapshot = snapshot?.copy(outputComponents = remaining, avoidComponents = avoided)
            }

            val updated = node.snapshot
            // The mode is set on the stored snapshot object itself, so the node's snapshot carries
            // the marker as well as the returned result.
            if (updated != null) {
                updated.mode = FirstPriorityMarker
                result = updated
            }
        }

        if (size > 0) {
            val endTime = System.currentTimeMillis()

            AwS257S0300000_11(emptyTime, this, result, 4)
            LongPressMapUtils.tick()
            AwS40S0200100_11(endTime, this, emptyTime, 0)
            LongPressMapUtils.tick()
        }

        return result
    }
}
