/*
 * Keeps a live room's list of guessing widgets up to date and reacts to its changes with analytics
 * events, toasts and in-screen notices. bindDataChannel must run first: it fills channel, room,
 * messageManager and the seed widget list, registers the message and native-event listeners, and
 * registers the controller as a GuessService. onMessage and onEvent then feed new widget lists
 * into updateGuessWidgets, which merges them under a lock and pushes the result to the room and to
 * the optional board controller. The lazily built GuessMessageDisplayHandler holds the shared
 * pending count, the outstanding disposables and the handler's own channel. onUnload undoes the
 * registrations and clears the state.
 */
package app.ui

import X._0shS
import android.text.TextUtils
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.dataChannel.GameGuessEmoteUpdateChannel
import com.bytedance.android.livesdk.dataChannel.GameGuessMessageDisplayEvent
import com.bytedance.android.livesdk.dataChannel.GameGuessPinCardEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.game.api.GameRevenueRetrofitApi
import com.bytedance.android.livesdk.game.model.GuessWidget
import com.bytedance.android.livesdk.game.model.GuessWidgets
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSlideMemoryLeakFixSettingSetting
import com.bytedance.android.livesdk.model.message.CapsuleMessage
import com.bytedance.android.livesdk.model.message.GameEmoteUpdateMessage
import com.bytedance.android.livesdk.model.message.GameGuessToastMessage
import com.bytedance.android.livesdk.model.message.GameGuessWidgetsMessage
import com.bytedance.android.livesdk.model.message.GameReqSetGuessMessage
import com.bytedance.android.livesdk.model.message.GuessQuestionAuditMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.ILiveGameService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener
import org.json.JSONException
import org.json.JSONObject
import webcast.api.game.GuessReportLimitReq
import webcast.api.game.GuessReqSendCapsuleReq

class GameLiveGuessController: GuessService, OnIMMessageListener, EventObserver, CapsuleHandler {

    /**
     * Set in bindDataChannel and nulled in onUnload; the room, the message manager and the
     * audience flag are all read from it.
     */
    var channel: DataChannel? = null
    var messageManager: IMessageManager? = null
    var guessWidgets: GuessWidgets? = null
    /**
     * Only a toast that passed isValidToast is stored here, and getToastMessage checks it again on
     * every read.
     */
    var lastToastMessage: GameGuessToastMessage? = null
    var room: Room? = null
    /**
     * Must be computed before registerMessageListeners runs, because it decides whether the
     * GAME_REQ_SET_GUESS listener and the capsule handler are added.
     */
    var isAnchor = false
    /**
     * Latest accepted request; its limitSupremacyStr caps pendingCount, and requestCntStr and
     * capsuleCntStr feed the logs and the toast text.
     */
    var reqSetGuessMessage: GameReqSetGuessMessage? = null
    /**
     * Kept so that reportGuessLimited does not start a second request while this one is still
     * held; disposed in onUnload.
     */
    var reportDisposable: _0shS? = null
    /**
     * The lambda reads channel at first access, so the handler gets whatever channel holds at that
     * moment, which is null if it is first touched before bindDataChannel.
     */
    val displayHandler: Lazy<GuessMessageDisplayHandler> = lazy { GuessMessageDisplayHandler(channel) }
    /**
     * Exists only when the room's AB param enables enable_guessing_onboard_2; bindDataChannel
     * destroys the old one before replacing it.
     */
    var guessBoardController: GuessBoardController? = null
    val boardHolder: Lazy<BoardHolder> = lazy { BoardHolder(this) }

    override fun canShow(): Boolean {
        return true
    }

    override fun onMessageUpdate(message: CapsuleMessage?, extras: Map<String?, String?>?) {}

