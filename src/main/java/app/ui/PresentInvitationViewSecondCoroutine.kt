/*
 * Does the same dialog creation as the first presentInvitationView coroutine, but records it under
 * its own trace section name.
 */
package app.ui

private suspend fun presentInvitationViewSecondCoroutine(
    coordinator: CatchBeansInviteeCoordinator,
    message: CompetitionInviteMessage,
    isInitialOpen: Boolean,
    shouldAutoAccept: Boolean
) {
    MethodTracer.beginSection("CatchBeansInviteeCoordinator@e746.presentInvitationView$2")
    coordinator.createAndShowInviteeDialog(message, isInitialOpen, shouldAutoAccept)
    MethodTracer.endSection("CatchBeansInviteeCoordinator@e746.presentInvitationView$2")
}
