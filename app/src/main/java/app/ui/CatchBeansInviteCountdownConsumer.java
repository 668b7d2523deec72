/*
 * Handles errors from an invite countdown stream by logging the throwable's message as a warning
 * inside a trace span.
 */
package app.ui;

public final class CatchBeansInviteCountdownConsumer<T> implements Consumer2 {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final CatchBeansInviteCountdownConsumer INSTANCE = new CatchBeansInviteCountdownConsumer();

    @Override
    public final void accept(Object throwable) {
        TraceLogger.begin("CatchBeansInviterInviteeViewModel@a3f3.startInviteCountdown$3");
        // The argument is cast to Throwable, so any other type throws ClassCastException;
        // getMessage may be null.
        Logger26.warn("CatchBeansInviterInviteeViewModel", ((Throwable) throwable).getMessage());
        TraceLogger.end("CatchBeansInviterInviteeViewModel@a3f3.startInviteCountdown$3");
    }
}
