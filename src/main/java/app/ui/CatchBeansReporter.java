/*
 * Logs a catch_bean connection-invite result, with channel, inviter and rematch flag, from the
 * coordinator's stored invite message. Nothing is logged when the coordinator holds no invite
 * message.
 */
package app.ui;

public final class CatchBeansReporter {
    public static final void reportCatchBeanResult(CatchBeansInviteeCoordinator coordinator, boolean result) {
        CompetitionInviteMessage competitionInviteMessage = coordinator.inviteInfo;
        if (competitionInviteMessage != null) {
            PkTrackingUtil.instance.logConnectionInvited(competitionInviteMessage.inviteContent.channelId, competitionInviteMessage.inviteUid, "catch_bean", "catch_bean", result, competitionInviteMessage.inviteType.isRematch());
        }
    }
}
