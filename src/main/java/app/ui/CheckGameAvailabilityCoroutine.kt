/*
 * Resolves the block reason for an invite message through the coordinator and returns it, possibly
 * null, inside a named trace section.
 */
package app.ui

private suspend fun checkGameAvailabilityCoroutine(
    coordinator: CatchBeansInviteeCoordinator,
    message: CompetitionInviteMessage
): Any? {
    MethodTracer.beginSection("CatchBeansInviteeCoordinator@e746.checkGameAvailabilityAndShowDialog\$gameRejectReason\$1")
    val gameRejectReason = coordinator.resolveBlockReason(message)
    MethodTracer.endSection("CatchBeansInviteeCoordinator@e746.checkGameAvailabilityAndShowDialog\$gameRejectReason\$1")
    return gameRejectReason
}
