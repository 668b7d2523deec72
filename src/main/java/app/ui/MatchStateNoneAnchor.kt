/*
 * Handles the anchor's idle match state, turning guide clicks, entrance opens, rematch clicks,
 * direct-match requests and incoming battle messages into moves to the preparing, invited, match
 * start or settle start state through BaseMultiMatchState's static helpers. It reads and writes
 * the shared stateHolder, mostly matchType and matchData, and checks several settings switches, so
 * the same click can land in different states. onEnter readies the panel and multi-guest
 * controller and runs a recovery path after a Lynx UI error. resumeMatchFromInvite rebuilds a
 * running battle from cached battle info and reports whether it moved on.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.business.event.BattleIsInTeamPairing
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInteractBattlePunishDurationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveDirectMatchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchGameRouterConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInviterPanelLynxConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import kotlin.jvm.internal.AwS575S0100000_13

/**
 * Every constructor argument may be null and is passed unchanged to BaseMultiMatchState; the code
 * below reaches stateHolder only through safe calls, so with no holder most writes do nothing.
 */
public class MatchStateNoneAnchor(battleState: BattleState?, stateHolder: MatchStateHolder?, reporter: MatchEventReporter?, battleMessage: LinkMicBattleMessage?) : BaseMultiMatchState<NoneAnchorPanel>(battleState, stateHolder, reporter, battleMessage) {

    // Chooses between the preparing and the invited state for a guide, entrance or icon click.
    fun startMatchFromGuide(noticeType: Int? = null, enterFrom: String? = null, isEntrance: Boolean = false) {
        // A non-null noticeType marks a guide capsule click; onTextUpdate and onInvite pass none
        // and are tagged as mode guide button clicks.
        val fromSource = if (noticeType != null) {
            InviteSource.GUIDE_CAPSULE_CLICK
        } else {
            InviteSource.MODE_GUIDE_BUTTON_CLICK
        }

        // With the Lynx inviter panel on and a controller that is not canceled, the choice is made
        // here and the matchType rules below are never reached.
        if (LiveMatchInviterPanelLynxConfigSetting.isEnabled()) {
            val multiGuestController = LiveInteractServices.getLiveMatchHelper().multiGuestController
            if (multiGuestController != null && !multiGuestController.isCanceled) {
                // Example: an entrance open while matchType is 1V1 goes straight to the invited
                // state; with 2V2 or 1VN, or when isEntrance is false, it prepares instead.
                if (isEntrance &&
                    stateHolder?.matchType != MatchType.MATCH_TYPE_2V2 &&
                    stateHolder?.matchType != MatchType.MATCH_TYPE_1VN
                ) {
                    BaseMultiMatchState.enterInvitedState(this, null, fromSource, 3)
                    return
                }
                BaseMultiMatchState.enterPreparingState(this, fromSource)
                return
            }
        }
        // Outside the Lynx path, only 2V2 and 1VN prepare; any other type besides INDIVIDUAL and
        // 1V1, including a null holder or type, returns with no transition.
        if (stateHolder?.matchType != MatchType.MATCH_TYPE_INDIVIDUAL &&
            stateHolder?.matchType != MatchType.MATCH_TYPE_1V1
        ) {
            if (stateHolder?.matchType != MatchType.MATCH_TYPE_1VN &&
                stateHolder?.matchType != MatchType.MATCH_TYPE_2V2
            ) {
                return
            }
            BaseMultiMatchState.enterPreparingState(this, fromSource)
            return
        }
        // For INDIVIDUAL or 1V1 only: a non-entrance call whose enterFrom is one of the three
        // fixed values or appears in the router setting's list prepares, and only when the type is
        // 1V1; INDIVIDUAL and every other case fall through to the invited state.
        if (!isEntrance && (enterFrom == "pk_icon" ||
                enterFrom == "playbook_match" ||
                enterFrom == "livefest_page" ||
                ListUtils.containsItem(LiveMatchGameRouterConfigSetting.getEnterFromList(), enterFrom))
        ) {
            if (stateHolder?.matchType == MatchType.MATCH_TYPE_1V1) {
                BaseMultiMatchState.enterPreparingState(this, fromSource)
                return
            }
        }
        BaseMultiMatchState.enterInvitedState(this, null, fromSource, 3)
    }

