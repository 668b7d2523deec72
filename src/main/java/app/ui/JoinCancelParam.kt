/*
 * Request parameters for cancelling a join, with its source trace also passed up to
 * SourceTracedParam. The overridden toString labels the output MHJoinCancelParam and lists every
 * field.
 */
package app.ui

data class JoinCancelParam constructor(
    val joinType: Int = 0,
    val roomId: Long,
    val userId: Long,
    val channelId: Long,
    val timeOutInterval: Long = -1L,
    val custom: Map<String, Any>? = null,
    val source: String = "",
    val sourceTrace: List<String> = EmptyList2
) : SourceTracedParam(sourceTrace) {

    override fun toString(): String =
        "MHJoinCancelParam(joinType=$joinType, roomId=$roomId, userId=$userId, channelId=$channelId, " +
            "timeOutInterval=$timeOutInterval, custom=$custom, source=$source, sourceTrace=$sourceTrace)"
}
