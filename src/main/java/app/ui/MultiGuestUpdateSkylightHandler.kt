/*
 * Decodes a raw payload into a MultiGuestUpdateSkylightMessage, but only while a settings flag is
 * enabled, and passes the result to MultiGuestSkylightUpdater through AppThreadUtils.execute.
 * Exceptions thrown while decoding or dispatching are caught by runCatching and logged.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestHangupP2EnableSetting
import com.bytedance.android.livesdk.model.message.MultiGuestUpdateSkylightMessage

class MultiGuestUpdateSkylightHandler : LiveMarker {

    override fun getMethod(): String = "WebcastMultiGuestUpdateSkylightMessage"

    override fun onMessageReceived(bytes: ByteArray) {
        if (!MultiGuestHangupP2EnableSetting.isEnable()) {
            Logger.logInfo("MultiHangupApplyStatusUpdateHelper", "MultiGuestHangupP2EnableSetting is not enable")
            return
        }
        // runCatching is inline, so the early returns below leave onMessageReceived directly and
        // skip both the success and the failure log.
        runCatching {
            ProtoDecoders.getInstance()
            val decoder = ProtoDecoders.getDecoder(MultiGuestUpdateSkylightMessage::class.java)
            val reader = ProtoReader()
            reader.setInput(ByteArrayInput(bytes))
            if (decoder == null) {
                Logger.logError("legolas_im", "handle decodeMsg failed, message is null")
                return
            }
            val message = decoder.decode(reader) as MultiGuestUpdateSkylightMessage?
            if (message == null) {
                Logger.logError("legolas_im", "handle decodeMsg failed, message is null")
                return
            }
            AppThreadUtils.execute { MultiGuestSkylightUpdater.onUpdate(message) }
        }.onSuccess {
            Logger.logInfo("legolas_im", "handle success")
        }.onFailure { th ->
            Logger.logException("legolas_im", "handle error:", th)
        }
    }
}
