/*
 * Drives the anchor's entry into a competition match. It checks gift permission and punishment
 * state from a prepare response, then either starts a match directly or opens a mode chooser,
 * optionally behind a one-time guide dialog, and it can fetch the prepare data over the network.
 * One instance holds the shared state: the current guide dialog, the chooser and invite dialogs,
 * the last prepare response, a preparing flag and two disposables, and dismissAll resets most of
 * it. Guide selections flow into openChooseMode, whose ChooseModeLauncher receives this launcher
 * so a chosen mode routes back here. The start paths end in CompetitionMatchStarter, while the
 * companion holds stateless checks that callers use before or instead of an instance.
 */
package app.ui

import X._0shS
import android.os.SystemClock
import com.bytedance.android.live.liveinteract.match.remote.api.LinkBattleApi
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.event.MatchPermissionData
import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostIcyClashMatchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchTakeStageOptExtraSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchTakeStageOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchBeansSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInviterPanelGuideSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.ss.android.ugc.tiktok.lite.R

/**
 * The state below is read across methods, so calls on one instance see each other's dialogs and
 * flags.
 */
class CompetitionAnchorLauncher {

    /**
     * Holds the most recently shown guide dialog (take-stage, match-mode or catch-beans guide);
     * showModeGuideDialogIfNeed returns early while it is visible, and dismissAll clears it.
     */
    @JvmField
    var dialog: LinkDialog? = null
    /**
     * The mode chooser; showChooseModeDialog keeps a visible one instead of stacking a second, and
     * dismissChooseModeDialog dismisses it without clearing the field.
     */
    @JvmField
    var chooseModeDialog: LinkDialog? = null
    /**
     * Set only by showTwoMatchInviter so a repeat call can detect a visible inviter; dismissAll
     * leaves it alone.
     */
    @JvmField
    var inviteDialog: LinkDialog? = null
    /**
     * In this class it is assigned only by the network success branch of requestMatchPrepareApi;
     * while it is null, checkMatchPermission lets every start through.
     */
    @JvmField
    var prepareResponse: MultiMatchPrepareResponse? = null

    /**
     * Guards against overlapping prepare requests; cleared here by either network callback and by
     * dismissAll.
     */
    @JvmField
    var isPreparing = false

    /**
     * Released and nulled by dismissAll.
     */
    @JvmField
    var prepareDisposable: _0shS? = null
    /**
     * Holds the pending violation lookup from checkMatchPermission, so a newer check or dismissAll
     * can cancel it before its callback runs.
     */
    @JvmField
    var countdownDisposable: _0shS? = null

