/*
 * Runs once a group has been created and receives the new conversation as an untyped argument. It
 * links the group to live data for live rooms, notifies the caller and moves the template's
 * navigator to the success state. It then sends to the selected members, and may show a count
 * toast, report the add and open the new chat.
 */
package app.ui

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R

class CreateGroupResultAction(
    private val isLiveRoom: Boolean,
    private val onGroupCreated: Function1<Conversation3, Unit>?,
    private val template: BaseInviteTemplate,
    val selectedUsers: List<IMUser>,
    val originalUsers: List<IMUser>,
    private val reportName: String?,
    private val addMemberReport: AddMemberReport?,
    private val session: ChatSessionBase,
    private val fragment: Fragment,
) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        // Anything that is not a Conversation3, null included, throws here.
        val conversation = any as Conversation3
        if (isLiveRoom) {
            // 创建群聊后，群聊加入直播间上下文
            val liveDataService = LiveDataServiceHolder.service.value
            liveDataService?.subscribeLiveData(conversation.conversationId)
        }

        onGroupCreated?.invoke(conversation)
        template.navigator?.navigateTo<Int?>(SuccessSheetState, null)


        val imGroupService = IMGroupChatApi.init()
        // When IMGroupChatApi.init() gives no service, the send is deferred through runWhenReady
        // and made with FanGroupSessionServiceImpl.createIm().
        if (imGroupService != null) {
            imGroupService.sendToMembers(conversation.conversationId, selectedUsers)
        } else {
            FanGroupChatApiHolder.runWhenReady(null) {
                FanGroupSessionServiceImpl.createIm().sendToMembers(conversation.conversationId, selectedUsers)
            }
        }


        if (originalUsers.isNotEmpty() || ServiceRegistry5.getIhsService().isEnabledFor(conversation)) {
            // Counts the selected users when getIhsService().isEnabledFor is true for the
            // conversation, and the original users otherwise; for example, 3 selected and 2
            // original with it off shows 2.
            val successCount = if (ServiceRegistry5.getIhsService().isEnabledFor(conversation))
                selectedUsers.size else
                originalUsers.size
            // No toast appears when there is no top activity or it resolves to no activity.
            ActivityStack2.current()?.getTopActivity()?.let {
                TuxDialogHelper.findActivity(it)?.let {
                    ToastBuilder6(it).also {
                        it.setAutoDismiss(true)
                        it.setText(fragment.resources
                            .getQuantityString(R.plurals.hq, successCount, successCount))
                        it.show()
                    }
                }
            }
           
            // Reports only with a non-empty reportName and equal list sizes.
            if (!TextUtils.isEmpty(reportName) && selectedUsers.size == originalUsers.size) {
                addMemberReport?.report(
                    null,
                    reportName,
                    null,
                    null,
                    (session as? LiveInviteTemplateConfig)?.etParamsProvider?.invoke(template)
                )
            }
        }
        // Opens the new chat when more users were selected than originally given, for example 2
        // original and 3 selected, or when none were selected.
        if (originalUsers.size < selectedUsers.size || selectedUsers.isEmpty()) {
            val params = EnterChatParams(fragment.context, 3, conversation.conversationId)
            params.setNewGroupChat(true)
            params.setChatType(3)
            params.setEnterFrom(17)
            params.setEnterMethodForMob(session.mobParams().enterMethod())
            params.setSessionId(conversation.conversationId)
            params.setEnterFromForMob(session.mobParams().enterFrom())
            params.setQuickChat(true)
            IMServiceProvider.getIMService(false)
                .imChatService
                .enterChat(params, null)
        }
    }
}