    /**
     * Runs on entry to this state; fromSource matters only for the Lynx UI error recovery at the
     * end.
     */
    override fun onEnter(fromSource: InviteSource) {
        MatchLogger.enterState("MatchStateNoneAnchor")
        MatchLogger.stage = "stateDidEnter"
        MatchLogger.i("reset fromSource = $fromSource")

        // With the mic open and a team result present, the panel is dismissed for every result
        // value other than 2.
        if (isTrue(stateHolder?.isMicOpen)) {
            if (LiveInteractServices.getLiveMatchService().getTeamData(false)?.teamResult?.result != null) {
                val resultType = LiveInteractServices.getLiveMatchService().getTeamData(false)?.teamResult?.result
                if (resultType != 2) {
                    panelCallback?.onPanelDismiss()
                }
            }
        }

        stateHolder?.matchData?.scoreBoard?.updateLinkedUsers(LiveInteractServices.getMultiHostService().getLinkedUsers(true))

        panelCallback?.setPanelListener(AwS575S0100000_13(this, 1132))

        val multiGuestController = LiveInteractServices.getLiveMatchHelper().multiGuestController
        // The mic is disabled only when the controller is already paused, and isPaused is then set
        // true either way, so a first entry leaves the mic alone and a repeated entry disables it.
        if (multiGuestController != null) {
            if (multiGuestController.isPaused) {
                multiGuestController.setMicEnabled(false)
            }
            multiGuestController.isPaused = true
        }

        // Lynx error recovery: re-enables the mic, may narrow the match type, then either posts a
        // fallback open_entrance event or prepares, and sends the fallback success event in both
        // cases.
        if (fromSource == InviteSource.LYNX_UI_ERROR) {
            val linkedUsers = LiveInteractServices.getMultiHostService().getLinkedUsers(true)
            multiGuestController?.setMicEnabled(true)

            val currentMatchType = stateHolder?.matchType
            // The size is read again here, after the mic was re-enabled, rather than reusing
            // linkedUsers.
            if (currentMatchType == MatchType.MATCH_TYPE_2V2 &&
                LiveInteractServices.getMultiHostService().getLinkedUsers(true).size == 2) {
                stateHolder?.matchType = MatchType.MATCH_TYPE_1V1
            }

            // Example: 2V2 with two linked users becomes 1V1 and prepares; with three linked users
            // the type is kept and only the entrance event is posted.
            if (linkedUsers.size > 2) {
                MatchEventBus.getInstance().post(LinkStartEvent("open_entrance", null).apply {
                    this.isFallback = true
                    this.source = "lynx_fallback"
                })
            } else {
                BaseMultiMatchState.enterPreparingState(this, fromSource)
            }
            MatchEventSender.sendEvent("livesdk_match_inviter_lynx_fallback_success", HashMap())
        }
    }

    /**
     * Only shows the panel; fromSource is not used.
     */
    override fun onTriggerAction(fromSource: InviteSource) {
        panelCallback?.onPanelShow()
    }

    override fun onPayload(payload: BaseMessage?) {
        // Non-battle payloads are dropped; among battle messages only actions 1, 7, 3 and 4 do
        // anything.
        if (payload !is LinkMicBattleMessage) return
        Logger.i("MatchStateNoneAnchor", "onReceiveMessage, message.action = ${payload.action}")

        when (payload.action) {
            1 -> {
                val battleSetting = payload.battleSetting
                val isAnchorInvite = InviteTypeChecker.check(battleSetting?.inviteType)
                Logger.d("MatchStateNoneAnchor", "dealLinkMicBattleMessage, message = ${payload.action}")

                // Action 1: unless this is a team pair message with team pairing enabled, an
                // invite that arrives while linked and linking user counts differ is passed to the
                // panel and not handled, unless InviteTypeChecker accepts its invite type.
                // Example: three linked, two linking and a rejected type means the panel gets the
                // message and handleLinkMicMessage is skipped.
                if (!BattleMessageUtils.isTeamPair(payload) || !LiveMatchTeamPairSetting.isEnable()) {
                    val linkedUsersSize = LiveInteractServices.getMultiHostService().getLinkedUsers(true).size
                    val linkingUsersSize = LiveInteractServices.getMultiHostService().getLinkingUsers().size
                    Logger.d("MatchStateNoneAnchor", "linkedListSize = $linkedUsersSize ,linkingList = $linkingUsersSize")

                    if (linkedUsersSize != linkingUsersSize && !isAnchorInvite) {
                        Logger.w("MatchStateNoneAnchor", "Reject invite")
                        panelCallback?.onBattleMessage(payload)
                        return
                    }
                }
                handleLinkMicMessage(payload)
            }
            // Action 7 is always handed on, with none of the count checks.
            7 -> handleLinkMicMessage(payload)
            3 -> {
                Logger.d("MatchStateNoneAnchor", "handleCancelMessage")
                // Action 3 acts only when the id names the current battle and the message is a
                // team pair; any other cancel changes nothing in this state.
                if (MatchStateUtils.isCurrentBattle(this, payload.battleId) && BattleMessageUtils.isTeamPair(payload)) {
                    Logger.d("MatchStateNoneAnchor", "Set isInTeamPair to false")
                    stateHolder?.dataChannel?.nU(BattleIsInTeamPairing::class.java, TeamPairingState(false, false, false))
                }
            }
            4 -> {
                val battleSetting = payload.battleSetting
                // Action 4 moves on only with a battleSetting whose inviteType is 4; the acting
                // user id is stored first, and anything else is ignored.
                if (battleSetting != null && battleSetting.inviteType == 4) {
                    stateHolder?.matchData?.actionUserId = payload.actionByUserId
                    BaseMultiMatchState.enterMatchStartState(this, payload, null, InviteSource.OPEN_MESSAGE, 2)
                }
            }
        }
    }

