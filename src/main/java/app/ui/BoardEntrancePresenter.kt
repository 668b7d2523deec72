package app.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.uikit.reddot.hasRedDot
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS283S0000000_6

class BoardEntrancePresenter(val lifecycleOwner: LifecycleOwner) : ToolbarCallback {

    var toolbarView: ToolbarView? = null
    var entranceView: View? = null
    var channel: DataChannel? = null
    var room: Room? = null
    override fun isAnimating(): Boolean = false
    override fun getDuration(): Long = 500L
    override fun isExpanded(): Boolean = true
    override fun onPanelOpen(panelView: ToolbarView, dataChannel: DataChannel) {

        channel = dataChannel
        room = ViewUtils.getRoom(dataChannel)
        toolbarView = panelView
        entranceView = panelView.findViewById(R.id.xhj)

        val fkService = ServiceLocator24.cachedFkService()
        val hasFKPermission =
            fkService != null && fkService.decorationPermissions != null && fkService.decorationPermissions.hasDecorationPermission


        if (hasFKPermission) {
            val event = EventFactory.createEvent("livesdk_decoration_entrance")
            event.putValue(UserService.getInstance().user().currentUserId, "anchor_id")
            event.putValue(ViewUtils.getChannelId(dataChannel).toString(), "room_id")
            event.putValue("live_detail", "decoration_entrance")
            event.putValue("0", "has_red_dot")
            event.putValue("0", "has_bubble")
            event.putValue("show", "action_type")
            event.eventLogger()
        } else {
            EventFactory.createEvent("livesdk_board_entrance").apply {
                setDataChannelLogs(dataChannel)
                putValue(UserService.getInstance().user().currentUserId, "anchor_id")
                putValue(ViewUtils.getChannelId(dataChannel).toString(), "room_id")
                putValue("live_detail", "board_entrance")
                putValue("0", "has_red_dot")
                putValue("0", "has_bubble")
                putValue("show", "action_type")
                putValue(
                    if (ViewUtils.isTrue(
                            room?.smbInfo?.optInStatus == 1
                        )
                    ) 1 else 0, "is_smb_creator"
                )
            }.eventLogger()
        }
    }

    override fun onPanelClose(panelView: ToolbarView?, dataChannel: DataChannel?) {

    }

    override fun onChannelChanged(dataChannel: DataChannel?) {

    }

    override fun onClick(v: View?) {
        if (BoardsExperiment.hasDecorationPermission() && BoardsExperiment.isExperimentEnabled()) {
            channel?.let { BoardsExperiment.openBoard(it, AFwS283S0000000_6.`get$arr$`(1)) }
        } else {
            channel?.let { channel ->
                if (channel.cd0(FeedRoomStore::class.java) == null) return@let
                val fkService = ServiceLocator24.cachedFkService()
                val decorationPermission = fkService?.decorationPermissions?.hasDecorationPermission
                // no decoration permission, or permission together with the filter flag
                val hasPermission = if (decorationPermission != false) {
                    if (decorationPermission == true) {
                        val fkService2 = ServiceLocator24.cachedFkService()
                        fkService2 != null && fkService2.allowFilter
                    } else {
                        false
                    }
                } else {
                    true
                }
                val fkService2 = ServiceLocator24.cachedFkService()
                if (fkService2 != null && fkService2.allowBoard) {
                    val lastPlaybookEntrance =
                        DataChannelGlobal.LLILLJJLI.cd0(PlaybookEntranceChannel::class.java) as Long?
                    if ((lastPlaybookEntrance == null || lastPlaybookEntrance <= 0L) && hasPermission) {
                        ServiceLocator12.getService(IPcsService::class.java).getBoardLauncher().openBoardById(
                            (SettingsHolder4.pendingBoardId.getValue() as Number).toLong(),
                            this.channel,
                            "live_detail"
                        )
                        return@let
                    }
                }
                ServiceLocator12.getService(IPcsService::class.java).getBoardLauncher()
                    .openBoardPanel(
                        "live_detail", ViewUtils.getChannelId(this.channel).toString(), this.channel,
                        Bundle(), null
                    )
            }
        }

        val fkService = ServiceLocator24.cachedFkService()
        val hasFKPermission =
            fkService != null && fkService.decorationPermissions != null && fkService.decorationPermissions.hasDecorationPermission
        if (hasFKPermission) {
            EventFactory.createEvent("livesdk_decoration_entrance").apply {
                putValue(UserService.getInstance().user().currentUserId, "anchor_id")
                putValue(ViewUtils.getChannelId(channel).toString(), "room_id")
                putValue("live_detail", "decoration_entrance")
                putValue("0", "has_red_dot")
                putValue("0", "has_bubble")
                putValue("click", "action_type")
            }.eventLogger()
        } else {
            EventFactory.createEvent("livesdk_board_entrance").apply {
                putValue(UserService.getInstance().user().currentUserId, "anchor_id")
                putValue(ViewUtils.getChannelId(channel).toString(), "room_id")
                putValue("live_detail", "board_entrance")
                putValue("0", "has_bubble")
                putValue(
                    if (ViewUtils.isTrue(
                            hasRedDot(
                                RedDotType2.LIVE_BROADCAST_PREVIEW_GUIDE_BOARD_INTELLIGENT_NEW_BATCH
                            )
                        )
                    ) 1 else 0, "has_red_dot"
                )
                putValue("show", "action_type")
                putValue(SmbInfoProvider.getInstance().isSmbCreator, "is_smb_creator")
            }.eventLogger()
        }
    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }

    override fun onMenuShown() {

    }

    override fun onMenuHidden() {

    }

    override fun onShow() {

    }

    override fun onHide() {

    }

    override fun setEnabledState(enabled: Boolean) {

    }

    override fun refresh() {

    }

    override fun bindChannel(dataChannel: DataChannel?) {

    }
}
