/*
 * Turns join-group results into state changes for the invitation sheet. showLoading turns the
 * dialog spinner on. onError turns it off and shows the message as a toast. onJoinStatus turns it
 * off and picks follow-up work by status: a toast when approval is pending or the group is full,
 * and a handoff to the chat API's checkCanJoin when the user is already in the group. After the
 * status branch, onJoinStatus always emits a close event carrying the response.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.invitation.newdesign.vm.GroupInvitationVM
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupJoinResponseV2
import com.ss.android.ugc.tiktok.lite.R

/**
 * 处理入群结果的回调处理
 */
class GroupJoinResultHandler(
    private val vm: GroupInvitationVM,
    private val context: Context,
    private val enterParams: JoinGroupEnterChatParams,
    callback: ConversationSelectionListener,
) : GroupJoinCallback(callback) {

    fun showLoading() {
        vm.setState { copy(dialogLoading = true) }
    }

    override fun onError(error: ApiError, message: String) {
        vm.setState { copy(dialogLoading = false, toastEvent = message.toOneShot()) }
    }

    override fun onJoinStatus(status: JoinStatus, response: GroupJoinResponseV2) {
        when (status) {
            JoinStatus.IN_GROUP -> {
                vm.setState { copy(dialogLoading = false) }
                // The conversation id comes from the response's popup metadata, not from the view
                // model's groupInfo.
                val conversationId = response.popupMeta.groupInfo.convShortId.toString()
                val chatApi = GroupChatServiceFactory.getGroupChatApi()
                chatApi.checkCanJoin(
                    context,
                    enterParams,
                    conversationId,
                ) {
                    // This close event replaces whatever close value is in state when the callback
                    // runs. So whether it or the Close emitted at the end of onJoinStatus wins
                    // depends on when checkCanJoin calls back.
                    vm.setState {
                        copy(
                            close = GroupInvitationSourceEvent(conversationId).toOneShot(),
                        )
                    }
                }
            }

            JoinStatus.REQUEST_PENDING_APPROVAL -> {
                vm.setState {
                    copy(
                        dialogLoading = false,
                        toastEvent = context.getString(R.string.fxq).toOneShot()
                    )
                }
            }

            JoinStatus.NOT_QUALIFIED -> {
                vm.setState { copy(dialogLoading = false) }
            }

            JoinStatus.FULL -> {
                vm.setState {
                    copy(
                        dialogLoading = false,
                        toastEvent = context.getString(R.string.fxl).toOneShot()
                    )
                }
            }

            // Neither status produces a toast. The only visible effect is the close emitted below.
            JoinStatus.UNKNOWN,
            JoinStatus.CAN_JOIN -> {
                vm.setState { copy(dialogLoading = false) }
            }
        }
        // This runs after every branch because there is no early return. Even IN_GROUP and
        // NOT_QUALIFIED end with a close request.
        vm.setState {
            copy(
                close = DefaultSheetState.Close(extra = response).toOneShot(),
            )
        }
    }
}
