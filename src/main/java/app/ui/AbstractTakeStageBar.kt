/*
 * Base class for a take-stage bar that reacts to competition status changes and messages,
 * preparing its view at most once and starting the final call at most once until reset. Status
 * changes arrive in onStatusChanged and settlement-start messages in onCompetitionMessage, and
 * both funnel into doFinalCallStartOnce, which also prepares the view. Subclasses supply the log
 * tag and override hooks such as onUserListInit, onTakeTheStageStart, onSettleResult,
 * isFinalCallBlocked and logFinalCallStart. The viewPrepared and finalCallStarted flags are the
 * shared state: resetState clears the final-call flag and bizInfo, while onUnload also clears
 * viewPrepared so a reload prepares the view again.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.takestage.event.TakeStageSwitchTurnEvent
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * statusProvider is invoked on each use, so the bar always reads the owner's current status rather
 * than a snapshot; initialUserList is only handed to onUserListInit on first preparation.
 */
abstract class AbstractTakeStageBar(
    val autoFinalCall: Boolean,
    val channel: DataChannel?,
    val statusProvider: () -> CompetitionStatus,
    val initialUserList: List<BattleRivalUser>
) : CompetitionListener {
    /**
     * Latest info from onStatusChanged; cleared by resetState.
     */
    var bizInfo: BizInfo? = null

    /**
     * Guards prepareViewOnce; only onUnload sets it back to false.
     */
    var viewPrepared = false
    /**
     * Guards doFinalCallStartOnce; cleared by resetState, so dismiss also re-arms the final call.
     */
    var finalCallStarted = false

    /**
     * Final and empty, so subclasses cannot react to results through this callback.
     */
    final override fun onResult(result: CompetitionStateParams) {

    }

    fun prepareViewOnce() {
        // don't do repeat
        if (viewPrepared) {
            return
        }
        // The flag is set before onUserListInit runs, so a nested call from a subclass hook
        // returns early instead of repeating.
        viewPrepared = true
        logInfo("prepareViewOnce curStatus:${statusProvider.invoke()}, initialLinkedMicUserList:${initialUserList.map { it.userId }}")

        onUserListInit(initialUserList)
    }

    override fun onStatusChanged(status: CompetitionStatus, info: BizInfo?) {
        logInfo("show curStatus:$status")
        bizInfo = info
        // Both range checks rely on the ordering of CompetitionStatus values, so every status
        // between START and PUNISH prepares the view.
        if (status >= CompetitionStatus.START && status <= CompetitionStatus.PUNISH) {
            prepareViewOnce()
        }
        // Entering any status from SETTLE to DRAW starts the final call without animation, unless
        // an earlier path already did.
        if (status >= CompetitionStatus.SETTLE && status <= CompetitionStatus.DRAW) {
            doFinalCallStartOnce("by_LinkMatchStatus.${status}", false)
        }
        when (status) {
            CompetitionStatus.START -> {
                onTakeTheStageStart();

                // When autoFinalCall is true nothing happens here; the final call then comes only
                // from the status range above or a settlement-start message.
                if (!autoFinalCall) {
                    // Start the final call at once when the event already reports false, otherwise wait for the event
                    val enlargedFromEvent = (channel
                        ?.cd0(TakeStageSwitchTurnEvent::class.java) as SwitchTurnEvent?)
                        ?.active

                    logInfo("triggerFinalCallByLayout isEnlargedFromEvent:$enlargedFromEvent")
                    // A null value (no event stored yet) and true both fall through to waiting for
                    // the next event.
                    if (enlargedFromEvent == false) {
                        doFinalCallStartOnce("by_TakeStageSwitchTurnEvent", false)
                    } else {
                        channel?.YF2(
                            TakeStageSwitchTurnEvent::class.java,
                            this,
                            Observer5<SwitchTurnEvent> { switchTurnEvent: SwitchTurnEvent? ->
                                logInfo("TakeStageSwitchTurnEvent active:${switchTurnEvent?.active}")
                                // Only an event with active == false starts the final call, this
                                // time with animation.
                                if (switchTurnEvent?.active == false) {
                                    doFinalCallStartOnce("by_TOff", true)
                                }
                                channel?.PX6<TakeStageSwitchTurnEvent?>(
                                    TakeStageSwitchTurnEvent::class.java,
                                    this
                                )
                            })
                    }
                }
            }

            CompetitionStatus.PUNISH -> {
                val ownerRound =
                    CompetitionUtils.findRoundById(CurrentUserHelper.ownerUserId(), info?.competitions)
                // A missing round counts as UNKNOWN and therefore takes the LOSE branch below.
                val resultType = ownerRound?.result ?: MatchResult5.UNKNOWN
                if (resultType == MatchResult5.WIN) {
                    onSettleResult(MatchResult5.WIN, 1)
                } else {
                    // Game count falls back from the round score to the number of performers and
                    // then to 0; e.g. no owner round and three entries in performSequence gives
                    // LOSE with 3.
                    val gameCount = ownerRound?.score
                        ?: info?.takeStageModel?.performSequence?.size?.toLong() ?: 0L

                    onSettleResult(MatchResult5.LOSE, gameCount)
                }
            }

            CompetitionStatus.DRAW -> {
                onSettleResult(MatchResult5.DRAW, 0)
            }

            else -> {

            }

        }

    }

    /**
     * Checked only in onCompetitionMessage, so it never blocks the status-driven final call.
     */
    open fun isFinalCallBlocked(): Boolean {
        return false;
    }

    /**
     * 终局行为在命中条件时只会触发一次
     */
    fun doFinalCallStartOnce(source: String, anim: Boolean) {
        if (finalCallStarted) {
            return
        }
        // Set before logging and preparing, so re-entry during these steps returns at once.
        finalCallStarted = true
        logInfo("doFinalCallStartOnce source:$source anim:$anim")
        // Prepares the view even when no status in START..PUNISH was ever seen, so the final call
        // never runs against an unprepared bar.
        prepareViewOnce()
        logFinalCallStart(anim)
    }

    override fun onCompetitionMessage(message: CompetitionSession) {
        val curStatus = statusProvider.invoke()
        if (message is SettlementStartMessage) {
            // Settlement-start messages are only accepted from START up to, but not including,
            // FINISH.
            if (curStatus < CompetitionStatus.START || curStatus >= CompetitionStatus.FINISH) {
                logError("onReceiveMessage discard CompetitionSettlementStartMessage when in $curStatus state")
                return
            }
            if (isFinalCallBlocked()) {
                return
            }
            doFinalCallStartOnce("by_CompetitionSettlementStartMessage", true)
        }
    }

    open fun logFinalCallStart(anim: Boolean) {
        logInfo("onFinalCallStart anim:${anim}")

    }

    abstract fun getLogTag(): String

    fun logInfo(content: String) {
        // Every log line uses the prefix plus the subclass tag, so each subclass must return a
        // stable tag.
        Logger20.info("take_the_stage_bar_" + getLogTag(), content)
    }

    fun logError(content: String) {
        Logger20.error("take_the_stage_bar_" + getLogTag(), content)
    }

    override fun dismiss() {
        logInfo("dismiss")
        // Unlike onUnload, dismiss keeps viewPrepared, so the view is not prepared again after it.
        resetState()
    }

    override fun onLoad(container: MatchBaseWidget) {
        logInfo("onLoad")

    }

    override fun onUnload() {
        logInfo("onUnload")
        resetState()

        viewPrepared = false
    }

    override fun onAbnormalDisconnect(anchorId: Long, reason: AbnormalDisconnectReason) {

    }

    open fun resetState() {
        logInfo("commonReset")
        // Passes this to VF2, the same object given as owner to YF2 when subscribing to the
        // switch-turn event.
        channel?.VF2(this)
        bizInfo = null
        finalCallStarted = false
    }

    open fun onUserListInit(initialUserList: List<BattleRivalUser>) {
    }

    open fun onTakeTheStageStart() {
        logInfo("onTakeTheStageStart")
    }

    open fun onSettleResult(resultType: MatchResult5, gameCount: Long) {
        logInfo("onSettleResult resultType:$resultType")

    }
}
