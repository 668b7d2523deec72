package app.ui

import Y.AObserverS177S0200000_13
import Y.ARunnableS98S0100000_13
import Y.AfS0S0111100_13
import Y.AfS0S0411200_13
import Y.AfS1S0101100_13
import Y.AfS1S0201100_13
import com.bytedance.android.live.liveinteract.match.business.event.BattleIsInTeamPairing
import com.bytedance.android.live.liveinteract.matchv2.connection.combinedmatch.coordinator.CombinedMatchInviterPanelDismissEvent
import com.bytedance.android.live.liveinteract.matchv2.connection.combinedmatch.coordinator.TriggerCombinedMatchPanelDismissEvent
import com.bytedance.android.live.liveinteract.matchv2.connection.combinedmatch.model.ShouldTriggerInviteOnOpen
import com.bytedance.android.live.liveinteract.matchv2.connection.combinedmatch.model.ShouldTriggerMockInviteErrorForTeamPair
import com.bytedance.android.live.liveinteract.matchv2.connection.matchstate.RematchButtonUpdateEvent
import com.bytedance.android.live.liveinteract.matchv2.connection.twomatch.api.TwoMatchApi
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveDirectMatchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInviterPanelLynxMockErrorSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchMeanwhileInviteFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairConfigSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdk.model.message.battle.BattleSetting
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftModeMeta
import com.bytedance.android.livesdkapi.depend.model.live.match.TeamUser
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS189S0000000_13
import kotlin.jvm.internal.AFwS238S0000000_13
import kotlin.jvm.internal.AFwS290S0000000_13
import kotlin.jvm.internal.AFwS328S0000000_13
import kotlin.jvm.internal.AwS135S0400000_13
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13

public final class CombinedMatchInviterCoordinator(public val matchWidget: MatchBaseWidget?, public var matchType: MatchType?) : MatchInviterCoordinator {
  public final val dataChannel: DataChannel? = matchWidget?.provideDataChannel()

  public final val viewModel: CombinedMatchInviterViewModel? = matchWidget?.getViewModel(CombinedMatchInviterViewModel::class.java)

  public var hasLeftCurrentState: Boolean = false

  public var livePanelDialog: LinkDialog? = null

  public var isRematch: Boolean = false

  public var sceneId: String = ""

  public var suggestedGiftModal: GiftMode? = null

  public var onRematchSuccess: TriFunction<Long?, MatchType?, List<TeamUser?>?, Unit> = AFwS328S0000000_13.`get$arr$`(14)

  public var startNewPk: Function2<Boolean, Boolean, Unit> = AFwS290S0000000_13.`get$arr$`(52)

  public var onInviteAccepted: Function2<InviterPanelEvent, Boolean, Unit> = AFwS290S0000000_13.`get$arr$`(51)

  public var onDismiss: Function1<Boolean, Unit> = AFwS238S0000000_13.`get$arr$`(250)

  public var onInviterAbort: Function0<Unit> = AFwS189S0000000_13.`get$arr$`(480)

  public var onInviterLimitExceeded: Function0<Unit> = AFwS189S0000000_13.`get$arr$`(481)

  public var canShowInviteDialogTime: Long? = null

