package app.ui

import Y.DialogClickListener2
import Y.FlagClickListener
import Y.ItemClickListener
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.IsViewerLimitedStatusChannel
import com.bytedance.android.live.liveinteract.multihost.abtest.MultiHostAbTestHelper
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.level.FansClubCohostForSuperFanOnlyLiveSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestPhase2ReservationOpt
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostListJumpStatusOptSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS180S0000000_6
import kotlin.jvm.internal.AwS126S0110000_13
import kotlin.jvm.internal.AwS407S0200000_13

object InviteButtonDelegate : BaseBinder<CohostPanelHost, InviteItem3>() {

    @JvmStatic
    fun onInviteClicked(panel: CohostPanelHost, item: InviteItem3, forceInvite: Boolean, startTime: Long) {
        val dataChannel = panel.dataChannel
        val room: Room? = dataChannel?.get(RoomChannel::class.java)
        if (room?.owner?.secret == 1) {
            PermissionRequester2.request(
                panel.itemView.context,
                RequestSource.REQUEST,
                AwS126S0110000_13(forceInvite, item, 0),
                AwS407S0200000_13(panel, item, 6)
            )
        } else if (FansClubCohostForSuperFanOnlyLiveSetting.isEnabled() && LiveSubUtils.isSubscribed(panel.dataChannel)) {
            ChannelSubscriber2.subscribe(
                panel.itemView.context,
                AwS407S0200000_13(panel, item, 7),
                AwS126S0110000_13(forceInvite, item, 1)
            )
        } else {
            startInviteFlow(panel, item, startTime)
        }
    }

    @JvmStatic
    fun startInviteFlow(panel: CohostPanelHost, item: InviteItem3, startTime: Long) {
        InvitationInterceptorChain.start(
            panel.itemView.context,
            ViewTreeLifecycleOwner.get(panel.itemView),
            panel.dataChannel,
            InviteInterceptScene,
            AFwS180S0000000_6.`get$arr$`(513),
            InviteStartCallback(panel, item, startTime)
        )
    }

    @JvmStatic
    fun showCancelConfirm(panel: CohostPanelHost, onConfirm: () -> Unit): Boolean {
        val dataChannel = panel.dataChannel
        val room: Room? = dataChannel?.get(RoomChannel::class.java)
        if (room == null || room.visibleScopeType == 0L) {
            return false
        }
        val builder = ConfirmDialogBuilder(panel.itemView.context)
        builder.setTitleRes(R.string.xgb)
        val actionSheetBuilder = ActionSheetBuilder2()
        val primaryBuilder = ActionItemBuilder()
        primaryBuilder.text = ResourceUtils4.getStringResource(R.string.xgc)
        primaryBuilder.onClick = DialogClickListener2(onConfirm, 4)
        val primaryButton = PrimaryDialogButton(primaryBuilder)
        actionSheetBuilder.addItem(primaryButton)
        val cancelBuilder = ButtonSpec2()
        cancelBuilder.text = ResourceUtils4.getStringResource(R.string.xg1)
        cancelBuilder.onClick = DismissAction.INSTANCE
        val cancelButton = CancelDialogButton(cancelBuilder)
        actionSheetBuilder.addItem(cancelButton)
        actionSheetBuilder.mode = 1
        val actionList = DialogActionList(actionSheetBuilder)
        builder.setActionList(actionList)
        builder.cancelable = false
        builder.canceledOnTouchOutside = false
        val dialog = builder.build()
        ViewUtils5.showDialog(dialog)
        return true
    }

    @JvmStatic
    fun isInviteAllowed(item: InviteItem3): Boolean {
        val multiHostService = ServiceLocator26.getService(IInteractService::class.java)
        val hasMatch = multiHostService.isInMultiGuest()
        Logger26.logDebug(
            "MultiHostLinkViewDelegate",
            "isInMgAndNotAllowToCohost, isInMg=" + hasMatch
        )
        if (!hasMatch) {
            return false
        }
        if (!UnionSessionHelper.isEnabled()) {
            return true
        }
        val targetUser = item.room
        val coHostAB = MultiHostAbTestHelper.parseCoHostABInfo(
            targetUser.ownerUserId,
            targetUser.roomCreateAbParam
        )
        val playType = item.rivalExtraInfo?.showPlayType ?: PlayType.PLAYTYPE_INVITE.value
        val n_isRivalHostInPhase2Ab = if (coHostAB != null) coHostAB.isCohostDuringMultiguestEnabled else 0
        val enableCohostInMg = LiveInteractServices.getMultiHostService().isCohostInMgEnabled()
        val isApply = playType == PlayType.PLAYTYPE_APPLY.value
        Logger26.logInfo(
            "MultiHostLinkViewDelegate",
            "isInMgAndNotAllowToCohost, enableCohostInMg=" + enableCohostInMg + ", isRivalHostInPhase2Ab=" + n_isRivalHostInPhase2Ab + ", isApply=" + isApply
        )
        if (isApply) {
            return true
        }
        if (!enableCohostInMg) {
            return true
        }
        return n_isRivalHostInPhase2Ab <= 0
    }

