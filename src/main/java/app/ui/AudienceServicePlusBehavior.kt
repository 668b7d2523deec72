/*
 * Drives a live-room toolbar button for viewers. bindItem fills the fields from the item and the
 * global channel, wires the views, registers for MEMBER messages and starts the preview request;
 * unbindItem undoes the listener, the pending handler work and the icon-visibility flags. The
 * title and entrance views are swapped by FlagFalseStateN: a SubscribeSuccessToastEvent sets it
 * true and a StringHolder3 event sets it false, so only one of the two is shown. Clicks feed
 * reportAction, reportEntranceEvent and LiveCounters, and some MemberMessage objects trigger
 * showModeratorGuide. bindItem must run first, because the other methods read the fields it fills.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.network.combine.exp.LiveCombineRequestExp
import com.bytedance.android.live.room.SubscribeSuccessToastEvent
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi
import com.bytedance.android.livesdk.dataChannel.PcsAudienceServicePlusIconVisibleChannel
import com.bytedance.android.livesdk.dataChannel.PcsAudienceServicePlusIconVisibleGlobalChannel
import com.bytedance.android.livesdk.dataChannel.PcsAudienceShoppingIconVisibleChannel
import com.bytedance.android.livesdk.dataChannel.RoomUserChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.OptAvatarLargeUseSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePcsFixBusinessIconConflictSetting
import com.bytedance.android.livesdk.model.message.MemberMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener

/**
 * Serves three callback roles at once: toolbar button actions, a component type provider, and an
 * IM listener that receives the MEMBER messages registered for in bindItem.
 */
