/*
 * Keeps live-stream poll state for each room in one singleton and turns poll messages and
 * front-end events into listener callbacks, timers and dialogs. handlePollMessage is the main
 * entry point: a start message (type 0) stores a PollInfo in pollStates and calls startPoll, which
 * shows the short-touch entry, notifies listeners and posts the first countdown step on
 * timeoutHandler. An update message (type 2) replaces pendingPollMessage unless a vote count went
 * down, and an end message (type 1) removes the stored poll or parks it in pendingPolls when it is
 * not the stored one. setPollCountdown stores each positive countdown and posts the next step a
 * second later, ending the poll at zero, and removePoll clears the timeoutHandler and
 * updateHandler queues. onMessage reacts to named front-end events through currentRoomId and the
 * DataChannel in roomChannels, while canShowPoll decides from role, ban state and room permissions
 * whether a poll entrance may appear.
 */
package app.ui

import Y.ARunnableS102S0100000_17
import Y.ARunnableS18S0200100_17
import Y.ARunnableS1S0100200_17
import Y.ARunnableS22S0100100_17
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.util.DisplayMetrics
import android.util.LongSparseArray
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.gift.GiftDialogHeightChannel
import com.bytedance.android.live.poll.PollApi
import com.bytedance.android.live.shorttouch.service.IShortTouchService
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.fragment.EmotePollDetailDialog
import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.RoomUserChannel
import com.bytedance.android.livesdk.dataChannel.ShowInteractionFeatureDialogEvent
import com.bytedance.android.livesdk.dataChannel.StartPollMessageSEIEvent
import com.bytedance.android.livesdk.interaction.custompoll.shorttouch.PollShortTouchHelper
import com.bytedance.android.livesdk.interaction.pollandgiftvote.PollAndGiftVoteDialog
import com.bytedance.android.livesdk.model.message.PollMessage
import com.bytedance.android.livesdk.model.message.PollOptionInfo
import com.bytedance.android.livesdk.model.message.PollStartContent
import com.bytedance.android.livesdk.model.message.PollUpdateVotesContent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.message.CommonMessageData
import com.bytedance.android.livesdkapi.message.LiveMessageSEI
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Overrides onRoomReady, onMessage and canShowPoll from its two interfaces; every field below is
 * process-wide, and the LongSparseArray fields are keyed by room id, so one instance serves every
 * room that registers a channel.
 */
object CustomPollManager : EventObserver, PollRoomListener {

    /**
     * DataChannel per room id; almost every role, room and dialog lookup below goes through this
     * map, usually with currentRoomId as the key.
     */
    @JvmField
    val roomChannels = LongSparseArray<DataChannel>()
    @JvmField
    val roomMessageListeners = LongSparseArray<OnMessageListener>()
    /**
     * Room used by the front-end event handlers in onMessage and by the try-mode check in
     * getRoomId; 0 means no room, and custom_poll_start ignores events while it is 0.
     */
    @JvmField
    var currentRoomId: Long = 0L
    /**
     * isRoomPollIdle treats a stored 0 as idle; a missing entry returns null from get and so
     * counts as not idle.
     */
    @JvmField
    val roomPollStatus = LongSparseArray<Int>()
    /**
     * Set to true for currentRoomId whenever a custom_poll_start event arrives.
     */
    @JvmField
    val roomStarted = LongSparseArray<Boolean>()
    /**
     * CopyOnWriteArrayList lets a listener remove itself from inside a callback while
     * dispatchPollUpdate, startPoll, endPoll or removePoll is iterating.
     */
    @JvmField
    val roomListeners = LongSparseArray<CopyOnWriteArrayList<PollListener>>()
    /**
     * At most one current poll per room; hasActivePoll, getPollKind and removePoll all read or
     * clear this entry.
     */
    @JvmField
    val pollStates = LongSparseArray<PollInfo>()
    /**
     * End messages whose PollInfo was not the stored poll; a later start with the same pollId
     * consumes the entry instead of starting the poll.
     */
    @JvmField
    val pendingPolls = LongSparseArray<PollInfo>()
    @JvmField
    var roomEntered = false
    /**
     * Last ended custom poll (kinds 3 and 4), kept so onRoomReady can re-show its short touch and
     * close_poll_short_touch can dismiss it.
     */
    @JvmField
    var pendingShortTouchState: PollInfo? = null
    @JvmField
    val roomIds = mutableSetOf<Long>()
    @JvmField
    var appContext: Context? = null
    /**
     * All three handlers post to the main looper, so the delayed runnables run on the UI thread;
     * removePoll clears timeoutHandler and updateHandler but not pollHandler.
     */
    @JvmField
    val timeoutHandler = BPEAHandler(Looper.getMainLooper())
    @JvmField
    val updateHandler = BPEAHandler(Looper.getMainLooper())
    @JvmField
    val pollHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * Filled only when a start message came from cache (startFromCache), holding the same PollInfo
     * that was put in pollStates.
     */
    @JvmField
    val fallbackPolls = LongSparseArray<PollInfo?>()
    /**
     * Reported to IBroadcastService when a poll starts and again when it ends, so the end notice
     * carries the type chosen at start.
     */
    @JvmField
    var pollType: AbilityType = AbilityType.POLL_CUSTOMIZABLE
    @JvmField
    var lastPollMessage: PollMessage? = null
    /**
     * Latest accepted vote snapshot; the start branches seed it with the start options, and the
     * update branch compares new votes against it.
     */
    @JvmField
    var pendingPollMessage: PollMessage? = null
    /**
     * Poll id of the first start message handled in the process; set once and never reset by the
     * code here.
     */
    @JvmField
    var firstPollId = 0L
    @JvmField
    var pollHolder: PollHolder? = null
    /**
     * Set by custom_poll_template_page_status; while true, ending a poll does not open the
     * anchor's poll panel.
     */
    @JvmField
    var templatePageShown = false
    /**
     * Always set to false in startPoll just before being passed to the short-touch helper for
     * custom poll kinds.
     */
    @JvmField
    var shortTouchAllowed = false

