/*
 * Error handler for an enter-room request about one room. When the throwable is an
 * ApiServerException with error code 30003, it posts a RoomControlState built with 53 to the event
 * bus, labelled with the room id and session tag. Any other error only produces the trace markers.
 */
package app.ui;

public final class EnterRoomErrorConsumer implements Consumer2 {
    public final long roomId;
    public final String sessionTag;

    public EnterRoomErrorConsumer(long j, String str) {
        this.roomId = j;
        this.sessionTag = str;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("RoomManager@6c79.notifyEnterRoomToRemote$2");
        Throwable th = (Throwable) o;
        if ((th instanceof ApiServerException) && ((ApiException4) th).getErrorCode() == 30003) {
            RoomControlState state = new RoomControlState(53);
            // For roomId 42 and sessionTag "abc", the text is "42-abc".
            state.controlText = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.roomId).append("-").append(this.sessionTag));
            EventBus10.getInstance().post(state);
        }
        TraceLogger.end("RoomManager@6c79.notifyEnterRoomToRemote$2");
    }
}
