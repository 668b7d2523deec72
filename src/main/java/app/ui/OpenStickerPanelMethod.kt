/*
 * Opens the sticker panel for a bridge caller. It finds the data channel of the bridge's host
 * activity, reads the dialog fragment manager and the current room from it, and launches
 * StickerPanelLauncher on the main thread. An exception while gathering these is only logged, and
 * the caller is still told success.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class OpenStickerPanelMethod : OpenStickerPanelMethodBase() {

    override fun handle(
        param: OpenStickerPanelParam,
        callback: CompletionBlock<OpenStickerPanelResult>,
        type: BridgeCallType
    ) {
        val result = BridgeModelFactory.create(OpenStickerPanelResult::class.java, null) as OpenStickerPanelResult

        try {
            param.scene
            val activity = IBridgeSdkContext?.activity
            // An activity that is not a HostActivity is passed as null. When no provider is found,
            // the data channel, fragment manager and room all stay null and are handed on as such.
            val provider = DataChannelProvider.findProvider(activity as? HostActivity)
            val dataChannel = provider?.let { it.provideDataChannel() }
            val dialogHostFragment = dataChannel?.getData(DialogHostFragment::class.java) as FragmentManager?
            val room = dataChannel?.getData(RoomChannel::class.java) as Room?

            ViewUtils.runOnMainThread{
                StickerPanelLauncher.open(param, dataChannel, dialogHostFragment, room)
            }
        } catch (e: Exception) {
            Logger.log("OpenStickerPanelMethod", e)
        }

        callback.onSuccess(result, "")
    }
}
