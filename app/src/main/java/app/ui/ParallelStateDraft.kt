/*
 * Editable form of a parallel node, where links, branches and the end flag stay fixed but comment,
 * tips, conditions and run mode can be reassigned.
 */
package app.ui

data class ParallelStateDraft(
    val next: Long,
    val end: Boolean,
    var comment: String?,
    var tips: String?,
    var conditions: String?,
    var autoRunMode: String?,
    val prev: List<Long>,
    val branches: List<Long>
) {
    override fun toString(): String =
        "SyeParallelStateData(next=$next, end=$end, comment=$comment, tips=$tips, conditions=$conditions, autoRunMode=$autoRunMode, prev=$prev, branches=$branches)"
}
