/*
 * Drives the create-group contact picker: dispatchActionEvent maps the selection onto the main and
 * secondary button states. On an enabled, non-loading main press, setAction invites every selected
 * IMUser through LiveGroupInviter, with no conversation id, and starts two tracking jobs.
 * InviteTabHelper is told of the press before the invite and of its end from the terminateTask
 * callback.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

class GroupCreatePresenter(
    inviteTemplate: BaseInviteTemplate,
    private val configParam: LiveCreateChatButtonProtocolConfig
) : BaseContactPresenter(inviteTemplate, configParam) {

    private val liveViewModel:  LiveGroupChatViewModel? by LazyFactory.create { LiveGroupChatViewModel(inviteTemplate) }

    override fun dispatchActionEvent(currentState: ContactListState) {
        context.baseDialogViewActions?.let {
            currentState.selectedItems?.let { selectedList ->
                it.setConfirmEnabled(configParam.alwaysShow || selectedList.isNotEmpty(), false)
                // Unlike the confirm check, the main button is also enabled when alwaysShow is
                // set, so it can be pressed with nothing selected; the secondary button still
                // needs a selection.
                val enable = configParam.alwaysShow || selectedList.isNotEmpty()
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
        // Only an enabled, non-loading main press does anything; every other state or type has no
        // effect beyond super.setAction.
        if (buttonState.isLoading.not() && buttonState.isEnabled) {
            when (buttonState.type) {
                ButtonStyle.MAIN -> {
                    InviteTabHelper.submitSelectionChange(context, buttonState.type, true)
                    // Every selected item with an IMUser contact is invited; a missing state
                    // gives an empty list.
                    val itemsList = pendingActions.viewActions?.getSelectionState()?.items ?: listOf()
                    /* 邀请好友列表 */
                    val topics: List<IMUser> =
                        itemsList.filter { it.isCurrentSelected }.mapNotNull { it.extras["contact"] as? IMUser }

                    /* 群聊邀请 */
                    LiveGroupInviter.invite(context,
                        configParam.roomId?:"",
                        null,
                        topics,
                        needMetric = configParam.needMetric,
                        terminateTask = {
                            InviteTabHelper.submitSelectionChange(context, buttonState.type, clicked = false)
                        })

                    // Both tracking jobs run on the background dispatcher in the view model's
                    // scope, tagged "create" with false, and are skipped when liveViewModel is
                    // null.
                    liveViewModel?.let { vm ->
                        CoroutineLauncher.launch(
                            coroutineScope = vm.scope,
                            coroutineDispatchers = CoroutineDispatchers.background,
                            job = LiveGuestTrackingJob(vm, "create", false)
                        )
                    }
                    liveViewModel?.let { vm ->
                        CoroutineLauncher.launch(
                            coroutineScope = vm.scope,
                            coroutineDispatchers = CoroutineDispatchers.background,
                            job = LiveGroupChatTrackingJob(vm, "create", false)
                        )
                    }

                }
                else -> {
                }
            }
        }
    }


}