    /**
     * Logs state 3 with the current pendingCount and no increment, sending "0" when no request
     * message has arrived yet. It then opens the manage page stamped with the current time and the
     * capsule entrance, and always reports the click as consumed.
     */
    override fun onClick(params: BizParams): Boolean {
        val handler = getStatsReporter()
        val reqMsg = reqSetGuessMessage
        handler.logEvent(
            3,
            handler.pendingCount,
            "click",
            reqMsg?.requestCntStr ?: "0"
        )
        GuessBroadcastManager.openGuessManagePage(
            "audience_request",
            linkedMapOf(
                "open_page_time" to System.currentTimeMillis().toString(),
                "extra_entrance" to "capsule"
            ),
            channel,
            params.getContext().context
        )
        return true
    }

    override fun getStyleConfig(): LiveCapsuleStyleItemConfig {
        return CapsuleStyleHelper.defaultConfig()
    }

    override fun isEnabled(params: BizParams): Boolean = CapsuleStyleHelper.isEnabled()

    /**
     * Member count of the first widget's round; null as soon as any link in the chain is missing.
     */
    override fun getPriority(): Int? {
        return guessWidgets
            ?.guessWidgets
            ?.let { ListUtils.firstOrNull(it) }
            ?.guessRound
            ?.guessRoundStats
            ?.memberNums
            ?.toInt()
    }

    override fun isBlocked(params: BizParams): Boolean = false

    /**
     * Only the REQ_GUESS and GUESS_RESULT types do anything; every other type is ignored.
     */
    override fun onGuessEvent(type: Int, position: Int, source: String?, silent: Boolean) {
        if (type == GuessMessageType.GUESS_MSG_REQ_GUESS.ordinal) {
            val handler = getStatsReporter()
            val reqMsg = reqSetGuessMessage

            // Pre-increments the shared pendingCount, so from a count of 0 the first show is
            // logged as 1 and the count stays at 1.
            fun logCountEvent(state: Int, reason: String) {
                val currentCount = ++handler.pendingCount
                handler.logEvent(state, currentCount, reason, reqMsg?.requestCntStr ?: "0")
                handler.countEvent(state)
            }

            // A silent call skips all logging and counting, but the limit check below still runs.
            if (!silent) {
                when (position) {
                    1 -> {
                        logCountEvent(1, "show")
                    }
                    2 -> {
                        logCountEvent(2, "show")
                    }
                    3 -> {
                        // A broadcast source at position 3 sends the capsule request and does not
                        // count; it does so only when a request message is held.
                        if (source == "broadcast" && reqMsg != null) {
                            val capsuleCnt = reqMsg.capsuleCntStr
                            val roomIdStr = handler.room?.idStr ?: ""
                            // Guarded by the previous request's disposed state, so a held request
                            // is not duplicated.
                            if (LiveExtensions.orTrue(handler.requestDisposable?.isDisposed)) {
                                val api = RetrofitProvider.getInstance().create(GameRevenueRetrofitApi::class.java)
                                val request = GuessReqSendCapsuleReq()
                                request.capsuleCntStr = capsuleCnt
                                request.roomIdStr = roomIdStr
                                // Both callbacks are empty, so the outcome of the request is not
                                // acted on here.
                                handler.requestDisposable = api.requestUserWantGuessSendCapsule(request)
                                    .LJIIL(ResponseMapper())
                                    .LJJLJ({ }, { })
                            }
                        } else if (source == "publicScreen") {
                            logCountEvent(3, "show")
                        }
                    }
                    else -> {}
                }
            }

            // Compares against the limit only when a request message carries one. With limit "3",
            // a pendingCount of 2 returns early, while 3 or more triggers reportGuessLimited.
            val pendingCount = getStatsReporter().pendingCount
            val limitSupremacyStr = reqSetGuessMessage?.limitSupremacyStr
            if (limitSupremacyStr != null) {
                if (pendingCount < CastIntegerProtector.parseInt(limitSupremacyStr)) {
                    return
                }
                reportGuessLimited()
            }
        } else if (type == GuessMessageType.GUESS_MSG_GUESS_RESULT.ordinal) {
            // Reports the tips popup as shown, with position 2 logged as outofapp and any other
            // position as inapp.
            val event = LiveEventFactory.createEvent("livesdk_guessing_anchor_tips_popup")
            val userOwner = room
            event.setRoomId(userOwner?.id)
            event.setAnchorId(userOwner?.ownerUserId)
            event.putValue(getCurrentRoundId(), "round_id")
            event.setEventAction("show")
            event.putValue(if (position == 2) "outofapp" else "inapp", "position")
            event.send()
        }
    }

