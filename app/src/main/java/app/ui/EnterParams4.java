package app.ui;

/**
 * The parameters that the current live room was entered with (room, anchor, where from and how),
 * read by the room's event logs. Each is readable under its getter name and its short name.
 */
public final class EnterParams4 {
    public static final EnterParams4 INSTANCE = new EnterParams4();

    public static long roomId;
    public static long anchorId;
    public static long hostId;
    public static long enterGiftId;
    public static long startWatchTime;
    public static String enterFromMerge = "";
    public static String enterMethod = "";
    public static String enterFrom = "";
    public static String enterSource = "";
    public static String enterUrlSource = "";
    public static String requestId = "";
    public static String roomRequestId = "";
    public static String videoId = "";
    public static String action_type = "";
    public static String liveType = "";
    public static String windowMode = "";
    public static String userSource = "";
    public static String subscribeSource = "";
    public static String trafficActionType = "";
    public static int smallPictureOrder;

    private EnterParams4() {
    }

    public static long getRoomId() {
        return roomId;
    }

    public static long roomId() {
        return roomId;
    }

    public static long getAnchorId() {
        return anchorId;
    }

    public static long anchorId() {
        return anchorId;
    }

    public static long getHostId() {
        return hostId;
    }

    public static long getEnterGiftId() {
        return enterGiftId;
    }

    public static long startWatchTime() {
        return startWatchTime;
    }

    public static String getEnterFromMerge() {
        return enterFromMerge;
    }

    public static String enterFromMerge() {
        return enterFromMerge;
    }

    public static String getEnterMethod() {
        return enterMethod;
    }

    public static String enterMethod() {
        return enterMethod;
    }

    public static String liveEnterMethod() {
        return enterMethod;
    }

    public static String getEnterFrom() {
        return enterFrom;
    }

    public static String enterFrom() {
        return enterFrom;
    }

    public static String getEnterSource() {
        return enterSource;
    }

    public static String enterSource() {
        return enterSource;
    }

    public static String getEnterUrlSource() {
        return enterUrlSource;
    }

    public static String getRequestId() {
        return requestId;
    }

    public static String requestId() {
        return requestId;
    }

    /** A new id for the next request of the room, kept as the room's request id. */
    public static String generateRequestId() {
        requestId = java.util.UUID.randomUUID().toString().replace("-", "");
        return requestId;
    }

    public static String getRoomRequestId() {
        return roomRequestId;
    }

    public static String getVideoId() {
        return videoId;
    }

    public static String videoId() {
        return videoId;
    }

    public static String getActionType() {
        return action_type;
    }

    public static String actionType() {
        return action_type;
    }

    public static String trafficActionType() {
        return trafficActionType;
    }

    public static String getLiveType() {
        return liveType;
    }

    public static String liveType() {
        return liveType;
    }

    public static String getWindowMode() {
        return windowMode;
    }

    public static String getLiveWindowMode() {
        return windowMode;
    }

    public static String getUserSource() {
        return userSource;
    }

    public static String getSubscribeSource() {
        return subscribeSource;
    }

    public static int getSmallPictureOrder() {
        return smallPictureOrder;
    }
}