  public override fun startMatchFlow(
    matchInviterSource: MatchInviterSource,
    shouldSendInvite: Boolean,
    isRematch: Boolean,
    isPkReconnect: Boolean,
    sceneId: String,
    suggestedGiftModal: GiftMode?,
    livePanelStarted: Function1<MatchType, Unit>,
    onPkRematch: TriFunction<Long?, MatchType?, List<TeamUser?>?, Unit>,
    onPkStart: Function2<Boolean, Boolean, Unit>,
    onInviteAccepted: Function2<InviterPanelEvent, Boolean, Unit>,
    onDismiss: Function1<Boolean, Unit>,
    onInviteWithdraw: Function1<Long?, Unit>,
    onInviterLimitExceeded: Function0<Unit>,
    onInviterAbort: Function0<Unit>,
  ) {
    this.isRematch = isRematch
    this.suggestedGiftModal = suggestedGiftModal
    this.sceneId = sceneId
    this.onRematchSuccess = onPkRematch
    this.startNewPk = onPkStart
    this.onInviteAccepted = onInviteAccepted
    this.onDismiss = onDismiss
    this.onInviterAbort = onInviterAbort
    this.onInviterLimitExceeded = onInviterLimitExceeded
    viewModel?.coordinatorCallback = InviterCallback(this)
    viewModel?.uiState?.setValue(InviterUiState(0))
    val first: List<MatchHost>? = viewModel?.teamHosts?.value?.get(true)
    val second: List<MatchHost>? = viewModel?.teamHosts?.value?.get(false)
    // Load the host lists when neither team is known yet
    if (first.isNullOrEmpty() && second.isNullOrEmpty()) {
      viewModel?.requestHostList(dataChannel)
    }
    val widget: MatchBaseWidget = this.matchWidget ?: return
    if (!CombinedMatchPanelHelper.isShowing("match_combined_inviter_dialog")) {
      CombinedMatchPanelHelper.show(
          dataChannel,
          MatchPanelFactory.createInviterPanel(
              widget,
              CombinedMatchInviterLynxPlugin(AFwS290S0000000_13.`get$arr$`(53)),
              GuideTriggerCallback(this, matchInviterSource, isRematch, isPkReconnect, sceneId, suggestedGiftModal, livePanelStarted, onPkRematch, onPkStart, onInviteAccepted, onDismiss, onInviteWithdraw, onInviterLimitExceeded, onInviterAbort),
              AFwS328S0000000_13.`get$arr$`(15),
              AFwS189S0000000_13.`get$arr$`(482),
              onInviterLimitExceeded,
              AFwS189S0000000_13.`get$arr$`(483),
              AFwS189S0000000_13.`get$arr$`(484),
              false,
              null,
              InviteAction.WITHDRAW,
              matchInviterSource,
              isRematch,
              isPkReconnect,
          ),
      )
    }
    val matchType: MatchType? = this.matchType
    if (matchType == MatchType.MATCH_TYPE_1VN ||
        matchType == MatchType.MATCH_TYPE_2V2 && LinkMicServiceLocator.multiHost().getAllHosts(true).size > 2) {
      if (first != null && first.size == 2 && second != null && second.size == 2) {
        this.matchType = MatchType.MATCH_TYPE_2V2
      } else {
        this.matchType = MatchType.MATCH_TYPE_1VN
      }
    }
    if (shouldSendInvite) {
      canShowInviteDialogTime = System.currentTimeMillis()
      val triggerInviteOnOpen: Boolean = dataChannel?.get(ShouldTriggerInviteOnOpen::class.java) as Boolean? ?: false
      if (LiveMatchInviterPanelLynxMockErrorSetting.INSTANCE.isErrorAfterInvite) {
        dataChannel?.put(
            ShouldTriggerMockInviteErrorForTeamPair::class.java,
            true,
        )
      }
      viewModel?.let { vm ->
        val giftId: Long? = suggestedGiftModal?.giftId
        val inviteMatchType: MatchType? = this.matchType
        LiveLog.i(
            "CombinedMatchInviterViewModel",
            "sendInvite, isRematch: $isRematch, onlyGiftId: $giftId, matchType: $inviteMatchType",
        )
        vm.isInviteHandled = false
        vm.isInviting.setValue(true)
        vm.isTeamPairing.setValue(false)
        vm.inviteResults.setValue(HashMap())
        val currentTeamHosts: List<MatchHost> = LinkMicServiceLocator.multiHost().getCurrentTeamHosts()
        if (currentTeamHosts.isNotEmpty()) {
          vm.updateSelfTeam(currentTeamHosts)
        }
        // 6 for a rematch from the PK rematch scene, 1 for a rematch, 0 otherwise
        val inviteType: Int = if (LinkMicServiceLocator.roomContext().matchSession().getEnterScene() == MatchScene.PK_REMATCH.value) {
          6
        } else if (isRematch) {
          1
        } else {
          0
        }
        if (inviteMatchType == null) {
          LiveLog.i(
              "CombinedMatchInviterViewModel",
              "sendInvite, invalid match type $inviteMatchType",
          )
        } else {
          when (inviteMatchType) {
            MatchType.MATCH_TYPE_1VN,
            MatchType.MATCH_TYPE_2V2,
            MatchType.MATCH_TYPE_INDIVIDUAL,
            -> {
              val selfTeam: List<MatchHost>? = vm.teamHosts.value?.get(true)
              val rivalTeam: List<MatchHost>? = vm.teamHosts.value?.get(false)
              if (CombinedMatchInviterViewModel.hasUnlinkedHost()) {
                vm.uiState.setValue(InviterUiState(0).copy(tip = UnlinkedHostTip()))
                vm.onInviteRequestFailed()
                return@let
              }
              vm.isRematch = isRematch
              val channelId: Long = LinkMicServiceLocator.multiHost().channelId
              if (channelId == 0L) {
                LiveLog.e(
                    "TeamMatchInviterInviteeViewModel",
                    "Invite Request Error: channelId is empty",
                )
                vm.onInviteRequestFailed()
                return@let
              }
              if (selfTeam.isNullOrEmpty() || rivalTeam.isNullOrEmpty()) {
                vm.onInviteRequestFailed()
                return@let
              }
              val ownerId: Long = RoomUtils.getRoom(vm.dataChannel)?.owner?.id ?: 0L
              val selfIds: String = selfTeam.filter { it.userId != ownerId }.map { it.userId }.joinToString(",")
              val rivalIds: String = rivalTeam.map { it.userId }.joinToString(",")
              val hostOwnerId: Long = RoomUtils.getRoom(vm.dataChannel)?.owner?.id ?: 0L
              for (host in LinkMicServiceLocator.multiHost().getAllHosts(true)) {
                val hostId: Long = host.userId
                if (hostId != hostOwnerId) {
                  MatchInviteReporter.reportInvite(
                      hostId,
                      vm.teamHosts.value?.get(true),
                      vm.teamHosts.value?.get(false),
                      true,
                      isRematch,
                      vm.inviteScene,
                      null,
                      LinkMicServiceLocator.roomContext().userSession().getSessionId(),
                  )
                }
              }
              MatchMonitor.reportInviteSent(inviteType)
              System.currentTimeMillis()
              val gameplayOption: Int = GameplayOptionHelper.getCurrentOption()
              ApiProvider.getInstance().createApi(MultiMatchApi::class.java)
                  .multiInvitePb(
                      channelId,
                      inviteType,
                      selfIds,
                      rivalIds,
                      InviteExtraBuilder.build(gameplayOption, giftId ?: 0L),
                      inviteMatchType.type,
                      gameplayOption,
                  )
                  .compose(SchedulerTransformer())
                  .subscribe(
                      AfS0S0111100_13(inviteType, ownerId, vm, isRematch, 4),
                      AfS1S0101100_13(inviteType, ownerId, vm, 5),
                  )
            }
            MatchType.MATCH_TYPE_1V1 -> {
              val selfIds: List<Long>? = vm.teamHosts.value?.get(true)?.map { it.userId }
              val rivalIds: List<Long>? = vm.teamHosts.value?.get(false)?.map { it.userId }
              LiveLog.i(
                  "CombinedMatchInviterViewModel",
                  "inviteType=$inviteType",
              )
              if (inviteType != 5 && CombinedMatchInviterViewModel.hasUnlinkedHost()) {
                vm.uiState.setValue(InviterUiState(0).copy(tip = UnlinkedHostTip()))
                vm.onInviteRequestFailed()
                LiveLog.w(
                    "CombinedMatchInviterViewModel",
                    "Has unlinked host, can not send invite",
                )
                return@let
              }
              vm.isRematch = isRematch
              vm.inviteType = inviteType
              vm.pendingInviteResult = null
              val channelId: Long = LinkMicServiceLocator.multiHost().channelId
              val selfTeamUser: Long? = selfIds?.firstOrNull()
              val rivalTeamUser: Long? = rivalIds?.firstOrNull()
              if (selfTeamUser == null || rivalTeamUser == null) {
                vm.onInviteRequestFailed()
                LiveLog.w(
                    "CombinedMatchInviterViewModel",
                    "selfTeamUser or rivalTeamUser is null",
                )
                return@let
              }
              val ownerId: Long = RoomUtils.getRoom(vm.dataChannel)?.owner?.id ?: 0L
              val rivalId: Long = rivalTeamUser
              val roomId: Long = RoomUtils.getRoom(vm.dataChannel)?.id ?: 0L
              MatchMonitor.reportInviteSent(inviteType)
              System.currentTimeMillis()
              val gameplayOption: Int = GameplayOptionHelper.getCurrentOption()
              LiveLog.i(
                  "CombinedMatchInviterViewModel",
                  "inviteType=$inviteType, selfTeamUser=$selfTeamUser, rivalTeamUser=$rivalTeamUser, roomId=$roomId, channelId=$channelId, gameplayOption=$gameplayOption",
              )
              ApiProvider.getInstance().createApi(TwoMatchApi::class.java)
                  .invite(
                      roomId,
                      channelId,
                      rivalId,
                      inviteType,
                      InviteExtraBuilder.build(gameplayOption, giftId ?: 0L),
                      triggerInviteOnOpen,
                      gameplayOption,
                      null,
                  )
                  .compose(SchedulerTransformer())
                  .subscribe(
                      AfS0S0411200_13(vm, inviteType, ownerId, rivalId, null, isRematch, null, null, 1),
                      AfS1S0201100_13(inviteType, ownerId, vm, null, 3),
                  )
              val selfTeam: List<MatchHost>? = vm.teamHosts.value?.get(true)
              val rivalTeam: List<MatchHost>? = vm.teamHosts.value?.get(false)
              MatchSceneMapper.map(LinkMicServiceLocator.roomContext().matchSession().getEnterScene())
              val rivalHostId: Long = if ("1v1_old" != "2v2_pairing") rivalTeam?.firstOrNull()?.userId ?: 0L else 0L
              MatchInviteReporter.reportInvite(
                  rivalHostId,
                  selfTeam,
                  rivalTeam,
                  false,
                  isRematch,
                  vm.inviteScene,
                  "1v1_old",
                  LinkMicServiceLocator.roomContext().userSession().getSessionId(),
              )
              InviteFlags.setInviteSent(true)
            }
            else -> {
              LiveLog.i(
                  "CombinedMatchInviterViewModel",
                  "sendInvite, invalid match type $inviteMatchType",
              )
            }
          }
        }
      }
      dataChannel?.put(
          ShouldTriggerInviteOnOpen::class.java,
          false,
      )
    }
    viewModel?.dismissEvent?.observe(
        widget,
        AObserverS177S0200000_13(matchInviterSource, this, 11),
    )
    dataChannel?.subscribe(
        CombinedMatchInviterPanelDismissEvent::class.java,
        this,
        AwS575S0100000_13(onInviterAbort, 1117),
    )
    val channel: DataChannel? = this.dataChannel
    if (channel != null && channel.get(ShouldTriggerMockInviteErrorForTeamPair::class.java) == true) {
      dataChannel?.put(
          ShouldTriggerMockInviteErrorForTeamPair::class.java,
          false,
      )
      TaskScheduler.postDelayed(
          1000L,
          MainHandler.get(),
          ARunnableS98S0100000_13(this, 381),
      )
    }
  }