    /**
     * Listeners are registered again here only when the setting returns true, matching the
     * conditional removal in onDismiss.
     */
    override fun onAttach() {
        boardHolder.value.refresh()
        if (LiveSlideMemoryLeakFixSettingSetting.getValue()) {
            registerMessageListeners()
        }
    }

    override fun onDetach() {}
    override fun getSortWeight(): Int = 0

    override fun onExpose(params: BizParams, extras: Map<String?, String?>?) {}
    /**
     * Active means status 0 or 1. A null widget container or list returns null before the loop
     * runs.
     */
    override fun getRoundIds(): List<String>? {
        val activeWidgets = guessWidgets?.guessWidgets
            ?.filter { widget ->
                val round = widget.guessRound
                round != null && (round.guessStatus == 0 || round.guessStatus == 1)
            }
            ?: return null
        // Stays null when no round is active
        var roundIds: ArrayList<String>? = null
        // A round without an id is recorded as "0". For example, statuses [0, 2, 1] with ids "a",
        // "b", null give ["a", "0"].
        for (widget in activeWidgets) {
            val ids = roundIds ?: ArrayList<String>().also { roundIds = it }
            val widgetRoundId = widget.guessRound?.roundIdStr
            if (widgetRoundId == null) {
                ids.add("0")
            } else {
                ids.add(widgetRoundId)
            }
        }
        return roundIds
    }

    override fun onHide(params: BizParams) {}
    /**
     * A REQ_GUESS click logs state 2 without incrementing pendingCount and returns.
     */
    override fun onAction(type: Int) {
        if (type == GuessMessageType.GUESS_MSG_REQ_GUESS.ordinal) {
            val handler = getStatsReporter()
            val reqMsg = reqSetGuessMessage
            handler.logEvent(
                2,
                handler.pendingCount,
                "click",
                reqMsg?.requestCntStr ?: "0"
            )
            return
        }
        // Unlike onGuessEvent, a result click is always logged with the outofapp position.
        if (type == GuessMessageType.GUESS_MSG_GUESS_RESULT.ordinal) {
            val event = LiveEventFactory.createEvent("livesdk_guessing_anchor_tips_popup")
            val userOwner = room
            event.setRoomId(userOwner?.id)
            event.setAnchorId(userOwner?.ownerUserId)
            event.putValue(getCurrentRoundId(), "round_id")
            event.setEventAction("click")
            event.putValue("outofapp", "position")
            event.send()
        }
    }

    override fun canDisplay(params: BizParams): Boolean = CapsuleStyleHelper.checkShow(params)

    /**
     * Removing listeners depends on the setting, but the board widget is always released, here
     * with true and in onUnload with false.
     */
    override fun onDismiss() {
        if (LiveSlideMemoryLeakFixSettingSetting.getValue()) {
            val manager = messageManager
            if (manager != null) {
                manager.removeMessageListener(this)
            }
            NativeEventCenter.unregister("game_guessing_indicator_loaded", this)
            NativeEventCenter.unregister("game_guess_widgets_update", this)
            NativeEventCenter.unregister("game_guessing_vote_to_indicator", this)
        }
        boardHolder.value.releaseGuessBoardWidget(true)
    }

    /**
     * Once the round ends or its widget disappears, the toast is dropped for good and null is
     * returned until a new valid toast arrives.
     */
    override fun getToastMessage(): GameGuessToastMessage? {
        if (!isValidToast(lastToastMessage)) {
            lastToastMessage = null
        }
        return lastToastMessage
    }

    override fun getSortKey(message: CapsuleMessage?): Int = -1

    override fun onShow(params: BizParams?, extras: Map<String?, String?>?) {}

    /**
     * Goes through onGuessEvent with the publicScreen source at position 3, so it counts and logs
     * as state 3.
     */
    override fun onPublicScreenShow(params: BizParams) {
        onGuessEvent(GuessMessageType.GUESS_MSG_REQ_GUESS.ordinal, 3, "publicScreen", false)
    }

