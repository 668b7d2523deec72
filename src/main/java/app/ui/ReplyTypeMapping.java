/*
 * Fills a table indexed by ReplyType ordinal that maps SMART_REPLY to 1 and B2C to 2, while other
 * reply types read 0.
 */
package app.ui;

public final class ReplyTypeMapping {
    public static final int[] replyTypeMap;

    static {
        int[] replyTypes = new int[ReplyType.values().length];
        try {
            replyTypes[ReplyType.SMART_REPLY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            replyTypes[ReplyType.B2C.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        replyTypeMap = replyTypes;
    }
}
