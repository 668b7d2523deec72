/*
 * Runs one trigger against the manager's view model, suspending until it returns.
 */
package app.ui

internal suspend fun innerConfigTriggers(
    trigger: PdpTrigger,
    popupHost: PopupHost,
    manager: PopUpStrategyManager
) {
    trigger.trigger(popupHost, manager.viewModel)
}
