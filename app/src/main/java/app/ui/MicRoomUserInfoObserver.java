/*
 * A shared, stateless consumer whose accept ignores its value and only opens and closes a trace
 * section under one fixed label.
 */
package app.ui;

public final class MicRoomUserInfoObserver<T> implements Consumer2 {

    public static final MicRoomUserInfoObserver INSTANCE = new MicRoomUserInfoObserver<>();

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("MicRoomUserInfoWidget@481.initWithRoom$4$2");
        TraceLogger.end("MicRoomUserInfoWidget@481.initWithRoom$4$2");
    }
}