  public override fun handleInviteAccepted(linkMicBattleMessage: LinkMicBattleMessage?, isRematch: Boolean) {
    val oppositeHost: LinkUserInfo? = viewModel?.invitedHosts?.value
        ?.firstOrNull { linkMicBattleMessage != null && it.userId == linkMicBattleMessage.actionByUserId }
        ?.userInfo
    val oppositeHostName: String = HostNameFormatter.format(oppositeHost)
    if (linkMicBattleMessage != null && BattleMessageUtils.isTeamPairInvite(linkMicBattleMessage)) {
      ToastUtils.showToast(ResUtils.formatString(
          R.string.xs5,
          oppositeHostName,
      ))
    } else {
      ToastUtils.showToast(ResUtils.formatString(
          R.string.ovw,
          oppositeHostName,
      ))
    }
    if (linkMicBattleMessage != null) {
      MatchMonitor.reportInviteAccepted(
          linkMicBattleMessage,
          isRematch,
      )
    }
  }

  public override fun dismissInvitationView() {
    LiveLog.i(
        "CombinedMatchInviterCoordinator",
        "dismissInvitationView",
    )
    dataChannel?.post(
        TriggerCombinedMatchPanelDismissEvent::class.java,
        true,
    )
    livePanelDialog?.dismiss()
  }

