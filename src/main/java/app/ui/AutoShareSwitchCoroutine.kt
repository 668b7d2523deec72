/*
 * Toggles auto-sharing to the bulletin board for the preview sheet. It sends the negated switch
 * value to the broadcast room API. When the response carries data, it pushes the same value into
 * the data channel and the cached share card. It then logs a click event and redraws the sheet on
 * the main dispatcher. Any exception is only logged.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.AutoShareToBulletinBoardSheet
import com.bytedance.android.livesdk.dataChannel.LiveAutoShareBBSwitchEvent
import kotlinx.coroutines.withContext
import alrelin.api.anchor.AnchorSwitchUpdateRequest

private suspend fun AutoShareToBulletinBoardSheet.autoShareSwitchCoroutine(turnOn: Boolean) {
    try {
        val response = getBroadcastRoomApi().updateAutoshareToBBStatus(AnchorSwitchUpdateRequest().also {
            it.switchType = 1
            // turnOn is the state being left, so the request, channel event and action_type all
            // use its negation. For example, turnOn=true sends false and sets switchStatus to 2.
            it.switchValue = !turnOn
        })
        response?.data?.let {
            Logger26.info("shareBB", "api success: ${!turnOn}")
            dataChannel?.put(LiveAutoShareBBSwitchEvent::class.java, !turnOn)
            AiBeautyCache.autoShareCard?.apply {
                switchStatus = if (turnOn) 2 else 1
            }
        }
        // This event and the UI refresh run even when the response has no data.
        LiveEventFactory.createEvent("livesdk_live_bbautoshare_switch_click")
            .setDataChannelLogs(dataChannel)
            .putValue(dataChannel?.get(CameraStringProvider::class.java) ?: "", "enter_from")
            .putValue(dataChannel.getRoom()?.id, "room_id")
            .putValue("live_room", "switch_type")
            .putValue(if (!turnOn) "on" else "off", "action_type")
            .send()
        withContext(CoroutineDispatchers.mainDispatcher) {
            // update ui show
            autoShareSwitchBody(turnOn)
        }
    } catch (e: Exception) {
        ViewUtils5.logError(e)
    }
}
