/*
 * Handles the outcome of a go-live request started from a preview. On success it refreshes the
 * link-mic permission UI, reports true to the callback, sets the join source and posts a GO_LIVE
 * interaction state. On failure it reports false and shows an error message.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.api.InteractStateChangeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

class GoLivePreviewCallback(
    val dataChannel: DataChannel?,
    val callback: (Boolean) -> Unit,
    val guestDataHolder: MultiGuestDataHolder,
    val context: Context?
) :
    GoLiveCallback {

    override fun onSuccess() {
        LinkMicSettingsStore.refreshPermissionUi(
            DataChannelGlobal.get(RoomKey::class.java), dataChannel, true
        )
        callback(true)
        guestDataHolder.setJoinSource("reply")
        // Runs after the callback and the join-source update, so those happen before observers
        // receive GO_LIVE; nothing is posted when dataChannel is null.
        dataChannel?.post(
            InteractStateChangeEvent::class.java,
            InteractStateEvent(1).apply { state = InteractStateType.GO_LIVE }
        )
    }

    /**
     * onStart and onVideoStateChecked are empty here, so only success and error have any effect.
     */
    override fun onStart() {
    }

    override fun onVideoStateChecked(isVideoNormal: Boolean) {
    }

    override fun onError(e: Throwable?) {
        callback(false)
        // The throwable may be null; it is passed on as it is, together with the fallback string
        // resource.
        ErrorHandler.showError(context, e, R.string.vvd)
    }

    override fun isEnabled(): Boolean {
        return true
    }
}
