/*
 * Registers paired enter_inbox and leave_inbox tasks for up to three independent features, each
 * behind its own switch: the client AI config, the inbox downgrade experiment, and the session
 * list delegate's actor thread optimization. Each pair uses its own task types, so all of them can
 * sit under the same event names at once without replacing one another. The account callbacks do
 * nothing.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi

internal class InboxEnterTask : DMTaskListener {

    override fun onEvent() {
        val clientAiConfig = ClientAiConfigProvider.get()
        if (clientAiConfig.enable) {
            DMResourceManagementService.registerTask(
                eventName = "enter_inbox",
                task = DMResourceTask(DMTaskType.ENTER_INBOX_START_CLIENT_AI, ::enterInboxStartClientAi)
            )
            DMResourceManagementService.registerTask(
                eventName = "leave_inbox",
                task = DMResourceTask(DMTaskType.LEAVE_INBOX_STOP_CLIENT_AI, ::leaveInboxStopClientAi)
            )
        }
        if (InboxDowngradeConfig.lazyValue.value.isEnable) {
            // A single helper backs both the enter task and the leave task.
            val helper = InboxDowngradeHelper()
            DMResourceManagementService.registerTask(
                eventName = "enter_inbox",
                task = DMResourceTask(DMTaskType.ENTER_INBOX_DOWNGRADE_LEGO_TASK, helper::onEnterInbox)
            )
            DMResourceManagementService.registerTask(
                eventName = "leave_inbox",
                task = DMResourceTask(DMTaskType.LEAVE_INBOX_RECOVER_LEGO_TASK, helper::onLeaveInbox)
            )
        }
        // The delegate is fetched on each onEvent call, and its own enter and leave methods serve
        // as the task bodies.
        val sessionListDelegate = IMChatListApi.get().getSessionListDelegate()
        if (sessionListDelegate.isActorThreadOptimized()) {
            DMResourceManagementService.registerTask(
                eventName = "enter_inbox",
                task = DMResourceTask(DMTaskType.ENTER_INBOX_ACTOR_THREAD_OPT_TASK, sessionListDelegate::onEnterInbox)
            )
            DMResourceManagementService.registerTask(
                eventName = "leave_inbox",
                task = DMResourceTask(DMTaskType.LEAVE_INBOX_ACTOR_THREAD_OPT_TASK, sessionListDelegate::onLeaveInbox)
            )
        }
    }

    override fun onAccountReady() {
        // do nothing here
    }

    override fun onAccountLost() {
        // do nothing here
    }

    private fun leaveInboxStopClientAi(lifecycleOwner: LifecycleOwner) {
        val clientAi = ClientAI.INSTANCE
        clientAi.startClientAi()
        clientAi.onLaunch()
    }

    private fun enterInboxStartClientAi(lifecycleOwner: LifecycleOwner) {
        val clientAi = ClientAI.INSTANCE
        clientAi.resumeClientAi()
        clientAi.onStart()
    }
}
