/*
 * Holds the default blur cover config and three deferred values: the resolved config, plus the
 * placeholder flag and the hide duration read from it.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.experiment.mediabox.cover.MediaBoxBlurCoverConfig;

public final class MediaBoxBlurCoverExperiments {
    /**
     * Declared first so that, by textual static initialization order, it exists before the
     * suppliers created below.
     */
    public static final MediaBoxBlurCoverConfig mediaBoxBlurCoverConfig = new MediaBoxBlurCoverConfig(false, 200);
    public static final DeferredValue blurPlaceHolderEnabledLazy = LazyFactory.create(new BlurPlaceHolderEnabledSupplier());
    public static final DeferredValue blurPlaceHolderHideDurationLazy = LazyFactory.create(new MediaBoxBlurHideDurationSupplier());
    /**
     * Both BlurPlaceHolderEnabledSupplier and MediaBoxBlurHideDurationSupplier read their values
     * through this one.
     */
    public static final DeferredValue mediaBoxBlurCoverConfigLazy = LazyFactory.create(new MediaBoxBlurCoverConfigSupplier());

    public static final boolean isBlurPlaceHolderEnabled() {
        // Unboxes the Boolean produced by BlurPlaceHolderEnabledSupplier.
        return ((Boolean) blurPlaceHolderEnabledLazy.getValue()).booleanValue();
    }
}
