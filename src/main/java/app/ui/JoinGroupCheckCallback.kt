/*
 * Acts on a conversation lookup made before joining. If the result says the user is already a
 * member, it stops the spinner, opens the quick chat and emits a close event. An error, a null
 * conversation or a non-member all fall back to vm.joinGroup with the same context and anchor
 * view.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.invitation.newdesign.vm.GroupInvitationVM

class JoinGroupCheckCallback(
    private val vm: GroupInvitationVM,
    private val context: Context,
    private val request: GroupJoinRequest,
    private val conversationId: String,
    private val anchorView: View,
) : GroupInvitationImpl.ContentUpdateCallback<Conversation> {

    override fun onError(error: ApiError) {
        vm.joinGroup(context, anchorView)
    }

    override fun onSuccess(value: Conversation?) {
        if (value?.isMember == true) {
            vm.setState {
                copy(
                    dialogLoading = false,
                )
            }
            GroupInvitationImpl.enterQuickChat(
                context,
                request.joinGroupEnterChatParams,
                conversationId,
            )
            vm.setState {
                copy(
                    close = GroupInvitationSourceEvent(conversationId).toOneShot(),
                )
            }
        } else {
            vm.joinGroup(context, anchorView)
        }
    }
}
