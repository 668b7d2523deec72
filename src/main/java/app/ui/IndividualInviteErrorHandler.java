/*
 * Shared singleton error consumer for the individual invite countdown. It casts the error to
 * Throwable and logs it through MatchLogger inside a begin/end trace pair.
 */
package app.ui;

public final class IndividualInviteErrorHandler<T> implements Consumer2 {

    public static final IndividualInviteErrorHandler INSTANCE = new IndividualInviteErrorHandler<>();

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("IndividualMatchInviterInviteeViewModel@7ff0.startInviteCountdown$3");
        MatchLogger.logError((Throwable) error);
        TraceLogger.end("IndividualMatchInviterInviteeViewModel@7ff0.startInviteCountdown$3");
    }
}