    override fun onRefresh() {}

    override fun onReport(params: BizParams, extras: Map<String?, String?>?) {}
    override fun isFiltered(filterContext: CapsuleFilterContext?, message: CapsuleMessage?): Boolean = false

    override fun getPriorityScore(message: CapsuleMessage?): Int = -1

    /**
     * Valid only when a widget with the same round id exists, the current user created that round
     * and its status is 0 or 1.
     */
    fun isValidToast(toast: GameGuessToastMessage?): Boolean {
        val roundIdStr = toast?.roundIdStr
        val round = guessWidgets?.guessWidgets?.firstOrNull { it.guessRound?.roundIdStr == roundIdStr }
            ?.guessRound
        val creatorId = round?.creatorId
        return creatorId == UserService.getInstance().user().currentUserId.toString() &&
            round != null && (round.guessStatus == 0 || round.guessStatus == 1)
    }

    fun getStatsReporter(): GuessMessageDisplayHandler {
        return displayHandler.value
    }

    /**
     * Returns "" when the list is null or empty or the first round has no id.
     */
    fun getCurrentRoundId(): String {
        val guessWidgetsList = guessWidgets?.guessWidgets
        return if (LiveExtensions.isTrue(guessWidgetsList?.isNotEmpty()))
            guessWidgets?.guessWidgets?.let { ListProtector.get(it, 0) }?.guessRound?.roundIdStr ?: ""
        else ""
    }

    /**
     * Order matters here: isAnchor and messageManager must be set before registerMessageListeners
     * so that the anchor-only listener is included.
     */
    fun bindDataChannel(dataChannel: DataChannel?) {
        isAnchor = dataChannel != null && LiveExtensions.isAnchor(dataChannel)
        channel = dataChannel
        room = if (dataChannel != null) dataChannel.get(RoomChannel::class.java) as Room? else null
        // The widget list is replaced only when a room is found; with no room the previous list
        // stays.
        room?.let { guessWidgets = it.guessWidgets }
        if (isAnchor) {
            // Only anchors register under 41, and onUnload unregisters under the same value.
            ServiceLocator.getService(IPublicScreenService::class.java).registerCapsuleHandler(41, this)
        }
        messageManager = if (dataChannel != null) dataChannel.get(GsonHolderKey::class.java) as IMessageManager? else null
        registerMessageListeners()
        if (dataChannel != null) {
            // Makes this controller reachable as the GuessService; onUnload removes it from the
            // SettingsPayloadState component map.
            ComponentRegistry.register(dataChannel, GuessService::class.java, this, false)
        }
        // The handler's anchor flag and room are taken from its own channel, which is the one
        // captured when it was first built.
        val handlerController = getStatsReporter()
        val handlerChannel = handlerController.channel
        handlerController.isAnchor = handlerChannel != null && LiveExtensions.isAnchor(handlerChannel)
        handlerController.room = handlerController.channel?.get(RoomChannel::class.java) as Room?
        val pinChannel = handlerController.channel
        if (pinChannel != null) {
            val lifecycleOwner = pinChannel.lifecycleOwner
            if (lifecycleOwner != null) {
                // The pin-card observer is tied to the channel's lifecycle owner and is skipped
                // when there is none.
                pinChannel.observe(GameGuessPinCardEvent::class.java, lifecycleOwner) { event ->
                    handlerController.onPinCardEvent(event)
                }
            }
        }
        boardHolder.value.refresh()
        val abParam = room?.roomCreateAbParam
        // A blank or missing param, a param that is not JSON, or a missing key all give false;
        // {"enable_guessing_onboard_2":true} gives true.
        val enableOnboard: Boolean = if (abParam == null || abParam.isBlank()) false else {
            try {
                JSONObject(abParam).optBoolean("enable_guessing_onboard_2", false)
            } catch (e: JSONException) {
                false
            }
        }
        if (enableOnboard) {
            // Destroying the previous board first keeps only one board bound to the channel.
            val controller = guessBoardController
            controller?.destroy()
            val newController = GuessBoardController(isAnchor)
            guessBoardController = newController
            newController.bindDataChannel(dataChannel)
            // Merges the current list with itself so that the new board receives it. Ids match
            // with equal versionIds, so the incoming copies are kept and oldWidgets is null.
            updateGuessWidgets(null, guessWidgets)
        }
    }