  public override fun dismissPanel() {
    viewModel?.notifyPanelDismiss(
        InviterPanelEvent.MIC_ROOM_START,
        isRematch,
    )
  }

  public override fun onHostListChanged(showToast: Boolean) {
    when (matchType) {
      MatchType.MATCH_TYPE_2V2,
      MatchType.MATCH_TYPE_1VN,
      -> {
        LiveLog.i(
            "CombinedMatchInviterCoordinator",
            "host list change, isInPair = ${dataChannel?.get(BattleIsInTeamPairing::class.java)}",
        )
        val pairingState: TeamPairingState? = dataChannel?.get(BattleIsInTeamPairing::class.java) as TeamPairingState?
        if (pairingState != null && pairingState.isInPairing) {
          return
        }
        viewModel?.notifyPanelDismiss(
            InviterPanelEvent.HOSTS_LIST_CHANGED,
            isRematch,
        )
        if (showToast) {
          ToastUtils.showToastRes(R.string.vt8)
        }
      }
      MatchType.MATCH_TYPE_1V1 -> {
        viewModel?.notifyPanelDismiss(
            InviterPanelEvent.HOSTS_LIST_CHANGED,
            isRematch,
        )
        if (LiveDirectMatchSetting.INSTANCE.isEnabled) {
          viewModel?.let { vm ->
            (vm.battleIdMap as LinkedHashMap<*, *>).clear()
            LiveLog.i(
                "CombinedMatchInviterViewModel",
                "clearBattleIdMap, _battleId =  ${vm.battleId}",
            )
          }
        }
        if (showToast) {
          ToastUtils.showToastRes(R.string.vt8)
        }
      }
      MatchType.MATCH_TYPE_INDIVIDUAL -> {
        viewModel?.notifyPanelDismiss(
            InviterPanelEvent.HOSTS_LIST_CHANGED,
            isRematch,
        )
        if (showToast) {
          ToastUtils.showToastRes(R.string.vt8)
        }
      }
      else -> {
        LiveLog.i(
            "CombinedMatchInviterCoordinator",
            "Unrelated match type: $matchType",
        )
      }
    }
  }

