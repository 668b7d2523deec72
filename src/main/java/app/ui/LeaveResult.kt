/*
 * Leave outcome with a log id, optional group business content and a source trace that is also
 * passed to CoHostResponse. toString prints it as MHLeaveResult.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multihost.core.model.MHLeaveJoinGroupBizContent

data class LeaveResult constructor(
    val logId: String = "",
    val leaveGroupBizContent: MHLeaveJoinGroupBizContent? = null,
    val sourceTrace: List<String> = EmptyList2
) : CoHostResponse(sourceTrace) {

    override fun toString(): String =
        "MHLeaveResult(logId=$logId, leaveGroupBizContent=$leaveGroupBizContent, sourceTrace=$sourceTrace)"
}
