/*
 * Logs a throwable from the fallback countdown at debug level as "Throwable " plus its message,
 * between trace begin and end calls that use one label.
 */
package app.ui;

public final class TeamMatchFallbackErrorConsumer<T> implements Consumer2 {
    public static final TeamMatchFallbackErrorConsumer INSTANCE = new TeamMatchFallbackErrorConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("TeamMatchInviteeCoordinator@3266.startFallbackCountdown$3");
        // Requires a non-null Throwable, since getMessage is called without a check.
        Throwable throwable = (Throwable) t;
        Logger26.logDebug("TeamMatchInviteeCoordinator", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("Throwable ")
                .append(throwable.getMessage())));
        TraceLogger.end("TeamMatchInviteeCoordinator@3266.startFallbackCountdown$3");
    }
}
