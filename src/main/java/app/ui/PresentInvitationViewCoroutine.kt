/*
 * Shows the coordinator's inviter dialog while suspended, wrapping the call in a named trace
 * section that records its duration.
 */
package app.ui

suspend fun presentInvitationViewCoroutine(coordinator: CatchBeansInviterCoordinator, rematch: Boolean, retryFlag: Boolean) {
    TraceSection.begin("CatchBeansInviterCoordinator@5d96.presentInvitationView$1")
    coordinator.createAndShowInviterDialog(rematch, retryFlag)
    TraceSection.end("CatchBeansInviterCoordinator@5d96.presentInvitationView$1")
}
