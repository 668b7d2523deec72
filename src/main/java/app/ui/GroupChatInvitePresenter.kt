/*
 * Drives the invite-to-group-chat contact picker: dispatchActionEvent turns the current selection
 * into states and a label for the main and secondary buttons, and setAction reacts to a button
 * press. On a main press it collects the selected IMUser contacts and works out the target
 * conversation and its member count. It then either hands the contacts to LiveGroupInviter or
 * shows a member-limit toast and logs analytics. lastKind keeps the pressed button type so
 * InviteTabHelper can be told of the press and later of its end.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.service.analytics.IIMGroupLiveAnalytics

/**
 * 群聊邀请 Presenter
 */
class GroupChatInvitePresenter(
    inviteTemplate: BaseInviteTemplate,
    private val configParam: LiveInviteContactButtonProtocolConfig
) : BaseContactPresenter(inviteTemplate, configParam) {

    private val liveViewModel: LiveGroupChatViewModel? by LazyFactory.create { LiveGroupChatViewModel(inviteTemplate) }
    private val linkRoomId: String? by LazyFactory.create { context.linkRoomId }
    /**
     * Set on every setAction call and read again by terminateTask once the invite ends, so the
     * reset uses the type that was pressed.
     */
    private var lastKind: ButtonStyle? = null

    /**
     * Nothing is sent when the dialog actions or selectedItems are null; confirm opens when
     * alwaysShow is set or something is selected, but the main button needs a non-empty selection.
     */
    override fun dispatchActionEvent(currentState: ContactListState) {
        context.baseDialogViewActions?.let {
            currentState.selectedItems?.let { selectedList ->
                it.setConfirmEnabled(configParam.alwaysShow || selectedList.isNotEmpty(), false)
                val enable = selectedList.isNotEmpty()
                // The label comes from the config lambda given the count, e.g. 3 selected gives
                // mainButtonText(3), falling back to the default title when the lambda is absent
                // or returns null.
                val text = configParam.mainButtonText?.invoke(selectedList.size)
                    ?: configParam.defaultMainButtonState.title
                ButtonStateUpdateEvent(
                    kind = ButtonStyle.MAIN,
                    enable = enable,
                    text = text
                ).let { update ->
                    ButtonStateUpdateEvent(
                        kind = ButtonStyle.SECONDARY,
                        enable = selectedList.isNotEmpty()
                    ).let { cancelUpdate ->
                        it.submitItems(update, cancelUpdate, false)
                    }
                }
            }
        }
    }

    /*
     * 点击开始邀请的时候初始化参数
     * */
    override fun setAction(buttonState: ButtonState) {
        super.setAction(buttonState)
        lastKind = buttonState.type
        lastKind?.let {
            InviteTabHelper.submitSelectionChange(context, it, true)
        }
        when (buttonState.type) {
            ButtonStyle.MAIN -> {
                // return@let leaves only this block, so a missing activity, fragment or
                // conversation id skips the invite while the tracking jobs below still start.
                pendingActions.viewActions?.let { actions ->
                    val activity = actions.getActivity() ?: return@let
                    val fragment = pendingActions.viewActions?.getFragment() ?: return@let
                    val itemsList = pendingActions.viewActions?.getSelectionState()?.items ?: listOf()
                    /* 邀请好友列表 */
                    val topics: List<IMUser> =
                        itemsList.filter { it.isCurrentSelected }
                            .mapNotNull { it.extras["contact"] as? IMUser }
                    /* 当前群成员数 */
                    val members = configParam.selectedConversation?.memberCount
                        ?: (itemsList.lastOrNull()?.extras?.get("group_current_num") as? Int)
                        ?: 0
                    // Member count and conversation id both prefer selectedConversation and fall
                    // back to the extras of the last item; a missing count becomes 0, a missing id
                    // aborts.
                    val conversationId = configParam.selectedConversation?.conversationId
                        ?: (itemsList.lastOrNull()?.extras?.get("room_create_group_id")
                                    as? String) ?: return@let
                    // 群聊成员上限 − 群人数
                    val inviteMemberCountLimit = GroupMemberSettings.getMaxMemberCount("default") - members
                    // E.g. if getMaxMemberCount returns 500 and the group has 480 members, the
                    // limit is 20: 20 invitees go through, 21 take the toast branch.
                    if (topics.size <= inviteMemberCountLimit) {
                        LiveGroupInviter.invite(
                            context,
                            linkRoomId ?: "",
                            conversationId,
                            topics,
                            needMetric = configParam.needMetric,
                            terminateTask = {
                                lastKind?.let { kind ->
                                    InviteTabHelper.submitSelectionChange(context, kind, clicked = false)
                                }
                            }
                        )
                    } else {
                        // The toast is shown only while the fragment still has a context.
                        if (fragment.context != null) {
                            val toast = ToastBuilder(activity)
                            val service = GroupChatServiceLocator.instance
                            GroupMemberSettings.getMaxMemberCount("default")
                            toast.setText(service.getMemberLimitText())
                            toast.show()
                        }
                        // add analytics for fail
                        liveViewModel?.let { _ ->
                            val key = pluggableSpiForReal(IIMGroupLiveAnalytics::class.java)
                            // Logged only when liveViewModel exists and the analytics SPI
                            // resolves, with the number of contacts that were turned away.
                            key?.logMemberLimitExceeded(linkRoomId,
                                conversationId, topics.size, LiveAnalyticsContext.instance.getEventSource())
                        }
                    }
                }
                liveViewModel?.let { vm ->
                    CoroutineLauncher.launch(
                        coroutineScope = vm.scope,
                        coroutineDispatchers = CoroutineDispatchers.background,
                        job = LiveGuestTrackingJob(vm, "invite", true)
                    )
                }
                liveViewModel?.let { vm ->
                    CoroutineLauncher.launch(
                        coroutineScope = vm.scope,
                        coroutineDispatchers = CoroutineDispatchers.background,
                        job = LiveGroupChatTrackingJob(vm, "invite", true)
                    )
                }
            }
            else -> {
             // A non-main press is reported as clicked above and then straight away as no longer
             // clicked.
             lastKind?.let { kind ->
                    InviteTabHelper.submitSelectionChange(context, kind, clicked = false)
                }
            }
        }
    }

}
