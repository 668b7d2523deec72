/*
 * FrequencyLimiter for scene "poi_compliance_global_toast", whose limit comes from the FreqConfig
 * supplied at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.LsFrequency;
import com.ss.android.ugc.aweme.poi.experiment.FreqConfig;

public final class PoiComplianceGlobalToast extends FrequencyLimiter {
    public final FreqConfig config;

    public PoiComplianceGlobalToast(FreqConfig freqConfig) {
        this.config = freqConfig;
    }

    @Override
    public final LsFrequency getFrequency() {
        FreqConfig freqConfig = this.config;
        // Every call copies frequencyDay and frequencyTimes from the held config into a new
        // LsFrequency.
        return new LsFrequency(freqConfig.frequencyDay, freqConfig.frequencyTimes);
    }

    @Override
    public final String getScene() {
        return "poi_compliance_global_toast";
    }
}
