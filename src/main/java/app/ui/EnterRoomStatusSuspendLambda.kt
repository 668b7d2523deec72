package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.android.livesdkapi.depend.model.live.Room

class EnterRoomStatusSuspendLambda(
        private val room: Room,
        private val provider: EcommerceRoomStatusProvider,
        private val fragment: Fragment,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("EcommerceRoomStatusProvider@51c7.onEnterRoom\$1\$1")
        val response = SeaRoomInfoFetcher.fetchRoomCommonInfo(room.idStr, room.ownerUserId.toString())
        // The room id is read after the fetch returns, so a room switch during the request is
        // caught and the toast dropped.
        val currentRoomId = provider.roomId
        val fetchRequestRoomId = room.idStr
        // Only show the toast if the user is still in the room the info was fetched for.
        if (fetchRequestRoomId == currentRoomId) {
            // A failed or unsuccessful fetch yields null and shows nothing.
            response?.let { rsp ->
                provider.showToast(rsp.toastInfo, fragment)
            }
        }
        TraceLogger.end("EcommerceRoomStatusProvider@51c7.onEnterRoom\$1\$1")
    }
}
