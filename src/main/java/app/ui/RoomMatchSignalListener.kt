/*
 * Turns a room-match downlink signal into a RandomMatchFromMsgSuccess event on the random-match
 * view model. The signal is cast to the room-match payload and logged. The model's roomMatched
 * flag is set right away. The event is then published to lazyScope from a coroutine in the model's
 * viewModelScope.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.bytedance.android.livesdk.signaling.model.BaseDownlinkData
import com.bytedance.android.livesdk.signaling.model.UplinkMessageResponse
import com.ss.android.ugc.aweme.toplive.model.MultiTopLiveRoomMatchScene
import com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLiveRandomMatchViewModel
import kotlinx.coroutines.launch

class RoomMatchSignalListener(
    private val viewModel: MultiTopLiveRandomMatchViewModel,
) : DownlinkListener<MultiTopLiveRoomMatchScene.DownLinkRoomMatchData> {

    companion object {
        private const val TAG = "MultiTopLiveRandomMatchVM"
    }

    override fun handleSignal(
        data: BaseDownlinkData,
        messageResponse: UplinkMessageResponse,
        action: () -> Unit,
    ) {
        // Any other payload type throws ClassCastException here.
        data as MultiTopLiveRoomMatchScene.DownLinkRoomMatchData
        Logger26.info(TAG, "handleSignal roomMatchSuccess , message= $data")
        // The flag is set before the coroutine is launched, so it is already true when the event
        // value is assigned.
        viewModel.roomMatched = true
        viewModel.viewModelScope.launch {
            viewModel.lazyScope.value = RandomMatchFromMsgSuccess(data)
        }
    }
}
