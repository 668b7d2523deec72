/*
 * Zero-argument function that fetches the blur cover config from settings. It passes the default
 * held in MediaBoxBlurCoverExperiments and falls back to it.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.experiment.mediabox.cover.MediaBoxBlurCoverConfig;

import kotlin.jvm.functions.Function0;

public final class MediaBoxBlurCoverConfigSupplier extends lambda implements Function0 {
    public MediaBoxBlurCoverConfigSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The static default serves as the lookup's fallback argument.
        Object config = SettingsManager2.getPrimaryProvider().getConfig(MediaBoxBlurCoverConfig.class,
                MediaBoxBlurCoverExperiments.mediaBoxBlurCoverConfig, "mediabox_blur_cover", true);
        // A null result becomes that default, so the two suppliers reading fields from this value
        // need no null check.
        return config == null ? MediaBoxBlurCoverExperiments.mediaBoxBlurCoverConfig : config;
    }
}
