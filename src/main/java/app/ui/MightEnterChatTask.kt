/*
 * Registers the enter-chat correctness monitor on might_enter_chat. This happens only when
 * MonitorUtils is enabled and the enableMightEnterChat toggle is set. The account callbacks do
 * nothing.
 */
package app.ui

internal class MightEnterChatTask: DMTaskListener {

    override fun onEvent() {
        if (MonitorUtils.isEnable()) {
            val settings = PspActionsToggleSettings.lazyValue.value
            if (settings.enableMightEnterChat) {
                DMResourceManagementService.registerTask(
                    eventName = "might_enter_chat",
                    task = DMResourceTask(DMTaskType.ENTER_CHAT_CORRECTNESS_MONITOR_TASK, MonitorUtils::enterChatCorrectnessMonitorTask)
                )
            }
        }
    }

    override fun onAccountReady() {}

    override fun onAccountLost() {}
}
