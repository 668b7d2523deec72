package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * Records when playback starts and emits three analytics events: video play, video finish and play
 * time. Each event carries page info taken from the params map.
 */
public final class PlayParams {
    // 播放开始时间,ms
    public Long playStartTime;
    // 播放视频来源
    public String source = "";
    // 播放关联的参数
    public Map<String, String> params = MapUtilsKt.emptyMap();
    public long totalDuration;

    /**
     * Returns null unless both enter_from and enter_method are present. Process, message and
     * template ids may be null. A missing source becomes "", and it is read from params, not from
     * the source field.
     */
    public CommonParams5 buildPageInfo() {
        String enterFrom = params.get("enter_from");
        if (enterFrom == null) {
            return null;
        }
        String enterMethod = params.get("enter_method");
        if (enterMethod == null) {
            return null;
        }
        String processId = params.get("process_id");
        String messageId = params.get("message_id");
        String templateId = params.get("template_id");
        String source = this.params.get("source");
        if (source == null) {
            source = "";
        }
        return new CommonParams5(enterFrom, enterMethod, processId, messageId, templateId, source);
    }

    /**
     * Does not clear playStartTime. For both events to be sent, this must be called before
     * reportPlayTime, because reportPlayTime clears the start time.
     */
    public void reportVideoFinish() {
        if (this.playStartTime == null) {
            // 没有开始播放的视频不上报播放时长
            return;
        }
        CommonParams5 pageInfo = buildPageInfo();
        if (pageInfo == null) {
            return;
        }
        String enterFrom = pageInfo.enterFrom;
        String enterMethod = pageInfo.enterMethod;
        String processId = pageInfo.processId != null ? pageInfo.processId : "";
        String messageId = pageInfo.messageId;
        String templateId = pageInfo.templateId;
        // The reported source is the source field; the source inside pageInfo is not used here.
        String source = this.source;
        long totalDuration = this.totalDuration;
        EventLogger logger = EventLoggerProvider.get();
        Pair[] pairs = new Pair[7];
        pairs[0] = new Pair<>("enter_from", enterFrom);
        pairs[1] = new Pair<>("enter_method", enterMethod);
        pairs[2] = new Pair<>("process_id", processId);
        pairs[3] = new Pair<>("message_id", messageId);
        pairs[4] = new Pair<>("template_id", templateId);
        pairs[5] = new Pair<>("source", source);
        pairs[6] = new Pair<>("total_duration", String.valueOf(totalDuration));
        logger.logEvent("tikbot_video_finish", MapUtilsKt.mapOf(pairs));
    }


    public void reportPlayTime() {
        if (this.playStartTime == null) {
            // 没有开始播放的视频不上报播放时长
            return;
        }
        // If page info is missing, this returns before playStartTime is cleared, so the start time
        // survives for a later call.
        CommonParams5 pageInfo = buildPageInfo();
        if (pageInfo == null) {
            return;
        }
        String enterFrom = pageInfo.enterFrom;
        String enterMethod = pageInfo.enterMethod;
        String processId = pageInfo.processId != null ? pageInfo.processId : "";
        String messageId = pageInfo.messageId;
        String templateId = pageInfo.templateId;
        String source = this.source;
        long totalDuration = this.totalDuration;
        // 播放时长(毫秒)
        long duration = 0L;
        // Elapsed time is now minus start. For example, a start of 10000 and now at 13500 give
        // "3500". Clearing the start time makes a second call return early.
        if (this.playStartTime != null) {
            duration = System.currentTimeMillis() - this.playStartTime;
            playStartTime = null;
        }
        // A clock that moved backwards would give a negative value, so it is clamped to 0.
        if (duration < 0) {
            duration = 0;
        }
        EventLogger logger = EventLoggerProvider.get();
        Pair[] pairs = new Pair[8];
        pairs[0] = new Pair<>("enter_from", enterFrom);
        pairs[1] = new Pair<>("enter_method", enterMethod);
        pairs[2] = new Pair<>("process_id", processId);
        pairs[3] = new Pair<>("message_id", messageId);
        pairs[4] = new Pair<>("template_id", templateId);
        pairs[5] = new Pair<>("source", source);
        pairs[6] = new Pair<>("duration", String.valueOf(duration));
        pairs[7] = new Pair<>("total_duration", String.valueOf(totalDuration));
        logger.logEvent("tikbot_play_time", MapUtilsKt.mapOf(pairs));
    }

    /**
     * 记录开始播放的数据,同时也是上报视频播放的时机
     */
    public void reportVideoPlay() {
        // The start time is recorded before the page-info check. Playback time is therefore
        // tracked even when the play event itself is skipped.
        playStartTime = System.currentTimeMillis();
        CommonParams5 pageInfo = buildPageInfo();
        if (pageInfo == null) {
            return;
        }
        String enterFrom = pageInfo.enterFrom;
        String enterMethod = pageInfo.enterMethod;
        String processId = pageInfo.processId != null ? pageInfo.processId : "";
        String messageId = pageInfo.messageId;
        String templateId = pageInfo.templateId;
        String source = this.source;
        long totalDuration = this.totalDuration;
        EventLogger logger = EventLoggerProvider.get();
        Pair[] pairs = new Pair[7];
        pairs[0] = new Pair<>("enter_from", enterFrom);
        pairs[1] = new Pair<>("enter_method", enterMethod);
        pairs[2] = new Pair<>("process_id", processId);
        pairs[3] = new Pair<>("message_id", messageId);
        pairs[4] = new Pair<>("template_id", templateId);
        pairs[5] = new Pair<>("source", source);
        pairs[6] = new Pair<>("total_duration", String.valueOf(totalDuration));
        logger.logEvent("tikbot_video_play", MapUtilsKt.mapOf(pairs));
    }
}
