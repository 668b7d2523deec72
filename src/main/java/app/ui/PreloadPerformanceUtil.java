/*
 * Looks up the performance requirements for an ad scene in the current preload config's per-scene
 * map, keyed by the scene's name. Returns null when the map is absent or has no entry for that
 * key.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.exp.MinisPreloadPerformanceData;

import java.util.Map;

public final class PreloadPerformanceUtil {
    public static final MinisPreloadPerformanceData findPerformanceDataForScene(MinisAdScene minisAdScene) {
        Map<String, MinisPreloadPerformanceData> requiredPerformanceConfigByScene = PreloadConfigProvider2.getPreloadConfig().getPerformanceCheckerConfig().getRequiredPerformanceConfigByScene();
        if (requiredPerformanceConfigByScene != null) {
            return requiredPerformanceConfigByScene.get(minisAdScene.getScene());
        }
        return null;
    }
}
