/*
 * Creates and shows the invitee dialog through the coordinator, passing both open flags unchanged,
 * inside a named trace section.
 */
package app.ui

private suspend fun presentInvitationViewCoroutine2(
    coordinator: CatchBeansInviteeCoordinator,
    message: CompetitionInviteMessage,
    isInitialOpen: Boolean,
    shouldAutoAccept: Boolean
) {
    MethodTracer.beginSection("CatchBeansInviteeCoordinator@e746.presentInvitationView$1")
    coordinator.createAndShowInviteeDialog(message, isInitialOpen, shouldAutoAccept)
    MethodTracer.endSection("CatchBeansInviteeCoordinator@e746.presentInvitationView$1")
}
