/*
 * Connects the web page's added and removed nonprofit events to the host board shown in a
 * broadcast. With LiveDonationOptSetting enabled, handleEvent builds a HostBoard through
 * buildBoard and passes it to IBillboardService through showBoard; on the preview page it caches
 * the event instead, and onBind replays it. With the setting off, it publishes a DonationSticker
 * and calls the host callback. The shared boardId and ngoName are filled by showBoard, buildBoard,
 * the bus observers set up in onBind and DonationJsEventObserver, and they are cleared after a
 * successful removal.
 */
package app.ui

import android.util.Base64
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.DismissPreviewSettingDialogEvent
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.billboard.IBillboardService
import com.bytedance.android.livesdk.chatroom.event.DonationBoardVisibleEvent
import com.bytedance.android.livesdk.dataChannel.DonationInfoUpdateEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.SelectedDonationStickerChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveDonationOptSetting
import com.bytedance.android.livesdk.model.DonationSticker
import com.bytedance.android.livesdk.model.OrganizationModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.Gson
import com.ss.android.ugc.tiktok.lite.R
import webcast.data.host_board.BoardCell
import webcast.data.host_board.ClickAction
import webcast.data.host_board.HostBoard
import webcast.data.host_board.ImageStyle
import webcast.data.host_board.Padding

