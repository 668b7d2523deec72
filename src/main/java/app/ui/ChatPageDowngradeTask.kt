/*
 * When the downgrade experiment is on, registers two tasks, one for entering the chat page and one
 * for leaving it. Both tasks call the same ChatPageDowngradeHelper. The account callbacks do
 * nothing.
 */
package app.ui

internal class ChatPageDowngradeTask: DMTaskListener {

    override fun onEvent() {
        // The config is read through a lazy, so the experiment value is fetched only once and then
        // reused on later calls.
        if (ChatPageDowngradeConfig.lazyValue.value.isEnable) {
            val helper = ChatPageDowngradeHelper()
            DMResourceManagementService.registerTask(
                eventName = "enter_chat_page",
                task = DMResourceTask(DMTaskType.ENTER_CHAT_PAGE_DOWNGRADE_LEGO_TASK, helper::onEnterChat)
            )
            DMResourceManagementService.registerTask(
                eventName = "leave_chat_page",
                task = DMResourceTask(DMTaskType.LEAVE_CHAT_PAGE_RECOVER_LEGO_TASK, helper::onLeaveChat)
            )
        }
    }

    override fun onAccountReady() {
        // do nothing here
    }

    override fun onAccountLost() {
        // do nothing here
    }
}