  // Checks whether the responding host is one we invited within the last 3 seconds
  public override fun isInviteRejectable(message: LinkMicBattleMessage): Boolean {
    val enable: Boolean = LiveMatchMeanwhileInviteFixSetting.INSTANCE.isEnable
    if (!enable) {
      return false
    }
    val now: Long = System.currentTimeMillis()
    val ts: Long = canShowInviteDialogTime ?: 0L
    if (now - ts > 3000L) {
      return false
    }
    return when (matchType) {
      MatchType.MATCH_TYPE_2V2,
      MatchType.MATCH_TYPE_1VN,
      -> {
        val inviteHostIds: List<Long>? = viewModel?.teamHosts?.value?.get(true)?.map { it.userId }
        val responseLeftIds: List<Long>? = message.teamUsers?.firstOrNull { it.teamId == 1L }?.userIds
        val responseRightIds: List<Long>? = message.teamUsers?.firstOrNull { it.teamId == 2L }?.userIds
        LiveLog.i(
            "CombinedMatchInviterCoordinator",
            "isMeanwhileInvite team, inviteHostIds = $inviteHostIds, responseLeftIds = $responseLeftIds, responseRightIds = $responseRightIds",
        )
        HostIdMatcher.containsAny(responseLeftIds, inviteHostIds) || HostIdMatcher.containsAny(responseRightIds, inviteHostIds)
      }
      MatchType.MATCH_TYPE_1V1 -> {
        val inviteHostId: Long? = viewModel?.teamHosts?.value?.get(false)?.map { it.userId }?.firstOrNull()
        val responseId: Long = message.actionByUserId
        LiveLog.i(
            "CombinedMatchInviterCoordinator",
            "isMeanwhileInvite 1v1, inviteHostId = $inviteHostId, responseId = $responseId",
        )
        inviteHostId != null && inviteHostId == responseId
      }
      MatchType.MATCH_TYPE_INDIVIDUAL -> {
        val inviteHostIds: List<Long>? = viewModel?.invitedHosts?.value?.map { it.userId }
        val responseIds: List<Long>? = message.teamUsers?.map { it.teamId }
        LiveLog.i(
            "CombinedMatchInviterCoordinator",
            "isMeanwhileInvite individual, inviteHostIds = $inviteHostIds, responseIds = $responseIds",
        )
        HostIdMatcher.containsAny(responseIds, inviteHostIds)
      }
      else -> false
    }
  }