    // <editor-fold defaultstate="collapsed" desc="1. Logic: Click / Match / Take Stage.">
    fun checkMatchPermission(
        widget: LiveWidget?,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        // Gates a match start in three stages: no prepare response means success, any anchor
        // without gift permission means failure, and otherwise a punished anchor triggers a
        // violation lookup whose result picks the callback. The method returns right after the
        // first stage that decides.
        val response = this.prepareResponse ?: run {
            Logger.w(LOG, "checkMatchPermission, return by response == null")
            success.invoke()
            return
        }
        val room = ViewUtils.getRoom(widget?.provideDataChannel())
        val ownerId = room?.ownerUserId
        // 2. 再先拿一下谁的权限是有问题
        val blockPermissionUsers = mutableListOf<Long>()
        // Both NoGiftPermission and UnknownType block, so an anchor whose state is unresolved is
        // treated as lacking permission. Example: {101 to NoGiftPermission, 102 to granted} gives
        // blockPermissionUsers = [101].
        response.anchorsPermission?.forEach { (uid, type) ->
            if (type == GiftPermissionType.NoGiftPermission.state ||
                type == GiftPermissionType.UnknownType.state
            ) {
                blockPermissionUsers.add(uid)
            }
        }
        // Blocked users end the check here: a toast names them, the same text is logged as a
        // failure, and the punishment stage is never reached.
        if (blockPermissionUsers.size > 0) {
            val linkedUsers = ServiceLocator.getLinkUserManagerService().getLinkedUsers(true)
            val displayUsers = StringBuilder()
            var index = 0
            // Only uids found among the linked users are named, and the separator follows index,
            // which counts appended names, rather than idx. Example: blocked [101, 102, 103] with
            // 102 not linked yields "A, C", not "A, , C".
            blockPermissionUsers.forEachIndexed block@{ idx, uid ->
                val user = linkedUsers.firstOrNull { it.uid == uid } ?: return@block
                displayUsers.run {
                    if (index != 0) append(", ")
                    val userInfo = user.userInfo
                    append(UserNameFormatter.format(userInfo?.nickName, userInfo?.displayId))
                }
                index++
            }
            // If no blocked uid is linked, the toast and log get an empty name string, but failure
            // still runs.
            ToastUtils.showToast(R.string.ow3, displayUsers)
            AnchorMatchEntranceMonitor().logFail(
                PrepareResult.NO_GIFT_PERMISSION.reason,
                displayUsers.toString()
            )
            failure.invoke()
            return
        }

        // 3. 检查违禁状态
        if (response.punishedAnchor == 0L) {
            success.invoke()
            return
        }
        // Maps the violation outcome onto the caller's two callbacks, so whatever
        // ViolationTipHelper decides becomes exactly that choice.
        val onViolationResult: (Boolean) -> Unit = { passed ->
            if (passed) success.invoke() else failure.invoke()
        }
        // Cancels a lookup still running from an earlier check, so an older result cannot fire
        // success or failure for this click.
        if (countdownDisposable?.isDisposed == false) {
            countdownDisposable?.dispose()
        }
        // 处罚了
        val room2 = widget?.dataChannel?.cd0(RoomChannel::class.java) ?: Room()
        val punishedAnchor = response.punishedAnchor
        // Sends 17 when the punished anchor is the room owner and 18 otherwise, plus the room id
        // and the punished id. The first callback hands the violation to ViolationTipHelper
        // together with onViolationResult, and the subscription is kept for cancellation.
        countdownDisposable = LiveApiClient.create(LinkBattleApi::class.java)
            .requestViolation(
                if (punishedAnchor == room2.ownerUserId) 17 else 18,
                room2.id,
                punishedAnchor
            )
            .LJIIL(ResponseMapper())
            .LJJLJLI({ violation ->
                ViolationTipHelper.show(this, widget, violation, onViolationResult)
            }, {
                // A failed lookup counts as not passed, so the match is not started.
                onViolationResult(false)
            }, {
                // no-op
            })
        // Logged as soon as the lookup is issued, before its outcome is known, so it is recorded
        // even when the tip later lets the match proceed.
        AnchorMatchEntranceMonitor().logFail(
            PrepareResult.IN_PUNISHED.reason,
            punishedAnchor = punishedAnchor.toString()
        )
    }

    fun launchMatchFlow(
        params: ClickEntranceParams,
        users: List<BattleRivalUser>,
        response: MultiMatchPrepareResponse?,
        initMatchType: MatchType,
        act: Long,
        fromOuter: Boolean
    ) {
        // Chooses one of three paths: the catch-beans capsule start, a direct start for an initial
        // action, or the mode chooser. The first two run checkMatchPermission with an empty
        // failure callback, so a denied check simply does nothing further.
        val initAction = params.initAction
        // Exactly two users from the catch_bean_capsule_guide source with noticeType 7 start catch
        // beans. Because this test runs first, such a call never reaches the initAction branch
        // even when an initAction is set.
        if (users.size == 2 &&
            params.source == "catch_bean_capsule_guide" &&
            params.noticeType == 7
        ) {
            checkMatchPermission(
                params.widget,
                { CompetitionMatchStarter.startCatchBeans(params, users, response) },
                {}
            )
        } else if (users.size >= 2 && initAction != null) {
            // Any other call with an initial action and at least two users skips the chooser and
            // starts with that action.
            checkMatchPermission(
                params.widget,
                { CompetitionMatchStarter.startWithInitAction(params, users, initAction, response) },
                {}
            )
        } else {
            // initMatchType is kept when it is already known, when params.type is UNKNOWN, or
            // outside full_screen mode. Only a full-screen call with an unknown initMatchType uses
            // params.type, and 2V2 with three users becomes 1VN. Example: UNKNOWN, MATCH_TYPE_2V2,
            // full_screen, 3 users gives MATCH_TYPE_1VN; the same call with 2 users gives
            // MATCH_TYPE_2V2.
            val type = if (initMatchType != MatchType.UNKNOWN || params.type == MatchType.UNKNOWN || params.displayMode != "full_screen") {
                initMatchType
            } else if (params.type == MatchType.MATCH_TYPE_2V2 && users.size == 3) {
                MatchType.MATCH_TYPE_1VN
            } else {
                params.type
            }
            // This path opens the chooser without calling checkMatchPermission here.
            openChooseMode(params, type, response, users)
            val monitor = AnchorMatchEntranceMonitor()
            val sessionId = ServiceLocator.getInteractService().getInteractSession().sessionId
            // act must come from SystemClock.uptimeMillis as well. Example: act 10000 and now
            // 10350 log 350 ms of initialization time.
            monitor.logInitializeTime(SystemClock.uptimeMillis() - act, sessionId, fromOuter)
        }
    }

