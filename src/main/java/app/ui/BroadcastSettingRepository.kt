/*
 * Loads the more-panel settings through the shared broadcast room API and returns the response's
 * data, or null when the response is null.
 */
package app.ui

import com.bytedance.android.livesdk.api.BroadcastRoomApiKt
import com.bytedance.android.livesdk.chatroom.model.GetSettingPanelData

class BroadcastSettingRepository {
    suspend fun fetchMorePanelSettingData(): GetSettingPanelData? {
        val api: BroadcastRoomApiKt = SharedInstanceProvider.getInstance().broadcastRoomApi
        val response = api.getMorePanelSettingData(1)
        return response?.data
    }
}