    /**
     * Re-sends the stored state when the room view becomes ready; both posts wait 200 ms on
     * timeoutHandler, so a removePoll in between cancels them.
     */
    override fun onRoomReady(liveRoom: Room) {
        // In try mode this is currentRoomId, not liveRoom.id, so state saved under the try-mode
        // room is found.
        val roomId = getRoomId(liveRoom)
        roomEntered = true
        if (hasActivePoll(roomId)) {
            val pollState = getPollState(roomId)
            if (pollState != null) {
                ViewUtils5.postDelayed(
                    200L,
                    timeoutHandler,
                    ARunnableS18S0200100_17(pollState, roomId, liveRoom, 1)
                )
            }
        } else {
            // With no active poll, the last ended custom poll is posted instead, so its short
            // touch can come back after re-entry.
            pendingShortTouchState?.let {
                ViewUtils5.postDelayed(200L, timeoutHandler, ARunnableS22S0100100_17(roomId, it, 2))
            }
        }
    }

    /**
     * Reopens PollAndGiftVoteDialog through the room's FragmentManager; returns false only when
     * showing throws, and still returns true when the room has no channel or no FragmentManager.
     */
    @JvmStatic
    fun backToPollDialog(roomId: Long): Boolean {
        try {
            (roomChannels.get(roomId)?.getData(FragmentManagerState::class.java) as FragmentManager?)
                ?.let {
                    DialogFragmentUtils.showIfNotShowing(
                        PollAndGiftVoteDialog(),
                        it,
                        "CustomPollManager"
                    )
                }
        } catch (exception: Exception) {
            KLog.e(
                "CustomPollManager",
                "exception when back to PollAndGiftVoteDialog , msg=" + exception.message
            )
            return false
        }
        return true
    }

