/*
 * Starts a competition through the inviter coordinator, passing the id, inviter, teams, initiate
 * type and monitor unchanged, inside a named trace section.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.model.CompetitionTeamBase

private suspend fun requestInviteApiCoroutine(
    coordinator: CatchBeansInviterCoordinator,
    competitionId: Long,
    inviterId: Long,
    teams: List<CompetitionTeamBase>,
    initiateType: Int,
    finishTracker: AnchorTakeStageMonitor
) {
    MethodTracer.beginSection("CatchBeansInviterCoordinator@5d96.requestInviteApi$2")
    coordinator.initiateCompetition(competitionId, inviterId, teams, initiateType, finishTracker)
    MethodTracer.endSection("CatchBeansInviterCoordinator@5d96.requestInviteApi$2")
}
