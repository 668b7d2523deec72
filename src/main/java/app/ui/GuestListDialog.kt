/*
 * Shows a read-only version of the show user list. initViews hides the bottom container and the
 * close and title icons, then fills the list once from showInfo. The rows match the anchor
 * dialog's in-show path, without the guidance item or order tracking.
 */
package app.ui

import android.content.Context

import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

internal class GuestListDialog(
    context: Context,
    private val guestCallback: GuestCallback,
    private var linkPlayers: List<LinkPlayerInfo>?,
    private val showInfo: LiveShowUserListData?,
    private val dataChannel: DataChannel?,
    private val showId: Long?
) : ShowListBaseDialog(context) {

    override fun initViews() {
        super.initViews()
        bottomContainer?.let { ViewHider.hide(it) }
        closeIcon?.let { ViewHider.hide(it) }
        titleIcon?.let { ViewHider.hide(it) }
        updateGuestList(showInfo)
    }

    override fun bindData() {
        cameraProxy.register(
            ListUserData::class.java,
            ListUserDelegate(GuestUserCallback(this), dataChannel)
        )
        cameraProxy.register(
            TitleItem2::class.java,
            GuestPlaceholderDelegate(null)
        )
    }

    /**
     * A null data leaves the list unchanged. Order is showing user, online users, a header only
     * when offline users exist, then offline users. Online-section rows are always marked online.
     * An offline user is marked online only if a link player has the same linkmic id, and a null
     * linkPlayers marks all of them offline.
     */
    fun updateGuestList(data: LiveShowUserListData?) {
        Logger26.debug("LiveShowGuestListDialog", "LiveShowGuestListDialog")
        if (data == null) {
            return
        }
        cameraProxy.submitList(ItemList3().apply {
            val showingUser = data.showingUser
            if (showingUser != null) {
                add(ListUserData(showingUser, true, -1))
            }
            data.onlineUsers?.apply {
                forEach { user ->
                    add(ListUserData(user, true, -1))
                }
            }
            data.offlineUsers?.apply {
                if (isNotEmpty()) {
                    add(TitleItem2(DisplayUtils3.getStringResource(R.string.p8w), 6))
                }
                forEach { user ->
                    val isOn = linkPlayers?.any { it.mInteractIdStr == user.linkmicIdStr } ?: false
                    add(ListUserData(user, isOn, -1))
                }
            }
        })
    }
}