    /**
     * Dispatches front-end events by eventName; the try-mode block runs first and then falls
     * through to the if-else chain, so a try-mode event is also matched against the names below.
     */
    override fun onMessage(eventData: DataEvent) {
        if (RoomContextUtils.isTryMode(roomChannels.get(currentRoomId)) &&
            eventData.eventName == "try_mode_custom_poll_message_event"
        ) {
            try {
                // With no params the whole handler returns, skipping the event chain as well.
                val params = eventData.params ?: return
                val messageType = JsonUtils19.getString(params, "message_type", "")
                // An empty or non-numeric poll_id goes through CastLongProtector, and any throw is
                // caught below, so a bad message is dropped without a poll.
                val pollId = CastLongProtector.parseLong(JsonUtils19.getString(params, "poll_id", ""))

                // message_type "0" builds a start message; every other value, including an empty
                // one, finishes the poll with that id.
                if (messageType == "0") {
                    val title = JsonUtils19.getString(params, "title", "")
                    val options = JsonUtils19.getArray(params, "option_list", null)?.toList() ?: emptyList()
                    // Missing start_time or end_time default to the current time in milliseconds,
                    // which gives a poll whose start and end are equal.
                    val startTime = CastLongProtector.parseLong(
                        JsonUtils19.getString(
                            params,
                            "start_time",
                            System.currentTimeMillis().toString()
                        )
                    )
                    val endTime = CastLongProtector.parseLong(
                        JsonUtils19.getString(
                            params,
                            "end_time",
                            System.currentTimeMillis().toString()
                        )
                    )

                    // Builds a start message (type 0, kind 2) and feeds it into the normal
                    // poll-message pipeline, so try mode reaches handlePollMessage like a server
                    // poll would.
                    val pollMessage = PollMessage().apply {
                        this.messageType = 0L
                        this.pollKind = 2
                        this.pollId = pollId
                        this.startContent = PollStartContent().apply {
                            this.title = title
                            // Option indexes follow list order, e.g. ["A","B"] gives A at 0 and B
                            // at 1, and displayContent is each JSON element's toString.
                            options.forEachIndexed { index, option ->
                                this.optionList.add(
                                    PollOptionInfo().apply {
                                        this.displayContent = option.toString()
                                        this.optionIndex = index
                                    }
                                )
                            }
                            this.startTime = startTime
                            this.endTime = endTime
                        }
                        this.baseMessage = CommonMessageData().apply {
                            this.createTime = System.currentTimeMillis()
                        }
                    }

                    ServiceLocator9.dispatchMessage(
                        MessageType.LIVE_POLL_MESSAGE.getIntType(),
                        pollMessage
                    )
                } else {
                    // Every other message_type ends the poll with this id through PollApi.
                    val service = (ServiceLocator9.getService(PollApi::class.java) as PollApi)
                    service.finishPoll(pollId)
                }

                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure<Unit>(e)
            }
        }

        // Marks the current room as started and forwards the "sei" map, converted through the
        // shared Gson holder into LiveMessageSEI, as a StartPollMessageSEIEvent on the room
        // channel.
        if (eventData.eventName == "custom_poll_start") {
            if (currentRoomId != 0L) {
                roomStarted.put(currentRoomId, true)
                val params = eventData.params
                if (params != null) {
                    try {
                        val gson = OutreachGsonHolder.gson
                        val sei =
                            gson.LJI(
                                gson.LJIILL(params.getMap("sei")?.toMap()),
                                LiveMessageSEI::class.java
                            ) as LiveMessageSEI?
                        if (sei != null) {
                            roomChannels.get(currentRoomId)
                                ?.sendEvent(StartPollMessageSEIEvent::class.java, sei)
                        }
                    } catch (e: Exception) {
                        // A malformed SEI map is reported and dropped; roomStarted has already
                        // been set to true.
                        ViewUtils5.reportError(e)
                    }
                }
            }
        } else if (eventData.eventName == "custom_poll_template_page_status") {
            // Any missing params or "show" value counts as false.
            templatePageShown =
                eventData.params?.let { JsonUtils19.getBoolean(it, "show", false) } == true
        } else if (eventData.eventName == "custom_poll_open_interact") {
            roomChannels.get(currentRoomId)
                ?.sendEmptyEvent(ShowInteractionFeatureDialogEvent::class.java)
        } else if (eventData.eventName == "custom_poll_open_detailed_panel") {
            // Both enter_from and poll_id fall back to defaults ("short_touch" and an empty
            // string) when params or the key are missing.
            val enterFrom =
                eventData.params?.let {
                    JsonUtils19.getString(
                        it,
                        "enter_from",
                        "short_touch"
                    )
                } ?: "short_touch"
            val pollId =
                eventData.params?.let { JsonUtils19.getString(it, "poll_id", "") } ?: ""
            // Needs appContext to resolve an Activity; with no context or Activity the panel is
            // silently not shown.
            appContext?.let { context ->
                RoomContextUtils.getActivity(context)?.let { activity ->
                    ServiceLocator26.get(IRoomFunctionService::class.java).showPollPanel(
                        enterFrom,
                        activity,
                        roomChannels.get(currentRoomId),
                        true,
                        pollId
                    )
                }
            }
        } else if (eventData.eventName == "sub_emote_poll_open_detailed_panel") {
            val enterFrom =
                eventData.params?.let {
                    JsonUtils19.getString(
                        it,
                        "enter_from",
                        "short_touch"
                    )
                } ?: "short_touch"
            // An empty or non-numeric poll_id makes parseLong throw, and the handler logs and
            // returns without opening the dialog.
            val pollId =
                try {
                    val pollIdText =
                        eventData.params?.let { JsonUtils19.getString(it, "poll_id", "") } ?: ""
                    CastLongProtector.parseLong(pollIdText)
                } catch (e: Exception) {
                    KLog.exception(e)
                    return
                }

            val fragmentManager =
                roomChannels.get(currentRoomId)
                    ?.getData(FragmentManagerState::class.java) as FragmentManager?
            ServiceLocator26.get(ISubscribeService::class.java).getPollDetailHelper()

            // The detail dialog reads its arguments from this bundle: entry point, poll id as
            // text, the room owner's secUid and whether this user is the anchor.
            val bundle = Bundle()
            ViewUtils5.putString("enter_from", enterFrom, bundle)
            ViewUtils5.putString("poll_id", pollId.toString(), bundle)
            val secUid = RoomContextUtils.getRoom(roomChannels.get(currentRoomId))?.owner?.secUid
            ViewUtils5.putString("sec_anchor_id", secUid, bundle)
            bundle.putBoolean("is_anchor", RoomContextUtils.isAnchor(roomChannels.get(currentRoomId)))
            DialogLauncher.show(
                fragmentManager,
                EmotePollDetailDialog::class.java,
                "sub_emote_poll_detail",
                null,
                bundle
            )
        } else if (eventData.eventName == "close_poll_short_touch") {
            // A missing poll_id becomes "-1", which matches no real pollId.
            val pollId = NumberUtils.parseLong(
                eventData.params?.let { JsonUtils19.getString(it, "poll_id", "-1") }
            )

            // Exits while any poll is active; with no active poll getPollKind still returns 0 when
            // the gift-poll feature is on, so this branch exits then too.
            if (getPollKind(currentRoomId) != null) {
                return
            }
            val pollMessage = pendingShortTouchState?.pollMessage
            // Only the id of the last ended custom poll clears it, and the short touch is removed
            // only when the helper still shows that same poll id.
            if (pollMessage != null && pollId == pollMessage.pollId) {
                pendingShortTouchState = null

                val service = ServiceLocator26.get(IShortTouchService::class.java)
                if (service != null && pollId == PollShortTouchHelper.shortTouchPollId) {
                    service.removeShortTouch(
                        ServiceKeys.NAME,
                        PollShortTouchHelper.shortTouchKey
                    )
                }
            }
        } else if (eventData.eventName == "gift_vote_dialog_status_changed" && ResourceUtils4.isPortrait()) {
            val params = eventData.params
            if (params != null && JsonUtils19.getBoolean(params, "isOpen", false)) {
                val height = eventData.params?.let {
                    // giftDialogHeight is a percentage of the screen height; a missing value gives
                    // 0, which stores a height of 0.
                    JsonUtils19.getInt(it, "giftDialogHeight", 0)
                } ?: 0

                KLog.i(
                    "PollAndGiftVote",
                    "height from FE is $height"
                )
                appContext?.let { context ->
                    RoomContextUtils.getActivity(context)?.let { activity ->
                        val metrics = DisplayMetrics()
                        ApiCallHooks.windowDisplay(
                            activity.windowManager,
                            EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl/j5U8mU9xUG0I/xwf+EP1TY=", null)
                        ).getRealMetrics(metrics)
                        // The front end reports the dialog height as a percentage of the screen
                        val calculatedHeight = metrics.heightPixels.toDouble() * height / 100
                        // The config is read from and written back to the current room channel so
                        // other gift-dialog consumers see the new vote-dialog height.
                        roomChannels.get(currentRoomId)?.let { channel ->
                            val config =
                                GiftDialogConfigs.get(roomChannels.get(currentRoomId))
                            config.heights.put(GiftDialogType.TYPE_VOTE_DIALOG, calculatedHeight.toInt())
                            channel.putData(
                                GiftDialogHeightChannel::class.java,
                                config
                            )
                        }
                    }
                }
            } else {
                // A closed dialog, or missing params, resets the vote-dialog height to 0.
                roomChannels.get(currentRoomId)?.let { channel ->
                    val config = GiftDialogConfigs.get(roomChannels.get(currentRoomId))
                    config.heights.put(GiftDialogType.TYPE_VOTE_DIALOG, 0)
                    channel.putData(GiftDialogHeightChannel::class.java, config)
                }
            }
        }
    }