class PcsToolbarAudienceServicePlusBehavior : ButtonActionListener, ComponentTypeProvider,
    OnIMMessageListener {

    companion object {
        private const val TAG = "PcsToolbarAudienceServicePlusBehavior"
        /**
         * Serves as the key for checking whether combined requests are enabled and as the
         * combined-request endpoint; the direct API path passes its own subUrl instead.
         */
        private const val PUSH_CARD_SERVICE_PREVIEW_URL = "/webcast/sub/smb/preview/"
    }

    val disposables = DisposableBag()
    /**
     * The Handler is created lazily on the main looper; unbindItem's
     * removeCallbacksAndMessages(null) creates it if needed and clears every pending callback and
     * message.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * These fields are filled by bindItem and read by the other methods. Before binding they are
     * null, so a report falls back to an empty secUid and the room id text "null".
     */
    var context: Context? = null
    var buttonView: ButtonView? = null
    var lifecycleOwner: LifecycleOwner? = null
    var dataChannel: DataChannel? = null
    var room: Room? = null

    var iconView: LiveIconView? = null
    var titleView: ToolbarTextView? = null
    var entranceView: ToolbarEntranceView? = null
    var messageManager: IMessageManager? = null

    var isActive = false
    /**
     * Epoch milliseconds of the last pin bubble. The value 0 means no bubble, which makes
     * has_pin_bubble report 0.
     */
    var lastPinBubbleTime = 0L

    override fun bindItem(itemBean: ToolbarConfig, buttonView: ToolbarItemView) {
        this.context = itemBean.context
        this.lifecycleOwner = itemBean.lifecycleOwner
        this.dataChannel = itemBean.dataChannel
        this.buttonView = buttonView

        // The room is taken from the global data channel, not from the item's channel.
        this.room = DataChannelGlobal.LLILLJJLI.cd0(RoomKey::class.java)
        val isAnchor = dataChannel?.cd0(UserIsAnchorChannel::class.java) ?: false
        // This registration is paired with removeMessageListener in unbindItem; without that
        // removal, this object would keep receiving MEMBER messages after unbind.
        messageManager = dataChannel?.cd0(MessageManagerKey::class.java)?.apply {
            addMessageListener(MessageType.MEMBER.intType, this@PcsToolbarAudienceServicePlusBehavior)
        }

        iconView = buttonView.findViewById<LiveIconView>(R.id.xgx)
        buttonView.findViewById<View>(R.id.xgg)
        titleView = buttonView.findViewById<ToolbarTextView>(R.id.xhk)
        entranceView = buttonView.findViewById<ToolbarEntranceView>(R.id.vsx)

        // Registers the counters and, only when the room has smbInfo, records the industry type
        // (empty if absent), the opt-in status (0 if absent) and whether PinCardPermission shows
        // the entrance.
        LiveCounters.instance.apply {
            register()
            room?.takeIf { it.smbInfo != null }?.let { room ->
                setFeature("smb_industry_type", room.smbIndustryInfo?.type ?: "")
                setFeature("smb_viewer_service_plus_status", room.smbInfo?.optInStatus ?: 0)
                setFeature("smb_viewer_service_plus_entrance_show", PinCardPermission.isEntranceVisible(room))
            }
        }

        // A true FlagFalseStateN shows the title text in place of the entrance; any other value,
        // including a missing channel, shows the entrance and hides the title.
        if (dataChannel?.cd0(FlagFalseStateN::class.java) == true) {
            titleView?.also { view ->
                ViewVisibilityHelper.setVisibility(view, View.VISIBLE)
                view.text = ResourceUtils.getStringResource(R.string.xf8)
            }
            entranceView?.also { view ->
                val oldVisibility = view.visibility
                view.visibility = View.GONE
                AttachInfoRecomputeHelper.animate(oldVisibility, View.GONE, view)
            }
        } else {
            titleView?.also { view ->
                ViewVisibilityHelper.setVisibility(view, View.GONE)
            }
            entranceView?.also { view ->
                val oldVisibility = view.visibility
                view.visibility = View.VISIBLE
                AttachInfoRecomputeHelper.animate(oldVisibility, View.VISIBLE, view)
            }
        }

        // When a subscription succeeds, the flag is set true and the event content is shown as the
        // title with the entrance gone, matching the flag-true branch above. This object is also
        // passed to the global channel in unbindItem.
        lifecycleOwner?.apply {
            DataChannelGlobal.LLILLJJLI.XF2(this@PcsToolbarAudienceServicePlusBehavior,
                this, SubscribeSuccessToastEvent::class.java) { event ->
                dataChannel?.nU(FlagFalseStateN::class.java, true)
                titleView?.text = event.content
                titleView?.let { ViewVisibilityHelper.setVisibility(it, View.VISIBLE) }
                entranceView?.visibility = View.GONE
            }
        }
        // This is the reverse transition: the flag goes false, the entrance comes back and the
        // title text is emptied, while the title's visibility is left as it was.
        ToolEventCenter.getInstance().observe(lifecycleOwner, StringHolder3::class.java)
            .subscribe {
                dataChannel?.nU(FlagFalseStateN::class.java, false)
                entranceView?.visibility = View.VISIBLE
                titleView?.text = ""
            }

        val ownerSecUid = room?.owner?.secUid ?: ""
        val ownerUserHisId = room?.ownerUserId
        val ownerRoomId = "${room?.id}"
        // When OptAvatarLargeUseSetting is on, the thumbnail is used, otherwise the large avatar;
        // the first URL of the chosen list becomes avatarUrl.
        val ownerAvatar = if (OptAvatarLargeUseSetting.enable()) room?.owner?.avatarThumb else room?.owner?.avatarLarge
        val avatarUrl = ownerAvatar?.urls?.let { ListUtils.firstItem(it) }

        // hasCache is only logged; it does not change which request is made below.
        val hasCache = LiveServiceUtils.service(IPcsService::class.java)?.fh()?.hasCachedPreview(ownerRoomId, ownerSecUid)
        Logger.info(TAG, "service bio cache: $hasCache")

        // Uses the combined-request path when it is enabled for PUSH_CARD_SERVICE_PREVIEW_URL,
        // otherwise a direct PcsApi call. Both take the owner secUid and the room id string.
        val pcsPreviewObServable = if (LiveCombineRequestExp.enableForRequest(PUSH_CARD_SERVICE_PREVIEW_URL)) {
            LiveCombineRequest.instance.request(PUSH_CARD_SERVICE_PREVIEW_URL,
                SmbPreviewRequestCallback(ownerSecUid, ownerRoomId))
        } else {
            LiveNetworkClient.getInstance().create(PcsApi::class.java).getServicePlusPreview(ownerSecUid, ownerRoomId)
        }
        // The request runs on the IO scheduler and results arrive on the main thread at
        // ServicePreviewConsumer. Errors go to an empty handler, so a failed preview leaves the
        // button as bound.
        pcsPreviewObServable.request(PcsToolbarAudienceServicePlusBehavior::class.java.simpleName, subUrl = "/sub/smb/preview/")
            .subscribeOn(IoScheduler.get())
            .observeOn(MainScheduler.get())
            .subscribe(ServicePreviewConsumer(ownerRoomId, ownerSecUid, avatarUrl, this), {
            })

        // Publishes the pair (room id, true) here and (room id, false) in unbindItem, so other
        // components can tell whether this icon is showing for that room.
        DataChannelGlobal.LLILLJJLI.dG2(PcsAudienceServicePlusIconVisibleGlobalChannel::class.java, room?.id to true)
        // With the conflict setting on, the same pair is also posted on the item channel. The
        // title then hides while the shopping icon is visible and reappears when it is not.
        if (LivePcsFixBusinessIconConflictSetting.getValue()) {
            dataChannel?.nU(PcsAudienceServicePlusIconVisibleChannel::class.java, room?.id to true)
            lifecycleOwner?.also { owner ->
                DataChannelGlobal.LLILLJJLI.aG2(this, owner, PcsAudienceShoppingIconVisibleChannel::class.java) {
                    if (it) {
                        titleView?.visibility = View.GONE
                    } else {
                        titleView?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun unbindItem(itemBean: ToolbarConfig?, buttonView: ButtonView?) {
        // Teardown stops subscriptions and pending handler work, removes the message listener,
        // then publishes the false visibility flags and releases this object from the global
        // channel.
        isActive = false
        disposables.clear()
        disposables.dispose()
        handler.removeCallbacksAndMessages(null)
        messageManager?.removeMessageListener(MessageType.MEMBER.intType, this)

        DataChannelGlobal.LLILLJJLI.dG2(PcsAudienceServicePlusIconVisibleGlobalChannel::class.java, room?.id to false)
        dataChannel?.nU(PcsAudienceServicePlusIconVisibleChannel::class.java, room?.id to false)
        DataChannelGlobal.LLILLJJLI.VF2(this)
    }

    /**
     * Sends a click report for the given type; the avatar map reads the room from the global
     * channel again rather than using the room field.
     */
    fun reportAction(type: String) {
        val ownerSecUid = room?.owner?.secUid ?: ""
        val ownerUserHisId = room?.owner?.idStr
        val ownerRoomId = "${room?.id}"
        LiveServiceUtils.service(IPcsService::class.java)?.ze()?.reportClick(type, ownerSecUid, ownerRoomId,
            mapOf("avatar" to AvatarUtils.getAvatarUrl(DataChannelGlobal.LLILLJJLI.cd0(RoomKey::class.java))),
            false)
    }

    fun reportEntranceEvent(action: String) {
        val event = LiveEventFactory.createEvent("livesdk_service_plus_entrance")
        event.setDataChannelLogs(dataChannel)
        event.putValue(room?.ownerUserId, "anchor_id")
        event.putValue(room?.id, "room_id")
        event.putValue("live_detail_service_plus", "show_entrance")
        val audienceAttr = room?.aggregationData?.audience?.userAttr
        // Admin status comes from the room's aggregated audience attributes if present, else from
        // the RoomUserChannel user. Only true yields moderator, so null counts as audience.
        val isAdmin = if (audienceAttr != null) {
            audienceAttr.isAdmin
        } else {
            dataChannel?.cd0(RoomUserChannel::class.java)?.userAttr?.isAdmin
        }
        event.putValue(if (isAdmin == true) "moderator" else "audience", "user_type")
        event.putValue(DataChannelGlobal.LLILLJJLI.cd0(ServicePlusSettingChannel::class.java)?.child?.optIn ?: 0, "is_opt_in")
        event.putValue(action, "action_type")
        event.putValue(DataChannelGlobal.LLILLJJLI.cd0(ServicePlusSettingChannel::class.java)?.sourceDetail?.actionType ?: "", "live_action_type")

        // Latency fields subtract the ShowTimeChannel value from the current time; if that value
        // is missing, 0 is used and the field becomes the full epoch time.
        if (action == "show") {
            event.putValue(System.currentTimeMillis() - (dataChannel?.cd0(ShowTimeChannel::class.java) ?: 0L), "show_latency")
        }

        if (action == "click") {
            event.putValue(System.currentTimeMillis() - (dataChannel?.cd0(ShowTimeChannel::class.java) ?: 0L), "click_time")
            // Reports 1 only when a bubble time is set and at most 8000 ms old; for example, a
            // bubble 3000 ms ago gives 1 and one 9000 ms ago gives 0.
            event.putValue(if (BoolUtils.isTrue(lastPinBubbleTime != 0L && System.currentTimeMillis() - lastPinBubbleTime <= 8000L)) 1 else 0,
                "has_pin_bubble")
        }
        event.send()
    }

    fun showModeratorGuide(room: Room?, dataChannel: DataChannel?) {
        if (room == null) return
        // Skips owners whose id, as a string, is already a key in shownGuides.
        if (SettingsHolder.shownGuides.value.containsKey("${room.ownerUserId}")) return

        val text = ResourceUtils.getStringResource(R.string.xfk)
        val type = GuideType.VIEWER_GUIDE_MODERATOR_SERVICE_PLUS_PIN
        // The guide anchors on the button's content view and waits on ModeratorGuideLayoutWaiter
        // with this behavior and the room before GuideManager shows it.
        val guideConfig = GuideConfig(
            LiveItemViewHolder(buttonView?.contentView).also {
                it.text = text
                it.layoutWaiter = ModeratorGuideLayoutWaiter(this, room)
            }
        )
        GuideManager.instance.show(guideConfig, type, dataChannel)
    }

    override fun getComponentType(): Int? = 170

    override fun onHide() {
        iconView?.setIconAttr(R.attr.d2t)
        iconView?.LJFF()
    }

    override fun onShow() {
        iconView?.setIconAttr(R.attr.cv8)
        iconView?.setIconTintAttr(R.attr.eqh)
    }

    override fun shouldInterceptView(view: View?) = false

    /**
     * Dismissing resets the icon the same way as hiding does.
     */
    override fun onDismiss() {
        onHide()
    }

    /**
     * A click sends both reports and adds 1 to the session click counter and to the overall click
     * counter.
     */
    override fun onClick(view: View) {
        reportAction("live_detail_service_plus")
        reportEntranceEvent("click")
        LiveCounters.instance.apply {
            incrementCount(1, "smb_viewer_service_plus_click_count_app_session")
            incrementCount(1, "smb_viewer_service_plus_click_count")
        }
    }

    override fun messageListenerBizTag() = TAG

    override fun messageListenerType() = IMListenerType.SYNC

    override fun onMessage(message: IMessage) {

        if (message is MemberMessage) {
            // Only MemberMessage actions 20 and 5 are inspected. A null adminPermissions map
            // counts as no new permission.
            if (message.action == 20 || message.action == 5) {
                // Show the moderator guide once admin permission 18 is granted
                val hasNewPermission = message.adminPermissions?.let {
                    it.containsKey(18) && it[18] == 1
                } ?: false
                if (hasNewPermission) {
                    showModeratorGuide(room, dataChannel)
                }
            }
        }
    }

    override fun isDismissible() = true

    override fun getDelayMillis() = 500L
}
