package app.ui;

import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adds network and device performance metrics to a log record.
 */
public final class PerformanceMetrics2 {
    public static final void fillInto(final Map<String, Object> record) {
        Map<String, Object> data = new LinkedHashMap<>();
        // The refresh call runs before buildNetworkInfo reads the status.
        NetworkStatusHolder.refresh();
        NetworkStatusModel networkModel = NetworkStatusHolder.buildNetworkInfo(DisplayUtils3.getHostContext());
        data.put("network_type", networkModel.type);
        data.put("network_speed", networkModel.speed);

        // Query the performance service for the current scene tracker
        IPerformanceService iPerformanceService = ServiceLocator26.get(IPerformanceService.class);
        ScoreVolumeTracker sceneTracker = iPerformanceService.getSceneTracker();

        PerfMetricScoreResult result;
        int i = 0;
        Number score;
        // Each metric checks the tracker and its result again, so a null tracker, result, metrics
        // map or entry falls back to a default: score 0, empty strings for the drop and thermal
        // values, and perf level 0.
        if (sceneTracker != null && (result = sceneTracker.result) != null) {
            score = result.score;
        } else {
            score = 0;
        }
        data.put("device_score", score);
        Map<String, VolumeScore> map;
        VolumeScore volumeScore;
        String dropRatio;
        // The amount float is rendered with Float.toString, so an amount of 0.25f is stored as the
        // string 0.25.
        if (sceneTracker == null || (result = sceneTracker.result) == null || (map = result.metrics) == null
                || (volumeScore = map.get("drop3")) == null || (dropRatio = Float.valueOf(volumeScore.amount).toString()) == null) {
            dropRatio = "";
        }
        data.put("drop_3_duration_ratio", dropRatio);
        PerfLevel perfLevel;
        if (sceneTracker != null && (result = sceneTracker.result) != null && (perfLevel = result.level) != null) {
            // perf_level holds the enum ordinal, so a missing level and the first constant both
            // report 0.
            i = perfLevel.ordinal();
        }
        data.put("perf_level", i);
        String thermalLevel = "";
        if (sceneTracker != null && (result = sceneTracker.result) != null && (map = result.metrics) != null
                && (volumeScore = map.get("battery_temp")) != null) {
            thermalLevel = Float.valueOf(volumeScore.amount).toString();
        }
        data.put("thermal_level", thermalLevel);
        // putAll copies all six keys into record and replaces any values it already held under
        // those keys.
        record.putAll(data);
    }
}
