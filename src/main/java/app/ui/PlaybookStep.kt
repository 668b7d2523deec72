/*
 * Holds one playbook step: its tasks, tips, comment, condition JSON and auto-run mode, with
 * value-based equality over those six constructor fields.
 */
package app.ui

import java.util.Collections

class PlaybookStep(var comment: String?, val taskList: List<PlaybookTask>, var tips: String?, var conditions: String?, val stepId: Long, var autoRunMode: String?) {
    override fun toString(): String {
        return "PlaybookStep(id=$stepId, comment=$comment, taskList=$taskList, tips=$tips, conditions=$conditions, autoRunMode=$autoRunMode)"
    }
    /**
     * Lists the conditions offered for steps without tasks; it exists per instance but is not part
     * of equals or hashCode.
     */
    val defaultConditionNames: List<String> = Collections.singletonList("countdown_check")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybookStep) return false
        if (stepId != other.stepId) return false
        if (comment != other.comment) return false
        if (taskList != other.taskList) return false
        if (tips != other.tips) return false
        if (conditions != other.conditions) return false
        if (autoRunMode != other.autoRunMode) return false
        return true
    }

    /**
     * The hash uses the mutable fields, so changing comment, tips, conditions or autoRunMode while
     * the step sits in a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = stepId.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + taskList.hashCode()
        result = 31 * result + (tips?.hashCode() ?: 0)
        result = 31 * result + (conditions?.hashCode() ?: 0)
        result = 31 * result + (autoRunMode?.hashCode() ?: 0)
        return result
    }

}
