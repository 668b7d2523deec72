/*
 * Defines the callback contract for downlink signaling messages: the payload, the message and an
 * acknowledgement callback.
 */
package app.ui

import com.bytedance.android.livesdk.signaling.model.BaseDownlinkData
import com.bytedance.android.livesdk.signaling.model.UplinkMessageResponse

interface DownlinkListener<CALLBACK_MODEL> {
    fun onMessage(
        callbackModel: BaseDownlinkData,
        msg: UplinkMessageResponse,
        ackHandle: () -> Unit
    )
}
