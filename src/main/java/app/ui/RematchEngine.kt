/*
 * Runs one competition session as a state machine. It keeps a single current state object and
 * forwards almost every outside event to it: SEI frames, link messages, disconnects, actions and
 * biz type changes. While no state exists, those events do nothing. Status changes go through
 * shouldHandleMessage. That method either lets the current state absorb the new status in place,
 * or asks stateFactory for a fresh state and calls leave on the old one and enter on the new one.
 * The delegate is told before and after each change, and construction itself runs the first
 * transition to NONE.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.UUID
import kotlin.Pair

class RematchEngine(
    override val isAnchor: Boolean,
    override val roomInfo: Room,
    override val dataChannel: DataChannel,
    override var active: Boolean,
    override val delegate: CompetitionDelegate,
    val stateFactory: BizTypeHolder,
    override val config: CompetitionConfig,
    val bizInfo: BizInfo
) : CompetitionContext {

    /**
     * Random per-instance identifier, set once here; updateUniqueId does not touch it.
     */
    override val uniqueId: String = UUID.randomUUID().toString()

    /**
     * Null until the first transition in init succeeds; every forwarding method uses a safe call,
     * so events arriving while it is null are dropped.
     */
    var currentState: CompetitionStateHolder2<out CompetitionCoordinator>? = null
    /**
     * getCompetitionInfos returns this same list object, so callers that change the result change
     * the engine's list.
     */
    var stateHistory = mutableListOf<BizInfo>()

    override fun bindBizType(bizType: BizType, fromSource: String) {
        delegate.bindWidget(bizType, fromSource)
    }

    /**
     * With no current state the answer defaults to true, so callers are not blocked before the
     * first state exists.
     */
    override fun canHandle(info: CompetitionStateParams?, type: BattleInfoScene): Boolean {
        return currentState?.onHandleAudienceInfoResult(info, type) ?: true
    }

    override fun onSeiFrame(seiMessage: CompetitionMessage2?) {
        currentState?.onSeiFrame(seiMessage)
    }

    override fun setEnabled(enabled: Boolean) {
        currentState?.onHostWithGuestsModeChange(enabled)
    }

    /**
     * These setters store nothing; each hands its argument to a differently named handler on the
     * current state, e.g. setRoundId feeds onForceTerminated and setSessionId feeds
     * startFinishCountdown.
     */
    override fun setRoundId(id: Long) {
        currentState?.onForceTerminated(id)
    }

    override fun setMessageCallback(callback: BattleStatusCallback?) {
        currentState?.onEndTriggeredExternal(callback)
    }

    override fun setCompetitionId(id: Long, fromQueueEvent: String) {
        currentState?.onUserLeft(id, fromQueueEvent)
    }

    override fun setSessionId(sessionId: Long) {
        currentState?.startFinishCountdown(sessionId)
    }

    override fun onBizTypeUpdate(bizType: BizType, value: Int) {
        currentState?.onBizTypeUpdate(bizType, value)
    }

    override fun setStatusInfo(action: CompetitionAction) {
        Logger.debug("CompetitionEngine", "onReceiveCompetitionAction, battleType=${action.type}, action=$action")
        when (action) {
            is CompetitionInitAction -> {
                // Init actions are accepted only while the status is NONE, PUNISH or DRAW; with a
                // null currentState the status is null and matches none of them, so the action is
                // logged and dropped.
                if (currentState?.status != CompetitionStatus.NONE && currentState?.status != CompetitionStatus.PUNISH && currentState?.status != CompetitionStatus.DRAW) {
                    Logger.debug("CompetitionEngine", "onReceiveCompetitionAction, $action is not allow in this state $currentState")
                } else {
                    currentState?.onInitFromCompetitionAction(action)
                }
            }

            else -> {
                // Every non-init action must carry the engine's own biz type; e.g. an action of
                // type 2 while bizInfo holds type 3 is only logged, and an unknown action subtype
                // below throws.
                if (action.type != bizInfo?.bizType?.type) {
                    Logger.debug("CompetitionEngine","onReceiveCompetitionAction, battleType mismatch, action.battleType=${action.type}, currentType=${bizInfo?.bizType?.type}")
                } else when (action) {
                    is ActionDataUpdate -> {
                        currentState?.onDataUpdate(action.data)
                    }

                    is ActionStateTime -> {
                        // Timed events reach the state's onCustomEvent, which StarterStartState
                        // turns into a coordinator timer tick.
                        currentState?.onCustomEvent(action.eventType, action.time)
                    }

                    is ActionRoundEnd -> {
                        currentState?.onDefaultTick()
                    }

                    is ActionCancel -> {
                        currentState?.onCancel()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * Declared above the init block, so Kotlin sets it before the first transition runs and a
     * state created there can already reach it through getScoreInfo.
     */
    val actionReceiver = ActionReceiver(this)

    override fun getCompetitionInfo(): BizInfo? {
        return bizInfo
    }

    override fun getEnteredStatus(): CompetitionStatus? {
        return currentState?.status ?: CompetitionStatus.NONE
    }

    override fun getScoreInfo(): ActionReceiver? {
        return actionReceiver
    }

    override fun getStatus(): BizTypeHolder? {
        return stateFactory
    }

    override fun onCompetitionState(message: CompetitionSession) {
        currentState?.onCompetitionState(message)
    }

    override fun onAbnormalDisconnect(code: Int, subCode: Int, reason: AbnormalDisconnectReason) {
        currentState?.onLinkMicFinish(code, subCode, reason)
    }

    override fun onLinkMessage(
        anchors: List<BattleRivalUser?>,
        guests: List<BattleRivalUser?>,
        message: CustomLinkMessage?
    ) {
        currentState?.onHostsListChanged(anchors, guests, message)
    }

    override fun getBizType(): BizType? {
        return bizInfo.bizType
    }

    override fun updateUniqueId(bizType: BizType, fromSource: String) {
        Logger.info(
            "CompetitionEngine", "updateBizType, source = $fromSource" +
                    ", oldBizType = ${bizInfo?.bizType}" +
                    " , newBizType = $bizType"
        )
        // Rebinds when either the stored type or the factory's active type differs, so a repeated
        // call with the same type does nothing only once both agree.
        if (bizInfo?.bizType != bizType || stateFactory.currentBizType() != bizType) {
            // The new type is written to bizInfo first because the next two calls read it back
            // from there.
            bizInfo.setBizType(bizType)
            stateFactory.bindSession(bizInfo?.bizType)
            delegate.showInvite(this, bizInfo.bizType)
        }
    }

    fun dispatchBizEvent(bizType: BizType, fromSource: String) {
        currentState?.onClickRematch(bizType, fromSource)
    }

    override fun release() {
        currentState?.onReset()
    }

    override fun getCompetitionInfos(): MutableList<BizInfo> {
        return stateHistory
    }

    override fun onBizTypeChanged(bizType: BizType, fromSource: String) {
        currentState?.onBizTypeChanged(bizType, fromSource)
    }

    /**
     * Initializers and init blocks run in textual order, so this runs after all fields above are
     * set; currentState is still null, so the call skips the first stage and builds a NONE state
     * unless a later guard rejects it.
     */
    init {
        shouldHandleMessage(
            CompetitionStatus.NONE,
            GuideTrigger.INITIALIZE,
            currentMessage = null,
            params = null
        )
    }

    override fun shouldHandleMessage(
        toStatus: CompetitionStatus,
        fromSource: GuideTrigger,
        currentMessage: CompetitionSession?,
        params: CompetitionStateParams?
    ): Boolean {
        // First stage: if the current state accepts the target, its status is switched in place
        // without a new object, with updateStatus sent before and onStatusEntered after; a null
        // state fails the comparison with true.
        if (true == currentState?.let { it.canHandleStatus(toStatus, fromSource) }) {
            Logger.debug(
                "CompetitionEngine",
                "currentStateCanHandleStatus"
                        + ", engine will enter to " + toStatus
                        + ", isReamtch = " + active
                        + ", fromSource = " + fromSource
            )
            delegate.updateStatus(this, toStatus)
            val oldStatus = currentState?.status
            currentState?.setStatus(toStatus)
            Logger.info(
                "CompetitionEngine",
                "currentStateCanHandleStatus"
                        + ", engine did enter to " + toStatus
                        + ", oldStatus = " + oldStatus
                        + ", isRematch = " + active
                        + ", fromSource = " + fromSource
            )
            delegate.onStatusEntered(this, toStatus)
            Logger.warn(
                "CompetitionEngine",
                "transit"
                        + ", currentStateCanHandleStatus, currentStatus = " + currentState?.status
                        + ", toStatus = " + toStatus
            )
            return true
        }
        // Second stage: an active engine refuses any move once its current status, with null
        // counted as NONE, comes after START in the enum's declaration order, since enum compareTo
        // compares ordinals.
        if (active && currentState?.status.let {
                val a = (it ?: CompetitionStatus.NONE).compareTo(CompetitionStatus.START)
                a
            } > 0) {
            Logger.warn(
                "CompetitionEngine",
                "transit"
                        + ", rematch status = " + currentState?.status
                        + " , Rematch Engine can't goes after START"
            )
            return false
        }
        // Third stage: a target equal to the current status that the state did not absorb is
        // refused.
        if (currentState?.status == toStatus) {
            Logger.warn(
                "CompetitionEngine",
                "transit"
                        + ", same status, toStatus = " + toStatus
                        + ", currentIsRematch = " + active
            )
            return false
        }
        currentState?.status.let {
            val fromor = (it ?: CompetitionStatus.NONE)
            // Fourth stage: rules are looked up by the (from, to) pair; a missing pair allows the
            // move, and only a rule returning false blocks it.
            val rule = TransitionRules.rules[Pair(fromor, toStatus)]
            if (rule != null && !rule.invoke()) {
                Logger.warn(
                    "CompetitionEngine",
                    "transit"
                            + ", can't transit from " + currentState?.status + " to " + toStatus
                )
                return false
            }
        }
        val newState = stateFactory.createState(
            this,
            toStatus,
            currentMessage,
            params
        )
        Logger.debug(
            "CompetitionEngine", "updateState, newState = "
                    + newState + ", fromSource = " + fromSource
                    + ", isRematch = " + active
        )
        Logger.debug(
            "CompetitionEngine",
            "updateState, newState = " + newState + ", fromSource = " + fromSource
                    + ", pre update data"
        )
        Logger.debug(
            "CompetitionEngine", "Engine currentState state will leave from " + fromSource
                    + ", currentStatus=" + currentState?.status
                    + ", isRematch = " + active
        )
        // The old state leaves before the delegate hears of the change; then currentState is
        // swapped, so onStateEnter and onStatusEntered run with the new state current and the old
        // state gets no further events.
        currentState?.onStateWillLeave(fromSource)
        Logger.debug(
            "CompetitionEngine",
            "Engine delegate state will Enter to " + newState.status
                    + ", isReamtch = " + active
        )
        delegate.updateStatus(this, newState.status)
        val oldStatus = currentState?.status
        currentState = newState
        Logger.debug(
            "CompetitionEngine",
            "Engine oldStatus = " + oldStatus
                    + ", newStatus = " + newState.status
                    + ", isRematch = " + active
                    + ", fromSource = " + fromSource
        )
        currentState?.onStateEnter(fromSource)
        delegate.onStatusEntered(this, newState.status)
        Logger.debug(
            "CompetitionEngine", "DidEnterStatus = " + newState.status
                    + ", fromSource = " + fromSource
                    + " , isRematch = " + active
        )
        return true
    }
}
