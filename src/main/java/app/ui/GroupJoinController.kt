package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.invitation.newdesign.fragment.GroupInvitationFragment
import com.ss.android.ugc.aweme.publicgroup.data.JoinApplyInfo
import com.ss.android.ugc.tiktok.lite.R

/**
 * Decides what happens when a user joins a group. It either sends the join request directly or
 * shows a join panel built from the group's display data. The constructor's init block unpacks
 * JoinGroupParams and the invite reflow parameters into read-only fields, and the methods below
 * use only those fields. activeRequestJoinGroup sends the request through the group chat API:
 * success goes to handleJoinResult and failure goes to openJoinPanel. handleJoinResult can itself
 * open the panel when requiredShowPanel is set. Otherwise it shows an optional toast and notifies
 * the listener. openJoinPanel first tries to show the panel synchronously and, if that is not
 * possible, falls back to loading on a background coroutine behind a loading dialog.
 */
class GroupJoinController(
    val context: Context,
    params: JoinGroupParams,
    viewData: JoinGroupPanelViewData,
    reflowParams: JoinGroupInviteReflowParams,
    enterParams: EnterParams7
) {
    val viewData: JoinGroupPanelViewData
    val enterParams: EnterParams7
    val joinGroupSource: JoinGroupSource
    val userGroupStatus: JoinStatus
    val joinGroupEnterChatParams: JoinGroupEnterChatParams
    val conversationId: String
    val eventTracking: Map<String, String>
    val joinGroupAutomatically: Boolean
    val toastViewContainer: View?
    val requiredShowPanel: Boolean
    val callback: ConversationSelectionListener?
    val enterFromForMob: String
    val inviteEventInfo: InviteEventInfo
    val joinApplyInfo: JoinApplyInfo?

    fun activeRequestJoinGroup() {
        // Resolves the message before the request is sent, so the success lambda does not need the
        // context later. It is shown only when joinGroupAutomatically is false, and a null message
        // means no toast.
        val string = context.getString(R.string.jaf)
        GroupChatServiceFactory.getGroupChatApi()
            .requestJoinGroup(context, joinGroupEnterChatParams, conversationId) { callbacks ->
                callbacks.onSuccess { _ ->
                    this.handleJoinResult(if (joinGroupAutomatically) null else string)
                }
                // A failed join does not report an error. It opens the join panel with the stored
                // view data instead.
                callbacks.onFailure { _ ->
                    this.openJoinPanel(viewData)
                }
            }
    }

    /**
     * When requiredShowPanel is true, the panel takes over: no toast is shown and the callback is
     * not notified here.
     */
    fun handleJoinResult(message: String?) {
        if (requiredShowPanel) {
            openJoinPanel(viewData)
            return
        }
        if (message != null) {
            GroupDisplayMetaMapper.showToast(toastViewContainer, message)
        }
        // The listener is notified with null, and only when it exists.
        callback?.onJoinResult(null)
    }

    /**
     * Merges the tracking pairs so that an entry in viewData overrides an entry from the params
     * with the same key. For example, {"a":"1"} from the params and {"a":"2"} from viewData give
     * {"a":"2"}. It returns as soon as the invitation panel reports it was shown.
     */
    fun openJoinPanel(viewData: JoinGroupPanelViewData?) {
        if (viewData != null) {
            val hashMap = LinkedHashMap<String, String>()
            hashMap.putAll(eventTracking)
            hashMap.putAll(viewData.eventTracking)
            if (GroupInvitationFragment.showGroupInvitationPanel(
                    context,
                    ActiveJoinGroupParams(
                        viewData.copy(eventTracking = hashMap),
                        joinGroupEnterChatParams.enterFrom,
                        joinGroupEnterChatParams.enterMethod,
                        joinGroupEnterChatParams, joinGroupSource, callback
                    )) != null
            ) {
                return
            }
        }

        // Reached when viewData is null or the panel returned null. A loading dialog is shown, the
        // start time is recorded for the invitation reporter, and the rest of the work runs in a
        // coroutine on the IO dispatcher. That coroutine is handed the dialog, this controller and
        // the resolved message.
        val string = context.getString(R.string.jaf)
        val showLoadingDialog = LoadingDialog(context)
        ViewUtils5.show(showLoadingDialog)
        GroupInvitationReporter.session.startTime = System.currentTimeMillis()
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(IoDispatcher), null, null,
            OpenJoinGroupPanelContinuation(
                showLoadingDialog,
                this,
                string,
                null
            )
        )
    }

    /**
     * Copies the values so the controller holds no reference to params or reflowParams.
     * enterFromForMob is taken from the invite id.
     */
    init {
        this.viewData = viewData
        this.enterParams = enterParams
        joinGroupSource = params.joinGroupSource
        userGroupStatus = params.userGroupStatus
        joinGroupEnterChatParams = params.joinGroupEnterChatParams
        conversationId = params.conversationId
        eventTracking = params.eventTracking
        joinGroupAutomatically = params.joinGroupAutomatically
        toastViewContainer = params.toastViewContainer
        requiredShowPanel = params.requiredShowPanel
        callback = params.callback
        enterFromForMob = reflowParams.inviteId
        inviteEventInfo = reflowParams.inviteEventInfo
        joinApplyInfo = reflowParams.joinApplyInfo
    }
}
