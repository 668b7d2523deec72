/*
 * Holds one shared default EffectResourceLoader built from the "default" resource and the
 * fixed-intensity provider.
 */
package app.ui;

public final class EffectFilterConfig {
    public static final EffectResourceLoader DEFAULT_CONFIG = new EffectResourceLoader(FilterResourceFactory.create("default"), DefaultIntensityProvider.INSTANCE);
}