    override fun onRematchClicked(enterFrom: String?) {
        Logger.i("MatchStateNoneAnchor", " rematch button clicked,currentType = ${stateHolder?.matchType}")
        // Rematch flag, source and cohost settings are all written before the preparing state is
        // entered; with no controller the log id falls back to an empty string.
        stateHolder?.matchData?.rematchFlag = true
        LiveInteractServices.getLiveMatchHelper().matchSourceTracker.setSource(PkGuideType.PK_REMATCH.value)
        stateHolder?.matchData?.cohostSettings = CohostSettings(
            enterFrom,
            "0",
            LiveInteractServices.getLiveMatchHelper().multiGuestController?.logId ?: ""
        )
        BaseMultiMatchState.enterPreparingState(this, InviteSource.PUNISH_REMATCH_BUTTON_CLICK)
    }

    override fun onRoomEvent(request: BattleInviteRequest) {
        // Skipped entirely while the direct-match setting is off; the invite source comes from the
        // request's autoMatchEntrance value.
        if (!LiveDirectMatchSetting.isEnabled()) return
        Logger.i("MatchStateNoneAnchor", "StateNoneAnchor onBattleRequestEvent, event = ${request.rivalTeamUserList}")
        BaseMultiMatchState.enterInvitedState(this, null, BattleRequestParser.parse(request.coHostParams.autoMatchEntrance), 3)
    }

    override fun onErrorEvent(errorData: AutoMatchData) {
        if (!LiveDirectMatchSetting.isEnabled()) return
        // Only autoMatchScene 5 goes on; any other value is logged and skipped.
        if (errorData.autoMatchScene != 5) {
            Logger.i("MatchStateNoneAnchor", "autoMatchScene=${errorData.autoMatchScene} is not league match. Skip")
            return
        }
        // The match report is sent before failReason is checked, so every scene-5 event is
        // reported; only events without a failReason get the result report, a forced 1V1 type and
        // the move to invited.
        BattleReporter.reportMatch(0L, null, null, false, false, "1v1", "1v1", errorData.inviteType)
        if (errorData.failReason != null) {
            Logger.i("MatchStateNoneAnchor", "Match does not need to react to the failure case. Return!")
            return
        }
        BattleReporter.reportMatchResult(0L, false, null, null, 0L, CohostUtils.getCurrentUserId(), false, "1v1", errorData.inviteType, "1v1")
        Logger.i("MatchStateNoneAnchor", "Update matchType and transit state. data=$errorData")
        stateHolder?.matchType = MatchType.MATCH_TYPE_1V1
        BaseMultiMatchState.enterInvitedState(this, null, InviteSource.AUTO_MATCH_INVITER_FROM_JSB, 3)
    }

    override fun onMatchGuideClicked(noticeType: Int, isManual: Boolean) {
        Logger.i("MatchStateNoneAnchor", "onMatchGuideClicked, noticeType = $noticeType")
        // noticeType 6 selects the individual guide source; any other value selects the PK guide
        // source.
        val type = if (noticeType == 6) PkGuideType.INDIVIDUAL_GUIDE.value else PkGuideType.PK_GUIDE.value
        LiveInteractServices.getLiveMatchHelper().matchSourceTracker.setSource(type)
        stateHolder?.matchData?.scoreBoard?.updateLinkedUsers(LiveInteractServices.getMultiHostService().getLinkedUsers(true))
        super.onMatchGuideClicked(noticeType, isManual)
        // Passing noticeType marks the start as a guide capsule click.
        this.startMatchFromGuide(noticeType = noticeType)
    }

    override fun onTextUpdate(text: String?) {
        // A null text records the PK icon source, but startMatchFromGuide still gets null, so the
        // enterFrom checks there do not see it as pk_icon.
        LiveInteractServices.getLiveMatchHelper().matchSourceTracker.setSource(text ?: PkGuideType.PK_ICON.value)
        stateHolder?.matchData?.scoreBoard?.updateLinkedUsers(LiveInteractServices.getMultiHostService().getLinkedUsers(true))
        super.onTextUpdate(text)
        this.startMatchFromGuide(enterFrom = text)
    }

