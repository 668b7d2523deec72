/*
 * Locates cached provider GIFs under a per-provider folder and checks whether they exist.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect;

public final class GifPathProvider implements ProviderGifFilter {
    public final String providerId;

    public GifPathProvider(String str) {
        this.providerId = str;
    }

    @Override
    public final boolean isCached(ProviderEffect providerEffect) {
        // The path is rebuilt on every call rather than stored.
        return FileUtils5.exists(getCachePath(providerEffect));
    }

    /**
     * The path is providerId with a trailing separator, then the effect id and .gif, so an id of
     * 42 ends in 42.gif.
     */
    @Override
    public final String getCachePath(ProviderEffect providerEffect) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(FilePathUtils2.withTrailingSeparator(this.providerId));
        sb.append(providerEffect.getId());
        sb.append(".gif");
        return StringBuilderUtils.build(sb);
    }
}
