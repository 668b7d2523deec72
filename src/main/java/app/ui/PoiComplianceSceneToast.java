/*
 * FrequencyLimiter whose limit and scene come from two separate objects. The FreqConfig supplies
 * frequencyDay and frequencyTimes, and the scene config supplies the name appended to
 * "poi_compliance_scene_toast_".
 */
package app.ui;

import com.ss.android.ugc.aweme.base.LsFrequency;
import com.ss.android.ugc.aweme.poi.experiment.FreqConfig;
import com.ss.android.ugc.aweme.poi.experiment.LsComplianceSceneConfig;

public final class PoiComplianceSceneToast extends FrequencyLimiter {
    public final FreqConfig config;
    public final LsComplianceSceneConfig sceneConfig;

    public PoiComplianceSceneToast(FreqConfig freqConfig, LsComplianceSceneConfig lsComplianceSceneConfig) {
        this.config = freqConfig;
        this.sceneConfig = lsComplianceSceneConfig;
    }

    @Override
    public final LsFrequency getFrequency() {
        FreqConfig freqConfig = this.config;
        return new LsFrequency(freqConfig.frequencyDay, freqConfig.frequencyTimes);
    }

    @Override
    public final String getScene() {
        // Each scene name gets its own key; for example, a scene named "map" yields
        // "poi_compliance_scene_toast_map".
        return StringBuilderPool.release(StringBuilderPool.obtain().append("poi_compliance_scene_toast_").append(this.sceneConfig.sceneName));
    }
}
