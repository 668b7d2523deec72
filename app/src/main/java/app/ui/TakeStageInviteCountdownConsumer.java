/*
 * Handles errors from a take-stage invite countdown by logging the throwable's message as a
 * warning inside a trace span.
 */
package app.ui;

public final class TakeStageInviteCountdownConsumer<T> implements Consumer2 {
    /**
     * Stateless, so a single shared instance is used.
     */
    public static final TakeStageInviteCountdownConsumer INSTANCE = new TakeStageInviteCountdownConsumer();

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("TakeStageInviterInviteeViewModel@4ba1.startInviteCountdown$3");
        // Casting to Throwable means a non-Throwable argument throws ClassCastException; a null
        // message is passed to the logger as is.
        Logger26.warn("TakeStageInviterInviteeViewModel", ((Throwable) error).getMessage());
        TraceLogger.end("TakeStageInviterInviteeViewModel@4ba1.startInviteCountdown$3");
    }
}