  public override fun isInviteRejectable2(message: LinkMicBattleMessage): Boolean {
    val battleSetting: BattleSetting? = message.battleSetting
    if (battleSetting != null) {
      val giftModeMeta: GiftModeMeta? = battleSetting.giftModeMeta
      val suggestGiftModalMatched: Boolean = giftModeMeta != null && (suggestedGiftModal?.giftId ?: 0L) == giftModeMeta.giftId
      val gameplayOptionMatched: Boolean = GameplayOptionHelper.getCurrentOption() == battleSetting.gameplayOption
      if (suggestGiftModalMatched && gameplayOptionMatched) {
        return true
      }
    }
    return false
  }

  public override fun createMatchPair(
    selfTeamSource: AwS540S0100000_13,
    selfTeamTarget: AwS540S0100000_13,
    rivalTeamSource: AwS540S0100000_13,
    rivalTeamTarget: AwS540S0100000_13,
    inviterTeamUser: AwS540S0100000_13,
    teamUsersInfoByHost: AwS575S0100000_13,
    matchInviterSource: MatchInviterSource,
    linkMicBattleMessage: LinkMicBattleMessage?,
  ): Pair<Boolean, Boolean> {
    viewModel?.let { vm ->
      if (vm.dataChannel == null) {
        vm.dataChannel = dataChannel
      }
    }
    val startPairing: Boolean
    val shouldUseDefaultFlow: Boolean
    val isTeamPairInviter: Boolean
    if (matchInviterSource == MatchInviterSource.INVITER_CLICK_TEAM_PAIR ||
        matchInviterSource == MatchInviterSource.INVITER_SUGGESTED_TEAM_PAIR) {
      LiveLog.i(
          "CombinedMatchInviterCoordinator",
          "INVITER_CLICK_TEAM_PAIR",
      )
      viewModel?.updateScene("2v2_pairing", null, false)
      if (viewModel != null) {
        LinkMicServiceLocator.interactService().getTeamPairGuide(false)?.show(AppContextHolder.get())
      }
      startPairing = true
      shouldUseDefaultFlow = false
      isTeamPairInviter = false
    } else if (matchInviterSource == MatchInviterSource.MATCH_ICON_CLICK &&
        (dataChannel?.get(BattleIsInTeamPairing::class.java) as TeamPairingState?)?.isInPairing == true) {
      LiveLog.i(
          "CombinedMatchInviterCoordinator",
          "MATCH_ICON_CLICK",
      )
      startPairing = false
      shouldUseDefaultFlow = false
      isTeamPairInviter = false
    } else if (linkMicBattleMessage == null || !BattleMessageUtils.isTeamPairInvite(linkMicBattleMessage)) {
      return Pair(false, true)
    } else {
      LiveLog.i(
          "CombinedMatchInviterCoordinator",
          "BATTLE_INVITE_TYPE_TEAM_PAIR_INVITER",
      )
      startPairing = true
      isTeamPairInviter = true
      shouldUseDefaultFlow = false
    }
    viewModel?.let { vm ->
      LiveLog.i(
          "CombinedMatchInviterViewModel",
          "setUpForTeamPair",
      )
      if (LinkMicServiceLocator.multiHost().getSelfTeamHosts().size == LinkMicServiceLocator.multiHost().getOnlineHosts().size) {
        vm.setTeams(ArrayList(LinkMicServiceLocator.multiHost().getSelfTeamHosts()), ArrayList())
      }
      vm.updateSelfTeam(ArrayList(LinkMicServiceLocator.multiHost().getSelfTeamHosts()))
      vm.selectedMatchType.setValue(MatchType.MATCH_TYPE_2V2)
      vm.panelTitle.setValue(InviterPanelTitle(ResUtils.getString(R.string.xrw), 0))
      vm.isTeamPairing.setValue(true)
      vm.isInviting.setValue(false)
    }
    if (startPairing) {
      viewModel?.startTeamPairTimer(
          dataChannel,
          LiveMatchTeamPairConfigSetting.INSTANCE.value.inviterWaitingTime,
          AwS135S0400000_13(this, matchInviterSource, rivalTeamSource, inviterTeamUser, 10),
      )
      dataChannel?.put(
          BattleIsInTeamPairing::class.java,
          TeamPairingState(true, false, 4),
      )
    }
    return Pair(isTeamPairInviter, shouldUseDefaultFlow)
  }

