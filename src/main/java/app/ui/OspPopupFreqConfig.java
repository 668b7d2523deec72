/*
 * Frequency limiter for the scene ttls_osp_rentention_popup_frequency, with limits computed from
 * the model given to the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.LsFrequency;
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitPopupFreqExp;

public final class OspPopupFreqConfig extends FrequencyLimiter {
    /**
     * Must be non-null, since getFrequency dereferences it without a check.
     */
    public final PoiOrderSubmitPopupFreqExp.FrequencyModel frequencyModel;

    public OspPopupFreqConfig(PoiOrderSubmitPopupFreqExp.FrequencyModel freqModel) {
        this.frequencyModel = freqModel;
    }

    @Override
    public final String getScene() {
        return "ttls_osp_rentention_popup_frequency";
    }

    @Override
    public final LsFrequency getFrequency() {
        // Dividing by 86400 seconds per day gives whole days when the field is an integer: 172800
        // becomes 2, and 100000 becomes 1.
        return new LsFrequency(
                frequencyModel.time / 86400,  // seconds to days
                frequencyModel.frequency);
    }
}
