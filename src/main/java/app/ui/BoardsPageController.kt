/*
 * Decides whether a boards panel may be shown for a live data channel and opens it: as a dialog
 * fragment, as a claim entrance, or (once, on the preview page) as an intro page opened through a
 * URI. The companion fields hold process-wide state: `open` sets the current channel and params,
 * and `release` clears them. `showBoardsDialog` reads that channel, so it does nothing before
 * `open` or after `release`. While a session is open, `open` posts an open action and observes
 * dialog actions on the channel. For the intro path it also registers for "playbook_request_data";
 * `onEvent` calls `release` when that page reports a false status, and `release` posts the
 * matching close action and undoes every registration.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.broadcast.boards.BoardsPageActionChannel
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.liveinteract.InteractServiceDel
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.LiveBoardsPageDialogFragment
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.util.BoardsPageDialogActionChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSubscriptionAnchorUrlSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.bytedance.android.livesdk.rank.api.BoardsPermissionChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R

class BoardsPageController : EventListener {

    companion object {
        @JvmField
        var currentChannel: DataChannel? = null

        @JvmField
        var currentParams: Map<String, String>? = null

        @JvmField
        val instance = BoardsPageController()

        @JvmStatic
        fun canShowBoards(channel: DataChannel?): Boolean {
            if (channel == null) return false
            val isOpen = channel.get(RoomChannel::class.java) != null

            val isAnchor = InteractServiceDel.delegate.isAnchor()
            return if (LiveRoomUtils.isPreviewPage()) {
                // A missing or non-Boolean permission value counts as false.
                val canShow = channel.get(BoardsPermissionChannel::class.java) as? Boolean == true
                val result = mutableListOf<BoardEntranceType>()
                if (canShow) result.add(BoardEntranceType.GENERAL)
                if (MultiguestNoticeboardV2Setting.isPreviewEnable()) result.add(BoardEntranceType.MULTI_GUEST)
                result.isNotEmpty()
            } else if (isOpen && isAnchor) {
                BoardsConfigProvider.getConfig()?.showBoards == true
            } else false
        }

        /**
         * Does nothing without a current channel or a fragment manager in it. It shows the claim
         * entrance only when both decoration permission and the experiment are on; otherwise it
         * shows the dialog with a null second argument.
         */
        @JvmStatic
        fun showBoardsDialog(entrance: String?) {
            val channelRef = currentChannel
            channelRef?.let { channel ->
                channel.get(FragmentManagerChannel::class.java)?.let { fragmentManager: FragmentManager ->
                    if (!BoardClaimHelper.hasDecorationPermission() || !BoardClaimHelper.isExperimentEnabled()) {
                        LiveBoardsPageDialogFragment.newInstance(entrance, null, channel).show(fragmentManager, "LiveBoardsPageDialogFragment")
                    } else BoardClaimHelper.showEntrance(channel, BoardsPageInvoker(entrance))
                }
            }
        }
    }

    fun open(channel: DataChannel, entrance: String?, params: Map<String, String>?) {
        ServiceLocator.get(IEffectService::class.java).getLiveGameEffectHelper()
        // Returns before any shared state changes, so a blocked call leaves an earlier channel and
        // params in place.
        if (BoardsPageGuard.isBlocked()) {
            ToastUtils.show(R.string.q0a)
            return
        }
        // Must be set before `showBoardsDialog` below, which reads only this shared field.
        currentChannel = channel
        currentParams = params
        val isOpen: Boolean = channel.get(RoomChannel::class.java) != null
        val isAnchor: Boolean = InteractServiceDel.delegate.isAnchor()

        currentChannel?.put(BoardsPageActionChannel::class.java, BoardsPageOpenAction(currentParams))

        // The observer is keyed on this instance so `release` can remove it with
        // `removeObserver(this)`.
        currentChannel?.observe(BoardsPageDialogActionChannel::class.java, this, BoardsPageDialogListener())

        if (LiveRoomUtils.isPreviewPage()) {
            if (MultiguestNoticeboardV2Setting.isPreviewEnable()) {
                showBoardsDialog(entrance)
                return
            }

            val context: Context? = ContextUtils.getHostContext()
            // Without a host context nothing is shown, but the stored channel, open action and
            // observer stay until `release`.
            if (context != null) {
                // The intro page is opened only once; afterwards the dialog is shown directly
                val introPreference = LivePreferences.boardIntroFirstShow
                // Any stored value other than true, including null, skips the intro and goes
                // straight to the dialog.
                if (introPreference.get() != true) {
                    showBoardsDialog(entrance)
                    return
                }
                // The flag is cleared before launching, so the intro is attempted at most once
                // even if the launch does nothing.
                introPreference.set(false)
                // `onEvent` uses this registration to learn when the intro page closes; `release`
                // unregisters it.
                EventCenter.register("playbook_request_data", this)

                val uri = UriProtector.parse(LiveSubscriptionAnchorUrlSetting.boardIntro())
                    .buildUpon()
                    .appendQueryParameter("show_entrance", entrance)
                    .build()

                ServiceLocator.get(IActionHandlerService::class.java).handle(context, uri)
            }
        } else if (isOpen && isAnchor) {
            // Same choice as `showBoardsDialog`, but this path passes the channel id as a string
            // to the dialog.
            currentChannel?.let { channelRef ->
                channelRef.get(FragmentManagerChannel::class.java)?.let { fragmentManager: FragmentManager ->
                    if (BoardClaimHelper.hasDecorationPermission() && BoardClaimHelper.isExperimentEnabled()) {
                        BoardClaimHelper.showEntrance(channelRef, AnchorBoardsPageInvoker(entrance))
                    } else {
                        LiveBoardsPageDialogFragment.newInstance(entrance, LiveRoomUtils.getChannelId(channelRef).toString(), channelRef).show(fragmentManager, "LiveBoardsPageDialogFragment")
                    }
                }
            }
        }
    }

    /**
     * The close action goes out before the channel is cleared, because the put is made through
     * that channel.
     */
    fun release() {
        currentChannel?.put(BoardsPageActionChannel::class.java, BoardsPageCloseAction(currentParams))
        currentChannel?.removeObserver(this)
        EventCenter.unregister("playbook_request_data", this)
        currentChannel = null
        currentParams = null
    }

    /**
     * Only an explicit false "page_status" in the map triggers `release`. True, null data, a
     * non-map payload or a non-Boolean status leave the session open.
     */
    override fun onEvent(event: EventNotification) {
        if (event.eventName != "playbook_request_data") return

        val data = event.data
        val nativeData = if (data != null) {
            data.asMap()?.let { map ->
                map["page_data"]
                map["page_status"] as? Boolean
            }
        } else null

        if (nativeData == true) return
        if (nativeData == false) release()
    }
}
