/*
 * Reports the elapsed time of the fixed "authorize" scene, whose start must be stored in
 * authorizeTimestamps as a SystemClock.elapsedRealtime value. It logs an intention_detection_flag
 * event typed deeplink with the scene as sub_type and the cold-start flag, then drops the
 * timestamp so the same start is never reported twice.
 */
package app.ui;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 追踪授权意图
 */
public final class AuthorizeIntentTracker {

    public static final AuthorizeIntentTracker instance = new AuthorizeIntentTracker();
    public static final Map<String, Long> authorizeTimestamps = new LinkedHashMap<>();

    /**
     * 上报授权场景耗时
     */
    public static void reportAuthorizeIntent() {
        String scene = "authorize";
        
        // 获取该场景的启动时间
        Long startTime = authorizeTimestamps.get(scene);
        // A missing start means the scene never began or was already reported.
        if (startTime == null) {
            return;
        }
        
        // 计算从启动到现在的时差
        long intervalMs = SystemClock.elapsedRealtime() - startTime;

        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("type", "deeplink");
        builder.putSanitized("sub_type", scene);
        builder.putInt(ColdStartChecker.isFirstLaunch() ? 1 : 0, "is_cold_start_first_launch");
        builder.putLong(intervalMs, "from_start_to_current_duration");
        EventLogger13.trackEventAll("intention_detection_flag", builder.params);

        // 清除该场景的时间戳，避免重复上报
        authorizeTimestamps.remove(scene);

        // 拼接场景耗时信息（结果未使用）
        StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("scene:").append(scene).append(", duration:").append(intervalMs));
    }
}