    /**
     * With no message manager, nothing is registered, including the three native events.
     */
    fun registerMessageListeners() {
        val manager = messageManager
        if (manager != null) {
            manager.addMessageListener(IMMessage.GAME_GUESS_WIDGETS_MESSAGE.intType, this)
            manager.addMessageListener(IMMessage.GAME_GUESS_TOAST_MESSAGE.intType, this)
            manager.addMessageListener(IMMessage.GUESS_QUESTION_AUDIT_MESSAGE.intType, this)
            manager.addMessageListener(IMMessage.GAME_EMOTE_UPDATE_MESSAGE.intType, this)
            if (isAnchor) {
                manager.addMessageListener(IMMessage.GAME_REQ_SET_GUESS_MESSAGE.intType, this)
            }
            NativeEventCenter.register("game_guessing_indicator_loaded", this)
            NativeEventCenter.register("game_guess_widgets_update", this)
            NativeEventCenter.register("game_guessing_vote_to_indicator", this)
        }
    }

    fun reportGuessLimited() {
        val roomIdStr = room?.idStr ?: ""
        // A new limit report is sent only when the earlier one is disposed or absent; its results
        // are ignored.
        if (LiveExtensions.orTrue(reportDisposable?.isDisposed)) {
            val api = RetrofitProvider.getInstance().create(GameRevenueRetrofitApi::class.java)
            val request = GuessReportLimitReq()
            request.roomIdStr = roomIdStr
            reportDisposable = api.reportUserWantGuessLimited(request)
                .LJIIL(ResponseMapper())
                .LJJLJ({ }, { })
        }
    }

    /**
     * Does nothing when the channel's GuessAudienceFlag is true. Otherwise the data is serialized
     * to JSON, wrapped under "data", given the common params and dispatched with the current time.
     * Any failure is logged and not thrown.
     */
    fun reportGuessEvent(data: Any?, eventName: String) {
        try {
            val channel = channel
            if (LiveExtensions.orFalse(channel?.get(GuessAudienceFlag::class.java) as Boolean?)) {
                return
            }
            try {
                val json = OutreachGsonHolder.gson.LJIILL(data)
                val jsonObject = JSONObject()
                jsonObject.put("data", json)
                GameGuessingUtils.appendCommonParams(jsonObject)
                EventSender.dispatchEvent(eventName, jsonObject, System.currentTimeMillis(), false)
            } catch (e: Exception) {
                Logger.error("GameGuessingUtils", e)
            }
        } catch (e: Exception) {
            Logger.error("GameLiveGuessController", e)
        }
    }