    /**
     * Returns the stored poll's kind while it is active (countdown above 0, or -1 for no time
     * limit); otherwise 0 when the gift-poll feature is on, else null.
     */
    fun getPollKind(roomId: Long): Int? {
        val pollState = getPollState(roomId)
        if (pollState != null) {
            val countdown = pollState.countdown
            // A countdown of -1 marks a poll with no timer, so it counts as active here, unlike 0,
            // which means ended.
            if (countdown > 0L || countdown == -1L) {
                // Can still be null when the active state has no message, and then null is
                // returned without checking the gift-poll flag.
                return pollState.pollMessage?.pollKind
            }
        }
        if (GiftConstants.isGiftPollFeatureOn()) {
            return 0
        }
        return null
    }

    @JvmStatic
    fun getPollState(roomId: Long): PollInfo? {
        return pollStates.get(roomId)
    }

    /**
     * True only for kinds 3 and 4 while the new-poll flag is on; e.g. kind 4 with the flag on
     * gives true, and kind 2 or any kind with the flag off gives false.
     */
    @JvmStatic
    fun isCustomPollKind(kind: Int?): Boolean {
        return kind != null && FeatureFlags49.isNewPollEnabled() && (kind == 3 || kind == 4)
    }

    /**
     * Prefers the user stored in the room channel; only when that yields no attributes does it
     * fall back to the current user, and a missing flag there counts as false.
     */
    @JvmStatic
    fun isAdmin(channel: DataChannel?): Boolean {
        val userAttr =
            channel?.getData(RoomUserChannel::class.java)
                ?.let { it as? User }?.getUserAttr()
        if (userAttr != null) {
            return userAttr.isAdmin
        }

        val currentUser = CurrentUserProvider.currentUser()
        return RoomContextUtils.isTrue(currentUser?.getUserAttr()?.isAdmin)
    }

    /**
     * In try mode every room maps to currentRoomId, so all poll state lands under the try-mode
     * room's key.
     */
    @JvmStatic
    fun getRoomId(liveRoom: Room): Long {
        if (RoomContextUtils.isTryMode(roomChannels.get(currentRoomId))) {
            return currentRoomId
        }
        return liveRoom.id
    }

    @JvmStatic
    fun isRoomPollIdle(roomId: Long): Boolean {
        return roomPollStatus.get(roomId) == 0
    }

