/*
 * Records one pipeline step: the class names of its input and output values, the time elapsed
 * between them, and child nodes that form a tree which toString prints recursively. recordInputs
 * must run first, since it sets the start time that the cost is measured from.
 */
package app.ui

import android.os.SystemClock

class PipelineNode(val name: String, val type: Int) {

    val children = ArrayList<PipelineNode>()
    val inputs = LinkedHashMap<String, String>()
    val outputs = LinkedHashMap<String, String>()
    var startTime = -1L
    var cost = -1L

    fun recordOutputs(outputs: Map<String, Any?>) {
        outputs.forEach {
            // Only the value's class name is kept, and a null value is recorded as an empty
            // string.
            this.outputs[it.key] = it.value?.javaClass?.name ?: ""
        }
        // A start time of -1 (no recordInputs yet) skips timing, and once cost is set, later calls
        // keep the first duration.
        if (startTime > 0) {
            if (cost == -1L) {
                cost = SystemClock.uptimeMillis() - startTime
            }
        }
    }

    fun recordInputs(inputs: Map<String, Any?>) {
        startTime = SystemClock.uptimeMillis()
        inputs.forEach {
            this.inputs[it.key] = it.value?.javaClass?.name ?: ""
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PipelineNode) return false
        if (name != other.name) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        val typeString = when (type) {
            1 -> "pipeline"
            2 -> "task"
            3 -> "pre-processor"
            4 -> "post-processor"
            else -> "unknown"
        }
        return "$typeString [$name] total cost $cost ms, with inputs [$inputs] and output [$outputs] ${if (children.size > 1) " following:${children.joinToString(separator = "\n", transform = PipelineNode::toString)}" else ""}"
    }

}