  public override fun showInvite(message: LinkMicBattleMessage) {
    viewModel?.onHostResponded(
        message.actionByUserId,
        true,
    )
  }

  public override fun onMatchResultCallback(
    message: LinkMicBattleMessage?,
    isRematch: Boolean,
    linkMicAnalyticsManager: AwS372S0200000_13,
  ) {
    dataChannel?.post(
        RematchButtonUpdateEvent::class.java,
        RematchButtonState(true, null, null, 6),
    )
    val invitedHosts: List<MatchHost>? = viewModel?.invitedHosts?.value
    val resultToast: String = if (invitedHosts != null && invitedHosts.size > 2) {
      val oppositeHost: LinkUserInfo? = viewModel?.invitedHosts?.value
          ?.firstOrNull { message != null && it.userId == message.actionByUserId }
          ?.userInfo
      val oppositeHostName: String = HostNameFormatter.format(oppositeHost)
      ResUtils.getString(R.string.vsc).replace("{username}", oppositeHostName, false)
    } else {
      ResUtils.getString(R.string.oqv)
    }
    ToastUtils.showToast(resultToast)
    linkMicAnalyticsManager.invoke(BattleMessageUtils.toRejectResult(message))
    if (message != null) {
      MatchMonitor.reportInviteRejected(
          message,
          isRematch,
      )
      if (LiveDirectMatchSetting.INSTANCE.isEnabled && message.battleSetting.inviteType == 5) {
        LiveLog.i(
            "CombinedMatchInviterCoordinator",
            "notifyCohostStatusChangeOnReceiveRejectIM, inviteType = ${message.battleSetting.inviteType}, actionByUserId = ${message.actionByUserId}",
        )
        LiveEventBus.getInstance().post(
            CohostStatusChangeEvent(
                message.battleSetting.inviteType,
                message.actionByUserId,
            ),
        )
      }
    }
  }

  public override fun onStateLeaveStarted() {
    LiveLog.e(
        "CombinedMatchInviterCoordinator",
        "onStateWillLeave",
    )
    dataChannel?.unsubscribe(this)
    LiveLog.i(
        "CombinedMatchInviterCoordinator",
        "hasLeftCurrentState: true",
    )
    hasLeftCurrentState = true
    viewModel?.onLeaveState()
    dismissInvitationView()
    LiveLog.i(
        "CombinedMatchInviterCoordinator",
        "will clear invite viewModel",
    )
    matchWidget?.let { widget ->
      viewModel?.dismissEvent?.removeObservers(widget)
    }
    viewModel?.onCleared()
  }

  public override fun setLinkMicEnabled(isEnabled: Boolean) {
    if (matchType == MatchType.MATCH_TYPE_1V1 &&
        (LinkMicServiceLocator.multiHost().getOnlineHosts().size < 2 || matchWidget == null || matchWidget.view == null)) {
      LiveLog.i(
          "CombinedMatchInviterCoordinator",
          "updateRematchBtnState isEnabled = $isEnabled, matchWidget?.view = ${matchWidget?.view}",
      )
      return
    }
    val btn: MatchActionButton? = matchWidget?.findViewById(R.id.cc0) as MatchActionButton?
    val view: RematchButtonView? = matchWidget?.findViewById(R.id.cby) as RematchButtonView?
    btn?.isEnabled = isEnabled
    view?.isEnabled = isEnabled
    if (isEnabled) {
      btn?.applyStyle(R.style.a65)
    } else {
      btn?.applyStyle(R.style.a5g)
      view?.reset()
    }
  }
}