    /**
     * Same activity test as getPollKind: countdown above 0 or exactly -1.
     */
    fun hasActivePoll(roomId: Long): Boolean {
        return getPollState(roomId)
            ?.let { it.countdown > 0 || it.countdown == -1L } == true
    }

    /**
     * Adds a listener once per room; on first add it immediately receives the current poll, with
     * showPollEntrance refreshed, so late listeners catch up.
     */
    @JvmStatic
    fun addListener(roomId: Long, listener: PollListener) {
        var listeners = roomListeners.get(roomId)
        if (listeners == null) {
            listeners = CopyOnWriteArrayList()
            roomListeners.put(roomId, listeners)
        }

        // A listener already in the list is neither added again nor replayed.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
            getPollState(roomId)?.let { state ->
                state.showPollEntrance = canShowPoll(roomId)
                listener.onPollUpdate(state)
            }
        }
    }

    @JvmStatic
    fun removeListener(roomId: Long, listener: PollListener) {
        roomListeners.get(roomId)?.remove(listener)
    }

    /**
     * Decides whether this user may see a poll entrance in the room, with rules that differ by the
     * new-poll flag and by role (anchor, admin, others).
     */
    override fun canShowPoll(roomId: Long): Boolean {
        val room =
            roomChannels.get(roomId)?.getData(RoomChannel::class.java)
                ?.let { it as? Room }
        val roomAuthStatus = room?.getRoomAuthStatus()

        // Legacy rules: the anchor needs customizablepoll == 1; an admin also needs
        // customizablepoll == 1 and an anchor-level customizablePoll that is missing or not 0.
        if (!FeatureFlags49.isNewPollEnabled()) {
            if (RoomContextUtils.isAnchor(roomChannels.get(roomId))) {
                return roomAuthStatus?.customizablepoll == 1L
            }

            // Non-admin viewers always get false here, as do admins in a room with no auth status.
            if (!isAdmin(roomChannels.get(roomId)) || roomAuthStatus == null ||
                roomAuthStatus.customizablepoll != 1L
            ) {
                return false
            }
            // A missing permission object, or a customizablePoll of null or 1, allows the
            // entrance; only an explicit 0 blocks it.
            return roomAuthStatus.anchorLevelPermission == null || roomAuthStatus.anchorLevelPermission?.customizablePoll != 0
        }

        // New rules: the anchor is decided by the permission flag alone, before the ban and
        // room-setting checks below.
        if (RoomContextUtils.isAnchor(roomChannels.get(roomId))) {
            return FeatureFlags49.hasPollPermission()
        }

        if (!isAdmin(roomChannels.get(roomId))) {
            return false
        }

        // A ban on poll capability overrides admin rights.
        val banCapability =
            roomChannels.get(roomId)?.getData(LiveBanCapabilityChannel::class.java) as BanCapability?
        if (banCapability != null && banCapability.pollBanned) {
            return false
        }

        // Only an explicit 0 blocks; null permissions fall through to the room-setting check.
        if (roomAuthStatus?.anchorLevelPermission?.poll == 0) {
            return false
        }

        // Moderators may use any poll type the anchor's room has enabled
        (DataChannelGlobal.instance.getData(RoomSetting::class.java) as Room?)
            ?.getRoomAuthStatus()?.let { auth ->
                if (auth.customizablepoll == 1L) {
                    return true
                }
                if (auth.enableGiftPoll == 1 || auth.customizablegiftpoll == 1L) {
                    return true
                }
                if (auth.emotepoll == 1L) {
                    return true
                }
            }
        return false
    }

    @JvmStatic
    fun dispatchPollUpdate(roomId: Long, pollInfo: PollInfo?) {
        if (!ConfigProvider5.getInstance().cameraOn) {
            roomListeners.get(roomId)?.forEach { listener ->
                listener.onPollUpdate(pollInfo)
            }
        }
    }

    @JvmStatic
    fun schedulePollPrompt(pollMessage: PollMessage) {
        if (isCustomPollKind(pollMessage.pollKind)) {
            return
        }
        ViewUtils5.postDelayed(1000L, updateHandler, ARunnableS102S0100000_17(pollMessage, 302))
    }

    @Throws(JSONException::class)
    fun startPoll(liveRoom: Room, pollInfo: PollInfo) {
        val roomId = getRoomId(liveRoom)
        // Viewers who are neither anchor nor admin send a front-end event carrying the poll id as
        // text, or an empty string with no message.
        if (!RoomContextUtils.isAnchor(roomChannels.get(roomId)) && !isAdmin(roomChannels.get(roomId))) {
            val event = JSONObject()
            event.put("poll_id", pollInfo.pollMessage?.pollId?.toString() ?: "")
            EventSender2.dispatchEvent("custom_poll_start_new_poll", event, TimeUtils5.now(), false)
        }

        // Custom kinds (3, 4) use the short-touch path with the default callback and
        // shortTouchAllowed, which is false here; other kinds use the room-based helper.
        if (isCustomPollKind(pollInfo.pollMessage?.pollKind)) {
            shortTouchAllowed = false
            PollShortTouchHelper.showPollShortTouch(
                roomId,
                pollInfo,
                roomChannels.get(roomId),
                shortTouchAllowed,
                DefaultShortTouchCallback
            )
        } else {
            PollShortTouchHelper.showPollShortTouchForRoom(
                liveRoom,
                roomId,
                pollInfo,
                roomChannels.get(roomId)
            )
        }

        // Local polls skip onPollStart, but their short touch and countdown are still set up.
        if (!pollInfo.isLocal) {
            roomListeners.get(roomId)?.forEach { listener ->
                listener.onPollStart(pollInfo)
            }
        }

        // -1 means no timer: no timeout and no tick is posted, and the poll stays active until an
        // end message.
        val countdown = pollInfo.countdown
        if (countdown != -1L) {
            // A countdown already at or below zero ends the poll right away with TIME_OUT and does
            // not post a tick.
            if (countdown <= 0) {
                pollInfo.countdown = 0L
                pollInfo.pollEndReason = PollEndReason.TIME_OUT
                endPoll(roomId, pollInfo)
            } else {
                // The first step waits only the remainder below a full second, e.g. countdown 5300
                // waits 5300 % 1000 = 300; an exact multiple such as 5000 waits 0.
                ViewUtils5.postDelayed(
                    countdown % 1000L,
                    timeoutHandler,
                    ARunnableS1S0100200_17(
                        roomId,
                        countdown,
                        pollInfo,
                        4
                    )
                )
            }
        }
    }

    /**
     * The anchor asks the server to end the poll stored for the room, not the passed pollInfo;
     * every user's listeners then get onPollEnd, while the state stays in pollStates until
     * removePoll.
     */
    fun endPoll(roomId: Long, pollInfo: PollInfo) {
        if (RoomContextUtils.isAnchor(roomChannels.get(roomId))) {
            // With no stored state or message, no server call is made, but listeners are still
            // told the poll ended.
            getPollState(roomId)?.pollMessage?.let { message ->
                (ServiceLocator9.getService(PollApi::class.java) as PollApi)
                    .endCustomPoll(roomId, message.pollId, 0)
                    .map(ResponseMapper2())
                    .subscribe(
                        CustomPollEndPoll1_1Reporter,
                        CustomPollEndPoll1_2Reporter
                    )
            }
        }

        roomListeners.get(roomId)?.forEach { listener ->
            listener.onPollEnd()
        }
    }

    /**
     * Applies one poll message by messageType: 0 starts, 2 updates votes, 1 ends; any other type
     * is ignored, as is a state with no message.
     */
    @JvmStatic
    fun handlePollMessage(
        startFromCache: Boolean,
        liveRoom: Room,
        pollState: PollInfo,
    ) {
        val roomId = getRoomId(liveRoom)
        val pollMessage = pollState.pollMessage ?: return

        when (pollMessage.messageType) {
            // Start handling; a pending end entry for the same pollId means the end was handled
            // before this start.
            0L -> {
                KLog.i("ShortTouchMigration", "handlePollMessage -> start")
                // The poll already ended, so the stored end state is dropped and listeners receive
                // it, and no poll is started.
                if (pendingPolls.get(roomId)?.pollMessage?.pollId == pollMessage.pollId) {
                    pendingPolls.remove(roomId)
                    dispatchPollUpdate(roomId, pollState)
                    return
                }

                // No current poll: store it, seed pendingPollMessage with the start options as the
                // vote baseline, and start it.
                if (getPollState(roomId) == null) {
                    pollStates.put(roomId, pollState)
                    if (startFromCache) {
                        fallbackPolls.put(roomId, getPollState(roomId))
                    }

                    schedulePollPrompt(pollMessage)
                    dispatchPollUpdate(roomId, pollState)
                    pendingPollMessage = PollMessage().apply {
                        this.updateContent =
                            PollUpdateVotesContent().apply {
                                this.optionList = pollMessage.startContent?.optionList ?: emptyList()
                            }
                        this.startContent = pollState.pollMessage?.startContent
                    }

                    startPoll(liveRoom, pollState)
                } else {
                    // Another poll is current; an identical pollId is a duplicate start and
                    // changes nothing.
                    val currentMessage = getPollState(roomId)?.pollMessage
                    if (currentMessage == null || currentMessage.pollId != pollMessage.pollId) {
                        val currentStartTime = currentMessage?.startContent?.startTime ?: 0L
                        val newStartTime = pollMessage.startContent?.startTime ?: 0L

                        // A poll that started later replaces the current one
                        if (currentStartTime < newStartTime) {
                            // Removing with REPLACE cancels the old poll's timers and notifies
                            // onPollRemoved before the new state is stored.
                            getPollState(roomId)?.let {
                                it.pollEndReason = PollEndReason.REPLACE
                                removePoll(roomId, it)
                            }
                            pollStates.put(roomId, pollState)
                            schedulePollPrompt(pollMessage)
                            dispatchPollUpdate(roomId, pollState)
                            pendingPollMessage = PollMessage().apply {
                                this.updateContent =
                                    PollUpdateVotesContent().apply {
                                        this.optionList = pollMessage.startContent?.optionList ?: emptyList()
                                    }
                                this.startContent = pollState.pollMessage?.startContent
                            }

                            // Unlike the first-poll path, a replacing local poll is stored but not
                            // started.
                            if (!pollState.isLocal) {
                                startPoll(liveRoom, pollState)
                            }
                        }
                    }
                }

                if (firstPollId == 0L) {
                    firstPollId = pollMessage.pollId
                }

                // Runs even when the start was ignored, so the type follows the poll that is
                // stored; kind 0 from the gift-poll fallback maps to NONE.
                pollType = when (getPollKind(roomId)) {
                    2 -> AbilityType.POLL_CUSTOMIZABLE
                    4 -> AbilityType.POLL_QUICK_GIFT
                    else -> AbilityType.NONE
                }

                ServiceLocator26.get(IBroadcastService::class.java)
                    ?.notifyApplyStatusAndSaveStatus(pollType, ApplyStatus2.APPLYING, null)
            }

            // Vote updates are applied only when isCurrentRoom(currentRoomId) accepts the message.
            2L -> {
                if (pollMessage.isCurrentRoom(currentRoomId)) {
                    val currentPollState = getPollState(roomId)
                    val newMessage = pollState.pollMessage
                    // Only an update for the stored pollId can replace pendingPollMessage.
                    if (currentPollState != null &&
                        currentPollState.pollMessage?.pollId == newMessage?.pollId &&
                        currentPollState.pollMessage != null &&
                        newMessage != null
                    ) {
                        // An update that lowers any option's votes is treated as stale and skipped
                        var votesDecreased = false
                        val currentOptionCount =
                            pendingPollMessage?.updateContent?.optionList?.size
                        val newOptionCount =
                            newMessage.updateContent?.optionList?.size
                        if (currentOptionCount == newOptionCount) {
                            pendingPollMessage?.updateContent?.optionList?.forEachIndexed { index, option ->
                                if (votesDecreased) {
                                    // Returns from this lambda call only, so later options are
                                    // skipped once a decrease is found.
                                    return@forEachIndexed
                                }
                                val newVotes = newMessage.updateContent?.optionList
                                    ?.let { ListProtector.get(it, index) }?.votes ?: 0L

                                if (newVotes < (option?.votes ?: 0L)) {
                                    votesDecreased = true
                                }
                            }
                        }

                        if (!votesDecreased) {
                            // Updates often carry no startContent, so the stored one is carried
                            // forward to keep title and options.
                            if (newMessage.startContent == null) {
                                newMessage.startContent =
                                    pendingPollMessage?.startContent
                            }

                            pendingPollMessage = newMessage
                        }
                    }

                    // For custom kinds the stored state of currentRoomId takes the new votes,
                    // whether or not the decrease check accepted them.
                    if (isCustomPollKind(pollState.pollMessage?.pollKind)) {
                        getPollState(currentRoomId)?.pollMessage?.updateContent =
                            pollState.pollMessage?.updateContent
                    }
                }
            }

            // End handling; the broadcast service is told the poll finished using the pollType
            // recorded at start.
            1L -> {
                val isCustomPoll = isCustomPollKind(pollMessage.pollKind)
                ServiceLocator26.get(IBroadcastService::class.java)
                    ?.notifyApplyStatusAndSaveStatus(pollType, ApplyStatus2.APPLY_FINISH, null)

                // A custom poll's end state is kept for short-touch re-display and for
                // close_poll_short_touch.
                if (isCustomPoll) {
                    pendingShortTouchState = pollState
                }

                // Only an end matching the stored poll removes it; a non-matching end falls
                // through to the pendingPolls bookkeeping below.
                if (getPollState(roomId) == pollState) {
                    // The end message gets the stored startContent so result logging has title and
                    // options.
                    getPollState(roomId)?.let { currentState ->
                        pollState.pollMessage?.startContent =
                            currentState.pollMessage?.startContent
                    }
                    pollState.pollEndReason = PollEndReason.CANCEL
                    removePoll(roomId, pollState)
                    // Custom polls stop here, skipping the anchor panel, result events and end
                    // logging.
                    if (isCustomPoll) {
                        return
                    }

                    // The anchor sees the results panel unless the template page is open or the
                    // poll kind is 5.
                    if (RoomContextUtils.isAnchor(roomChannels.get(roomId)) && !templatePageShown &&
                        (pollState.pollMessage == null || pollState.pollMessage?.pollKind != 5)
                    ) {
                        appContext?.let { context ->
                            RoomContextUtils.getActivity(context)?.let {
                                ServiceLocator26.get(IRoomFunctionService::class.java)
                                    .showPollPanel(
                                        "poll_end",
                                        it,
                                        roomChannels.get(currentRoomId),
                                        true,
                                        pollMessage.pollId.toString()
                                    )
                            }
                        }
                    }

                    // With end options present, the same results go to two events; the second adds
                    // user_type and end_type, with endType 0, 1 and 3 mapped to timeout, anchor
                    // close and moderator close.
                    pollState.pollMessage?.endContent?.optionList?.let { options ->
                        val optionArray = JSONObject().apply {
                            put("poll_id", pollState.pollMessage?.pollId?.toString() ?: "")
                            put(
                                "poll_optionInfo",
                                JSONArray(
                                    GsonProtectorUtils.toJson(
                                        OutreachGsonHolder.gson,
                                        options
                                    )
                                )
                            )
                        }
                        EventSender2.dispatchEvent(
                            "custom_poll_show_result",
                            optionArray,
                            TimeUtils5.now(),
                            false
                        )
                        val reportedOptionArray = JSONObject().apply {
                            put("poll_id", pollState.pollMessage?.pollId?.toString() ?: "")
                            put(
                                "poll_optionInfo",
                                JSONArray(
                                    GsonProtectorUtils.toJson(
                                        OutreachGsonHolder.gson,
                                        options
                                    )
                                )
                            )
                            put(
                                "user_type",
                                if (RoomContextUtils.isAnchor(roomChannels.get(roomId))) "anchor"
                                else if (isAdmin(roomChannels.get(roomId))) "moderator" else "audience"
                            )

                            put(
                                "end_type", when (pollState.pollMessage?.endContent?.endType) {
                                    0 -> "poll_timeout"
                                    1 -> "anchor_close"
                                    3 -> "moderator_close"
                                    else -> "other"
                                }
                            )
                        }
                        EventSender2.dispatchEvent(
                            "sub_emote_poll_show_result",
                            reportedOptionArray,
                            TimeUtils5.now(),
                            false
                        )
                    }

                    val endType = pollState.pollMessage?.endContent?.endType

                    // endType 0 is a timeout and zeroes the countdown; any other value, or none,
                    // is an anchor close when the operator id equals the room owner's id and a
                    // moderator close otherwise.
                    val endReason = if (pollState.pollMessage == null ||
                        endType == null || endType != 0
                    ) {
                        val ownerUserId =
                            (roomChannels.get(roomId)?.getData(RoomChannel::class.java) as Room?)?.ownerUserId
                        if (pollState.pollMessage?.endContent?.operator?.id == ownerUserId) {
                            "anchor_close"
                        } else {
                            "moderator_close"
                        }
                    } else {
                        pollState.countdown = 0L
                        "poll_timeout"
                    }

                    InteractionPanelLogger.logPollEnd(roomChannels.get(roomId), pollState, endReason)
                    return
                }

                // An end for a poll that is not stored is kept so a later start with the same id
                // can be recognised as finished.
                val existingPoll = pendingPolls.get(roomId)
                if (existingPoll == null) {
                    pendingPolls.put(roomId, pollState)
                    return
                }

                // With two such end states, the one with the later createTime wins; an equal time
                // keeps the existing one.
                val existingCreateTime = existingPoll.pollMessage?.baseMessage?.createTime ?: 0L
                if (existingCreateTime < pollMessage.baseMessage.createTime) {
                    pendingPolls.put(roomId, pollState)
                }
            }
        }
    }

    /**
     * One countdown step: a positive value is stored, sent to listeners and followed by another
     * step posted 1000 ms later on timeoutHandler; zero or below ends the poll.
     */
    fun setPollCountdown(roomId: Long, countdown: Long, pollInfo: PollInfo) {
        if (countdown > 0) {
            pollInfo.countdown = countdown
            roomListeners.get(roomId)?.forEach { listener ->
                listener.onPollCountdown(pollInfo)
            }
            ViewUtils5.postDelayed(
                1000L,
                timeoutHandler,
                ARunnableS22S0100100_17(roomId, pollInfo, 3)
            )
        } else {
            // endPoll does not remove the state, but a countdown of 0 makes hasActivePoll and
            // getPollKind treat the poll as ended.
            pollInfo.countdown = 0L
            endPoll(roomId, pollInfo)
        }
    }

    /**
     * Clears the vote snapshot if it belongs to this poll; two null pollMessages also count as the
     * same poll here.
     */
    fun removePoll(roomId: Long, pollInfo: PollInfo) {
        if (pollInfo.pollMessage?.pollId == pendingPollMessage?.pollId) {
            pendingPollMessage = null
            lastPollMessage = null
        }

        // Only the stored poll is torn down; clearing every queued callback on both handlers stops
        // countdown steps and the pending prompt before listeners get onPollRemoved.
        if (getPollState(roomId) == pollInfo) {
            timeoutHandler.removeCallbacksAndMessages(null)
            updateHandler.removeCallbacksAndMessages(null)
            // Records whether the room was idle, as isRoomPollIdle reports, at removal time.
            pollInfo.showedShortTouchPreview = isRoomPollIdle(roomId)
            pollStates.remove(roomId)
            roomListeners.get(roomId)?.forEach { listener ->
                listener.onPollRemoved(pollInfo)
            }
        }
    }
}
