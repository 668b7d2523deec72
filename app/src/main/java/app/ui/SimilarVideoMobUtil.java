/*
 * Entry point for similar-video events: sendMob clears the masked arguments and hands the rest to
 * a SimilarVideoMobTask on the tracker's upload executor, so the call returns without building or
 * sending the event itself.
 */
package app.ui;

public final class SimilarVideoMobUtil {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Sends the event on the upload executor; each set bit of defaultMask (from 2 upward)
     * replaces the matching argument with null.
     */
    public static void sendMob(String eventName, Integer vv, Long playDuration, Long duration, String originalSimilarGroupId, String enterMethod, String requestId, Long networkRequestDuration, Integer isRequestResponsed, Long clickDuration, String groupId, String enterFrom, Integer statusCode, int defaultMask) {
        // Bit value 1 is not tested and eventName cannot be masked; defaultMask = 6 (2 | 4) nulls
        // vv and playDuration, which buildAndReport then leaves out of the event.
        Integer vvOrNull = (defaultMask & 2) != 0 ? null : vv;
        Long playDurationOrNull = (defaultMask & 4) != 0 ? null : playDuration;
        Long durationOrNull = (defaultMask & 8) != 0 ? null : duration;
        String originalSimilarGroupIdOrNull = (defaultMask & 16) != 0 ? null : originalSimilarGroupId;
        String enterMethodOrNull = (defaultMask & 32) != 0 ? null : enterMethod;
        String requestIdOrNull = (defaultMask & 64) != 0 ? null : requestId;
        Long networkRequestDurationOrNull = (defaultMask & 128) != 0 ? null : networkRequestDuration;
        Integer isRequestResponsedOrNull = (defaultMask & 256) != 0 ? null : isRequestResponsed;
        Long clickDurationOrNull = (defaultMask & 512) != 0 ? null : clickDuration;
        String groupIdOrNull = (defaultMask & 1024) != 0 ? null : groupId;
        String enterFromOrNull = (defaultMask & 2048) != 0 ? null : enterFrom;
        // The test is reversed here but the rule is the same: a clear 4096 bit keeps statusCode.
        Integer statusCodeOrNull = (defaultMask & 4096) == 0 ? statusCode : null;
        // Arguments follow the task constructor's type-grouped order, not this method's parameter
        // order.
        EventTracker43.getUploadExecutor().execute(new SimilarVideoMobTask(vvOrNull, isRequestResponsedOrNull, statusCodeOrNull, playDurationOrNull, durationOrNull, networkRequestDurationOrNull, clickDurationOrNull, eventName, originalSimilarGroupIdOrNull, enterMethodOrNull, requestIdOrNull, groupIdOrNull, enterFromOrNull));
    }
}
