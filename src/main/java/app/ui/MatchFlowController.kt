/*
 * Drives the match preparing stage. On entry it syncs the gameplay manager's gift mode and player
 * status when the mic is open. It then uses the InviteSource and the holder's match type to either
 * open the invite panel or call enterInvitedState directly. List changes and resets reshow the
 * panel and call changeState, while text and page updates re-run the same choice.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDropOffSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInviterPanelLynxConfigSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage

class MatchFlowController(
    state: BattleState,
    holder: MatchController?,
    eventReporter: EventReporter19?,
    battleMessage: LinkMicBattleMessage?
) : BaseMatchState<InvitePrepareStrategy>(state, holder, eventReporter, battleMessage) {

    override fun onError(errorMsg: String) {
    }

    /**
     * Neither list is inspected, so any change reshows the panel and calls changeState.
     */
    override fun onListChanged(oldList: List<PockStar3?>, newList: List<PockStar3?>) {
        panel?.show()
        changeState(InviteSource.HOSTS_LIST_CHANGED)
    }

    override fun onStateEnter(from: InviteSource?) {
        val enterStateTimePeriod = "MatchStatePreparing"
        MatchLogger.enterState(enterStateTimePeriod)
        MatchLogger.eventName = "stateDidEnter"
        MatchLogger.log("status = $state")
        showTeamMateSelectPanel(from)
    }

    /**
     * Action 1 reshows the panel before forwarding, action 7 only forwards, and other actions or
     * other payload types are dropped.
     */
    override fun onPayload(payload: IMessage?) {
        if (payload !is LinkMicBattleMessage) {
            return
        }
        when (payload.action) {
            1 -> {
                panel?.show()
                handleBattleMessage(payload)
            }
            7 -> handleBattleMessage(payload)
        }
    }

    /**
     * The type is forced to 1v1 only if drop-off is enabled, two hosts are in progress and the
     * source is the punish rematch button; otherwise the holder's type, which may be null, is
     * used.
     */
    fun showTeamMateSelectPanel(fromSource: InviteSource?) {
        Logger26.info(
            "MatchStatePreparing",
            "showTeamMateSelectPanel, state did Enter $state, fromSource = $fromSource"
        )
//        根据点击来的InviteSource 类型和当前的匹配类型来决定走哪一种流程

        val currentType: MatchType? =
            if (LiveMatchDropOffSetting.isEnable() && MatchStateUtils.isTwoHostsInProgress() && fromSource == InviteSource.PUNISH_REMATCH_BUTTON_CLICK)
                MatchType.MATCH_TYPE_1V1 // 重新匹配强制使用1v1流程
            else
                holder?.matchType

        val playManager = ServiceLocator7.getLiveMatchHelper().gameplayManager

        // Gift sync needs both a gameplay manager and an open mic; a null holder counts as a
        // closed mic.
        if (null != playManager && holder?.isMicOpen == true) {
            val giftMode = playManager.getCurrentGiftMode()
            val matchPlay: Boolean = playManager.isMatchReady()
            // With no current mode, a ready match clears the mode and uses max players; otherwise
            // the play's mode is set, with status 1 if the gift id is non-zero or max players if
            // it is 0.
            if (giftMode == null) {
                if (matchPlay) {
                    playManager.updateGiftMode(null, true, true)
                    playManager.updateStatus(playManager.getMaxPlayers(), true)
                } else {
                    playManager.updateGiftMode(playManager.getGiftModeForPlay(), true, true)
                    if (playManager.getGiftId() != 0L) {
                        playManager.updateStatus(1, true)
                    } else {
                        playManager.updateStatus(playManager.getMaxPlayers(), true)
                    }
                }
            } else {
                // An existing mode is re-applied, and the status is always 1.
                playManager.updateGiftMode(giftMode, true, true)
                playManager.updateStatus(1, true)
            }
        }

        // With this setting on, the switch below is skipped: any non-null type is stored on the
        // holder and opens the panel, except an individual type from the punish rematch button,
        // which enters the invited state instead; a null type returns without the error log.
        if (LiveMatchInviterPanelLynxConfigSetting.isEnabled()) {
            currentType?.let { matchType ->
                holder?.setMatchType(matchType)
                if (fromSource != InviteSource.PUNISH_REMATCH_BUTTON_CLICK || matchType != MatchType.MATCH_TYPE_INDIVIDUAL) {
                    showInvitePanel(fromSource, matchType)
                    return
                }
                enterInvitedState(null, fromSource, 3)
                return
            }
            return
        }
        // Here only individual and 1v1 store the type; 1vN and 2v2 leave it to the showMatchPanel
        // callback. Individual also maps a null source to MATCH_MODE_CONFIRM_CLICK.
        currentType?.let { matchType ->
            when (matchType) {
                MatchType.MATCH_TYPE_INDIVIDUAL -> {
//                 直接发起pk
                    holder?.setMatchType(MatchType.MATCH_TYPE_INDIVIDUAL)
                    enterInvitedState(
                        null, fromSource ?: InviteSource.MATCH_MODE_CONFIRM_CLICK,
                        3
                    )
                    return
                }

                MatchType.MATCH_TYPE_1VN -> {
                    showInvitePanel(fromSource, matchType)
                    return
                }

                MatchType.MATCH_TYPE_1V1 -> {
                    holder?.setMatchType(MatchType.MATCH_TYPE_1V1)
                    showInvitePanel(fromSource, matchType)
                    return
                }
//                2v2 需要发起邀请
                MatchType.MATCH_TYPE_2V2 -> {
                    showInvitePanel(fromSource, matchType)
                    return
                }

                else -> {}
            }
        }
        // Reached only for a null or unhandled type, because every handled case returns.
        Logger26.error("MatchStatePreparing", "error dispatch logic, currentType = $currentType")

    }

    /**
     * Stores the selected gift mode on the match data when that data exists. It then opens the
     * panel with callbacks to enter the invited state, set the type, reset, cancel and handle Lynx
     * errors.
     */
    fun showInvitePanel(source: InviteSource?, matchType: MatchType) {
        val liveMicOpen = holder?.isMicOpen == true
        val selectedGiftMode = GiftModeManager.getSelectedGiftMode()
        val data = holder?.getMatchData()
        data?.setGiftMode(selectedGiftMode)
        Logger26.info("MatchStatePreparing", "selected gift mode = ${selectedGiftMode?.giftName}")
        // REJECT for reject or timeout sources, WITHDRAW for both cancel sources, INVITE for any
        // other source, including null.
        var helper: EventHelper = EventHelper.INVITE
        source?.let {
            when (it) {
                InviteSource.REJECT_MESSAGE,
                InviteSource.TEAM_PAIR_INVITER_TIMEOUT,
                -> helper = EventHelper.REJECT

                InviteSource.CANCEL_AFTER_INVITE,
                InviteSource.CANCEL_BEFORE_INVITE,
                -> helper = EventHelper.WITHDRAW

                else -> {}
            }
        }
//        直接弹出邀请面板
        panel?.showMatchPanel(
            helper,
            source,
            liveMicOpen,
            holder?.getMatchData()?.enterFrom ?: "",
            selectedGiftMode,
            { enterInvitedState(null, source, 3) },
            { holder?.setMatchType(matchType) },
            { reset() },
            { cancel() },
            LynxErrorDuringPrepareAction(this)

        )
    }

    /**
     * Removes this state's observers from the data channel and hides the panel, resetting the
     * panel only while the mic is open.
     */
    override fun onTriggerAction(source: InviteSource?) {
        holder?.dataChannel?.removeAllObservers(this)
        panel?.hide()
        if (holder?.isMicOpen == true) {
            panel?.reset()
        }
    }


    /**
     * Re-runs the flow choice as if the match icon had been clicked.
     */
    override fun onTextUpdate(text: String) {
        super.onTextUpdate(text)
        showTeamMateSelectPanel(InviteSource.MATCH_ICON_CLICK)
    }

    /**
     * Runs the same re-run, tagged as a guide capsule click.
     */
    override fun onPageChanged(newPage: Int, actionTrigger: Boolean) {
        super.onPageChanged(newPage, actionTrigger)
        showTeamMateSelectPanel(InviteSource.GUIDE_CAPSULE_CLICK)
    }


    override fun onReset() {
        panel?.show()
        changeState(InviteSource.MATCH_PLAYBOOK_CAPABILITY_SHOWN)
    }
}