    fun dismissChooseModeDialog(showToast: Boolean) {
        // The toast appears only when requested and the chooser is actually visible; the dismiss
        // runs either way and the field keeps its reference.
        if (showToast && ViewUtils.isTrue(chooseModeDialog?.isVisible)) {
            ToastUtils.showShortToast(R.string.vt8)
        }
        chooseModeDialog?.dismiss()
    }

    /**
     * Tears down everything tied to a session: the guide and chooser dialogs are dismissed and
     * nulled, both disposables are released, and the preparing flag is reset. inviteDialog and
     * prepareResponse are left as they are.
     */
    fun dismissAll() {
        dialog?.dismiss()
        dialog = null
        chooseModeDialog?.dismiss()
        chooseModeDialog = null
        countdownDisposable?.dispose()
        countdownDisposable = null

        // Needed because a request whose callbacks never run would otherwise leave isPreparing
        // true, and requestMatchPrepareApi would drop every later call.
        isPreparing = false
        prepareDisposable?.dispose()
        prepareDisposable = null
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="2. Logic: Inviter.">

    fun showCombinedInviter(
        params: ClickEntranceParams,
        matchType: MatchType,
        response: MultiMatchPrepareResponse?,
        users: List<Any>?
    ) {
        // Closes an inviter panel already showing under this key before building a new one, so
        // only one is registered.
        if (CombinedMatchPanelHelper.isShowing("match_combined_inviter_dialog")) {
            CombinedMatchPanelHelper.dismiss("match_combined_inviter_dialog")
        }
        val mode = params.widget
        // Only a MatchBaseWidget gets a panel; any other widget makes this a no-op. The chosen
        // type is first stored in MatchInviterViewModel through viewModelByActivity.
        if (mode is MatchBaseWidget) {
            mode.viewModelByActivity(MatchInviterViewModel::class.java).setInviteSelectedMatchType(matchType)
            val dataChannel = mode.dataChannel
            val plugin = CombinedMatchInviterLynxPlugin({ })
            val action = InviteAction.INVITE
            // Of the six callbacks, the first reopens the chooser with the same arguments and the
            // sixth starts take-the-stage; the other four are empty.
            val pair = MatchPanelFactory.createTaskCombinedMatchPanel(
                mode,
                plugin,
                { openChooseMode(params, matchType, response, users) },
                { },
                { },
                { },
                { },
                { CompetitionMatchStarter.startTakeTheStage(params, matchType, response, users) },
                false,
                null,
                action,
                null,
                false,
                false
            )
            // The panel pair is attached to the widget's data channel, which is where the
            // isShowing and dismiss checks above look it up.
            CombinedMatchPanelHelper.setCombinedMatchPanel(dataChannel, pair)
        }
    }

    fun showTwoMatchInviter(params: ClickEntranceParams?, response: MultiMatchPrepareResponse?) {
        // A visible inviter of the two-match type makes this a no-op; a visible invite dialog of
        // any other type is dismissed before the new one is built.
        if (inviteDialog?.isVisible == true) {
            val current = inviteDialog
            if (current?.dialogType == LinkDialogType.TYPE_TWO_MATCH_INVITER) {
                return
            }
            current?.dismiss()
        }
        val widget = params?.widget
        // The same widget serves as both the activity and the fragmentManager argument, so only a
        // MatchBaseWidget can open this inviter.
        if (widget is MatchBaseWidget) {
            val mode: MatchBaseWidget? = widget
            if (mode != null) {
                val openDialogTs = System.currentTimeMillis()
                // A missing response or rule url becomes an empty string.
                val ruleUrl = response?.ruleGuideUrl ?: ""
                val currentGiftMode = GiftModeManager.getMode()
                val dialog = LinkDialogFactory.showTwoMatchInviteDialog(
                    activity = mode,
                    fragmentManager = mode,
                    ruleUrl = ruleUrl,
                    giftMode = currentGiftMode,
                    onInviteSuccess = { },
                    fromGuide = false,
                    inviteScene = "pk_icon_1v1_not_available",
                    cohostInfo = params?.cohostInfo
                )
                DialogUtils.showDialog(
                    mode.dataChannel,
                    dialog,
                    "TwoMatchInviteDialog"
                )
                // Stored so the visibility check at the top can recognise this dialog on the next
                // call.
                inviteDialog = dialog
                dialog.setOnDismissListener { }
                // Both timestamps use currentTimeMillis, so the value is the time spent building
                // and showing the dialog.
                GiftLogDispatcher.onInviteDialogEvent(
                    InviteTrackAction.CLICKICON,
                    null,
                    System.currentTimeMillis() - openDialogTs
                )
            }
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="3. Logic: Guide.">
    fun showTakeStageGuide(
        params: ClickEntranceParams,
        type: Long,
        selectCallback: (MatchType) -> Unit
    ) {
        // Without a widget nothing is shown and selectCallback never runs, but the caller in
        // showModeGuideDialogIfNeed still bumps its show counter and returns.
        val widget = params.widget ?: return
        val onMatchSelect: (MatchType) -> Unit = { matchType -> selectCallback.invoke(matchType) }
        val dialogType = LinkDialogType.TAKE_THE_STAGE_GUIDE
        // type selects the guide variant; showModeGuideDialogIfNeed passes 2 for the guide shown
        // before catch beans and 0 for the plain take-stage guide.
        val dialogParams = MatchAnchorHolder().also {
            it.matchGuideType = type
            it.onMatchSelectListener = onMatchSelect
        }
        LinkDialog(widget).also {
            it.dialogType = dialogType
            it.dialogParams = dialogParams
        }.let {
            // Stored in dialog so the visible-dialog check in showModeGuideDialogIfNeed and
            // dismissAll both see it.
            dialog = it
            DialogUtils.showDialog(
                widget.dataChannel,
                it,
                "TAG_CompetitionAnchorLauncher_DIALOG"
            )
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="4. Logic: Choose Mode.">
    fun openChooseMode(
        params: ClickEntranceParams,
        initMatchType: MatchType,
        response: MultiMatchPrepareResponse?,
        users: List<Any>?
    ) {
        // The selection callback is a ChooseModeLauncher built with this launcher, the users and
        // the response, so the mode picked in the dialog is handled with the same context;
        // onDismiss is empty.
        Logger.d(LOG, "open choose mode , matchType = $initMatchType")
        // 这是一个普通的 Chooser
        this.showChooseModeDialog(
            widget = params.widget,
            source = params.source,
            selectCallback = ChooseModeLauncher(
                params,
                initMatchType,
                this, users,
                response
            ),
            onDismiss = {},
            response = response,
            selectType = initMatchType,
            cohostInfo = params.cohostInfo
        )
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="5. Logic: Util.">
    fun showChooseModeDialog(
        widget: LiveWidget?,
        source: String?,
        bizType: BizType? = null,
        selectCallback: MatchModeSelectCallback,
        onDismiss: () -> Unit,
        response: MultiMatchPrepareResponse?,
        selectType: MatchType = MatchType.UNKNOWN,
        cohostInfo: InteractCallbackInfo? = null
    ) {
        // A visible chooser of this type is kept and the call returns, so repeated clicks do not
        // stack dialogs; the old dialog keeps its earlier callbacks and selectType.
        chooseModeDialog?.let {
            if (it.dialogType == LinkDialogType.COMPETITION_MODE_CHOOSE_FRAGMENT && it.isVisible) {
                Logger.d(LOG, "present Choose Mode view, selectType = $selectType")
                return
            }
        }
        // Any other visible chooser is dismissed first, which also fires its own onDismiss
        // listener.
        if (chooseModeDialog?.isVisible == true) {
            chooseModeDialog?.dismiss()
        }
        // The guide inside the chooser is enabled whenever the caller passes a known type.
        val enableGuide = selectType != MatchType.UNKNOWN
        // Without a widget or data channel the method stops here, after any old chooser has been
        // dismissed, so nothing is shown.
        if (widget == null || widget.dataChannel == null) {
            return
        }
        Logger.d(LOG, "prepare create competition mode choose dialog")
        // Selecting dismisses the dialog before forwarding the type. Because the dismiss listener
        // also calls onDismiss, onDismiss runs on a selection as well as on a close.
        val onMatchSelectListener: (MatchType) -> Unit = { matchType ->
            chooseModeDialog?.dismiss()
            selectCallback.onSelect(matchType)
        }
        val onCloseListener: () -> Unit = { onDismiss.invoke() }
        val onBackListener: () -> Unit = {
            // no-op
        }
        val dialogParams = ChooseModeParams().also {
            it.onModeSelectListener = onMatchSelectListener
            it.onCloseListener = onCloseListener
            it.onBackListener = onBackListener
            it.selectType = selectType
            it.enableGuide = enableGuide
            // Tells the dialog whether prepare data exists; a null response gives false.
            it.hasFetchApi = response != null
            it.cohostInfo = cohostInfo
            it.source = source
            it.bizType = bizType
        }

        // The field is replaced before showing, so later visibility checks refer to this dialog.
        chooseModeDialog = LinkDialog(widget).also {
            it.dialogType = LinkDialogType.COMPETITION_MODE_CHOOSE_FRAGMENT
            it.dialogParams = dialogParams
        }.apply {
            setOnDismissListener { onDismiss.invoke() }
        }
        chooseModeDialog?.let { DialogUtils.showDialog(widget.dataChannel, it, "TAG_CompetitionAnchorLauncher_DIALOG") }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="5. Logic: Open Card.">
    fun showModeGuideDialogIfNeed(
        params: ClickEntranceParams,
        users: List<BattleRivalUser>
    ) {
        // Records the guide source, then walks a priority list of one-time guides: the first one
        // that applies is shown, its counter is bumped and the method returns. Picking a mode in
        // that guide opens the chooser. When nothing applies, the chooser opens directly with
        // UNKNOWN, which leaves its guide disabled.
        Logger.d(LOG, "go to new arch")
        val pkStatus = ServiceLocator.getBattleService().getBattleState(false)
        val competitionStatus =
            ServiceLocator.getCompetitionService().getCompetitionStatusNow(false)
        // Guide entries map guideNoticeType 6 to INDIVIDUAL_GUIDE and anything else to PK_GUIDE.
        // Other entries record a non-empty source only while neither the battle nor the
        // competition is INVITED, so an invited state leaves the session source unchanged.
        if (params.isGuide) {
            val pkType = if (params.guideNoticeType == 6) {
                PkGuideType.INDIVIDUAL_GUIDE
            } else {
                PkGuideType.PK_GUIDE
            }
            ServiceLocator.getInteractService().getInteractSession().setGuideSource(pkType.value)
        } else {
            params.source?.also {
                if (it.isNotEmpty() &&
                    pkStatus != BattleState.INVITED && competitionStatus != CompetitionStatus.INVITED) {
                    ServiceLocator.getInteractService().getInteractSession().setGuideSource(it)
                }
            }
        }
        // Reads the field prepareResponse rather than a passed response, so the chooser gets
        // whatever the last network prepare stored, possibly null.
        val openChooseModeAfterGuide: (MatchType) -> Unit = { matchType ->
            openChooseMode(params, matchType, prepareResponse, users)
        }
        val sendGuideEvent: (MatchType) -> Unit = { matchType -> openChooseModeAfterGuide(matchType) }
        // While a guide dialog is visible the call returns without opening anything, not even the
        // chooser.
        if (dialog?.isVisible == true) {
            return
        }
        // The next four checks skip every guide: an initial action, the inviter panel guide having
        // reached its max count, a pending AI commentary guide for pk_icon, and a formal inviter
        // panel guide keyed to the current key.
        if (params.initAction != null) {
            Logger.d(LOG, "showModeGuideDialogIfNeed, disable for competitionInitAction")
            sendGuideEvent.invoke(MatchType.UNKNOWN)
            return
        }
        if (CohostInternalSettings.InviterPanelGuideShowCount.value >= LiveMatchInviterPanelGuideSetting.getMaxCount()) {
            sendGuideEvent.invoke(MatchType.UNKNOWN)
            return
        }
        if (params.source == "pk_icon" && MatchAiCommentarySettings.canShowAiCommentaryGuideDialog() &&
            CohostInternalSettings.AiCommentaryGuideShowCount.value < 1
        ) {
            Logger.d(LOG, "showModeGuideDialogIfNeed, showing AI commentary guide dialog once fragment shows")
            sendGuideEvent.invoke(MatchType.UNKNOWN)
            return
        }
        if (CohostGuideSettings.EnableShowFormalInviterPanelGuideAfterTimestamp.value == InviterPanelGuideHelper.currentKey()) {
            sendGuideEvent.invoke(MatchType.UNKNOWN)
            return
        }
        // The icy clash guide shows only once (count at most 0) when a match is permitted, the
        // setting is on and 1v1 is not yet available. Exactly two linked users suggest 1V1; any
        // other count suggests INDIVIDUAL.
        if (isMatchPermitted(params) &&
            LiveCoHostIcyClashMatchSetting.isEnable() &&
            !CompetitionAvailableHelper.isAvailable(BizType.MATCH_1V1, params.source)
        ) {
            if (CohostInternalSettings.IcyClashCpkGuideShowCount.value <= 0) {
                val modeToShow = if (ServiceLocator.getLinkUserManagerService()
                        .getLinkedUsers(true).size == 2
                ) {
                    MatchType.MATCH_TYPE_1V1
                } else {
                    MatchType.MATCH_TYPE_INDIVIDUAL
                }
                params.widget?.let { widgetNormal ->
                    widgetNormal.dataChannel?.let { dataChannel ->
                        val flavor = MatchWidgetMode.ICY_CLASH
                        val callback: (MatchType) -> Unit = { matchType -> sendGuideEvent(matchType) }
                        val dialogType = LinkDialogType.TYPE_MATCH_MODE_GUIDE
                        val dialogParams = MatchStateHolder().also {
                            it.onMatchSelectListener = callback
                            it.matchType = modeToShow
                            it.matchWidgetMode = flavor
                        }
                        val guideDialog = LinkDialog(widgetNormal).also {
                            it.dialogType = dialogType
                            it.dialogParams = dialogParams
                        }
                        dialog = guideDialog
                        DialogUtils.showDialog(dataChannel, guideDialog, "TAG_CompetitionAnchorLauncher_DIALOG")
                    }
                }
                // The counter is bumped even when the widget or channel is missing and no dialog
                // appeared; the method still returns, so the chooser does not open on that call.
                CohostInternalSettings.IcyClashCpkGuideShowCount.value++
                TakeTheStageMonitor.onMatchGuideDialogShow()
                return
            }
        }

        // During a catch-beans match without take-the-stage, the variant-2 take-stage guide is
        // shown once, with a counter separate from the plain take-stage guide.
        if (CatchBeansHelper.isCatchBeansMatch() &&
            !CompetitionAvailableHelper.isAvailable(BizType.TAKE_THE_STAGE, params.source)
        ) {
            if (CohostGuideSettings.TakeStageGuideShowCountBeforeCatchBean.value <= 0) {
                showTakeStageGuide(params, 2L, sendGuideEvent)
                CohostGuideSettings.TakeStageGuideShowCountBeforeCatchBean.value++
                TakeTheStageMonitor.onMatchGuideDialogShow()
                return
            }
        }

        // The 1vN guide needs a permitted match, at least three linked users and 1vN not yet
        // available, and it is shown once.
        val showT1vN = isMatchPermitted(params) && ServiceLocator.getLinkUserManagerService().getLinkedUsers(true).size >= 3 && !CompetitionAvailableHelper.isAvailable(
            BizType.MATCH_1VN,
            params.source
        )

        if (showT1vN && MatchGuideSettings.InviteeMatchModeShowCount1vN.value <= 0) {
            if (ServiceLocator.getLinkUserManagerService().getLinkedUsers(true).size >= 3) {
                val modeToShow = MatchType.MATCH_TYPE_1VN
                params.widget?.let { widget ->
                    widget.dataChannel?.also { channel ->
                        val onMatchSelect2: (MatchType) -> Unit = { matchType -> sendGuideEvent(matchType) }
                        val dialogType = LinkDialogType.TYPE_MATCH_MODE_GUIDE
                        val dialogParams = MatchStateHolder().also {
                            it.onMatchSelectListener = onMatchSelect2
                            it.matchType = modeToShow
                            it.matchWidgetMode = MatchWidgetMode.NONE
                        }
                        val guideDialog = LinkDialog(widget).also {
                            it.dialogType = dialogType
                            it.dialogParams = dialogParams
                        }
                        dialog = guideDialog
                        DialogUtils.showDialog(
                            channel,
                            guideDialog,
                            "TAG_CompetitionAnchorLauncher_DIALOG"
                        )
                    }
                }
                MatchGuideSettings.InviteeMatchModeShowCount1vN.value++
                TakeTheStageMonitor.onMatchGuideDialogShow()
                return
            } else {
                Logger.d(LOG, "tryShow1vNMatchGuideDialog, new 1vN is not enable")
            }
        }
        // The catch-beans guide needs exactly two linked users, anchor-side catch beans enabled
        // and catch beans not yet available. It passes the click's noticeType through to the
        // dialog.
        if (ServiceLocator.getLinkUserManagerService().getLinkedUsers(true).size == 2) {
            if (!LiveMatchBeansSettings.isAnchorEnabled()) {
                Logger.d(LOG, "tryShowCatchBeansMatchGuideDialog, Catch Beans is not enabled")
            } else if (!CompetitionAvailableHelper.isAvailable(BizType.CATCH_BEANS, params.source)) {
                if (CohostInternalSettings.CatchBeansMatchGuideShowCount.value <= 0) {
                    params.widget?.also { widget ->
                        val onMatchSelect2: (MatchType) -> Unit = { matchType -> sendGuideEvent(matchType) }
                        val noticeType = params.noticeType
                        val dialogType = LinkDialogType.CATCH_BEANS_MODE_GUIDE
                        val dialogParams = MatchResultHolder().also {
                            it.onCatchSelectListener = onMatchSelect2
                            it.noticeType = noticeType
                        }
                        val guideDialog = LinkDialog(widget).also {
                            it.dialogType = dialogType
                            it.dialogParams = dialogParams
                        }
                        dialog = guideDialog
                        DialogUtils.showDialog(widget.dataChannel, guideDialog, "TAG_CompetitionAnchorLauncher_DIALOG")
                    }
                    CohostInternalSettings.CatchBeansMatchGuideShowCount.value++
                    TakeTheStageMonitor.onMatchGuideDialogShow()
                    return
                }
            }
        }

        // The plain take-stage guide (variant 0) has its own counter, so both it and the variant-2
        // guide can each appear once.
        if (!CompetitionAvailableHelper.isAvailable(BizType.TAKE_THE_STAGE, params.source)) {
            if (CohostGuideSettings.TakeStageGuideShowCount.value <= 0) {
                showTakeStageGuide(params, 0L, sendGuideEvent)
                CohostGuideSettings.TakeStageGuideShowCount.value++
                TakeTheStageMonitor.onMatchGuideDialogShow()
                return
            }
        }

        // The last guide is the 1v1 mode guide. It uses its own counter, separate from the icy
        // clash one, and suggests 1V1 for two linked users and INDIVIDUAL otherwise.
        if (isMatchPermitted(params) &&
            !CompetitionAvailableHelper.isAvailable(BizType.MATCH_1V1, params.source)
        ) {
            if (MatchGuideSettings.InviteeMatchModeShowCount1v1.value <= 0) {
                val modeToShow = if (ServiceLocator.getLinkUserManagerService().getLinkedUsers(true)
                        .size == 2
                ) {
                    MatchType.MATCH_TYPE_1V1
                } else {
                    MatchType.MATCH_TYPE_INDIVIDUAL
                }

                params.widget?.also { widget ->
                    widget.dataChannel?.also { channel ->
                        val onMatchSelect2: (MatchType) -> Unit = { matchType -> sendGuideEvent(matchType) }
                        val dialogType = LinkDialogType.TYPE_MATCH_MODE_GUIDE
                        val dialogParams = MatchStateHolder().also {
                            it.onMatchSelectListener = onMatchSelect2
                            it.matchType = modeToShow
                            it.matchWidgetMode = MatchWidgetMode.NONE
                        }
                        val guideDialog = LinkDialog(widget).also {
                            it.dialogType = dialogType
                            it.dialogParams = dialogParams
                        }
                        dialog = guideDialog
                        DialogUtils.showDialog(
                            channel,
                            guideDialog,
                            "TAG_CompetitionAnchorLauncher_DIALOG"
                        )
                    }
                }
                MatchGuideSettings.InviteeMatchModeShowCount1v1.value++
                TakeTheStageMonitor.onMatchGuideDialogShow()
                return
            }
        }
        // No guide applied, so the chooser opens with no preselected type.
        sendGuideEvent.invoke(MatchType.UNKNOWN)
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="6. Logic: Request Prepare Api.">
    fun requestMatchPrepareApi(
        widget: LiveWidget?,
        success: Function2<MultiMatchPrepareResponse, List<MatchUser>?, Unit>?,
        failure: Function1<Throwable?, Unit>?
    ) {
        // A zero channel id returns immediately and neither callback runs.
        val channelId = ServiceLocator.getLinkUserManagerService().channelId

        if (channelId == 0L) {
            Logger.w(LOG, "requestMatchPrepareApi, prepare api error channel id is empty")
            return
        }
        // While a request is in flight, later calls are dropped without invoking their callbacks.
        if (isPreparing) {
            Logger.d(LOG, "requestMatchPrepareApi, prepare isPreparingProcessing = true")
            return
        }

        isPreparing = true
        // When MatchPrepareDataManager is ready, it serves the data through a wrapper holding this
        // launcher and both callbacks, and no network request is made. isPreparing is left set in
        // this method on that branch.
        if (MatchPrepareDataManager.isReady) {
            MatchPrepareDataManager.prepareMatch(
                source = "requestMatchPrepareApi",
                callback = MatchPrepareCallbackWrapper(this, success, failure)
            )
            CoHostFeatureCollector.getMatchStrategyFromPrepareData(false)
            return
        }

        // Request start is logged on a separate monitor instance; success and error go through
        // monitor below.
        AnchorMatchEntranceMonitor().logPrepareRequestStart("prepare_request")
        val monitor = AnchorMatchEntranceMonitor()

        // The request is bound to the widget's lifecycle. If that ends the subscription, neither
        // callback runs, and only dismissAll clears isPreparing.
        LiveApiClient.create(MultiMatchApi::class.java).prepareMultiMatchPb(channelId)
            .LJIIL(ResponseMapper())
            .LIZIZ(RxLifecycleHelper.bindUntilEvent(widget))
            .LIZIZ({
                // The flag is cleared and the response stored before the callback runs, so the
                // callback can read prepareResponse or issue a new request. The network path
                // passes no user list.
                isPreparing = false
                prepareResponse = it

                monitor.logPrepareSuccess()

                success?.invoke(it, null)
            }, {
                // The error is logged and then handed to failure; prepareResponse keeps its
                // previous value.
                isPreparing = false

                monitor.logPrepareError(it)

                failure?.invoke(it)
            })
        // Runs right after subscribing, before the response arrives, just as the ready branch
        // calls it right after delegating.
        CoHostFeatureCollector.getMatchStrategyFromPrepareData(false)
    }
    // </editor-fold>

    companion object {
        const val LOG = "CompetitionAnchorLauncher"
        const val DEFAULT_FLAG = 0

        /**
         * With the opt match button setting off, every match is permitted. Otherwise the result is
         * ViewUtils.isTrue of the MatchPermissionData read from the channel, which is null when
         * the widget or channel is missing.
         */
        fun isMatchPermitted(params: ClickEntranceParams): Boolean {
            return if (!LiveMatchTakeStageOptSetting.isEnableOptMatchButton()) {
                true
            } else {
                ViewUtils.isTrue(params.widget?.dataChannel?.cd0(MatchPermissionData::class.java))
            }
        }

        /**
         * Match messages are held back only while the current competition id is above 0. Other
         * messages are held back while the battle has a positive roundDuration2 and a state from
         * INVITED through DRAW inclusive. Missing competition or battle info means dispatch.
         * Example: type 3, not a match message, state INVITED, roundDuration2 300 gives false.
         */
        fun shouldDispatchMessage(type: Int, isMatchMsg: Boolean): Boolean {
            // team pair (2) and rematch guide (6) invitations are always dispatched
            val isTeamPairInvitation = type == 2
            val isRematchGuideInvitation = type == 6
            val isSkip = isTeamPairInvitation || isRematchGuideInvitation
            if (isSkip) {
                Logger.w(
                    LOG,
                    "shouldDispatchMessage, isMatchMsg=$isMatchMsg, return true as isTeamPairInvitation=$isTeamPairInvitation, isRematchGuideInvitation=$isRematchGuideInvitation"
                )
                return true
            } else if (isMatchMsg) {
                val competitionInfoMessage = ServiceLocator.getCompetitionService().getCompetition(false)
                if (competitionInfoMessage != null) {
                    if (competitionInfoMessage.currentCompetitionId > 0) {
                        Logger.w(
                            LOG,
                            "shouldDispatchMessage, isMatchMsg=$isMatchMsg, return false by competition isInProcess=true"
                        )
                        return false
                    }
                }
            } else {
                val battleInfoMessage = ServiceLocator.getBattleService().getBattleInfo(false)
                if (battleInfoMessage != null) {
                    val isInProcess =
                        battleInfoMessage.roundDuration2 > 0 &&
                                ServiceLocator.getBattleService().getBattleState(false) >= BattleState.INVITED &&
                                ServiceLocator.getBattleService().getBattleState(false) <= BattleState.DRAW
                    if (isInProcess) {
                        Logger.w(
                            LOG,
                            "shouldDispatchMessage, isMatchMsg=$isMatchMsg, return false by match isInProcess=true"
                        )
                        return false
                    }
                }
            }
            return true
        }

        fun checkTakeStageAndOpen(
            params: ClickEntranceParams,
            launcher: CompetitionAnchorLauncher,
            initMatchType: MatchType,
            response: MultiMatchPrepareResponse?,
            matchedUserId: List<Any>?
        ) {
            // In take-the-stage or catch-bean status, the combined inviter opens with UNKNOWN and
            // no permission check.
            if (ServiceLocator.getCompetitionService().competitionStatus.isTakeTheStage() ||
                ServiceLocator.getCompetitionService().competitionStatus.isCatchBean()
            ) {
                launcher.showCombinedInviter(
                    params,
                    MatchType.UNKNOWN,
                    response,
                    matchedUserId
                )
            } else if (response != null || LiveMatchTakeStageOptExtraSetting.isEnable()) {
                launcher.checkMatchPermission(params.widget, {
                    CompetitionMatchStarter.startTakeTheStage(
                        params,
                        initMatchType,
                        response,
                        matchedUserId
                    )
                }, {
                    // no-op
                })
            }
        }
    }
}
