/*
 * Turns the result of a join request into UI and listener calls. Every path first dismisses the
 * loading dialog that showLoading opened. Errors post the toast text and pass the error to
 * controller.callback. A success branches on the returned status to open the chat, announce
 * pending approval, or show the join panel again.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.model.GroupJoinResponseV2
import com.ss.android.ugc.tiktok.lite.R

internal class JoinGroupResultHandler(
    private val loadingDialog: LoadingDialog3,
    private val controller: GroupJoinController,
    callback: ConversationSelectionListener?
) : GroupJoinCallback(callback) {

    fun showLoading() = ViewUtils5.showLoading(loadingDialog)

    override fun onError(error: ApiError2?, toastText: String?) {
        ViewUtils5.dismissLoading(loadingDialog)
        toastText?.let { GroupDisplayMetaMapper.postToView(controller.toastViewContainer, it) }
        controller.callback?.onResult(error)
    }

    override fun onSuccess(status: JoinStatus, response: GroupJoinResponseV2) {
        ViewUtils5.dismissLoading(loadingDialog)

        when (status) {
            JoinStatus.IN_GROUP -> {
                val conversationId = response.popupMeta.groupInfo.convShortId.toString()
                val groupChatApi = GroupChatServiceFactory.getGroupChatApi()
                // Opening the chat is asynchronous and depends on checkCanJoin; the IN_GROUP
                // status is still reported when canJoin is false.
                groupChatApi.checkCanJoin(
                    controller.context,
                    controller.joinGroupEnterChatParams,
                    conversationId
                ) { canJoin ->
                    if (canJoin) {
                        GroupChatServiceFactory.getGroupChatApi()
                            .enterGroupChat(controller.context, controller.joinGroupEnterChatParams, conversationId)
                    }
                    controller.callback?.onStatus(JoinStatus.IN_GROUP)
                }
            }
            JoinStatus.REQUEST_PENDING_APPROVAL -> {
                // The request is waiting for approval, so the listener gets a null error and no
                // panel is shown.
                GroupDisplayMetaMapper.postToView(controller.toastViewContainer, ViewHelper3.getStringOrEmpty(R.string.fxq))
                controller.callback?.onResult(null)
            }
            else -> {
                // Any other status redraws the panel from the new popup metadata.
                val displayMeta = GroupDisplayMetaMapper.mapPopupMeta(response.popupMeta)
                controller.showJoinPanel(displayMeta)
            }
        }
    }
}