    // Merges incoming widgets into the current ones, keeping the higher versionId of a matching widget.
    fun updateGuessWidgets(oldWidgets: GuessWidgets?, guessWidgets: GuessWidgets?) {
        // Locks on the controller, so merges from IM messages and native events run one at a time.
        synchronized(this) {
            // A null incoming list changes nothing and reports nothing.
            val widgets = guessWidgets ?: return
            val existing = this.guessWidgets
            val merged = GuessWidgets()
            // The old userRank carries over unless the incoming one is non-empty.
            existing?.userRank?.let { merged.userRank = it }
            this.guessWidgets = merged
            // Works on a copy so that removing matches does not alter the previous container's
            // list.
            val existingWidgetList: ArrayList<GuessWidget> = existing?.guessWidgets?.let { ArrayList(it) } ?: ArrayList()
            var widgetListHasStatusLeOne = false
            var widgetListHasStatusLeZero = false
            ListUtils.copyOf(widgets.guessWidgets).forEach { widget ->
                val id = widget.id
                val matchingExisting = existingWidgetList.find { it.id == id }
                if (matchingExisting != null) {
                    existingWidgetList.remove(matchingExisting)
                }
                // For example, if the existing widget id 7 has version 5, an incoming id 7 with
                // version 4 keeps the existing one, while version 5 or higher takes the incoming
                // one.
                val effectiveWidget = if (matchingExisting != null && widget.versionId < matchingExisting.versionId) {
                    matchingExisting
                } else widget
                merged.guessWidgets.add(effectiveWidget)
                // Both flags are sticky. Any effective incoming widget at status 0 or lower sets
                // both, since at most 0 also means at most 1.
                if (widgetListHasStatusLeZero || isStatusAtMost(effectiveWidget, 0)) {
                    widgetListHasStatusLeZero = true
                    widgetListHasStatusLeOne = true
                } else if (widgetListHasStatusLeOne || isStatusAtMost(effectiveWidget, 1)) {
                    widgetListHasStatusLeOne = true
                }
                // Fires for new ids, where the previous round is null, and for replaced widgets;
                // it does not fire when the existing widget was kept.
                if (matchingExisting != effectiveWidget) {
                    getStatsReporter().onRoundChanged(matchingExisting?.guessRound, effectiveWidget.guessRound)
                }
            }
            var remainingHasStatusLeOne = false
            // Widgets absent from the incoming list survive only if their round has an id, yet
            // every leftover, kept or not, counts toward remainingHasStatusLeOne.
            for (widget in existingWidgetList) {
                if (widget.guessRound?.roundIdStr != null) {
                    merged.guessWidgets.add(widget)
                }
                if (remainingHasStatusLeOne || isStatusAtMost(widget, 1)) {
                    remainingHasStatusLeOne = true
                }
            }
            if (widgets.userRank.isNotEmpty()) {
                merged.userRank = widgets.userRank
            }
            this.guessWidgets = merged
            room?.setGuessWidgets(merged)
            // Interaction status is 1 when any effective incoming widget is at status 0 or below,
            // otherwise 0.
            ServiceLocator.getService(ILiveGameService::class.java).updateInteractionStatus(
                if (widgetListHasStatusLeZero) 1 else 0,
                "g_interaction_guess"
            )
            if (LiveExtensions.isFalse(room?.roomAuthStatus?.isShowCreditWidget())) {
                room?.roomAuthStatus?.setShowCreditWidget(true)
            }
            // Indicator start is reported only when the incoming list has an active widget and no
            // leftover old one does. For example, an empty old list and an incoming widget at
            // status 0 report it.
            if (!remainingHasStatusLeOne && widgetListHasStatusLeOne) {
                reportGuessEvent(merged, "game_guessing_indicator_start")
            }
            // Status change is reported on every merge that gets this far.
            reportGuessEvent(merged, "game_guessing_status_changed")
            val currentGuessWidgets = this.guessWidgets
            val board = guessBoardController
            // The board receives the merged list together with the list the caller passed as old.
            board?.updateGuessWidgets(currentGuessWidgets, oldWidgets)
        }
    }

    override fun onEvent(event: Js2NativeEvent) {
        val eventName = event.eventName
        val data = event.data
        when (eventName) {
            "game_guess_widgets_update" -> {
                try {
                    val dataStr = data?.getString("data")
                    // Reads a JSON string under "data" into GuessWidgets; any parse or read
                    // failure is logged and leaves the list unchanged.
                    updateGuessWidgets(guessWidgets, OutreachGsonHolder.gson.LJI(dataStr, GuessWidgets::class.java))
                } catch (e: Exception) {
                    Logger.error("GameLiveGuessController", e)
                }
            }
            "game_guessing_indicator_loaded" -> {
                // Reports indicator start only when the first widget's round is at status 0 or 1.
                val widgets = guessWidgets ?: return
                val firstWidget = ListUtils.getOrNull(0, widgets.guessWidgets)
                val round = firstWidget?.guessRound
                if (round != null) {
                    if (round.guessStatus == 0 || round.guessStatus == 1) {
                        reportGuessEvent(widgets, "game_guessing_indicator_start")
                    }
                }
            }
            "game_guessing_vote_to_indicator" -> {
                try {
                    // Records the round id in the board state machine's seenUsers; nothing happens
                    // without a board or with an id that has no text.
                    val roundId = data?.getString("widgetRoundId") ?: ""
                    if (LiveExtensions.hasText(roundId)) {
                        guessBoardController?.stateMachine?.seenUsers?.add(roundId)
                    }
                } catch (e: Exception) {
                    Logger.error("GameLiveGuessController", e)
                }
            }
        }
    }

