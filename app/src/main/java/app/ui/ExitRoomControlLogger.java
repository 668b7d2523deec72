/*
 * A shared, stateless consumer that ignores its argument and calls TraceLogger.begin and then
 * TraceLogger.end with the same fixed label, back to back.
 */
package app.ui;

public final class ExitRoomControlLogger<T> implements Consumer2 {
    public static final ExitRoomControlLogger INSTANCE = new ExitRoomControlLogger();

    public ExitRoomControlLogger() {
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("MicRoomAudienceExitWidget@25c1.controlToNextRoom$1$disposable$2");
        TraceLogger.end("MicRoomAudienceExitWidget@25c1.controlToNextRoom$1$disposable$2");
    }
}
