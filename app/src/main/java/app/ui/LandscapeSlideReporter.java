/*
 * Global static state for landscape feed sessions, set through setRoomState and direct field
 * writes, feeds two analytics events built with LiveEventFactory. reportIntercept logs a
 * slide-intercept event only while isLandscapeEnabled is true. reportPullStreamResult logs a
 * pull-stream result only in landscape and only after preloading was flagged.
 */
package app.ui;

/**
 * 横屏上下滑拦截事件上报 + 拉流预加载开关
 */
public final class LandscapeSlideReporter {

    public static boolean isLandscapeEnabled = false;
    public static boolean startLandscapeInnerFeed = false;
    public static int landscapeIndex = 0;
    public static long startTime = 0;
    public static long elapsedTime = 0;
    public static long roomId = 0;
    public static String liveType = "";
    public static boolean isLandscapeOrientation = false;
    public static boolean isPullStreamPreloaded = false;

    /**
     * Orientation is read from DisplayUtils3 at send time, not from isLandscapeOrientation; f is
     * logged as start_index.
     */
    public static final void reportIntercept(float dy, String scrollOrientation, int f) {
        if (!isLandscapeEnabled) {
            return;
        }
        EventLogBuilder eb = LiveEventFactory.createEvent("livesdk_landscape_slide_intercept");
        eb.putValue(scrollOrientation, "reason");
        eb.putValue(liveType, "live_type");
        eb.putValue(startLandscapeInnerFeed, "start_landscape_inner_feed");
        eb.putFloat(dy, "distance");
        eb.putValue(f, "start_index");
        String page = DisplayUtils3.isPortrait() ? "portrait" : "landscape";
        eb.putValue(page, "orientation");
        eb.send();
    }

    public static final void reportPullStreamResult(Integer errMsg, boolean isPrePullStream, Long liveRoomId, int errCode, String errMsgString, long roomId) {
        if (DisplayUtils3.isPortrait() || !isPullStreamPreloaded) {
            return;
        }
        EventLogBuilder eb = LiveEventFactory.createEvent("landscape_feed_pull_stream_result");
        eb.putValue(errMsg, "landscape_pull_stream_status");
        // Uses the trailing roomId parameter, which hides the static field; e.g. a value of 5000
        // with startTime 3000 logs 2000.
        eb.putValue(roomId - startTime, "landscape_pull_stream_duration");
        eb.putValue(errMsgString, "landscape_pull_stream_failed_msg");
        eb.putValue(errCode, "landscape_pull_stream_failed_code");
        eb.putValue(isPrePullStream, "landscape_is_pre_pull_stream");
        eb.putValue(liveRoomId, "room_id");
        eb.send();
    }

    /**
     * A null roomId stores 0. elapsedTime counts from startTime, so startTime should be stamped
     * first; otherwise it equals the whole clock value.
     */
    public static final void setRoomState(String liveTypeString, Long roomId, boolean isLandscapeOrientation) {
        LandscapeSlideReporter.roomId = roomId != null ? roomId.longValue() : 0L;
        liveType = liveTypeString;
        elapsedTime = System.currentTimeMillis() - startTime;
        LandscapeSlideReporter.isLandscapeOrientation = isLandscapeOrientation;
    }
}
