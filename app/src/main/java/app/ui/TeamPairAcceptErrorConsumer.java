/*
 * Logs a failed accept request as "battle/accept error: " plus the throwable's message, under its
 * own tag, between matching trace begin and end calls.
 */
package app.ui;

public final class TeamPairAcceptErrorConsumer<T> implements Consumer2 {
    public static final TeamPairAcceptErrorConsumer INSTANCE = new TeamPairAcceptErrorConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("TeamPairInviteeSingleRoomFragment@2fbb.requestAccept$2");
        // Requires a non-null Throwable, since getMessage is called without a check.
        Throwable throwable = (Throwable) t;
        Logger26.logError("TeamPairInviteeSingRoomFragment", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("battle/accept error: ")
                .append(throwable.getMessage())));
        TraceLogger.end("TeamPairInviteeSingleRoomFragment@2fbb.requestAccept$2");
    }
}
