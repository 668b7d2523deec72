/*
 * Shared consumer that casts each received value to Number and reads it as a long, inside a trace
 * span. An argument that is not a Number throws ClassCastException.
 */
package app.ui;

public final class FallbackCountdownConsumer<T> implements Consumer2 {
    public static final FallbackCountdownConsumer instance;

    static {
        FallbackCountdownConsumer consumer = new FallbackCountdownConsumer();
        instance = consumer;
    }

    public final void accept(Object remaining) {
        TraceLogger.begin("TeamMatchInviteeCoordinator@3266.startFallbackCountdown$2");
        ((Number) remaining).longValue();
        TraceLogger.end("TeamMatchInviteeCoordinator@3266.startFallbackCountdown$2");
    }
}
