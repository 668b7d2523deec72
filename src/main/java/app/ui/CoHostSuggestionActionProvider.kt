/*
 * Adds a share-panel entry that lets a viewer suggest a co-host. isSupported shows the entry only
 * while its red dot has not been shown, and stores that result in redDotPending. performAction
 * reports a click event, then either shows a toast and stops, or opens a guide or home hybrid
 * page. When isSupported had found the dot unshown, it then clears the dot.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.live.uikit.reddot.isRedDotShown
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostCoHostSuggestionSharePageGuide
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostCoHostSuggestionSharePageHome
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class CoHostSuggestionActionProvider(
    private val dataChannel: DataChannel?
) : ShareChannelBase2() {

    /**
     * Set only by isSupported, so it stays false until that runs, and performAction clears the red
     * dot only when it is true.
     */
    private var redDotPending = false

    override fun isSupported(): Boolean {
        val redDotType = RedDotType.RED_DOT_SHARE_PANEL_SUGGEST_CREATOR_ENTRANCE
        // Selects the first id on the shared red-dot type object before querying; the object
        // itself is mutated, so that id stays selected for later uses of this type.
        redDotType.currentId = RedDotType.RED_DOT_SHARE_PANEL_SUGGEST_CREATOR_ENTRANCE.ids[0]
        redDotPending = !isRedDotShown(redDotType)
        return redDotPending
    }

    override fun performAction(context: Context) {
        val audienceType = if (AdminChecker.isAdmin(dataChannel)) "administrator" else "normal"
        val redDotType = RedDotType.RED_DOT_SHARE_PANEL_SUGGEST_CREATOR_ENTRANCE
        // Reported as 1 when isRedDotShown returns false, 0 when it returns true.
        val isRedNodeShow = if (!isRedDotShown(redDotType)) 1 else 0
        LiveEventFactory.createEvent("livesdk_suggest_creator_button_click").apply {
            putValue(UserService.getInstance().user().currentUserId.toString(), "user_id")
            val room = dataChannel?.query(RoomChannel::class.java) as? Room
            // Without a data channel or a Room in it, anchor_id and room_id are both reported as
            // empty strings.
            putValue(room?.ownerUserId ?: "", "anchor_id")
            val roomId = if (dataChannel != null) {
                (dataChannel.query(RoomChannel::class.java) as? Room)?.id ?: ""
            } else {
                ""
            }
            putValue(roomId, "room_id")
            putValue(audienceType, "audience_type")
            putValue(isRedNodeShow, "if_red_node_show")
            report()
        }

        // 主播关闭了观众推荐
        if (ServiceLocator26.getService(IInteractService::class.java).isFeatureEnabled(17L) != true) {
            Logger26.info("LiveSheetActionProvider", "Anchor disabled suggestions from viewers")
            ToastUtils.show(DisplayUtils3.getString(R.string.xmj))
            return
        }

        Logger26.debug("LiveSheetActionProvider", "Open co-host suggestion page for audience")
        // showGuide is read and then reset to false, so only the first opening after it is set
        // shows the guide page; later openings go to the home page.
        val isGuide = LiveCoHostUtils.showGuide.get()
        val schema = if (isGuide) {
            LiveCoHostCoHostSuggestionSharePageGuide.getSchema(AdminChecker.isAdmin(dataChannel))
        } else {
            LiveCoHostCoHostSuggestionSharePageHome.getSchema(AdminChecker.isAdmin(dataChannel))
        }
        LiveCoHostUtils.showGuide.set(false)

        val iHybridContainerService =
            ServiceLocator26.getService(IHybridContainerService::class.java)
        // With no registered service the page is not opened, but the red dot below is still
        // cleared.
        iHybridContainerService?.createSparkContext(
            DisplayUtils3.getHostContext(),
            schema,
            null,
        )
        if (redDotPending) {
            clearRedDot(redDotType)
        }
    }

    override fun getActionTag(): String {
        return "co_host_suggestion_action"
    }

    override fun getLabelRes(): Int {
        return R.string.xmg
    }

    override fun getOrder(): Int {
        return 9
    }

    override fun getIconRes(): Int {
        return R.raw.icon_live_cohost_suggestion
    }

}
