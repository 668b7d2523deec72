/*
 * Shared error consumer for the team invite countdown. It casts the error to Throwable and logs it
 * through MatchLogger inside a trace bracket.
 */
package app.ui;

public final class InviteCountdownErrorHandler<T> implements Consumer2 {

    public static final InviteCountdownErrorHandler INSTANCE = new InviteCountdownErrorHandler<>();

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("TeamMatchInviterInviteeViewModel@d0cf.startInviteCountdown$3");
        MatchLogger.logError((Throwable) error);
        TraceLogger.end("TeamMatchInviterInviteeViewModel@d0cf.startInviteCountdown$3");
    }
}
