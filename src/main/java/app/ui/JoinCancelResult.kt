/*
 * Result of a join cancel, holding a log id and a source trace that is also handed to
 * CoHostResponse.
 */
package app.ui

data class JoinCancelResult constructor(
    val joinType: Int = 0,
    val logId: String = "",
    val sourceTrace: List<String> = EmptyList2
) : CoHostResponse(sourceTrace) {

    override fun toString(): String =
        "MHJoinCancelResult(joinType=$joinType, logId=$logId, sourceTrace=$sourceTrace)"
}