    @JvmStatic
    fun updateInviteButton(panel: CohostPanelHost, item: InviteItem3) {
        val canShowInviteBtn = if (item is LinkMicInviteItem && item.isAnchorInvite) {
            false
        } else {
            val rivalExtraInfo = item.rivalExtraInfo
            if (rivalExtraInfo == null || rivalExtraInfo.showPlayType != 2) {
                true
            } else if (UnionSessionHelper.isEnabled() &&
                CohostWithGuestPhase2ReservationOpt.isEnabled() &&
                item.isInvitingByMe()
            ) {
                Logger26.logDebug(
                    "MultiHostLinkViewDelegate",
                    "canShowInviteBtn, isTargetRoomInvitingByMe=true, uid=" + item.room
                        .ownerUserId
                )
                true
            } else {
                false
            }
        }
        if (canShowInviteBtn) {
            val shownButton = panel.getLayoutInfo()
            if (shownButton != null) {
                ViewUtils5.setButtonVisibility(shownButton, 0)
            }
            val isHistory = item.rivalExtraInfo?.let { CoHostHistoryItemUtils.isHistory(it) }
                ?: true

            val coHostMatchUser =
                LiveInteractServices.getMultiHostService().getCoHostUser(item.room.ownerUserId)
            Logger26.logInfo(
                "MultiHostLinkViewDelegate",
                "updateInviteBtn, ownerUserId = " + item.room.ownerUserId + " coHostUser = " + coHostMatchUser
            )
            val inviteDuration =
                LiveInteractServices.getMultiHostService().getInviteDuration(item.room.ownerUserId)
            val isWaiting = coHostMatchUser?.isWaiting ?: false
            val listType = if (isWaiting && inviteDuration > 0) {
                LiveInteractServices.getMultiHostService()
                    .getCoHostListType(item.room.ownerUserId)
            } else {
                null
            }
            var unavailableInvitingMore = true
            Logger26.logInfo(
                "MultiHostLinkViewDelegate",
                "shouldDisableInvitation, uid=" + item.room.getOwnerUserId()
            )
            // Each break leaves the invitation disabled; only passing every check clears it.
            while (true) {
                if (LiveInteractServices.getMultiHostService().isInCohostWithGuest()) {
                    Logger26.logInfo(
                        "MultiHostLinkViewDelegate",
                        "shouldDisableInvitation, isInCohostWithGuest=true"
                    )
                    break
                }
                var shouldDisableInvitationInMg = false
                var cohostInMgEnabled = false
                val isNudged = item is ReserveRoomCardData
                Logger26.logInfo(
                    "MultiHostLinkViewDelegate",
                    "shouldDisableInvitationInMg, isNudged=" + isNudged
                )
                    if (!isNudged) {
                        if (LiveInteractServices.getMultiHostService().isCohostInMgEnabled()) {
                            Logger26.logInfo(
                                "MultiHostLinkViewDelegate",
                                "shouldDisableInvitationInMg, enableCohostInMg=true"
                            )
                            cohostInMgEnabled = true
                        } else if (LiveInteractServices.getMultiHostService().isCohostInMgDisabled()) {
                            Logger26.logInfo(
                                "MultiHostLinkViewDelegate",
                                "shouldDisableInvitationInMg, disableCohostInMg=true"
                            )
                            shouldDisableInvitationInMg = true
                        }
                    }
                    if (!shouldDisableInvitationInMg && !cohostInMgEnabled) {
                        if (item.isCohostBlocked && ApplyCountGate.isReached()) {
                            shouldDisableInvitationInMg = true
                        }
                    }
                    if (shouldDisableInvitationInMg) {
                        Logger26.logInfo(
                            "MultiHostLinkViewDelegate",
                            "shouldDisableInvitation, shouldDisableInvitationInMg=true"
                        )
                        break
                    }
                    if (CohostUtils2.isEnoughSlots(LiveInteractServices.getMultiHostService().getInvitingUsers(true).size, 0)) {
                        if (item.rivalExtraInfo?.showPlayType != 3) {
                            Logger26.logInfo(
                                "MultiHostLinkViewDelegate",
                                "shouldDisableInvitation, isOffliveInvite=true"
                            )
                            break
                        }
                    }
                    if (LiveInteractServices.getLiveMatchService().isMatchInvite) {
                        Logger26.logInfo(
                            "MultiHostLinkViewDelegate",
                            "shouldDisableInvitation, isMatchInvite=true"
                        )
                        break
                    }
                    if (isTrue(
                            LiveInteractServices.getCompetitionService()
                                .getCompetitionStatus(false)
                                .isInProcess()
                        )
                    ) {
                        Logger26.logInfo(
                            "MultiHostLinkViewDelegate",
                            "shouldDisableInvitation, isCompetitionInProcess=true"
                        )
                        break
                    }
                    if (isTrue(
                            panel.dataChannel?.get(
                                IsViewerLimitedStatusChannel::class.java
                            )
                        )
                    ) {
                        Logger26.logInfo(
                            "MultiHostLinkViewDelegate",
                            "shouldDisableInvitation, isViewerLimitedStatus=true"
                        )
                        break
                    }
                    if (BattleTeamPairingChecker.isInTeamPairing(panel.dataChannel)) {
                        Logger26.logInfo(
                            "MultiHostLinkViewDelegate",
                            "shouldDisableInvitation, isBattleInvitationAccepted=true"
                        )
                        break
                    }
                unavailableInvitingMore = false
                break
            }
            Logger26.logInfo(
                "MultiHostLinkViewDelegate",
                "updateInviteBtn, userid = " + item.room.getOwnerUserId() + ", " +
                        "unavailableInvitingMore=" + unavailableInvitingMore + ", " +
                        "isInMgAndNotAllowToCohost = " + item.isInMgNotAllowedToCohost() +
                        ", isAnchorRes = " + ApplyCountGate.isReached() +
                        ", isWaiting=" + isWaiting +
                        ", playType=" + item.rivalExtraInfo?.showPlayType
            )
            Logger26.logInfo(
                "MultiHostLinkViewDelegate",
                "updateInviteBtn, currentMatchStatus=" + LiveInteractServices.getLiveMatchService().getMatchStatus(false) + ". competitionBizStatus=" + LiveInteractServices.getCompetitionService().getCompetitionStatus(
                    false
                ) + ", inviteBlockReason=" + item.rivalExtraInfo?.inviteBlockReason
            )
            val isOffliveInvite = item.rivalExtraInfo?.showPlayType == 3
            val buttonStatus = when {
                unavailableInvitingMore -> BattleButtonState.UNAVAILABLE
                (if (isOffliveInvite) {
                    CoHostInviteManager.hasPendingInvite(item.room.ownerUserId)
                } else {
                    isWaiting && inviteDuration > 0 && listType != CoHostListType.USER_LIST
                }) -> {
                    BattleButtonState.INVITING
                }

                item.isAvailable && isHistory -> BattleButtonState.NORMAL
                else -> {
                    when {
                        item.rivalExtraInfo?.optPairInfo?.optPairStatus == 1 -> BattleButtonState.OFFLINE
                        isHistory -> BattleButtonState.NORMAL
                        else -> {
                            if (item.rivalExtraInfo?.detailBlockReason == 305) {
                                BattleButtonState.MATURETHEME
                            } else {
                                Logger26.logInfo(
                                    "MultiHostLinkViewDelegate",
                                    "updateInviteBtn, unavailable, matureTheme=false"
                                )
                                BattleButtonState.UNAVAILABLE
                            }
                        }
                    }
                }
            }
            panel.anchorInfo = buttonStatus
            if (buttonStatus == BattleButtonState.INVITING) {
                item.invitingState = buttonStatus
            }
            val inviteButtonStatus = if (item is MultiHostRivalItem) {
                item.buttonStatus
            } else {
                InviteButtonStatus.UNKNOWN
            }
            val computedState = CohostInviteHelper.computeButtonStatus(
                panel.anchorInfo,
                null,
                item.rivalExtraInfo?.showPlayType ?: 0,
                inviteButtonStatus,
                2
            )
            val itemView = panel.itemView
            if (itemView.isAttachedToWindow) {
                val binding = panel as BaseViewHolder7
                CohostInviteHelper.bindButton(
                    item,
                    binding,
                    inviteButtonStatus,
                    computedState,
                    if (panel is RecyclerView.ViewHolder) panel.getBindingAdapterPosition() else -1,
                    binding.itemView.isAttachedToWindow
                )
            } else {
                itemView.addOnAttachStateChangeListener(
                    AttachStateListener(
                        itemView,
                        item,
                        panel,
                        inviteButtonStatus,
                        computedState
                    )
                )
            }
            item.lastButtonState = panel.anchorInfo
            val shouldJump = if (LiveCohostListJumpStatusOptSetting.isEnable() &&
                item is MultiHostRivalItem
            ) {
                val rivalExtra = item.rivalExtraInfo
                when {
                    rivalExtra == null -> false
                    rivalExtra.showPlayType == PlayType.PLAYTYPE_APPLY.value -> {
                        item.buttonStatus != InviteButtonStatus.INVITE_ENABLED
                    }

                    rivalExtra.showPlayType == PlayType.PLAYTYPE_INVITE.value -> {
                        item.buttonStatus == InviteButtonStatus.APPLY_ENABLED
                    }

                    else -> false
                }
            } else {
                item.rivalExtraInfo?.showPlayType == PlayType.PLAYTYPE_APPLY.value
            }
            Logger26.logInfo(
                "MultiHostLinkViewDelegate",
                "updateBtnByState, " + panel.anchorInfo.index
            )
            when (panel.anchorInfo) {
                BattleButtonState.INVITING -> {
                    val layoutInfo = panel.getLayoutInfo()
                    if (layoutInfo != null) {
                        val inviteTime = if (item.rivalExtraInfo?.showPlayType == 3) {
                            CoHostInviteManager.getOffliveInviteTime(item.room.ownerUserId)
                        } else {
                            LiveInteractServices.getMultiHostService().getInviteDuration(item.room.ownerUserId)
                        }
                        Logger26.logInfo(
                            "MultiHostLinkViewDelegate",
                            "updateBtnByState, ownerUserId = " + item.room.ownerUserId + " time = " + inviteTime
                        )
                        val textColor = if (item.interactMode != InviteType2.DEFAULT) {
                            if (item.interactMode == InviteType2.HIGHLIGHTED || item.interactMode == InviteType2.HIGHLIGHTED_ALT) {
                                R.style.ahc
                            } else {
                                R.style.ah0
                            }
                        } else {
                            R.style.agz
                        }
                        layoutInfo.applyStyle(textColor)
                        layoutInfo.setEnabled(true)
                        val fmt = ResourceUtils4.getStringResource(R.string.ngp)
                        layoutInfo.setText(StringFormatter.format(fmt, inviteTime))
                    }
                }

                BattleButtonState.NORMAL, BattleButtonState.UNAVAILABLE -> {
                    val layoutInfo = panel.getLayoutInfo()
                    if (layoutInfo != null) {
                        val style = if (item.interactMode != InviteType2.DEFAULT) R.style.ah1 else R.style.agz
                        layoutInfo.applyStyle(style)
                        layoutInfo.setEnabled(panel.anchorInfo == BattleButtonState.NORMAL)
                        val text = if (shouldJump) ResourceUtils4.getStringResource(R.string.nia) else ResourceUtils4.getStringResource(R.string.nfv)
                        layoutInfo.setText(text)
                    }
                }

                BattleButtonState.MATURETHEME -> {
                    val layoutInfo = panel.getLayoutInfo()
                    if (layoutInfo != null) {
                        layoutInfo.applyStyle(R.style.ah2)
                        layoutInfo.setEnabled(true)
                        val text = if (shouldJump) ResourceUtils4.getStringResource(R.string.nia) else ResourceUtils4.getStringResource(R.string.nfv)
                        layoutInfo.setText(text)
                    }
                }

                BattleButtonState.OFFLINE -> {
                    val layoutInfo = panel.getLayoutInfo()
                    if (layoutInfo != null) {
                        layoutInfo.applyStyle(R.style.ah2)
                        layoutInfo.setEnabled(false)
                        val text = ResourceUtils4.getStringResource(R.string.nfv)
                        layoutInfo.setText(text)
                    }
                }
            }
            val map = CommonParams6.commonParams
            val layoutInfo = panel.getLayoutInfo()
            if (layoutInfo != null) {
                ViewUtils5.setClickListener(layoutInfo, ItemClickListener(panel, item, 0))
            }
            val view = panel.getUnavailableReasonView()
            if (view != null) {
                val visibility = if (panel.anchorInfo == BattleButtonState.UNAVAILABLE) 0 else 8
                ViewUtils5.setViewVisibility(visibility, view)
                val isMatureTheme = item.rivalExtraInfo?.detailBlockReason == 117
                ViewUtils5.setTouchListener(FlagClickListener(panel, isMatureTheme, 0), view)
            }
        } else {
            val hiddenButton = panel.getLayoutInfo()
            if (hiddenButton != null) {
                ViewUtils5.setButtonVisibility(hiddenButton, 8)
            }
        }
    }
}
