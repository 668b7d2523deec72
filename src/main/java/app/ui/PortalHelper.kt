/*
 * Shows portal overlays in a live room and keeps the front end told about portal state. Attaching
 * registers the event and message listeners, reports a list-request event, then fetches the portal
 * list from a cached data-channel value, a combined request or the portal API, sometimes after a
 * delay that depends on the device. appendOwnPortals keeps the portals the current user sent and
 * passes them to showPortal. Under stateLock, showPortal builds and shows a short-touch card, or
 * an animated entrance view for receivers, or dispatches EVENT_PORTAL_UPDATE. destroy undoes each
 * registration made on attach and sets destroyed, so later showPortal calls return at once.
 */
package app.ui

import Y.ACListenerS76S0300000_1
import Y.AUListenerS191S0200000_1
import Y.AfS2S0200100_1
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.network.combine.exp.LiveCombineRequestExp
import com.bytedance.android.live.shorttouch.service.IShortTouchService
import com.bytedance.android.livesdk.dataChannel.PortalListResponseData
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.impl.revenue.portal.model.EnvelopPortal4FEModelReceiver
import com.bytedance.android.livesdk.impl.revenue.portal.model.EnvelopPortal4FEModelSender
import com.bytedance.android.livesdk.impl.revenue.portal.model.EnvelopPortalUpdateModel
import com.bytedance.android.livesdk.impl.revenue.portal.request.PortalApi
import com.bytedance.android.livesdk.livesetting.other.SlardarSampleSetting
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting
import com.bytedance.android.livesdk.livesetting.portal.PortalFeatureSetting
import com.bytedance.android.livesdk.livesetting.portal.PortalShortTouchSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveShortTouchApiMergeSetting
import com.bytedance.android.livesdk.model.EnvelopePortalMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.math.min
import org.json.JSONObject
import webcast.api.envelope.PortalListResponse

/**
 * One helper per leaf: dataChannel supplies room, anchor and message-manager values, and useLocal
 * set to true makes fetchPortalList skip the cached portal-list response and always issue a
 * request.
 */
