/*
 * Shared subscriber whose subscribe only opens and closes a trace section; it never calls the
 * emitter, so nothing is emitted.
 */
package app.ui;

public final class EmptyRoomInfoSubscriber<T> implements _03aq {
    public static final EmptyRoomInfoSubscriber INSTANCE = new EmptyRoomInfoSubscriber<>();

    @Override
    public final void subscribe(_03sK emitter) {
        TraceLogger.begin("DummyILive@f642.fetchRoomInfo$1");
        TraceLogger.end("DummyILive@f642.fetchRoomInfo$1");
    }
}
