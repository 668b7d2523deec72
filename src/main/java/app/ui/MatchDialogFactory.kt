/*
 * Builds match-related dialogs and shows the team-pair inviter fragment. Each create method packs
 * its arguments into a params object, pairs it with a DialogType on a new LinkDialog, and returns
 * that dialog to the caller. The DialogType set as properties chooses the dialog content, and
 * params carries the flags and callbacks for it. showTeamPairInviter instead shows a fragment
 * through the FragmentManager that the DataChannel returns, and returns the navigator's result, or
 * 0 when either is unavailable.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.matchv2.connection.teampair.view.inviter.TeamPairInviterFragment
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import com.bytedance.ies.sdk.datachannel.DataChannel

object MatchDialogFactory {

    /**
     * 创建匹配模式选择弹窗
     * @param isEnabled 匹配模式是否开启
     * @param showDurationBtn 是否展示时长btn
     * @param onSelected 选中了匹配模式
     */
    fun createMatchOptionDialog(
        lifecycleOwner: LifecycleOwner,
        isEnabled: Boolean,
        showDurationBtn: Boolean = false,
        channel: DataChannel? = null,
        onSelected: () -> Unit,
    ): LinkDialog {
        return com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog(
            lifecycleOwner).apply {
            // The DialogType selects which content the dialog hosts; params must be a matching
            // params type for that content.
            properties = DialogType.MATCH_OPTION_SETTING
            params = MatchOptionSettingParams().apply {
                this.isEnabled = isEnabled
                this.showDurationBtn = showDurationBtn
                // Every dialog built here has rules off and starts with the option selected; only
                // isEnabled, showDurationBtn, the channel and the callback come from the caller.
                this.showRules = false
                this.dataChannel = channel
                this.onSelected = onSelected
                this.isSelected = true
            }
        }
    }

    fun createTakeTheStageAudienceDialog(
        showable: com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget,
        ownerUserId : Long,
        isDisabled : Boolean,
        onResult: (LinkListAction, Long) -> Unit
    ): com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog {
        // Hosted by the widget rather than a LifecycleOwner; onResult later receives a
        // LinkListAction together with a Long value.
        return com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog(showable).apply {
            properties = DialogType.TAKE_THE_STAGE_PLAYING_MANAGE_AUDIENCE
            params = TakeTheStageAudienceParams().apply {
                this.onResult = onResult
                this.ownerUserId = ownerUserId
                this.isDisabled = isDisabled
            }
        }
    }

    /**
     * 发起团队匹配
     */
    fun createTeamMatchInviterDialog(
        showable : com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget,
        dialogable : com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget,
        anim: String,
        giftMode: GiftMode,
        isTakeTheStageConnection: Boolean,
        onResult  : MatchResultListener,
        showTextInvite: Boolean = false,
        showGiftList:Boolean = false
    ): com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog {
        return com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog(showable).apply {
            // The gift config carries both widgets' roles: showable hosts the LinkDialog, and
            // dialogable is passed inside the params.
            properties = DialogType.TYPE_TEAM_MATCH_INVITER
            params = MatchGiftConfig(
                dialogable = dialogable,
                anim = anim,
                giftMode = giftMode,
                showTextInviteConfig = showTextInvite,
                isTakeTheStageConnection = isTakeTheStageConnection,
                onResult = onResult,
                disableGiftList = showGiftList
            )
        }
    }

    /**
     * 发起双人匹配
     */
    fun createTwoMatchInviterDialog(
        showable: com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget,
        dialogable : com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget,
        anim: String,
        giftMode: GiftMode,
        eventHelper: EventHelper? = null,
        inviteSource: InviteSource? = null,
        onResult  : MatchResultListener,
        onComfirm: () -> Unit = {},
        onCancel: () -> Unit = {},
        showGiftList:Boolean = false,
        scene : String? = null,
        interactCallbackInfo: InteractCallbackInfo? = null
    ): com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog {
        // Optional arguments left out reach MatchWidgetConfig as null, and the confirm and cancel
        // callbacks default to no-ops, so callers pass only what their scene needs.
        return com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog(showable).apply {
            properties = DialogType.TYPE_TWO_MATCH_INVITER
            params = MatchWidgetConfig(
                dialogable = dialogable,
                anim = anim,
                giftMode = giftMode,
                disableGiftList = showGiftList,
                eventHelper = eventHelper,
                inviteSource =  inviteSource,
                scene = scene,
                onResult = onResult,
                onConfirm = onComfirm,
                onCancel = onCancel,
                interactCallbackInfo = interactCallbackInfo            )
        }
    }

    /**
     * 多主播布局管理（匹配版本）
     */
    fun createMultiLiveAnchorSettingDialog(
        lifecycleOwner: LifecycleOwner,
        params : LayoutSettingShowParams
    ): LinkDialog{
        // Copies the seven display flags into a fresh BaseStateParams; any other BaseStateParams
        // fields keep their own defaults.
        val nParams = params.let {
            BaseStateParams().apply {
                isShowHighLight = it.isShowHighLight
                isShowTips = it.isShowTips
                isShowEntry = it.isShowEntry
                isShowPanel = it.isShowPanel
                isAutoApprovalBubbleShow = it.isAutoApprovalBubbleShow
                isCohostInvitationDuringMultiGuestHighLight = it.isCohostInvitationDuringMultiGuestHighLight
                isFromLayoutMarketBack = it.isFromLayoutMarketBack
            }
        }
        return com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog(
            lifecycleOwner
        ).apply {
            properties = DialogType.MULTI_LIVE_ANCHOR_SETTING_FRAGMENT
            // this. is required: inside apply, a bare params would resolve to the function
            // parameter, not the dialog's property.
            this.params = nParams
        }
    }

    /**
     * 发起组队pair
     */
    fun showTeamPairInviter(
        combinedViewModel: CombinedMatchInviterViewModel?,
        viewModel: TeamMatchInviterViewModel?,
        dataChannel: DataChannel?,
        onStart1v1Click: () -> Unit = {},
        onTeamPairCancel: () -> Unit = {},
        disabledStart1v1: Boolean = false
    ): Long {
        // Trace: a null channel or FragmentManager falls through to return 0; a tagged fragment
        // that is neither visible nor added is shown by class; otherwise a new fragment is built.
        dataChannel?.let {
            (it.cd0(DialogHostFragment::class.java) as FragmentManager?)?.let {
                (it.findFragmentByTag("TeamPairInviterFragment") as? TeamPairInviterFragment)?.takeIf {
                    // In this reuse branch, the view models and callbacks passed in are not
                    // applied to the fragment.
                    !it.isVisible && !it.isAdded
                }?.let { fragment ->
                    return FragmentNavigator.showFragmentOfClass(
                        it,
                        TeamPairInviterFragment::class.java,
                        "match_team_pair_inviter_dialog"
                    )
                } ?: kotlin.run {
                    // A new fragment gets every argument, including the channel, before it is
                    // handed to the navigator.
                    return FragmentNavigator.showFragment(
                        it,
                        TeamPairInviterFragment().apply {
                            this.dataChannel = dataChannel
                            this.viewModel = viewModel
                            this.onStart1v1Click = onStart1v1Click
                            this.disabledStart1v1 = disabledStart1v1
                            this.onTeamPairCancel = onTeamPairCancel
                            this.combinedViewModel = combinedViewModel
                            
                            // 调试：记录传递给TeamPairInviterFragment的参数
                            Logger.info("TeamPairInviterFragment", "newInstance, viewmodel${this.viewModel}")
                        },
                        "match_team_pair_inviter_dialog"
                    )
                }
            }
        }
        // Reached only when the channel or its FragmentManager is null.
        return 0
    }
}
