/*
 * Holds a parallel node as the engine reports it: ids of the following, preceding and branch
 * nodes, an end flag and optional text settings, all read-only.
 */
package app.ui

data class ParallelStateData(
    val next: Long,
    val end: Boolean,
    val comment: String?,
    val tips: String?,
    val conditions: String?,
    val autoRunMode: String?,
    val prev: List<Long>,
    val branches: List<Long>,
) {
    override fun toString(): String =
        "SyeParallelStateData(next=$next, end=$end, comment=$comment, tips=$tips, conditions=$conditions, autoRunMode=$autoRunMode, prev=$prev, branches=$branches)"
}
