/*
 * Scene toast limiter that takes both its limit and its scene name from one
 * LsComplianceSceneConfig, reading day and times from its freq field.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.LsFrequency;
import com.ss.android.ugc.aweme.poi.experiment.FreqConfig;
import com.ss.android.ugc.aweme.poi.experiment.LsComplianceSceneConfig;

public final class PoiComplianceSceneToastSimple extends FrequencyLimiter {
    public final LsComplianceSceneConfig sceneConfig;

    public PoiComplianceSceneToastSimple(LsComplianceSceneConfig lsComplianceSceneConfig) {
        this.sceneConfig = lsComplianceSceneConfig;
    }

    @Override
    public final LsFrequency getFrequency() {
        FreqConfig freqConfig = this.sceneConfig.freq;
        return new LsFrequency(freqConfig.frequencyDay, freqConfig.frequencyTimes);
    }

    @Override
    public final String getScene() {
        // This uses the same key format as PoiComplianceSceneToast, so both classes produce the
        // same scene string for a given scene config.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("poi_compliance_scene_toast_").append(this.sceneConfig.sceneName));
    }
}