    override fun messageListenerBizTag(): String {
        return "guess_widgets"
    }

    override fun messageListenerType(): IMListenerType {
        return IMListenerType.SYNC
    }

    override fun onMessage(message: IMessage?) {
        if (message is GameGuessWidgetsMessage) {
            updateGuessWidgets(guessWidgets, message.guessWidgets)
        } else if (message is GuessQuestionAuditMessage) {
            val template = message.guessTemplate ?: return
            val handler = getStatsReporter()
            // Audit status 2 shows the same string resource in both branches: in-screen through
            // the handler channel for anchors, and as a toast for everyone else.
            if (template.auditStatus == 2L) {
                if (handler.isAnchor) {
                    handler.channel?.put(
                        GameGuessMessageDisplayEvent::class.java,
                        GameGuessMsgDisplayInfo(
                            DisplayUtils.getStringResource(R.string.uz5),
                            GuessMessageType.GUESS_MSG_AUDIT_STATUS.ordinal,
                            null,
                            null,
                            10000L,
                            26
                        )
                    )
                } else {
                    ToastUtils.showToast(10000L, DisplayUtils.getContext(), DisplayUtils.getStringResource(R.string.uz5))
                }
            }
            // The audit result is reported whatever its status.
            reportGuessEvent(template, "guess_question_audit_result_update")
        } else if (message is GameGuessToastMessage) {
            val toastMsg = message
            // Invalid toasts are neither stored nor reported.
            if (isValidToast(toastMsg)) {
                lastToastMessage = toastMsg
                reportGuessEvent(toastMsg, "game_guessing_recognize_result")
                val handler = getStatsReporter()
                // An anchor sees a suggestion only when showType is set; the toast is still stored
                // and reported either way.
                if (toastMsg.showType || !handler.isAnchor) {
                    val title = StarlingTextUtils.getText(toastMsg.titleStarlingKey)
                    // An empty title skips the event, the display and the disposal of the pin
                    // guide.
                    if (!TextUtils.isEmpty(title)) {
                        val result = ViewUtils.format(title, StarlingTextUtils.getText(toastMsg.resultStarlingKey))
                        val channel = handler.channel
                        val roomInfo = if (channel != null) channel.get(RoomChannel::class.java) as Room? else null
                        val event = LiveEventFactory.createEvent("livesdk_anchor_guessing_result_suggestions")
                        event.setRoomId(roomInfo?.id)
                        event.setAnchorId(roomInfo?.ownerUserId)
                        event.putValue("show", "action_type")
                        event.putValue(if (handler.isAnchor) "anchor" else "moderator", "user_type")
                        event.putValue(toastMsg.roundIdStr, "round_id")
                        // Only anchors send the real rank; everyone else sends "0".
                        event.putValue(if (handler.isAnchor) toastMsg.showRankStr else "0", "show_rank")
                        event.setDataChannelLogs(handler.channel)
                        event.send()
                        if (!handler.isAnchor) {
                            ToastUtils.showToast(10000L, ServiceLocator.getService(IHostAction::class.java).topContext, result)
                        } else {
                            handler.channel?.put(
                                GameGuessMessageDisplayEvent::class.java,
                                GameGuessMsgDisplayInfo(result, GuessMessageType.GUESS_MSG_SUGGEST.ordinal, null, null, 10000L, 26)
                            )
                        }
                        // Disposed and cleared after each displayed suggestion, so a later one
                        // starts fresh.
                        handler.pinGuideDisposable?.dispose()
                        handler.pinGuideDisposable = null
                    }
                }
            }
        } else if (message is GameReqSetGuessMessage) {
            // With limit "5", a pendingCount of 5 reports the limit and keeps the previous
            // reqSetGuessMessage.
            if (getStatsReporter().pendingCount >= CastIntegerProtector.parseInt(message.limitSupremacyStr)) {
                reportGuessLimited()
                return
            }
            reqSetGuessMessage = message
            val handler = getStatsReporter()
            // Values for states 3 and 1 are 1 and state 2 gets the parsed limit; a copy of the
            // handler's current countMap is sent with them.
            val countMap = linkedMapOf(
                3 to 1,
                1 to 1,
                2 to CastIntegerProtector.parseInt(message.limitSupremacyStr)
            )
            val toastContextKey = message.toastContext?.key ?: ""
            // An empty text for the key gives an empty message; otherwise the capsule count is
            // formatted into it.
            val toastContext = StarlingTextUtils.getText(toastContextKey).let { text ->
                if (text.isNotEmpty()) ViewUtils.format(text, message.capsuleCntStr) else ""
            }
            val displayInfo = GameGuessMsgDisplayInfo(
                toastContext,
                GuessMessageType.GUESS_MSG_REQ_GUESS.ordinal,
                countMap,
                MapUtils.copyOf(handler.countMap.value),
                10000L,
                2
            )
            handler.channel?.put(GameGuessMessageDisplayEvent::class.java, displayInfo)
        } else if (message is GameEmoteUpdateMessage) {
            val tab = message.gameEmotesTab ?: return
            // The room's emote tab is replaced, and the global channel is told, only when at least
            // one of the emote lists is present.
            if (tab.usableGuessingEmotes != null || tab.unusableGuessingEmotes != null) {
                channel?.let { bridge ->
                    (bridge.get(RoomChannel::class.java) as Room?)?.let { room -> room.gameEmotesTab = message.gameEmotesTab }
                }
                DataChannelGlobal.instance.broadcast(GameGuessEmoteUpdateChannel::class.java, "")
            }
        }
    }

