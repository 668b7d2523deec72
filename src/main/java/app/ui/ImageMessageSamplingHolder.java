/*
 * Static holder for a default image-sampling config and a lazily resolved config whose enabled
 * flag callers query.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.experiment.ImageMessageSamplingConfig;

/**
 * Holder for ImageMessageSamplingConfig
 */
public final class ImageMessageSamplingHolder {
    public static final ImageMessageSamplingConfig config = new ImageMessageSamplingConfig(ImageSamplingDefaults.defaultValue(), false);
    public static final DeferredValue2 configLazy = LazyFactory2.lazy(ArrayLookup.getItem(153));

    public static boolean isEnabled() {
        // Resolves the lazy value on first access. A value that is not an
        // ImageMessageSamplingConfig throws ClassCastException.
        return ((ImageMessageSamplingConfig) configLazy.getValue()).isEnabled();
    }
}
