package app.ui;

/**
 * Adds the enter params of the auto post page to an event log.
 */
public final class AutoPostEnterReporter {

    public static final int NONE = 0;

    /**
     * @param params enter params; nothing is added when null.
     */
    public static void reportEnterParams(EventLogBuilder builder, EnterLogParams params) {
        if (params == null) {
            return;
        }
        // Each value goes under its fixed key; putValue takes the value first and the key second.
        builder.putValue(params.enterMethod, "enter_method");
        builder.putValue(params.roomId, "room_id");
        builder.putValue(params.anchorId, "anchor_id");
        builder.putValue(params.liveType, "live_type");
        builder.putValue(params.enterFromPage, "enter_from_page");
    }
}
