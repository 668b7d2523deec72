/*
 * Runs the entrance check for the given group types, then records the completion time under
 * "last_fetch_time" and clears the stored job reference.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.GroupCompositeType

suspend fun fetchEntranceCheckAndRecordTime(groupTypes: List<GroupCompositeType>) {
    PublicGroupStateManager.fetchEntranceCheckInner(groupTypes)
    // Remember when the entrance check last completed.
    PublicGroupStateManager.keva?.storeLong("last_fetch_time", System.currentTimeMillis())
    PublicGroupStateManager.entranceCheckJob = null
}
