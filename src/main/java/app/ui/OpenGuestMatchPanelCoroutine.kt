/*
 * Emits the shared open-panel event instance on the view model's events stream, between begin and
 * end trace calls.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.matchentry.GuestMatchEntryViewModel

class OpenGuestMatchPanelCoroutine(private val viewModel: GuestMatchEntryViewModel) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("GuestMatchEntryViewModel@7923.openGuestMatchPanel\$1")
        viewModel.events.emit(OpenGuestMatchPanelEvent.INSTANCE)
        TraceLogger.end("GuestMatchEntryViewModel@7923.openGuestMatchPanel\$1")
    }
}