class PortalHelper(
    ctx: Context,
    val dataChannel: DataChannel?,
    val lifecycleOwner: LifecycleOwner,
    val useLocal: Boolean
) : BaseLeaf(ctx, LeafType.PORTAL_LEAF.getZIndex()) {

    companion object {
        const val NO_FLAG = 0

        // 从礼包列表中取出当前用户自己发出的传送门并展示
        @JvmStatic
        fun appendOwnPortals(
            portalList: MutableList<EnvelopePortalMessage.PortalInfo>,
            portalHelper: PortalHelper,
            responseData: PortalListResponse.ResponseData?
        ) {
            // A null responseData or null portal list adds nothing here, but any entries the
            // caller already put in portalList are still shown below.
            responseData?.apply {
                portal?.let {
                    it.forEach { item ->
                        if (UserService.getInstance().user().currentUserId.toString() == item.senderId) {
                            val portalInfo = EnvelopePortalMessage.PortalInfo()
                            portalInfo.id = item.id
                            portalInfo.senderId = item.senderId
                            portalInfo.portalDiamonds = item.portalDiamonds
                            portalInfo.transCount = item.transCount
                            portalInfo.ddlSecond = item.ddlSecond
                            portalInfo.envelopeDiamonds = item.envelopeDiamonds
                            portalInfo.sendAtSecond = item.sendAtSecond
                            portalInfo.senderAvatar = item.senderAvatar
                            portalInfo.senderDisplayId = item.senderDisplayId
                            portalInfo.touchCount = item.touchCount
                            portalInfo.senderEnigmaInfo = item.senderEnigmaInfo
                            portalList.add(portalInfo)
                        }
                    }
                }
            }
            // Nothing is shown when no portal matched and the list came in empty.
            if (portalList.isNotEmpty()) {
                // The room cover is passed on as the image model, and the animated receiver path
                // in showPortal is the only shown code that hands it on further.
                val cover = (portalHelper.dataChannel?.cd0(RoomChannel::class.java) as Room?)?.cover
                val sender = EnvelopPortal4FEModelSender()
                sender.portalInfos.addAll(portalList)
                sender.dataFrom = "api"
                // Flag 48 is 0x20 plus 0x10, so the null message stays null and a start time is
                // recorded. Bit 0x8 is clear, so display 1 stays 1, and viewType 2 sends this
                // sender model down the own-portal card path.
                showPortal(portalHelper, sender, cover, 2, 1, null, 48)
            }
        }

        // flag 位：0x8 把 display 设为 1，0x10 丢弃消息，0x20 记录开始时间
        @JvmStatic
        fun showPortal(
            portalHelper: PortalHelper,
            portalModel: PortalModel?,
            model: ImageModel?,
            viewType: Int,
            display: Int,
            portalMessage: EnvelopePortalMessage?,
            flag: Int
        ) {
            // Example: display 0 with flag 0x8 gives current 1, and flag 0x18 also nulls the
            // message, so no show or fail report can be made.
            var current = display
            var message = portalMessage
            if ((flag and 0x8) != 0) {
                current = 1
            }
            if ((flag and 0x10) != 0) {
                message = null
            }
            // With bit 0x20 clear the start time is 0L, and that value still reaches
            // EntranceAnimationListener.
            val startTime =
                if ((flag and 0x20) != 0) System.currentTimeMillis() else 0L

            // The whole decision and every early return run while holding stateLock, and the
            // finally block below releases it on each exit path.
            portalHelper.stateLock.lock()
            try {
                // destroy sets this flag, so a call that arrives after teardown leaves without
                // showing or dispatching anything.
                if (portalHelper.destroyed) {
                    return
                }

                // Anchors bypass the feature setting. For audience members with the setting off, a
                // fail is reported only when a message survives the 0x10 flag.
                if (!PortalFeatureSetting.getValue() && !portalHelper.isAnchor()) {
                    if (message != null) {
                        PortalReporter.reportFail(
                            message,
                            portalHelper.isAnchor(),
                            "audience_settings_disable"
                        )
                    }
                    return
                }

                // Only display 1 can open a short-touch card. Any other display value goes
                // straight to the EVENT_PORTAL_UPDATE dispatch below.
                if (current == 1) {
                    var find = 0
                    for (it in portalHelper.shownViewTypes) {
                        if (it == 2) {
                            find = 1
                            break
                        }
                    }
                    // viewType 1：传送门入口，2：自己发出的传送门
                    if (find == 0 && viewType == 2 || viewType == 1) {
                        val schemaLottie = ValueBox<Any>()
                        schemaLottie.element = ""
                        val scene = ValueBox<Any>()
                        scene.element = ""
                        val lottieView = ValueBox<Any>()
                        // Reached with viewType 2 and no earlier own-portal card. A model that is
                        // not a sender returns here without showing or dispatching.
                        if (viewType != 1) {
                            if (portalModel is EnvelopPortal4FEModelSender) {
                                // shownViewTypes is a set, so this adds viewType once however many
                                // portals there are. Only an empty portal list leaves it unmarked.
                                for (portal in portalModel.portalInfos) {
                                    portalHelper.shownViewTypes.add(viewType)
                                }
                                // 取 view_type 对应的配置，没有则用默认配置
                                val list: Map<String, String> = try {
                                    // first throws NoSuchElementException when no config entry's
                                    // view_type parses to 2. The catch then takes index 1 of the
                                    // default list, while the receiver path uses index 0.
                                    PortalShortTouchSetting.getValue().first {
                                        it["view_type"]?.let { type -> CastIntegerProtector.parseInt(type) } == 2
                                    }
                                } catch (e: NoSuchElementException) {
                                    ListProtector.get(PortalShortTouchSetting.DEFAULT, 1)
                                }
                                // A matching config entry without short_touch_schema falls back to
                                // this built-in schema.
                                schemaLottie.element =
                                    list["short_touch_schema"]
                                        ?: "sslocal://webcast_lynxview_card?url=https%3A%2F%2Fcdn.example%2Fobj%2Fsource%2Ffe%2Flive%2Flive_revenue_golden_envelope%2Fpages%2Fshort_touch_people%2Ftemplate.js"
                                scene.element = "shortTouchPortalOverView"

                                // The card receives the whole sender model as JSON in
                                // initial_data, plus is_anchor as "1" or "0" and the model's
                                // entrance value.
                                val uri =
                                    UriProtector.parse(schemaLottie.element as String)
                                        .buildUpon()
                                        .appendQueryParameter(
                                            "initial_data",
                                            GsonProtectorUtils.toJson(
                                                OutreachGsonHolder.gson,
                                                portalModel
                                            )
                                        )
                                        .appendQueryParameter(
                                            "is_anchor",
                                            if (portalHelper.isAnchor()) "1" else "0"
                                        )
                                        .appendQueryParameter("entrance", portalModel.entrance)
                                        .build()
                                ((ServiceLocator.getService(IShortTouchService::class.java)) as LiveOuterTouchHost).buildShortTouch(
                                    portalHelper.context,
                                    uri,
                                    scene.element as String,
                                    true,
                                    null
                                )?.let {
                                    ((ServiceLocator.getService(IShortTouchService::class.java)) as LiveOuterTouchHost)
                                        .showShortTouch(
                                            it,
                                            null
                                        )
                                    // A show is reported only when buildShortTouch returned a
                                    // touch and a message survived the flags.
                                    message?.let { msg ->
                                        PortalReporter.reportShow(msg, portalHelper.isAnchor())
                                    }
                                }
                                // The own-portal path ends here whether or not a card was built,
                                // so it never dispatches EVENT_PORTAL_UPDATE.
                                return
                            }
                            return
                        }

                        // Only receiver models with at least one portal get an entrance card. Any
                        // other model reaching here with viewType 1 ends at the return below.
                        if (portalModel is EnvelopPortal4FEModelReceiver) {
                            val fainalReceiver = portalModel
                            if (fainalReceiver.portalInfos.isNotEmpty()) {
                                for (portal in fainalReceiver.portalInfos) {
                                    portalHelper.shownViewTypes.add(viewType)
                                    // Each deadline is capped at one minute from now. Example: now
                                    // 1000 s gives 1060, so a ddlSecond of 1200 becomes 1060 while
                                    // 1030 stays 1030.
                                    val ddl =
                                        (ClockUtil.currentTimeMillis() / 1000).toInt() + 60
                                    portal.portalInfo.ddlSecond = min(ddl, portal.portalInfo.ddlSecond)
                                }

                                // Same lookup as the sender path, but for view_type 1, falling
                                // back to index 0 of the default list.
                                val jsonObject: Map<String, String> = try {
                                    PortalShortTouchSetting.getValue().first {
                                        it["view_type"]?.let { type -> CastIntegerProtector.parseInt(type) } == 1
                                    }
                                } catch (e: NoSuchElementException) {
                                    ListProtector.get(PortalShortTouchSetting.DEFAULT, 0)
                                }
                                schemaLottie.element =
                                    jsonObject["short_touch_schema"]
                                        ?: "sslocal://webcast_lynxview_card?url=https%3A%2F%2Fcdn.example%2Fobj%2Fsource%2Ffe%2Flive%2Flive_revenue_golden_envelope%2Fpages%2Fshort_touch_portal%2Ftemplate.js"
                                scene.element = "shortTouchPortalEntrance"
                                // animationEnabled comes from the data channel on attach. When it
                                // is true, the entrance view and animator are built here and the
                                // card is shown from the coroutine instead of directly.
                                if (portalHelper.animationEnabled) {
                                    val anchorAvatar = ListProtector.get(fainalReceiver.portalInfos, 0).anchorAvatar
                                    // The latch starts at 3 and goes into the coroutine along with
                                    // the empty bitmap boxes and the flag holders it fills.
                                    val latch = CountDownLatch(3)
                                    val anchorBitmap = ValueBox<Bitmap>()
                                    val senderBitmap = ValueBox<Bitmap>()
                                    val animationPlayed = BooleanHolder()
                                    val bool0 = BooleanHolder()
                                    val bool1 = BooleanHolder()
                                    val showAnimation = ValueBox<Any>()
                                    val entranceView = PortalEntranceView(portalHelper.context)
                                    ViewUtils.setLayoutParams(
                                        entranceView,
                                        LinearLayout.LayoutParams(DimenUtils.dpToPx(110), DimenUtils.dpToPx(133))
                                    )
                                    // The extra lottie time defaults to 2750 ms.
                                    val MovementScore = MovementScore().apply {
                                        element = 2750.0f
                                    }
                                    // Every config entry with view_type 1 overwrites the value, so
                                    // the last match wins. A match that has no extend_lottie_time
                                    // resets it to 2750.
                                    for (map in PortalShortTouchSetting.getValue()) {
                                        val type = map["view_type"]
                                        if (type != null && CastIntegerProtector.parseInt(type) == 1) {
                                            val extendTime = map["extend_lottie_time"]
                                            MovementScore.element =
                                                if (extendTime != null) CastFloatProtector.parseFloat(extendTime) else 2750.0f
                                        }
                                    }
                                    // The animator runs from 0 to the extra time plus 5500.
                                    // Example: the default gives 0 to 8250, and extend_lottie_time
                                    // "1000" gives 0 to 6500.
                                    ValueAnimator.ofFloat(
                                        0.0f,
                                        MovementScore.element + 5500.0f
                                    ).apply {
                                        addUpdateListener(AUListenerS191S0200000_1(entranceView, MovementScore, 8))
                                        // Duration is in milliseconds and matches the end value,
                                        // so with the linear interpolator the animated value
                                        // tracks elapsed time.
                                        setDuration(
                                            (MovementScore.element + 5500.0f).toLong()
                                        )
                                        interpolator = LinearInterpolator()
                                        // The end listener gets animationPlayed, the model, the
                                        // helper and startTime, which is 0 unless flag bit 0x20
                                        // was set.
                                        addListener(
                                            EntranceAnimationListener(animationPlayed, portalModel, portalHelper, startTime)
                                        )
                                        showAnimation.element = this
                                    }
                                    // The click listener is attached before the view goes into
                                    // lottieView, so the coroutine receives a view that is already
                                    // wired.
                                    ViewUtils.setListener(
                                        entranceView,
                                        ACListenerS76S0300000_1(
                                            portalModel,
                                            portalHelper,
                                            entranceView,
                                            1
                                        )
                                    )
                                    lottieView.element = entranceView
                                    // The coroutine gets the cover model, the avatar, the latch,
                                    // both bitmap boxes, the flags, the view, the animator and the
                                    // schema and scene boxes. Showing the card and reporting the
                                    // message are left to it.
                                    CoroutineLauncher.launch(EmptyCoroutineScope, null, null,
                                        PortalNotifyCoroutine(
                                            model,
                                            bool1,
                                            anchorBitmap,
                                            latch,
                                            anchorAvatar,
                                            bool0,
                                            senderBitmap,
                                            lottieView,
                                            animationPlayed,
                                            message,
                                            portalHelper,
                                            portalModel,
                                            schemaLottie,
                                            scene,
                                            showAnimation,
                                            null
                                        ), 3)
                                    // Returns without building a card here, so the animated and
                                    // direct paths never both run for one call.
                                    return
                                }

                                ((ServiceLocator.getService(IShortTouchService::class.java)) as LiveOuterTouchHost).buildShortTouch(
                                    portalHelper.context,
                                    UriProtector.parse(schemaLottie.element as String).buildUpon()
                                        .appendQueryParameter(
                                            "initial_data",
                                            GsonProtectorUtils.toJson(
                                                OutreachGsonHolder.gson,
                                                portalModel
                                            )
                                        )
                                        .build(),
                                    scene.element as String,
                                    true,
                                    null
                                )?.let { touch ->
                                    if (fainalReceiver.portalInfos.size > 0 && ListProtector.get(
                                            fainalReceiver.portalInfos,
                                            0
                                        ).anchorId != UserService.getInstance().user().currentUserId.toString()
                                    ) {
                                        // The previous entrance card is dismissed only when the
                                        // first portal's anchorId differs from the current user.
                                        // If it equals the current user, the old card stays up and
                                        // its id is overwritten below.
                                        portalHelper.shownTouchId?.let {
                                            ((ServiceLocator.getService(IShortTouchService::class.java)) as LiveOuterTouchHost).dismissShortTouch(
                                                ShortTouchEvent.ID,
                                                it
                                            )
                                        }
                                    }
                                    // The id is stored before showing, so the next receiver card
                                    // can dismiss this one.
                                    portalHelper.shownTouchId = touch.getTouchId()
                                    ((ServiceLocator.getService(IShortTouchService::class.java)) as LiveOuterTouchHost).showShortTouch(
                                        touch,
                                        null
                                    )
                                    message?.let {
                                        PortalReporter.reportShow(
                                            it,
                                            portalHelper.isAnchor()
                                        )
                                    }
                                }
                                return
                            }
                        }
                        // Every call that reaches the card branch returns here or earlier, so none
                        // of them dispatches an update.
                        return
                    }
                }

                // Reached when display is not 1, or when the viewType test above failed. Only the
                // first portal of the model goes into the update.
                if (portalModel is EnvelopPortal4FEModelSender) {
                    val portal = EnvelopPortalUpdateModel()
                    val sender = portalModel
                    // An empty sender list returns without an event, and the finally block still
                    // unlocks.
                    if (sender.portalInfos.isEmpty()) return
                    portal.portalInfos = ListProtector.get(sender.portalInfos, 0)
                    portal.display = current
                    portal.viewType = viewType
                    EventSender.dispatchEvent(
                        "EVENT_PORTAL_UPDATE",
                        JSONObject(
                            GsonProtectorUtils.toJson(
                                OutreachGsonHolder.gson,
                                portal
                            )
                        ),
                        System.currentTimeMillis(),
                        false
                    )
                } else if (portalModel is EnvelopPortal4FEModelReceiver) {
                    val portal = EnvelopPortalUpdateModel()
                    val receiver = portalModel
                    if (receiver.portalInfos.isEmpty()) return
                    // Receiver entries wrap their portal, so the nested portalInfo is sent rather
                    // than the entry itself.
                    portal.portalInfos = ListProtector.get(receiver.portalInfos, 0).portalInfo
                    portal.display = current
                    portal.viewType = viewType

                    EventSender.dispatchEvent(
                        "EVENT_PORTAL_UPDATE",
                        JSONObject(
                            GsonProtectorUtils.toJson(
                                OutreachGsonHolder.gson,
                                portal
                            )
                        ),
                        System.currentTimeMillis(),
                        false
                    )
                }
            } finally {
                // Runs on every exit path, including the many early returns and any exception
                // thrown by the config lookups or the services.
                portalHelper.stateLock.unlock()
            }

        }
    }

    /**
     * Read by showPortal under stateLock. destroy sets it true and onSubLeafAttached sets it back
     * to false.
     */
    var destroyed = false
    /**
     * Id of the last receiver entrance card shown, kept so a later card can dismiss it.
     */
    var shownTouchId: String? = null

    /**
     * View types already given a card. In this class, entries are only added in showPortal and
     * never removed, so a second own-portal card stays blocked until the helper is rebuilt.
     */
    val shownViewTypes: MutableSet<Int> = mutableSetOf()

    /**
     * Reset from the data channel on every attach, defaulting to true when no value is present.
     */
    var animationEnabled = true

    val entranceKey = "portal_door"

    /**
     * Emptied on both attach and destroy.
     */
    val pendingMessages = ArrayList<Any>()

    /**
     * Starts with one entry, 20, and is emptied by destroy.
     */
    val retryDelays: MutableList<Long> = ListUtils.mutableListOf(20L)
    /**
     * Guards the whole of showPortal. Being reentrant, it also lets code already holding it call
     * showPortal again on the same thread.
     */
    val stateLock = ReentrantLock()

    /**
     * Mirrors onSubLeafAttached: it unregisters the same three event names and the same listener
     * instances, and removes the envelope-portal message listener.
     */
    override fun destroy() {
        super.destroy()
        pendingMessages.clear()
        // Set after pendingMessages is cleared and before the listeners are removed, so a
        // showPortal call that takes the lock after this point returns at once.
        destroyed = true
        LiveEventCenter.unregister(
            "LIVE_PORTAL_CREATE",
            portalEventListener
        )
        LiveEventCenter.unregister(
            "LIVE_PORTAL_CLOSE_ALL",
            portalEventListener
        )
        LiveEventCenter.unregister(
            "EVENT_OPEN_PORTAL_DETAIL",
            portalEventListener
        )
        (dataChannel?.cd0(MessageManagerKey::class.java) as IMessageManager?)
            ?.removeMessageListener(MessageType2.ENVELOPE_PORTAL_MESSAGE.getIntType(), messageListener)
        // Called last, once every listener registered on attach has been removed.
        retryDelays.clear()
    }

    /**
     * Can run again after destroy: it clears pending messages and resets destroyed, so showPortal
     * works again.
     */
    override fun onSubLeafAttached() {
        pendingMessages.clear()
        destroyed = false
        LiveEventCenter.register(
            "LIVE_PORTAL_CREATE",
            portalEventListener
        )
        LiveEventCenter.register(
            "LIVE_PORTAL_CLOSE_ALL",
            portalEventListener
        )
        LiveEventCenter.register("EVENT_OPEN_PORTAL_DETAIL",
            portalEventListener)
        (dataChannel?.cd0(MessageManagerKey::class.java) as IMessageManager?)
            ?.addMessageListener(MessageType2.ENVELOPE_PORTAL_MESSAGE.getIntType(), messageListener)
        // traced decides whether MethodIDManager.LJ is called once this method's work is done.
        val traced = MethodIDManager.LJI(137871)
        val portalList = ArrayList<EnvelopePortalMessage.PortalInfo>()
        val disposableContainer = DisposableBag()
        val startTime = SystemClock.elapsedRealtime()
        // A delay above 0 moves the fetch onto the IO dispatcher after that many milliseconds, and
        // 20 is passed as the third argument. Otherwise the fetch starts at once on this thread.
        val delayMs =
            LowerEndDeviceDowngradeHelper.getDelay(dataChannel, dataChannel?.let { getRoom(it) }, 20)
        val isAnchor = isAnchor()
        val params = HashMap<String, Any>()
        val room = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?
        if (room != null) {
            // When the room has no idStr, the numeric id is used as a string. Without a room,
            // neither room_id nor anchor_id is sent.
            params["room_id"] = room.idStr ?: room.id.toString()
            params["anchor_id"] = room.ownerUserId.toString()
        }
        params["is_anchor"] = if (isAnchor) "1" else "0"
        // user_id is added only when a current user exists.
        UserService.getInstance()?.user()?.currentUser?.let { params["user_id"] = it.id.toString() }
        val event = LiveEventFactory.createEvent("livesdk_portal_list_request")
        event.putAllParams(params)
        event.setEventPage("live_detail")
        event.setEventType("click")
        event.setEventBelong("live")
        // Fields outside the buried-field reduction get channel globals and report. Reduced ones
        // go through dispatchEvent and reportEvent instead.
        if (!BuriedFieldReductionSetting.isBuriedField(event.getEventName())) {
            event.setChannelGlobals()
            event.report()
        } else {
            event.dispatchEvent()
            event.reportEvent()
        }
        // Performance monitoring is sampled at a rate of 0.1 and uses the same params as the
        // event.
        if (SlardarSampleSetting.isReport("ttlive_portal_list_request", 0.1)) {
            PerformanceMonitor.monitorEvent(
                "ttlive_portal_list_request",
                params,
                HashMap<String, Any>(),
                HashMap<String, Any>()
            )
        }
        // Each attach passes a fresh result list and disposable bag, so results from an earlier
        // attach are not merged in.
        if (delayMs > 0L) {
            CoroutineLauncher.launch(
                EmptyCoroutineScope, IoDispatcher, null,
                DelayedPortalListFetch(delayMs, startTime, this, portalList, disposableContainer, null),
                2
            )
        } else {
            fetchPortalList(portalList, disposableContainer)
        }
        if (traced) {
            MethodIDManager.LJ()
        }
        // Assigned after the fetch starts. A showPortal reached synchronously through the cached
        // path therefore reads the value animationEnabled held before this line.
        val trueState =
            (dataChannel?.cd0(FlagTrueStateC::class.java) as Boolean?) ?: true
        animationEnabled = trueState

    }

    /**
     * Tries the cached response first, then a combined request, then the portal API. Network
     * results reach the AfS2S0200100_1 consumer, and errors go to PortalListConsumer.
     */
    fun fetchPortalList(
        portalList: MutableList<EnvelopePortalMessage.PortalInfo>,
        disposableContainer: DisposableBag
    ) {
        val traced = MethodIDManager.LJI(202481)
        val requestStartTime = SystemClock.elapsedRealtime()
        // The cache is used only when the merge setting is on, a data channel exists and useLocal
        // is false.
        if (LiveShortTouchApiMergeSetting.enable() && dataChannel != null && !useLocal) {
            val localPortalRequestData =
                dataChannel.cd0(PortalListResponseData::class.java) as Pair<*, *>?
            if (localPortalRequestData != null && localPortalRequestData.first as Boolean) {
                // A cached entry whose first value is true counts as a finished request. A null
                // second value then adds nothing, and no network call follows.
                val localPortalRequestResult =
                    localPortalRequestData.second as PortalListResponse.ResponseData?
                if (localPortalRequestResult != null) {
                    appendOwnPortals(portalList, this, localPortalRequestResult)
                }
                if (traced) {
                    MethodIDManager.LJ()
                }
                // This early return makes the same traced check as the normal end of the method.
                return
            }
        }

        // When the combined-request experiment covers this path, the request goes through
        // LiveCombineRequest. Otherwise the portal API is called directly.
        val apiCall: ApiCall<PortalListResponse>? = if (LiveCombineRequestExp.enableForRequest("/webcast/portal/list/")) {
            ApiCallWrapper(
                LiveCombineRequest.request("/webcast/portal/list/", AwS528S0100000_1(this, 671))
            )
        } else {
            NetworkClient.get()
            val api = NetworkClient.create(PortalApi::class.java) as PortalApi
            val roomId = getRoomId(dataChannel)
            val room = getRoom(dataChannel)
            // A missing room sends owner id 0.
            api.getPortalList(roomId, room?.ownerUserId ?: 0L)
        }

        // The subscription goes into the caller's bag, so whoever owns that bag controls its
        // lifetime.
        apiCall?.let {
            disposableContainer.add(
                it.compose(IoMainSchedulerTransformer())
                    .subscribe(
                        AfS2S0200100_1(requestStartTime, this, portalList, 8),
                        PortalListConsumer
                    )
            )
        }
        if (traced) {
            MethodIDManager.LJ()
        }
    }

    /**
     * Created once per helper, so the same instance is passed to register in onSubLeafAttached and
     * unregister in destroy.
     */
    val portalEventListener = LiveEventHandler(this, 1)

    /**
     * Same single instance for addMessageListener and removeMessageListener.
     */
    val messageListener = MessageListener(this, 2)

    /**
     * A missing data channel or a missing anchor value both count as not the anchor.
     */
    fun isAnchor(): Boolean {
        return (dataChannel?.cd0(UserIsAnchorChannel::class.java) as Boolean?) ?: false
    }
}
