/*
 * Join reply outcome: the join type, a log id, and a source trace that is also given to
 * CoHostResponse.
 */
package app.ui

data class JoinReplyResult constructor(
    val joinType: Int = 0,
    val logId: String = "",
    val sourceTrace: List<String> = EmptyList2
) : CoHostResponse(sourceTrace) {

    override fun toString(): String =
        "MHJoinReplyResult(joinType=$joinType, logId=$logId, sourceTrace=$sourceTrace)"
}
