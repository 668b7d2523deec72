/*
 * Starts a direct battle automatically when an IM user-list message shows two connected users and
 * carries direct-battle content. orchestrateBattleStart runs the checks and builds a quick start
 * request with durations taken from settings. If the match widget is loaded it sends the request;
 * otherwise it caches the request in pendingRequest and sets hasPendingRequest. onStart marks the
 * widget loaded and sends any cached request, and onWidgetUnloaded clears the loaded flag.
 * sendQuickStart refuses to send while the match state is NONE. pendingRequest is kept after
 * sending, so a later message for the same battleId is dropped.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.model.BattleQuickStartRequest
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInteractBattleDurationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveTimeIncrementForBattleSetting

class QuickBattleQuickStartOrchestrator(
    val matchService: ILiveMatchService,
    val quickStartSender: MatchEventRegistry,
    widgetListener: QuickBattleWidgetListener
) : CohostSessionController {
    /**
     * The last request built. It is kept after sending and compared by battleId to drop
     * duplicates.
     */
    var pendingRequest: BattleQuickStartRequest? = null
    /**
     * True only while a request waits for the widget. It is cleared before the cached request is
     * sent.
     */
    var hasPendingRequest = false
    var widgetLoaded = false

    init {
        // The listener is registered at construction, and stop calls release on the same sender.
        quickStartSender.addListener(widgetListener)
    }

    override fun stop() {
        quickStartSender.release()
    }

    override fun onStart() {
        Logger26.i(
            "QuickBattleQuickStartOrchestrator",
            "Match widget is loaded. hasPendingReq=$hasPendingRequest" + '.'
        )
        widgetLoaded = true
        // widgetLoaded is set first so that later messages send directly. The pending flag is
        // cleared before sending, so a repeated onStart does not resend the request.
        if (!hasPendingRequest) return
        hasPendingRequest = false
        val request = pendingRequest
        if (request == null) {
            Logger26.e("QuickBattleQuickStartOrchestrator", "Has pending request but the cached request is null")
            return
        }
        sendQuickStart(request)
    }

    fun onWidgetUnloaded() {
        Logger26.i(
            "QuickBattleQuickStartOrchestrator",
            "Match widget is unloaded. hasPendingReq=$hasPendingRequest" + '.'
        )
        widgetLoaded = false
    }

    override fun orchestrateBattleStart(
        roomId: Long,
        linkSession: LinkSession,
        userListChangedMessage: UserListChangedMessage
    ) {
        val numConnectedUsers: Int
        Logger26.i(
            "QuickBattleQuickStartOrchestrator",
            "orchestrateBattleStart, from=${userListChangedMessage.source}"
        )
        // Only IM-sourced messages can trigger a quick start.
        if (userListChangedMessage.source != "im") {
            Logger26.d(
                "QuickBattleQuickStartOrchestrator",
                "message is from=${userListChangedMessage.source}, expected im." + " Return"
            )
            return
        }
        numConnectedUsers = userListChangedMessage.userList.size
        // A direct battle needs exactly two users. For example, a three-user list returns here.
        if (numConnectedUsers != 2) {
            Logger26.d("QuickBattleQuickStartOrchestrator", "numConnectedUsers=$numConnectedUsers")
            return
        }
        if (!BattleContentParser.isValidBattleContent(userListChangedMessage)) {
            Logger26.d("QuickBattleQuickStartOrchestrator", "no valid battleGameplayContent")
            return
        }

        val battleContent = BattleContentParser.parseBattleContent(userListChangedMessage)
        if (battleContent == null) {
            Logger26.d("QuickBattleQuickStartOrchestrator", "battleGameplayContent is null")
            return
        }

        val inviteType: Int = battleContent.inviteType
        // Per the log, invite type 5 is the direct battle type, and any other type stops here.
        if (inviteType != 5) {
            Logger26.e(
                "QuickBattleQuickStartOrchestrator",
                "inviteType ${battleContent.inviteType} is not direct battle"
            )
            return
        }

        Logger26.d("QuickBattleQuickStartOrchestrator", "Checks are done. try to call quick start")
        val channelId = battleContent.groupChannelId
        val battleId: Long = battleContent.battleId
        val request = BattleQuickStartRequest()
        request.channelId = channelId
        request.battleId = battleId
        val duration = LiveInteractBattleDurationSetting.value
        // The actual duration is the base duration plus the increment setting. For example, 300
        // plus 5 gives 305. The base duration is sent as well.
        val actualDuration: Long = duration + LiveTimeIncrementForBattleSetting.value
        request.duration = duration
        request.actualDuration = actualDuration
        request.quickStartScene = 2
        Logger26.d(
            "BattleQuickStartRequestFactory",
            "channelId=$channelId, battleId=$battleId, duration=$duration, actualDuration=$actualDuration"
        )
        // A channel ID or battle ID that is zero or negative stops here, before anything is
        // cached.
        if (request.channelId <= 0L || request.battleId <= 0L) {
            Logger26.w("QuickBattleQuickStartOrchestrator", "The request was sent before")
            return
        }

        val pendingRequest = pendingRequest
        if (pendingRequest != null && request.battleId == pendingRequest.battleId) {
            Logger26.w("QuickBattleQuickStartOrchestrator", "The request was sent before")
            return
        }

        // The request is cached before the widget check, so the duplicate check above also covers
        // requests that are still waiting.
        this.pendingRequest = request
        if (!widgetLoaded) {
            Logger26.w("QuickBattleQuickStartOrchestrator", "Match widget is not loaded, wait for it")
            hasPendingRequest = true
            return
        }

        hasPendingRequest = false
        sendQuickStart(request)
    }

    fun sendQuickStart(request: BattleQuickStartRequest) {
        // A NONE state blocks sending, but the request stays in pendingRequest. A later message
        // for the same battle is therefore dropped as a duplicate.
        val matchState = matchService.getMatchState(false)
        Logger26.i("QuickBattleQuickStartOrchestrator", "matchState=$matchState")
        if (matchState == BattleState.NONE) {
            Logger26.e("QuickBattleQuickStartOrchestrator", "matchState is NONE. Can not start quick start.")
            return
        }
        Logger26.i("QuickBattleQuickStartOrchestrator", "Start to send quick start request to backend")
        // Both callbacks only log. The outcome changes no state here.
        quickStartSender.send(request, {
            Logger26.i("QuickBattleQuickStartOrchestrator", "Quick start request succeeded")
        }, {
            Logger26.e("QuickBattleQuickStartOrchestrator", "Quick start request failed")
        })
    }
}
