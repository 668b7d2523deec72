/*
 * Sends a bulletin edit to the view model only when the edit event holds a Success4 result,
 * choosing a user-info update or a bulletin-info update that also carries the event's toggles as
 * JSON.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinBoardEditViewModel

class BulletinSendRequest(
    private val event: BulletinEditEvent,
    private val model: BulletinBoardEditViewModel,
    private val source: String,
    private val label: String
) {
    suspend fun send() {
        TraceLogger.begin("BulletinBoardEditViewModel@acc0.sendRequest\$1\$1")
        // The trace section is closed on this early return too, so each begin has a matching end.
        if (event.result !is Success4) {
            TraceLogger.end("BulletinBoardEditViewModel@acc0.sendRequest\$1\$1")
            return
        }

        if (model.trackingEnabled) {
            model.updateUserInfo(source, label)
        } else {
            model.updateBulletinInfo(source, label, GsonHelper.toJson(event.toggles))
        }
        TraceLogger.end("BulletinBoardEditViewModel@acc0.sendRequest\$1\$1")
    }
}
