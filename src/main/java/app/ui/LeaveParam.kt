/*
 * Parameters for leaving, where only leaveSource is required and the rest have defaults.
 * sourceTrace is also passed to SourceTracedParam, and toString labels the output MHLeaveParam.
 */
package app.ui

data class LeaveParam constructor(
    val leaveSource: String,
    val notSuggestToUid: Long = 0L,
    val leaveReason: Int = 0,
    val custom: Map<String, Any>? = null,
    val source: String = "",
    val sourceTrace: List<String> = EmptyList2
) : SourceTracedParam(sourceTrace) {

    override fun toString(): String =
        "MHLeaveParam(leaveSource=$leaveSource, notSuggestToUid=$notSuggestToUid, leaveReason=$leaveReason, " +
            "custom=$custom, source=$source, sourceTrace=$sourceTrace)"
}
