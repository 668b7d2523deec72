package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.PreviewGoLiveCardFrequency;

/**
 * Reads the preview go-live card frequency from SettingsManager under a fixed key. It passes one
 * default instance, built once at class load, as the fallback, and casts the result to
 * PreviewGoLiveCardFrequency.
 */
public final class GoLiveCardFrequencyProvider {
    public static final PreviewGoLiveCardFrequency defaultFrequency = new PreviewGoLiveCardFrequency(24L, 2, 7);

    public static PreviewGoLiveCardFrequency getFrequency() {
        return (PreviewGoLiveCardFrequency) SettingsManager.getInstance().getValue("ec_live_preview_go_live_card_frequency_control", PreviewGoLiveCardFrequency.class, defaultFrequency);
    }
}
