/*
 * Registers the enter-inbox correctness monitor on might_enter_inbox. This happens only when
 * MonitorUtils is enabled and the enableMightEnterInbox toggle is set. The account callbacks do
 * nothing.
 */
package app.ui

internal class MightEnterInboxTask: DMTaskListener {

    override fun onEvent() {
        if (MonitorUtils.isEnable()) {
            val settings = PspActionsToggleSettings.lazyValue.value
            if (settings.enableMightEnterInbox) {
                DMResourceManagementService.registerTask(
                    eventName = "might_enter_inbox",
                    task = DMResourceTask(DMTaskType.ENTER_INBOX_CORRECTNESS_MONITOR_TASK, MonitorUtils::enterInboxCorrectnessMonitorTask)
                )
            }
        }
    }

    override fun onAccountReady() {}

    override fun onAccountLost() {}
}
