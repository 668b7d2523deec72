/*
 * Zero-argument function that returns the blurPlaceHolderHideDuration field of the resolved blur
 * cover config.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.experiment.mediabox.cover.MediaBoxBlurCoverConfig;

import kotlin.jvm.functions.Function0;

public final class MediaBoxBlurHideDurationSupplier extends lambda implements Function0 {
    public MediaBoxBlurHideDurationSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Reads through mediaBoxBlurCoverConfigLazy, so the value comes from settings, or from the
        // default when settings gave null.
        return ((MediaBoxBlurCoverConfig) MediaBoxBlurCoverExperiments.mediaBoxBlurCoverConfigLazy.getValue()).blurPlaceHolderHideDuration;
    }
}
