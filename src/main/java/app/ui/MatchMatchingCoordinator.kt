package app.ui

import app.callback.DialogButtonListener
import app.callback.LeaveErrorConsumer
import app.callback.FinishErrorConsumer
import Y.CallbackConsumer6
import Y.LinkmicLeaveConsumer
import Y.CallbackConsumer8
import Y.DispatchingConsumer11

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.event.MatchCutShortEvent
import com.bytedance.android.live.liveinteract.cohost.ui.dialog.InteractDisconnectDialog
import com.bytedance.android.live.liveinteract.match.business.event.BattleIsInTeamPairing
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpLeftListChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTeamArmiesTop1to3ChangeChannel
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.live.room.DismissUserProfileEvent
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDropOffSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTop2Top3CardSettings
import com.bytedance.android.livesdk.model.message.LinkMicBattleNoticeMessage
import com.bytedance.android.livesdk.model.message.battle.BattleNoticeAnchorGiftGuide
import com.bytedance.android.livesdk.model.message.battle.BattleNoticeText
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamUserArmies
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.message.CommonMessageData
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS189S0000000_13
import kotlin.jvm.internal.AwS0S0111300_13
import kotlin.jvm.internal.AwS224S0300000_13
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13

open class MatchMatchingCoordinator(
    open val widget: MatchBaseWidget?
) : BattleActionPort {

    val dataChannel = widget?.provideDataChannel()
    var linkDialog: LinkDialog? = null
    var liveDialog: LiveDialog? = null
    var sheetFragment: LiveSheetFragment? = null
    var disconnectDialog: InteractDisconnectDialog? = null
    var finishRequested = false

    /**
     * ltv 的上边距加其半高，即其垂直中心；widget 视图或 ltv 不存在时返回 -1。
     */
    fun computeLinkTopOffset(): Int {
        widget?.view ?: return -1
        val inner = widget ?: return -1
        val ltv = inner.findViewById<View>(R.id.ltv) ?: return -1
        val layoutParams = ltv.layoutParams
        val ltvTopMargin = if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin
        } else {
            0
        }
        return ltvTopMargin + ltv.height / 2
    }

    final override fun onBattleStart() {
        Logger.warn("MatchMatchingCoordinator", "dismiss dialog $linkDialog and coordinator = $this")
        linkDialog?.dismiss()
        liveDialog?.let {
            it.dismiss()
            DialogHelper.closeSafely(it)
        }
        disconnectDialog?.dismiss()
    }

    final override fun onBattleEnd() {
        if (widget?.view == null) {
            return
        }
        val constructPkView = widget?.findViewById<ActionButton>(R.id.cc0)
        val stageButton = widget?.findViewById<MatchButton>(R.id.cby)
        constructPkView?.let { ViewUtils.setViewVisibility(it, View.GONE) }
        stageButton?.let {
            ViewUtils.setButtonVisibility(it, View.GONE)
            it.hide()
        }
    }

    final override fun setBattleUiState(state: Int) {
        if (state == 1) {
            Logger.error("MatchMatchingCoordinator", "post MatchCutShortEvent lose")
            widget?.dataChannel?.post(
                MatchCutShortEvent::class.java,
                CutShortData(computeLinkTopOffset(), true, 0, 12)
            )
        } else if (state == 0) {
            Logger.error("MatchMatchingCoordinator", "post MatchCutShortEvent win")
            widget?.dataChannel?.post(
                MatchCutShortEvent::class.java,
                CutShortData(computeLinkTopOffset(), false, 0, 12)
            )
        }
    }

    final override fun showPunishPanel() {
        val guide = BattleNoticeAnchorGiftGuide().also {
            it.content = BattleNoticeText().apply {
                text = DisplayUtils3.getStringResource(R.string.onp)
            }
        }
        val message = LinkMicBattleNoticeMessage().apply {
            baseMessage = CommonMessageData().apply {
                roomId = LiveExt.getRoom(dataChannel)?.id ?: 0L
                showMsg = true
            }
            noticeType = 3
            anchorGiftGuide = guide
            isDirectlyShowing = true
        }
        dataChannel?.get(MessageManagerKey::class.java)?.let {
            (it as IMessageManager).insertMessage(message)
        }
    }

    final override fun dismissDialogs() {
        Logger.info("MatchMatchingCoordinator", "dismissPanel, Closing match managememt panel")
        ServiceLocator2.getService(IInteractService::class.java).getPanelController(dataChannel)
            ?.openPanel(PlaybookDetailTab.DETAIL, "match_playbook_entrance", null)
        sheetFragment?.close()
        MultiCoHostSheetHelper.dismissByTag("match_management_panel_dialog")
    }

    final override fun showCustomDialog(callback: AwS224S0300000_13) {
        if (widget == null) return
        val enable = LiveMatchDropOffSetting.isEnable() && BattleInfo.isMatchDropOff()
        if (enable) {
            if (widget != null) {
                InteractDisconnectDialog().also { dialog ->
                    disconnectDialog = dialog
                    dialog.title = DisplayUtils3.getStringResource(R.string.oo8)
                    dialog.content = DisplayUtils3.getStringResource(R.string.oo9)
                    dialog.diamondCount = 3
                    dialog.positiveText = DisplayUtils3.getStringResource(R.string.onc)
                    dialog.negativeText = DisplayUtils3.getStringResource(R.string.oo_)
                    dialog.onClickPositive = AwS540S0100000_13(callback, 773)
                    dialog.showDeviation = false
                    dialog.onClickNegative = AFwS189S0000000_13.`get$arr$`(374)
                    dialog.onCancelListener = CoHostDialogDismissListener(callback, 10)
                    val manager = dataChannel?.get(DialogHostFragment::class.java) as FragmentManager?
                    manager?.let {
                        disconnectDialog?.show(it, "InteractDisconnectDialog")
                    }
                }
            }
            return
        }
        val isShowing = liveDialog?.isShowing
        if (LiveExt.isTrue(isShowing)) return
        val content = when {
            BattleInfo.isIndividualMatch() -> {
                DisplayUtils3.getStringResource(R.string.vsr)
            }
            BattleInfo.isTeamMatch() -> {
                if (BattleInfo.getBattleInfoSceneType()
                    == 4 ||
                    BattleInfo.getBattleInfoSceneType()
                    == 3
                ) {
                    DisplayUtils3.getStringResource(R.string.vrh)
                } else {
                    DisplayUtils3.getStringResource(R.string.vri)
                }
            }
            else -> {
                DisplayUtils3.getStringResource(R.string.vsr)
            }
        }
        val builder = ConfirmDialogBuilder(widget?.context).apply {
            title = DisplayUtils3.getStringResource(R.string.ow0)
            setMsg(content)
            cancelWhenBackPress = false
            setNegativeButton(
                DisplayUtils3.getStringResource(if (BattleInfo.isTeamMatch()) R.string.vrn else R.string.vst),
                DialogButtonListener(callback, 51)
            )
            setPositiveButton(
                DisplayUtils3.getStringResource(if (BattleInfo.isTeamMatch()) R.string.vro else R.string.vss),
                CancelDialogAction.instance
            )
            onCancelListener = CoHostDialogDismissListener(callback, 9)
        }
        val dialog = builder.build()
        ViewUtils.showDialog(dialog)
        liveDialog = dialog
    }

    final override fun requestLeaveBattle(
        roomId: Long,
        onSuccess: CutShortCallback,
        onError: AwS575S0100000_13
    ) {
        val channelId = LiveInteractServices.getMultiHostService().channelId
        GiftLogDispatcher.clearLog()
        ServiceLocator.get(MultiMatchApi::class.java).quit(roomId, channelId)
            .bindLifecycle(LifecycleBinders.lifecycleBinder(widget))
            .subscribe(
                CallbackConsumer8(roomId, onSuccess, 13),
                CallbackConsumer8(roomId, onError, 14)
            )
    }

    final override fun updateSwitchState(isChecked: Boolean, isOn: Boolean) {
        Logger.info("MatchMatchingCoordinator", "matching setTeamPairFlag false")
        dataChannel?.let {
            val flag = it.get(BattleIsInTeamPairing::class.java) as TeamPairFlagData?
            if (flag?.isInTeamPairing == false) {
                return
            }
        }
        dataChannel?.put(
            BattleIsInTeamPairing::class.java,
            TeamPairFlagData(false, false, 4)
        )
    }

    final override fun submitBattleResult(
        roomId: Long,
        timeMs: Long,
        sendTimeMs: Long,
        finishType: Int,
        btn: String,
        onSuccess: LeaveLinkmicCallback,
        onError: CohostErrorHandler
    ) {
        val inBackground = if (ServiceLocator2.getService(IHostAppContext::class.java).isAppBackground) 1 else 0
        val netType = LinkMicRuntimeState.networkQuality
        val quitLive =
            LiveInteractServices.getMultiHostService().getMatchUsers(true)
                .size < 3
        GiftLogDispatcher.logQuit(btn, quitLive)
        ServiceLocator.get(MultiMatchApi::class.java).leaveLinkMic(
            timeMs,
            roomId,
            sendTimeMs,
            finishType,
            btn,
            inBackground,
            netType,
            -1L
        ).toBattleResult(ResponseMapper2()).subscribe(
            LinkmicLeaveConsumer(
                this,
                roomId,
                quitLive,
                btn,
                onSuccess,
                1
            ),
            LeaveErrorConsumer(
                finishType,
                roomId,
                onError,
                quitLive,
                3
            )
        )
    }

    final override fun sendPunishRequest(
        punishedUserId: Int,
        punishType: Int,
        punishEventId: Long,
        onSuccess: Function1<Boolean, Unit>,
        onError: Function1<Boolean, Unit>,
        isDice: Boolean
    ) {
        val room = dataChannel?.let { LiveExt.getRoom(it) }
        val channelId = run {
            if (LiveInteractServices.getMultiHostService().channelId != 0L) {
                LiveInteractServices.getMultiHostService().channelId
            } else {
                val roomState = LiveInteractServices.getLiveMatchService().getInviteInfo(false)
                if (roomState == null) {
                    return@run 0L
                }
                roomState.roundStartTime
            }
        }
        if (room != null) {
            GiftLogDispatcher.logPunish(punishedUserId, isDice)
            ServiceLocator.get(MultiMatchApi::class.java)
                .punishFinish(room.id, channelId, isDice, punishType, punishEventId)
                ?.toBattleResult(ResponseMapper2())
                ?.subscribe(
                    CallbackConsumer6(
                        onSuccess,
                        186
                    ),
                    DispatchingConsumer11(
                        onError,
                        isDice,
                        7
                    )
                )
        }
    }

    final override fun updateUserStatus(roomId: Long, channelId: _0o4L) {
        var armies: BattleTeamUserArmies? = null
        val iterator = channelId.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val teamId = (next as BattleTeamUserArmies).teamId
            if (teamId != null && teamId == roomId) {
                armies = next
                break
            }
        }
        val userArmies = armies?.userArmies?.userArmies
        val resultList = if (armies == null || userArmies == null) {
            _0o4L.INSTANCE
        } else {
            armies.userArmies?.userArmies
        }
        dataChannel?.put(BattleMvpLeftListChannel::class.java, resultList)
        if (LiveMatchTop2Top3CardSettings.getValue()) {
            val sevice = LiveInteractServices.getLiveMatchService()
            val serverArr = sevice?.getInviteInfo(false)?.teamArmies
            (channelId as Iterable<BattleTeamUserArmies?>).forEach { item ->
                var needUpdate = false
                when {
                    item == null -> {
                        needUpdate = !(serverArr == null || serverArr.isEmpty())
                    }
                    serverArr == null || serverArr.isEmpty() -> {
                        needUpdate = true
                    }
                    else -> {
                        val find = serverArr.firstOrNull { it.teamId == item.teamId }
                        if (find == null) {
                            needUpdate = true
                        } else {
                            val eventList =
                                item.userArmies?.userArmies?.map { it.userId } ?: emptyList()
                            val serverList =
                                find.userArmies?.userArmies?.map { it.userId } ?: emptyList()
                            if (eventList != serverList) {
                                needUpdate = true
                            }
                        }
                    }
                }
                if (needUpdate) {
                    dataChannel?.put(BattleTeamArmiesTop1to3ChangeChannel::class.java, item)
                }
            }
            val serviceim = LiveInteractServices.getLiveMatchService()
            if (serviceim != null) {
                val inviteInfo = serviceim.getInviteInfo(false)
                inviteInfo?.teamArmies = channelId
            }
        }
    }

    final override fun updateTeamMembers(
        canEmpty: Long,
        finallistCount: List<MatchUserRef>?,
        finallistUserRef: Boolean,
        isShowChallengeView: Boolean
    ) {
        finallistCount?.let { list ->
            list.forEach { ref ->
                val windowView = widget?.getWindowView(ref.id)
                if (isShowChallengeView) {
                    windowView?.onBattleStartWindow(
                        LiveInteractServices.getMultiHostService().getMatchUsers(true).size
                    )
                } else if (windowView == null) {
                    return@forEach
                }
                windowView?.updateHostScore(
                    ref.score,
                    finallistUserRef,
                    canEmpty,
                    LiveInteractServices.getLiveMatchService().getMatchState(),
                    ref.secondaryScore
                )
            }
            if (list.isNotEmpty()) {
                return
            }
        }
        val matchUsers = LiveInteractServices.getMultiHostService()?.getMatchUsers(true)
        matchUsers?.forEach { user ->
            widget?.let {
                val userId = user.linkMicId
                val manager = it.windowManager
                if (manager != null) {
                    val windowView = manager.findTakeStageWindowView(userId)
                    windowView?.updateHostScore(
                        0L,
                        finallistUserRef,
                        canEmpty,
                        LiveInteractServices.getLiveMatchService().getMatchState(),
                        0L
                    )
                }
            }
        }
    }

    final override fun showResultDialog(
        onSuccess: AwS540S0100000_13,
        linkDialogClick: AwS575S0100000_13,
        isShowChallengeView: Boolean
    ) {
        if (widget?.context == null) {
            return
        }
        if (MultiCoHostSheetHelper.isDialogShowing("match_management_panel_dialog")) {
            return
        }
        val onClickItem =
            dataChannel?.get(MatchClickChannel::class.java) as InteractCallbackInfo?
        sheetFragment = if (LiveExt.isTrue(LiveInteractServices.getMatchHelper().isMatchOn) ||
            MatchAiCommentarySettings.isMatchAiCommentaryAnchorEnabled()
        ) {
            val dataChannel = dataChannel
            val linkClickHandler = AwS575S0100000_13(linkDialogClick, 863)
            val params = MatchManagementDialogParams()
            params.linkClickHandler = linkClickHandler
            params.callbackInfo = onClickItem
            params.successHandler = onSuccess
            params.showChallengeView = isShowChallengeView
            MultiCoHostSheetHelper.showMatchManagementDialog(dataChannel, params)
        } else {
            MultiCoHostSheetHelper.showMatchManagementSheet(
                dataChannel,
                MatchManagementSheetParams(AwS575S0100000_13(linkDialogClick, 864), onClickItem)
            )
        }
    }

    final override fun bindLinkMessage(
        link: BattleRivalUser,
        onClickNegative: AwS372S0200000_13
    ) {
        val matchWidget = widget ?: return
        val isShowing = liveDialog?.isShowing
        if (LiveExt.isTrue(isShowing)) {
            liveDialog?.let {
                it.dismiss()
                DialogHelper.closeSafely(it)
            }
        }
        MultiCoHostSheetHelper.logDialogEvent(
            "MatchMatchingCoordinator showOthersRequestQuitDialog"
        )
        dataChannel?.trigger(DismissUserProfileEvent::class.java)
        val resultCallback = AwS575S0100000_13(
            onClickNegative,
            865
        )
        linkDialog = LinkDialog(matchWidget).also { dialog ->
            val holder = MatchWidgetHolder2(matchWidget)
            holder.rivalUser = link
            holder.resultCallback = resultCallback
            dialog.dialogType = LinkDialogType.TYPE_INDIVIDUAL_MATCH_QUIT_REQUEST
            dialog.dialogParams = holder
            val manager = dataChannel?.get(DialogHostFragment::class.java) as FragmentManager?
            dialog.show(manager, "LinkDialog")
        }
    }

    final override fun requestBattleFinish(
        roomId: Long,
        isCutShortOther: Boolean,
        cutShortUid: Long,
        finishType: Int,
        btn: String,
        syncCompletedTime: Long,
        customMsg: CustomLinkMessage,
        onError: AwS0S0111300_13,
        onSuccess: AwS0S0111300_13,
        onTrackLog: AwS540S0100000_13,
        cutShort: FinishErrorHandler
    ) {
        if (finishRequested) {
            return
        }
        val channelId = if (LiveInteractServices.getMultiHostService().channelId != 0L) {
            LiveInteractServices.getMultiHostService().channelId
        } else {
            LiveInteractServices.getLiveMatchService().getInviteInfo(false)?.roundStartTime
        }
        val matchType =
            GiftLogDispatcher.computeFinishType(finishType, cutShortUid, dataChannel?.let { LiveExt.getRoom(it) })
        val inBackground = if (ServiceLocator2.getService(IHostAppContext::class.java).isAppBackground) 1 else 0
        val netType = LinkMicRuntimeState.networkQuality
        if (LiveMatchDropOffSetting.battleFinishDisabledForOthers()) {
            if (cutShortUid != 0L) {
                val user = UserService.getInstance().user()
                if (user == null || cutShortUid != user.getCurrentUserId()) {
                    Logger.error(
                        "MatchMatchingCoordinator",
                        "requestSettleFinishApi: return cutShortUid: $cutShortUid"
                    )
                    return
                }
            }
        }
        finishRequested = true
        GiftLogDispatcher.logFinish(matchType, isCutShortOther)
        ServiceLocator.get(MultiMatchApi::class.java).multiFinishPb(
            channelId ?: 0L,
            roomId,
            cutShortUid,
            btn,
            inBackground,
            netType,
            -1L,
            1
        )
            .toBattleResult(ResponseMapper2()).subscribe(
                FinishSuccessCallback(
                    this,
                    roomId,
                    isCutShortOther,
                    finishType,
                    matchType,
                    cutShortUid,
                    customMsg,
                    onError
                ),
                FinishErrorConsumer(
                    this,
                    roomId,
                    isCutShortOther,
                    finishType,
                    cutShort,
                    1
                )
            )
    }
}
