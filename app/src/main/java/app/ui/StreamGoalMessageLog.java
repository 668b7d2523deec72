/*
 * Sends two analytics events about stream goal live messages, one for a click and one for a show,
 * with identical fields. Each method creates the event by name, applies the channel-wide globals
 * and the live type, then adds the anchor, room and user ids, the user and content types, the
 * content text and the goal id, and sends it.
 */
package app.ui;

public final class StreamGoalMessageLog {
    public static final int version = 0;

    public static void reportClick(String liveType, long anchor, long room, long user, long goal, String userType, String contentType, String content) {
        // The two methods differ only in this event name, so a field added to one must also be
        // added to the other to keep the events aligned.
        EventLogBuilder builder = LiveEventFactory.createEvent("stream_goal_live_message_click");
        builder.setChannelGlobals();
        builder.setLiveType(liveType);
        builder.putValue(anchor, "anchor_id");
        builder.putValue(room, "room_id");
        builder.putValue(user, "user_id");
        builder.putValue(userType, "user_type");
        builder.putValue(contentType, "content_type");
        builder.putValue(content, "content");
        builder.putValue(goal, "stream_goal_id");
        builder.send();
    }

    public static void reportShow(String liveType, long anchor, long room, long user, long goal, String userType, String contentType, String content) {
        EventLogBuilder builder = LiveEventFactory.createEvent("stream_goal_live_message_show");
        builder.setChannelGlobals();
        builder.setLiveType(liveType);
        builder.putValue(anchor, "anchor_id");
        builder.putValue(room, "room_id");
        builder.putValue(user, "user_id");
        builder.putValue(userType, "user_type");
        builder.putValue(contentType, "content_type");
        builder.putValue(content, "content");
        builder.putValue(goal, "stream_goal_id");
        builder.send();
    }
}
