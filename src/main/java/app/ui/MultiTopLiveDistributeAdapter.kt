/*
 * Forwards each multi-guest skylight update to the distribute view model as a state change,
 * pairing the raw message type with the message's guest apply info, which may be null.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.MultiGuestUpdateSkylightMessage
import com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLiveDistributeVM

class MultiTopLiveDistributeAdapter(
    val viewModel: MultiTopLiveDistributeVM
) : MultiGuestListener {
    override fun onMultiGuestUpdate(type: Int, message: MultiGuestUpdateSkylightMessage) {
        val pair = type to message.outRoomApplyStatus?.guestApplyInfo
        viewModel.setState {
            onReceiveNewStatus(pair)
        }
    }
}
