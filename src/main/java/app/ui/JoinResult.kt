/*
 * Join outcome: the join type, a log id, and a source trace that is also given to CoHostResponse.
 */
package app.ui

data class JoinResult constructor(
    val joinType: Int = 0,
    val logId: String = "",
    val sourceTrace: List<String> = EmptyList2
) : CoHostResponse(sourceTrace) {

    override fun toString(): String =
        "MHJoinResult(joinType=$joinType, logId=$logId, sourceTrace=$sourceTrace)"
}