    /**
     * Unregisters before clearing the fields, since unregistering needs the channel and the
     * message manager.
     */
    override fun onUnload() {
        val currentChannel = channel
        if (currentChannel != null) {
            val settingsState = currentChannel.get(SettingsPayloadState::class.java) as ComponentHolder?
            if (settingsState != null) {
                settingsState.components.remove(GuessService::class.java)
            }
        }
        if (isAnchor) {
            ServiceLocator.getService(IPublicScreenService::class.java).unregisterCapsuleHandler(41, this)
        }
        guessBoardController?.destroy()
        messageManager?.removeMessageListener(this)
        NativeEventCenter.unregister("game_guessing_indicator_loaded", this)
        NativeEventCenter.unregister("game_guess_widgets_update", this)
        NativeEventCenter.unregister("game_guessing_vote_to_indicator", this)
        channel = null
        messageManager = null
        guessWidgets = null
        lastToastMessage = null
        room = null
        reqSetGuessMessage = null
        reportDisposable?.dispose()
        reportDisposable = null
        val handler = getStatsReporter()
        // The request disposable and pendingCount are reset only when the handler's anchor flag is
        // set, so for others the count survives unload.
        if (handler.isAnchor) {
            handler.requestDisposable?.dispose()
            handler.requestDisposable = null
            handler.pendingCount = 0
        }
        handler.pinGuideDisposable?.dispose()
        handler.pinGuideDisposable = null
        // Released with false here, while onDismiss passes true.
        boardHolder.value.releaseGuessBoardWidget(false)
    }

    companion object {
        // A missing widget or round counts as status 0; a negative status never matches.
        @JvmStatic
        fun isStatusAtMost(widget: GuessWidget?, limit: Int): Boolean {
            val round = widget?.guessRound
            if (round != null && round.guessStatus < 0) {
                return false
            }
            // For example, a status of 1 with limit 1 gives true, a status of 2 gives false, and a
            // missing round is treated as 0 ≤ limit.
            val status = widget?.guessRound?.guessStatus ?: 0
            return status <= limit
        }
    }

}