    override fun onInvite(entranceParams: OpenInteractEntranceParams) {
        super.onInvite(entranceParams)
        stateHolder?.matchData?.scoreBoard?.updateLinkedUsers(LiveInteractServices.getMultiHostService().getLinkedUsers(true))
        if (entranceParams.isRematch) {
            stateHolder?.matchData?.rematchFlag = true
            stateHolder?.matchData?.cohostSettings = CohostSettings(
                "rematch_popup",
                "1",
                LiveInteractServices.getLiveMatchHelper().multiGuestController?.logId ?: ""
            )
        }

        // matchType is overwritten from the params before any decision, so the later checks in
        // startMatchFromGuide use the new type.
        stateHolder?.matchType = entranceParams.matchType
        Logger.i("MatchStateNoneAnchor", "onStartMatchExternal, matchType = ${entranceParams.matchType}")

        // Team pairing needs 2V2 and a max team size of exactly 2; a 2V2 with any other max size
        // goes through startMatchFromGuide like an ordinary entrance.
        val isTeamPair = entranceParams.matchType == MatchType.MATCH_TYPE_2V2 &&
            LiveInteractServices.getTeamPairService().getMaxTeamSize() == 2

        if (isTeamPair) {
            Logger.i("MatchStateNoneAnchor", "onStartMatchExternal, starting team pair")
            val isMicOpen = isTrue(stateHolder?.isMicOpen)
            val actionParams = TeamPairActionParams(3, TeamPairStartCallback(isMicOpen, this), 3, 24)
            BattleReporter.reportTeamPairStart(isMicOpen)
            // Returns right after dispatching, with no state transition made here.
            LiveInteractServices.getMatchActionService().dispatch(TeamPairActionType.TYPE_TEAM_PAIR_BUTTON_CLICK, actionParams)
            return
        }
        Logger.i("MatchStateNoneAnchor", "onStartMatchExternal, normal click entrance")
        startMatchFromGuide(enterFrom = entranceParams.enterFrom, isEntrance = entranceParams.isNormalEntrance)
    }

    /**
     * Returns true only when a start or settle transition was entered; no cached info, expired
     * data or another status gives false.
     */
    override fun resumeMatchFromInvite(): Boolean {
        val battleInfo = stateHolder?.dataChannel?.cd0(BattleInfoKey::class.java) as BattleInfoResponse?
        Logger.i("MatchStateNoneAnchor", "onMatchConnectResumed,reResumeBattleInfo = $battleInfo")
        if (battleInfo != null) {
            val remainTime = getRemainSecond()
            val extraTime = battleInfo.setting?.extraDurationSecond ?: 0L
            // Example: 30 seconds left plus 10 extra gives 40, so status 1 resumes the match; -50
            // plus 10 gives -40 and is reported as expired.
            val realRemainTime = remainTime + extraTime
            Logger.i("MatchStateNoneAnchor", "handle resume battleInfo, remainTime = $remainTime , extraTime = $extraTime , realRemainTime = $realRemainTime")

            // Battle info and user info are applied before the status check, so even expired or
            // unknown-status data is stored.
            applyBattleInfo(battleInfo)
            MatchStateUtils.updateUserInfo(battleInfo.userInfoMap)

            when (battleInfo.setting?.status) {
                1 -> {
                    if (realRemainTime > 0) {
                        BaseMultiMatchState.enterMatchStartState(this, null, battleInfo, InviteSource.ANCHOR_RESUME_BATTLE_INFO, 1)
                        return true
                    } else {
                        Logger.w("MatchStateNoneAnchor", "Resume data: match data expired , $realRemainTime")
                        MatchMonitor.reportResumeExpired()
                        return false
                    }
                }
                3 -> {
                    // Status 3 also adds the punish duration setting: realRemainTime -20 with a
                    // setting value of 60 gives 40, which is above 0, so settling resumes.
                    val punishTime = realRemainTime + LiveInteractBattlePunishDurationSetting.getValue().toLong()
                    return if (punishTime > 0) {
                        BaseMultiMatchState.enterSettleStartState(this, null, battleInfo, InviteSource.ANCHOR_RESUME_BATTLE_INFO, 1)
                        true
                    } else {
                        Logger.w("MatchStateNoneAnchor", "match data expired , $punishTime")
                        false
                    }
                }
                else -> {
                    // Any other status, or a missing setting, is only logged and the method
                    // returns false.
                    Logger.w("MatchStateNoneAnchor", "else resume, ${battleInfo.setting?.status}")
                }
            }
        }
        return false
    }
}
