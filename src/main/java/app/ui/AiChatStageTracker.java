/*
 * Records uptime timestamps for the stages of sending one chat message. The constructor stamps
 * startTime and sets the first stage, callers later move stage forward and fill the per-stage time
 * fields, and per-photo upload start and end times sit in concurrent maps keyed by photo id.
 * getPhotoUploadCost reads those maps to derive upload durations.
 */
package app.ui;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

public final class AiChatStageTracker {
    public final ConcurrentHashMap<String, Long> photoUploadEndTimes = new ConcurrentHashMap<>(); // 每张图片结束上传时间
    public final ConcurrentHashMap<String, Long> photoUploadStartTimes = new ConcurrentHashMap<>(); // 每张图片开始上传时间
    public final long startTime; // 起始时间（uptimeMillis）
    public SendStage stage; // 当前阶段
    public Long paramsToMessageTime;
    public Long saveDbTime;

    public Long uploadPhotoTime;
    public Long sendToServerTime;

    public static final int DEFAULT_FLAGS = 0;

    public final void onEndUploadPhoto(String str) {
        AiChatLogger2.logInfo("AiChatSendMessageStageTracker", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("onEndUploadPhoto: ").append(str)));
        this.photoUploadEndTimes.put(str, Long.valueOf(SystemClock.uptimeMillis()));
    }

    /**
     * Returns l2 minus l, or null when either is missing; for example, start 1000 and end 1600
     * give 600.
     */
    public static Long elapsed(Long l, Long l2) {
        return (l2 == null || l == null) ? null : Long.valueOf(l2.longValue() - l.longValue());
    }

    /**
     * A null key spans from the earliest start to the latest end over all photos, so starts 100
     * and 200 with ends 500 and 900 give 800. A non-null key uses that photo's own pair and is
     * null if either side was never recorded.
     */
    public final Long getPhotoUploadCost(String str) {
        Long l;
        Long uploadPhotoEndTime;
        if (str == null) {
            l = (Long) ListUtils17.minValue(this.photoUploadStartTimes.values());
            uploadPhotoEndTime = (Long) ListUtils17.maxValue(this.photoUploadEndTimes.values());
        } else {
            ConcurrentHashMap<String, Long> concurrentHashMap = this.photoUploadStartTimes;
            l = (Long) concurrentHashMap.get(str);
            uploadPhotoEndTime = this.photoUploadEndTimes.get(str);
        }
        return elapsed(l, uploadPhotoEndTime);
    }

    public AiChatStageTracker() {
        this(0);
    }

    /**
     * The int argument is not used; each tracker begins at PARAMS2MESSAGE, stamped with the
     * current uptime.
     */
    public AiChatStageTracker(int i) {
        long uptimeMillis = SystemClock.uptimeMillis();
        SendStage sendStage = SendStage.PARAMS2MESSAGE;
        this.startTime = uptimeMillis;
        this.stage = sendStage;
    }
}