class DonationStickerController(
    val channel: DataChannel?,
    host: DonationStickerHost?
) : LifecycleAwareListener, JsEventListener {

    /**
     * The host is used only as a BoardRenderCallback; when it is null, the onShow and onHide calls
     * are skipped.
     */
    val callback: BoardRenderCallback? = host

    /**
     * The nonprofit name on the current board; it is written by buildBoard, the
     * DonationInfoUpdateEvent observer and DonationJsEventObserver, and it is read by
     * reportBoardRemoved.
     */
    var ngoName = ""
    /**
     * Empty means no board is tracked: showBoard then takes the creation branch, and the bus
     * observers may adopt the first donation board they see.
     */
    var boardId = ""

    /**
     * Holds the two bus subscriptions made in onBind; release disposes them only when onlyOnce is
     * true.
     */
    val disposables = DisposableBag()

    override fun registerEvents() {
        JsEventHub.register("donation_added_nonprofit", this)
        JsEventHub.register("donation_removed_nonprofit", this)
    }

    override fun unregisterEvents() {
        JsEventHub.unregister("donation_added_nonprofit", this)
        JsEventHub.unregister("donation_removed_nonprofit", this)
    }

    override fun release(keepEvents: Boolean, onlyOnce: Boolean) {
        registerEvents()
        // Dropping the cached preview event here means a later onBind has nothing to replay.
        if (!keepEvents) {
            BoardSharedHolder.cachedSource = null
        }
        if (onlyOnce) {
            disposables.dispose()
        }
    }

    override fun onBind(lifecycleOwner: LifecycleOwner) {
        unregisterEvents()
        // An added-nonprofit event cached on the preview page is shown once and then cleared.
        BoardSharedHolder.cachedSource?.let {
            showBoard(it)
            BoardSharedHolder.cachedSource = null
        }
        channel?.XF2(lifecycleOwner, DonationInfoUpdateEvent::class.java) {
            // Only updates whose donationId is 6, the same value handleEvent uses as the fallback
            // sticker id, change ngoName; a missing organization name sets it to empty.
            if (it.donationId == 6L) {
                ngoName = it.donationOpenSource?.content?.organizationModel?.name.orEmpty()
            }
        }
        disposables += LiveRxBus.instance()
            .observe(lifecycleOwner, HostBoardListHolder::class.java)
            .subscribe { hostBoardListHolder ->
                if (boardId.isEmpty()) {
                    // The first donation board in the list is taken only while boardId is empty,
                    // so an id already returned by showBoard is kept.
                    hostBoardListHolder.list.firstOrNull { it.bizType == "donation" }?.let { board ->
                        boardId = board.boardId
                        channel?.Py0(DonationBoardVisibleEvent::class.java, true)
                    }
                }
            }
        disposables += LiveRxBus.instance()
            .observe(lifecycleOwner, HostBoardHolder::class.java)
            .subscribe(DonationJsEventObserver<Any>(this))
    }

    override fun handleEvent(jsEvent: Js2NativeEvent) {
        // Only the two registered event names are handled; any other name does nothing.
        if (jsEvent.eventName == "donation_added_nonprofit") {
            // On the preview page this block runs in addition to the setting-dependent branch
            // below, not instead of it.
            if (isPreviewPage()) {
                val liveDonationEmbeddingNonprofit =
                    jsEvent.params?.safeOptString("orgId", "").orEmpty()
                // A blank orgId skips storing it, but the toast and the dismiss event still fire.
                if (TextUtil.hasText(liveDonationEmbeddingNonprofit)) {
                    channel?.SS0(
                        SelectedNonprofitIdChannel::class.java,
                        liveDonationEmbeddingNonprofit
                    )
                }
                ToastUtils.showToast(R.string.tad)
                channel?.bG2(DismissPreviewSettingDialogEvent::class.java)
            }
            // On the preview page the event is only cached for onBind to build later; elsewhere
            // the board is built immediately.
            if (LiveDonationOptSetting.enable()) {
                if (isPreviewPage()) {
                    BoardSharedHolder.cachedSource = jsEvent
                } else {
                    showBoard(jsEvent)
                }
            } else {
                // Each missing param becomes an empty string, and iconUrl becomes a one-element
                // list, or an empty list when it is absent.
                val organizationModel = OrganizationModel().apply {
                    name = jsEvent.params?.safeOptString("name", "").orEmpty()
                    desc = jsEvent.params?.safeOptString("desc", "").orEmpty()
                    organizationId = jsEvent.params?.safeOptString("orgId", "").orEmpty()
                    detailUrl = jsEvent.params?.safeOptString("detailUrl", "").orEmpty()
                    donateLink = jsEvent.params?.safeOptString("donateLink", "").orEmpty()
                    icon = ImageModel().apply {
                        setUri(jsEvent.params?.safeOptString("iconUri", "").orEmpty())
                        setUrls(jsEvent.params?.safeOptString("iconUrl", "")?.let(::listOf).orEmpty())
                    }
                }
                val donationSticker = DonationSticker().apply {
                    // The id comes from the campaignId query parameter of donateLink. For example,
                    // campaignId=123 gives 123, a missing or non-numeric campaignId gives 0, and a
                    // blank or missing link gives 6.
                    id = organizationModel.donateLink?.takeIf(String::isNotBlank)?.let {
                        UriProtector.parse(organizationModel.donateLink).getQueryParameter("campaignId")?.toLongOrNull() ?: 0L
                    } ?: 6L
                    type = 3
                    content = organizationModel
                }
                channel?.nU(SelectedDonationStickerChannel::class.java, donationSticker.LIZ())
                callback?.onShow()
            }
        } else if (jsEvent.eventName == "donation_removed_nonprofit") {
            // On the preview page, removal only drops the cached event, mirroring how adding only
            // cached it.
            if (LiveDonationOptSetting.enable()) {
                if (isPreviewPage()) {
                    BoardSharedHolder.cachedSource = null
                } else {
                    val removed = get(IBillboardService::class.java)
                        .DM1(boardId, BillboardScene.BROADCAST, 0)
                    // State is cleared only when the service returns true, and reportBoardRemoved
                    // runs first so the event still carries the old ngoName and boardId; the
                    // visible event with false is sent in either case.
                    if (removed) {
                        reportBoardRemoved()
                        boardId = ""
                        ngoName = ""
                    }
                    channel?.Py0(DonationBoardVisibleEvent::class.java, false)
                }
            } else {
                callback?.onHide()
            }
        }
    }

    /**
     * When a boardId is known, the rebuilt board goes to Mn2 with that id and the room id.
     * Otherwise DonationBoardVisibleEvent is first passed with true and the board goes to nq1. The
     * string that either call returns replaces boardId.
     */
    fun showBoard(jsEvent: Js2NativeEvent) {
        val result = if (boardId.isNotEmpty()) {
            get(IBillboardService::class.java)
                .Mn2(boardId, buildBoard(jsEvent), BillboardScene.BROADCAST, channel?.cd0(RoomChannel::class.java)?.id, null)
        } else {
            channel?.Py0(DonationBoardVisibleEvent::class.java, true)
            get(IBillboardService::class.java)
                .nq1(buildBoard(jsEvent), BillboardScene.BROADCAST, 0, null)
        }
        boardId = result
    }

    fun buildBoard(jsEvent: Js2NativeEvent): HostBoard {
        // Writing ngoName here keeps the board text, the encoded params and a later removal report
        // on the latest name.
        ngoName = jsEvent.params?.safeOptString("name", "").orEmpty()
        val orgId = jsEvent.params?.safeOptString("orgId", "").orEmpty()
        val fundraiserId = jsEvent.params?.safeOptString("fundraiserId", "").orEmpty()
        val currentAmount = jsEvent.params?.safeOptString("currentAmount", "").orEmpty()
        val goalAmount = jsEvent.params?.safeOptString("goalAmount", "").orEmpty()
        LiveLog.d(
            "donation",
            "jsEvent.params?.optString(\"goalAmount\"): $goalAmount"
        )
        return HostBoard().apply {
            bizType = "donation"
            subBizType = "donation"
            // Inside apply this sets the HostBoard's own boardId to the fundraiserId; the
            // controller's boardId comes only from showBoard's return value.
            boardId = fundraiserId
            // The params are a string map serialized to JSON and Base64-encoded without line
            // breaks. Missing room or owner ids become empty strings, and any failure yields an
            // empty byte array. The ngo_name key is what DonationJsEventObserver reads back.
            paramsData = runCatching {
                Base64.encode(
                    Gson().toJson(
                        hashMapOf(
                            "room_id" to (channel?.cd0(RoomChannel::class.java)?.id?.toString() ?: ""),
                            "ngo_name" to ngoName,
                            "fundraiser_id" to fundraiserId,
                            "set_fundraiser_goal_amt" to goalAmount,
                            "live_type" to (channel?.cd0(RoomChannel::class.java)
                                ?.takeIf { it.streamType != null }?.streamType?.let { LiveTypeMapper.typeName(it) }.orEmpty()),
                            "fundraiser_owner_id" to (channel?.cd0(RoomChannel::class.java)
                                ?.takeIf { it.owner != null }?.owner?.id?.toString() ?: ""),
                            "from_user_id" to (channel?.cd0(RoomChannel::class.java)
                                ?.takeIf { it.owner != null }?.owner?.id?.toString() ?: "")
                        )
                    ).toByteArray(),
                    Base64.NO_WRAP
                )
            }.getOrDefault(byteArrayOf())
            clickAction = ClickAction().apply {
                navigateToAppRoute = ClickAction.NavigateToAppRoute().apply {
                    // With no channel the route is empty. When the room is missing, item_id_str
                    // receives the text "null", because toString is called on the nullable id.
                    route = if (channel != null) {
                        UriProtector.parse("aweme://pns/fundraiser/sheet?").buildUpon()
                            .appendQueryParameter("organization_id", orgId)
                            .appendQueryParameter("fundraiser_id", fundraiserId)
                            .appendQueryParameter("enter_from", "camera")
                            .appendQueryParameter("enter_method", "live")
                            .appendQueryParameter("item_type", "2")
                            .appendQueryParameter("item_id_str", channel.cd0(RoomChannel::class.java)?.id.toString())
                            .appendQueryParameter("is_bottomsheet", "true")
                            .appendQueryParameter("tiktok_live_donation_optimize", LiveDonationOptSetting.abKey().toString())
                            .build().toString()
                    } else {
                        ""
                    }
                }
            }
            // The cells in order are a title, a divider, a round 44 by 44 icon and the amount
            // text, all with alignment 2.
            cellList = listOf(
                BoardCell().apply {
                    type = "title"
                    alignment = 2
                    text = getStringRes(R.string.c9q)
                },
                BoardCell().apply {
                    type = "divider_line"
                    alignment = 2
                    padding = Padding().apply {
                        paddingLeft = 0
                        paddingRight = 0
                        paddingTop = 8
                        paddingBottom = 10
                    }
                },
                BoardCell().apply {
                    type = "image"
                    alignment = 2
                    image = ImageModel().apply {
                        setUri(jsEvent.params?.safeOptString("iconUri", "").orEmpty())
                        setUrls(jsEvent.params?.safeOptString("iconUrl", "")?.let(::listOf).orEmpty())
                        height = 44
                        width = 44
                    }
                    imageStyle = ImageStyle().apply {
                        round = true
                    }
                },
                BoardCell().apply {
                    type = "text"
                    alignment = 2
                    // With a goal the text uses c9p with the current amount, goal and name; with
                    // an empty goalAmount it falls back to c9o with only the current amount and
                    // name.
                    text = if (goalAmount.isNotEmpty()) {
                        getStringFormatted(
                            R.string.c9p,
                            currentAmount,
                            goalAmount,
                            ngoName
                        )
                    } else {
                        getStringFormatted(
                            R.string.c9o,
                            currentAmount,
                            ngoName
                        )
                    }
                    padding = Padding().apply {
                        paddingLeft = 0
                        paddingRight = 0
                        paddingTop = 10
                        paddingBottom = 4
                    }
                }
            )
            padding = Padding().apply {
                paddingLeft = 8
                paddingRight = 8
                paddingTop = 8
                paddingBottom = 8
            }
        }
    }

    /**
     * Reads boardId and ngoName, so it must run before they are cleared; the owner id is logged
     * under both owner keys, and as empty when the room has no owner.
     */
    fun reportBoardRemoved() {
        val event = createEvent("livesdk_live_donation_sticker_infoboard_remove")
        event.setChannelGlobals()
        event.putValue(ngoName, "NGO_name")
        event.putValue(boardId, "fundraiser_id")
        event.putValue(channel?.cd0(RoomChannel::class.java)?.takeIf { it.owner != null }?.owner?.id?.toString() ?: "", "fundraiser_owner_id")
        event.putValue(channel?.cd0(RoomChannel::class.java)?.takeIf { it.owner != null }?.owner?.id?.toString() ?: "", "from_user_id")
        event.eventLogger()
    }
}
