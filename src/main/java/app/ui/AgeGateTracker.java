/*
 * Reports how long an age-gate scene took, measured from a start time stored in ageGateTimestamps
 * on the SystemClock.elapsedRealtime clock. reportAgeGate reads that start, computes the elapsed
 * milliseconds, logs an intention_detection_flag event with the cold-start flag, and removes the
 * timestamp, so each stored start is reported at most once.
 */
package app.ui;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 追踪年龄验证场景耗时
 */
public final class AgeGateTracker {

    public static final AgeGateTracker instance = new AgeGateTracker();
    public static final Map<String, Long> ageGateTimestamps = new LinkedHashMap<>();

    /**
     * 上报年龄验证场景耗时
     */
    public static void reportAgeGate(String scene, String awemeId) {
        
        // 获取该场景的启动时间
        Long startTime = ageGateTimestamps.get(scene);
        // With no start stored for the scene, or one already reported and removed, nothing is
        // logged.
        if (startTime == null) {
            return;
        }
        
        // 计算从启动到现在的时差
        long intervalMs = SystemClock.elapsedRealtime() - startTime;

        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("type", "age_gate");
        // The scene and the id are joined with no separator, so scene "feed" and id "123" give
        // sub_type "feed123".
        builder.putSanitized("sub_type", StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                        .append(scene)
                        .append(awemeId)
        ));
        builder.putInt(ColdStartChecker.isFirstLaunch() ? 1 : 0, "is_cold_start_first_launch");
        builder.putLong(intervalMs, "from_start_to_current_duration");
        EventLogger13.trackEventAll("intention_detection_flag", builder.params);

        // 清除该场景的时间戳，避免重复上报
        ageGateTimestamps.remove(scene);

        // 拼接场景耗时信息（结果未使用）
        StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("scene:").append(scene).append(", duration:").append(intervalMs));
    }
}
