/*
 * Logs a message at info level with " roomId:" and the id appended.
 */
package app.ui;

public final class RoomLogger {
    public static final int DEFAULT_FLAG = 0;

    public static void logWithRoomId(Long roomId, String tag, String msg) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(msg);
        sb.append(" roomId:");
        // A null roomId is appended as the text "null".
        sb.append(roomId);
        Logger26.info(tag, StringBuilderUtils.build(sb));
    }
}
