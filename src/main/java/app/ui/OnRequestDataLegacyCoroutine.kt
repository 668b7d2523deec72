/*
 * Runs the legacy header data step. When the session's relation has a privilege request, it
 * fetches the privilege center config and pairs it with the response data; otherwise it pairs null
 * with the data. Because async is awaited at once, the caller waits for the fetch to finish.
 */
package app.ui

import com.bytedance.android.livesdk.profile.cell.HeaderCell
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import webcast.api.room.GetRoomProfileCardResponse

suspend fun onRequestDataLegacyCoroutine(
    scope: CoroutineScope,
    cell: HeaderCell,
    data: GetRoomProfileCardResponse.ResponseData
): Pair<Any?, GetRoomProfileCardResponse.ResponseData> {
    TraceLogger.begin("HeaderCell@5d5c.onRequestDataLegacy\$2")
    val privilegeConfigDiffer: Any? =
        if (cell.session.relation.hasPrivilegeRequest) {
            scope.async {
                requestPrivilegeCenterCoroutine(cell)
            }.await()
        } else {
            null
        }
    return Pair(privilegeConfigDiffer, data).also {
        TraceLogger.end("HeaderCell@5d5c.onRequestDataLegacy\$2")
    }
}
